/*
 * A Switch that tints its thumb and track from the app theme each time setChecked runs: the accent
 * colour for both when on, the disabled font colour and black when off. Nothing is tinted below
 * Jelly Bean or while BaseApplication.theme is null.
 */
package com.normevo.miromarlbc.customviews;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.Switch;

import com.normevo.miromarlbc.BaseApplication;

public class SwitchPlus extends Switch {

    public SwitchPlus(Context context) {
        super(context);
    }

    public SwitchPlus(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwitchPlus(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);
        changeColor(checked);
    }

    private void changeColor(final boolean checked) {

        // An unparsable colour code throws IllegalArgumentException out of setChecked, since
        // nothing here catches it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && BaseApplication.theme != null) {
            int thumbColor;
            int trackColor;
            if (checked)
            {
                thumbColor = Color.parseColor(BaseApplication.theme.getPalette().getAccentColor().getColorCode());
                trackColor = thumbColor;
            }

            else
            {
                thumbColor = Color.parseColor(BaseApplication.theme.getTypography().getFontColor().getFontDisableColor().getColorCode());
                trackColor = Color.argb(255, 0, 0, 0);
            }

            if (getThumbDrawable() != null) {
                // MULTIPLY scales each drawable pixel's channels by the colour, so white parts
                // take the colour and a black tint renders black.
                getThumbDrawable().setColorFilter(thumbColor, PorterDuff.Mode.MULTIPLY);
            }
            if (getTrackDrawable() != null) {
                getTrackDrawable().setColorFilter(trackColor, PorterDuff.Mode.MULTIPLY);
            }

        }
    }
}

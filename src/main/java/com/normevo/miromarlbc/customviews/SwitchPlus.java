package com.normevo.miromarlbc.customviews;

import android.content.Context;
import android.graphics.Color;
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

    /**
     * changeColor runs after super.setChecked, so the new state is already stored when it runs.
     */
    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);
        changeColor(checked);
    }

    private void changeColor(final boolean checked) {

        // Nothing is parsed until the theme is loaded. Color.parseColor throws on an unreadable
        // color string, and nothing here catches it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && BaseApplication.theme != null) {
            if (checked)
            {
                Color.parseColor(BaseApplication.theme.getPalette().getAccentColor().getColorCode());
            }

            else
            {
                Color.parseColor(BaseApplication.theme.getTypography().getFontColor().getFontDisableColor().getColorCode());
                Color.argb(255, 0, 0, 0);
            }

        }
    }
}

package com.normevo.miromarlbc.customviews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * The app's a button; the theme manager sets its colours, sizes and fonts.
 */
public class AnyButtonView extends AppCompatButton {

    public AnyButtonView(Context context) {
        super(context);
    }

    public AnyButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnyButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

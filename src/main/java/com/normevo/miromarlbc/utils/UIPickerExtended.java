/*
 * Subclass of the PickerUI picker whose three constructors pass straight to the parent, so it can
 * be created in code or inflated from XML with attributes and a default style; its click-listener
 * override only delegates to the parent.
 */
package com.normevo.miromarlbc.utils;

import android.content.Context;
import android.util.AttributeSet;

import com.dpizarro.uipicker.library.picker.PickerUI;

public class UIPickerExtended extends PickerUI {
    public UIPickerExtended(Context context) {
        super(context);
    }

    public UIPickerExtended(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UIPickerExtended(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public void setOnClickItemPickerUIListener(PickerUIItemClickListener listener) {
        super.setOnClickItemPickerUIListener(listener);

    }


}

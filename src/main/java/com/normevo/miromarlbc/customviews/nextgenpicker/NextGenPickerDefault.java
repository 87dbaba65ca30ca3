package com.normevo.miromarlbc.customviews.nextgenpicker;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * A NextGenPicker the screen adds to its container itself (container.addView(picker)). Showing and
 * hiding the picker also shows and hides that container.
 */
public class NextGenPickerDefault extends NextGenPicker {

    private final LinearLayout pickerContainer;

    public NextGenPickerDefault(Context context, CallbackNextGenPicker callBack, LinearLayout container) {
        super(context, callBack, null);
        this.pickerContainer = container;
        setVisibility(GONE);
    }

    @Override
    public void showPicker() {
        if (pickerContainer != null) {
            pickerContainer.setVisibility(VISIBLE);
        }
        super.showPicker();
    }

    @Override
    public void hidePicker() {
        if (pickerContainer != null) {
            pickerContainer.setVisibility(GONE);
        }
        super.hidePicker();
    }
}

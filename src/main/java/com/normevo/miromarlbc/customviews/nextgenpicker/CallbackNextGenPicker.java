package com.normevo.miromarlbc.customviews.nextgenpicker;

/**
 * Receives what happens on a NextGenPicker. pickerType is the value last given to setType.
 */
public interface CallbackNextGenPicker {

    /** The wheel was scrolled to a new entry. */
    void onValueChangedListener(int index, String value, int pickerType);

    /** The picker's done button was tapped on the entry shown. */
    void onClickListener(int index, String value, int pickerType);

    void onShowPicker(int pickerType);

    void onHidePicker(int pickerType);
}

package com.normevo.miromarlbc.callbacks;

/**
 * The buttons of a dialog with a text field and two ways to go on: okay and okay1 both pass what
 * was entered (a tee-time cancellation: the whole reservation, or only me); cancel and the cross
 * pass nothing.
 */
public interface OnClickListenerWithDataExtended {

    void onOkayPressed(Object data);

    void onOkay1Pressed(Object data);

    void onCancelledPressed();

    void onCrossClicked();
}

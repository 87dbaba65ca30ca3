package com.normevo.miromarlbc.callbacks;

/**
 * The buttons of a dialog that hands back what was entered in it: okay passes the data, cancel and
 * the cross pass nothing.
 */
public interface OnClickListenerWithData {

    void onOkayPressed(Object data);

    void onCancelledPressed();

    void onCrossClicked();
}

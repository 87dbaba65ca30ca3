package com.normevo.miromarlbc.callbacks;

/**
 * Button callbacks of the confirmation dialogs: the okay and cancel buttons and the cross.
 */
public interface OnClickListener {

    void onCrossClicked();

    void onOkayPressed();

    void onCancelledPressed();
}

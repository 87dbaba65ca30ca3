/*
 * Adds a text field to the confirmation dialog. It swaps in its own layout through layout(), lets
 * the parent fill the title, message and buttons, and then finds the field and hides an empty
 * message. Clicks go to two callbacks of its own, the extended one first and the plain one second,
 * before the dialog dismisses; the parent's OnClickListener callback is not called by this
 * onClick.
 */
package com.normevo.miromarlbc.dialogs;

import android.os.Bundle;
import android.view.View;

import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.callbacks.OnClickListenerWithData;
import com.normevo.miromarlbc.customviews.AnyEditTextView;

/**
 * Like GenericConfirmationDialog, with a text field (its hint from the "hint" argument); okay
 * hands the entered text to the callback. An empty message hides its view.
 */
public class GenericConfirmationDialogWithText extends GenericConfirmationDialog {
    public static final String KEY_HINT = "hint";

    AnyEditTextView edtText;

    /**
     * Private here and separate from the parent's callback. setCallBack(OnClickListenerWithData)
     * is an overload, so the inherited setCallBack(OnClickListener) can still be called, but its
     * listener is never told of a click.
     */
    private OnClickListenerWithData callback;
    private com.normevo.miromarlbc.callbacks.OnClickListenerWithDataExtended callbackExtended;

    @Override
    protected int layout() {
        return R.layout.dialog_generic_confirmation_with_text;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        edtText = mView.findViewById(R.id.edtText);
        if (info == null || info.isEmpty()) {
            txtInfo.setVisibility(View.GONE);
        }
        // With no arguments or no hint key the hint is null, and the field shows no hint.
        edtText.setHint(getArguments() != null ? getArguments().getString(KEY_HINT) : null);
    }

    public void setCallBack(OnClickListenerWithData callback) {
        this.callback = callback;
    }

    /**
     * Two ways to go on: okay passes the text to onOkayPressed, the cancel button (with
     * "delete_for_me_enabled", e.g. "Remove Myself") passes it to onOkay1Pressed.
     */
    public void setCallBackExtended(com.normevo.miromarlbc.callbacks.OnClickListenerWithDataExtended callbackExtended) {
        this.callbackExtended = callbackExtended;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnOkay:
                if (callbackExtended != null) {
                    // The raw text is passed untrimmed, unlike BaseDialog.getText.
                    callbackExtended.onOkayPressed(edtText.getText().toString());
                }
                if (callback != null) {
                    callback.onOkayPressed(edtText.getText().toString());
                }
                dismiss();
                break;
            case R.id.btnCancel:
                if (callbackExtended != null) {
                    // getBoolean gives false for a missing key, so without the flag the extended
                    // callback gets onCancelledPressed.
                    if (getArguments() != null && getArguments().getBoolean("delete_for_me_enabled")) {
                        callbackExtended.onOkay1Pressed(edtText.getText().toString());
                    } else {
                        callbackExtended.onCancelledPressed();
                    }
                }
                if (callback != null) {
                    // The plain callback always gets onCancelledPressed, even when the extended
                    // one got onOkay1Pressed.
                    callback.onCancelledPressed();
                }
                dismiss();
                break;
            case R.id.txtCross:
                if (callbackExtended != null) {
                    callbackExtended.onCrossClicked();
                }
                if (callback != null) {
                    callback.onCrossClicked();
                }
                dismiss();
                break;
        }
    }
}

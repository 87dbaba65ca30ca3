package com.normevo.miromarlbc.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.callbacks.OnClickListenerWithData;
import com.normevo.miromarlbc.customviews.AnyButtonView;
import com.normevo.miromarlbc.customviews.AnyEditTextView;
import com.normevo.miromarlbc.customviews.AnyTextView;
import com.normevo.miromarlbc.dialogs.abstracts.BaseDialog;

/**
 * Like GenericConfirmationDialog, with a text field (its hint from the "hint" argument); okay
 * hands the entered text to the callback.
 */
public class GenericConfirmationDialogWithText extends BaseDialog implements View.OnClickListener {
    public static final String KEY_TITLE = "title";
    public static final String KEY_INFO = "info";
    public static final String KEY_BTN_CANCEL_TEXT = "cancel_info";
    public static final String KEY_BTN_OKAY_TEXT = "okay_info";
    public static final String KEY_HINT = "hint";

    AnyTextView txtTitle;
    AnyTextView txtInfo;
    AnyTextView txtCross;
    AnyEditTextView edtText;
    AnyButtonView btnCancel;
    AnyButtonView btnOkay;

    View mView;

    String title;
    String info;
    String cancelText;
    String okayText;
    String hint;

    private OnClickListenerWithData callback;
    private com.normevo.miromarlbc.callbacks.OnClickListenerWithDataExtended callbackExtended;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setCancelable(false);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
        mView = inflater.inflate(R.layout.dialog_generic_confirmation_with_text, container, false);
        return mView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            title = getArguments().getString(KEY_TITLE);
            info = getArguments().getString(KEY_INFO);
            cancelText = getArguments().getString(KEY_BTN_CANCEL_TEXT);
            okayText = getArguments().getString(KEY_BTN_OKAY_TEXT);
            hint = getArguments().getString(KEY_HINT);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        txtTitle = mView.findViewById(R.id.txtTitle);
        txtInfo = mView.findViewById(R.id.txtInfo);
        txtCross = mView.findViewById(R.id.txtCross);
        edtText = mView.findViewById(R.id.edtText);
        btnCancel = mView.findViewById(R.id.btnCancel);
        btnOkay = mView.findViewById(R.id.btnOkay);

        txtCross.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        btnOkay.setOnClickListener(this);

        if (title == null || title.isEmpty()) {
            txtTitle.setVisibility(View.GONE);
        } else {
            txtTitle.setText(title);
        }
        if (info == null || info.isEmpty()) {
            txtInfo.setVisibility(View.GONE);
        } else {
            txtInfo.setText(info);
        }
        edtText.setHint(hint);
        if (cancelText == null || cancelText.isEmpty()) {
            btnCancel.setVisibility(View.GONE);
        } else {
            btnCancel.setText(cancelText);
        }
        if (okayText != null && !okayText.isEmpty()) {
            btnOkay.setText(okayText);
        }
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
                    callbackExtended.onOkayPressed(edtText.getText().toString());
                }
                if (callback != null) {
                    callback.onOkayPressed(edtText.getText().toString());
                }
                dismiss();
                break;
            case R.id.btnCancel:
                if (callbackExtended != null) {
                    if (getArguments() != null && getArguments().getBoolean("delete_for_me_enabled")) {
                        callbackExtended.onOkay1Pressed(edtText.getText().toString());
                    } else {
                        callbackExtended.onCancelledPressed();
                    }
                }
                if (callback != null) {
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

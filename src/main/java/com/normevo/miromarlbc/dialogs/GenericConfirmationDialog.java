package com.normevo.miromarlbc.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.callbacks.OnClickListener;
import com.normevo.miromarlbc.callbacks.OnItemClickCallback;
import com.normevo.miromarlbc.customviews.AnyButtonView;
import com.normevo.miromarlbc.customviews.AnyTextView;
import com.normevo.miromarlbc.dialogs.abstracts.BaseDialog;

/**
 * A title, a message, an okay button and a cancel button, with a cross to close it. The texts
 * come from the arguments; an empty title or cancel text hides that view. Each button tells the
 * callback first and then closes the dialog.
 */
public class GenericConfirmationDialog extends BaseDialog implements View.OnClickListener, OnItemClickCallback {
    public static final String KEY_TITLE = "title";
    public static final String KEY_INFO = "info";
    public static final String KEY_BTN_CANCEL_TEXT = "cancel_info";
    public static final String KEY_BTN_OKAY_TEXT = "okay_info";

    AnyTextView txtTitle;
    AnyTextView txtInfo;
    AnyTextView txtCross;
    AnyButtonView btnCancel;
    AnyButtonView btnOkay;

    View mView;

    String title;
    String info;
    String cancelText;
    String okayText;

    private OnClickListener callback;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the buttons and the cross close this dialog.
        setCancelable(false);
        // The window feature must be requested before the layout is attached.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
        mView = inflater.inflate(layout(), container, false);
        return mView;
    }

    /** The layout shown; a subclass may add views to the same ids. */
    protected int layout() {
        return R.layout.dialog_generic_confirmation;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            title = getArguments().getString(KEY_TITLE);
            info = getArguments().getString(KEY_INFO);
            cancelText = getArguments().getString(KEY_BTN_CANCEL_TEXT);
            okayText = getArguments().getString(KEY_BTN_OKAY_TEXT);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        txtTitle = mView.findViewById(R.id.txtTitle);
        txtInfo = mView.findViewById(R.id.txtInfo);
        txtCross = mView.findViewById(R.id.txtCross);
        btnCancel = mView.findViewById(R.id.btnCancel);
        btnOkay = mView.findViewById(R.id.btnOkay);

        txtCross.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        btnOkay.setOnClickListener(this);

        setTitle(title);
        setInfo(info);

        if (cancelText == null || cancelText.isEmpty()) {
            btnCancel.setVisibility(View.GONE);
        } else {
            btnCancel.setVisibility(View.VISIBLE);
            btnCancel.setText(cancelText);
        }
        if (okayText != null && !okayText.isEmpty()) {
            btnOkay.setText(okayText);
        }
    }

    public void setCallBack(OnClickListener callback) {
        this.callback = callback;
    }

    public void setTitle(String title) {
        if (title == null || title.isEmpty()) {
            txtTitle.setVisibility(View.GONE);
        } else {
            txtTitle.setVisibility(View.VISIBLE);
            txtTitle.setText(title);
        }
    }

    public void setInfo(String content) {
        txtInfo.setText(content);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnOkay:
                if (callback != null) {
                    callback.onOkayPressed();
                }
                dismiss();
                break;
            case R.id.btnCancel:
                if (callback != null) {
                    callback.onCancelledPressed();
                }
                dismiss();
                break;
            case R.id.txtCross:
                if (callback != null) {
                    callback.onCrossClicked();
                }
                dismiss();
                break;
        }
    }

    /**
     * A String result replaces the message, so an open dialog can show a changing text such as a
     * countdown. It is kept for the view when the dialog is not shown yet.
     */
    @Override
    public void onItemClicked(Object result) {
        if (result instanceof String) {
            info = (String) result;
            if (txtInfo != null) {
                setInfo(info);
            }
        }
    }
}

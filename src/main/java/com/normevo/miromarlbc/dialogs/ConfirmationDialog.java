/*
 * Shows a fixed confirmation whose title and message come from string resources, not from
 * arguments. The cross, cancel and okay views share one listener that only dismisses, so the
 * caller learns nothing of which one was pressed. Cancellable is left at the DialogFragment
 * default, so back also closes it.
 */
package com.normevo.miromarlbc.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.customviews.AnyButtonView;
import com.normevo.miromarlbc.customviews.AnyTextView;
import com.normevo.miromarlbc.dialogs.abstracts.BaseDialog;

/**
 * A plain confirmation: a title, a message and an okay button, with a cross and a cancel button.
 * Every button closes it.
 */
public class ConfirmationDialog extends BaseDialog implements View.OnClickListener {

    View mView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The no-title feature has to be requested before the content view is set, and that
        // happens only after this method returns the inflated view.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
        mView = inflater.inflate(R.layout.dialog_generic_confirmation, container, false);
        return mView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // mView is the same view passed in here, since onCreateView returned it.
        AnyTextView txtTitle = mView.findViewById(R.id.txtTitle);
        AnyTextView txtInfo = mView.findViewById(R.id.txtInfo);
        AnyTextView txtCross = mView.findViewById(R.id.txtCross);
        AnyButtonView btnCancel = mView.findViewById(R.id.btnCancel);
        AnyButtonView btnOkay = mView.findViewById(R.id.btnOkay);
        txtTitle.setText(R.string.confirmation_title);
        txtInfo.setText(R.string.confirmation_info);
        txtCross.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        btnOkay.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }
}

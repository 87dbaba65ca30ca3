package com.normevo.miromarlbc.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.dialogs.abstracts.BaseDialog;

/**
 * A spinner shown while a request runs. It cannot be cancelled by the user, only dismissed by
 * its owner.
 */
public class LoadingDialog extends BaseDialog {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setCancelable(false);
        // The window feature must be requested before the layout is attached.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
        return inflater.inflate(R.layout.dialog_loading, container, false);
    }
}

package com.normevo.miromarlbc.dialogs.abstracts;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.normevo.miromarlbc.BaseApplication;
import com.normevo.miromarlbc.theme.Theme;
import com.normevo.miromarlbc.theme.ThemeManager;

/**
 * Base of the app's dialog fragments. The app's theme and theme manager are picked up when the
 * dialog is created.
 */
public abstract class BaseDialog extends DialogFragment {

    protected ThemeManager themeManager;
    protected Theme theme;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        themeManager = BaseApplication.themeManager;
        theme = BaseApplication.theme;
    }

    /**
     * The trimmed text of a field ("" when the field is null).
     */
    public String getText(TextView field) {
        return field == null ? "" : field.getText().toString().trim();
    }
}

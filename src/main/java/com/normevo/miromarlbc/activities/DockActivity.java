package com.normevo.miromarlbc.activities;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.normevo.miromarlbc.callbacks.OnClickListener;
import com.normevo.miromarlbc.callbacks.OnItemClickCallback;
import com.normevo.miromarlbc.customviews.AnyEditTextView;
import com.normevo.miromarlbc.dialogs.GenericConfirmationDialog;
import com.normevo.miromarlbc.dialogs.LoadingDialog;
import com.normevo.miromarlbc.theme.Font;

import java.util.ArrayList;

/**
 * Base of the app's activities: the loader, the alert dialog and the field checks they share.
 * Subclasses name the frame that holds their fragments and follow the back stack.
 */
public abstract class DockActivity extends AppCompatActivity implements FragmentManager.OnBackStackChangedListener {

    private LoadingDialog loadingDialog;

    public abstract int getContentFrameId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportFragmentManager().addOnBackStackChangedListener(this);
    }

    /**
     * Shows the loading dialog once; a second call while it is showing does nothing.
     */
    public void showLoader() {
        if (loadingDialog == null && !isFinishing() && !getSupportFragmentManager().isStateSaved()) {
            loadingDialog = new LoadingDialog();
            loadingDialog.show(getSupportFragmentManager(), LoadingDialog.class.getSimpleName());
        }
    }

    public void hideLoader() {
        if (loadingDialog != null) {
            loadingDialog.dismissAllowingStateLoss();
            loadingDialog = null;
        }
    }

    /**
     * An empty field gets an error that names it by its hint, and the check fails.
     */
    public boolean validateField(AnyEditTextView field) {
        if (TextUtils.isEmpty(getText(field))) {
            field.setError("Please enter " + (field.getHint() != null ? field.getHint() : "a value"));
            field.requestFocus();
            return false;
        }
        return true;
    }

    public String getText(AnyEditTextView field) {
        return field.getText() == null ? "" : field.getText().toString().trim();
    }

    /**
     * True when the cached font list holds a font with the given name.
     */
    public boolean validateFonts(String fontName, ArrayList<Font> fontList) {
        for (Font font : fontList) {
            if (font != null && font.getFontName() != null && font.getFontName().equalsIgnoreCase(fontName))
                return true;
        }
        return false;
    }

    /**
     * An alert with a single "Ok" button; the callback hears of it when the dialog is closed.
     */
    public void showDialog(String message, final OnItemClickCallback callback) {
        GenericConfirmationDialog dialog = new GenericConfirmationDialog();
        Bundle bundle = new Bundle();
        bundle.putString("title", "");
        bundle.putString("info", message);
        bundle.putString("cancel_info", "");
        bundle.putString("okay_info", "Ok");
        dialog.setArguments(bundle);
        dialog.setCallBack(new OnClickListener() {
            @Override
            public void onCrossClicked() {
                callback.onItemClicked(null);
            }

            @Override
            public void onOkayPressed() {
                callback.onItemClicked(null);
            }

            @Override
            public void onCancelledPressed() {
                callback.onItemClicked(null);
            }
        });
        dialog.show(getSupportFragmentManager(), dialog.getClass().getSimpleName());
    }
}

/*
 * Shows a non-cancelable prompt to update the app, built from fragment arguments. onCreate reads
 * the title and parses the info argument as JSON into an AppReleaseConfiguration. onViewCreated
 * looks up the views, applies theme colors when a theme manager exists, and fills in the message
 * and buttons from that configuration. Whether the update is mandatory decides if "Maybe later" is
 * shown and if "Update Now" closes the dialog. Taps go to the OnClickListener given to
 * setCallBack; until one is set, taps do nothing.
 */
package com.normevo.miromarlbc.dialogs;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.normevo.miromarlbc.BaseApplication;
import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.callbacks.OnClickListener;
import com.normevo.miromarlbc.callbacks.OnItemClickCallback;
import com.normevo.miromarlbc.customviews.AnyTextView;
import com.normevo.miromarlbc.dialogs.abstracts.BaseDialog;
import com.normevo.miromarlbc.model.AppReleaseConfiguration;

public class UpdateApplicationDialog extends BaseDialog implements View.OnClickListener, OnItemClickCallback {
    public static final String KEY_TITLE = "title";
    public static final String KEY_INFO = "info";
    public static final String KEY_BTN_CANCEL_TEXT = "cancel_info";
    public static final String KEY_BTN_OKAY_TEXT = "okay_info";
    public static final String KEY_BTN_CROSS_BTN = "cross_btn";
    public static final String KEY__SHARE_CONTENT = "Share";

    AnyTextView txtTitle;
    AnyTextView txtInfo;
    Button btnMayBeLater;
    Button btnUpdateNow;

    View mView;


    String title;
    String info;
    String cancelText;
    String okayText;
    /**
     * Stays null when info is absent or does not parse; the message and buttons are then left as
     * the layout defines them.
     */
    private AppReleaseConfiguration appReleaseConfiguration;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Back press and outside taps cannot close the dialog, so it only closes through the
        // dismiss calls in onClick.
        setCancelable(false);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
        mView = inflater.inflate(R.layout.dialog_update_dialog, container, false);
        ButterKnife.bind(this, mView);
        return mView;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Missing arguments or malformed JSON throw inside this block; the catch only logs, so
        // appReleaseConfiguration stays null.
        try {
            title = getArguments().getString(KEY_TITLE);
            info = getArguments().getString(KEY_INFO);
            cancelText = getArguments().getString(KEY_BTN_CANCEL_TEXT);
            okayText = getArguments().getString(KEY_BTN_OKAY_TEXT);
            if (info != null) {
                Gson gson = new Gson();

                // The info argument carries the release configuration as JSON
                AppReleaseConfiguration appReleaseConfiguration=!(gson instanceof Gson) ? gson.fromJson(info, AppReleaseConfiguration.class) : GsonInstrumentation.fromJson(gson,info,AppReleaseConfiguration.class);
                // The parsed value sits in a local that shadows the field, so this setter is what
                // stores it.
                setAppReleaseConfiguration(appReleaseConfiguration);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The views are read from mView, which onCreateView assigned before this lifecycle step
        // runs.
        txtTitle = mView.findViewById(R.id.txtTitle);
        btnMayBeLater = mView.findViewById(R.id.btnMayBeLater);
        btnUpdateNow = mView.findViewById(R.id.btnUpdateNow);
        txtInfo = mView.findViewById(R.id.txtInfo);


        // With no theme manager, styling is skipped and the views keep their layout styles.
        if (BaseApplication.themeManager != null) {

            BaseApplication.themeManager.applyH1TextStyle(txtTitle);
            BaseApplication.themeManager.applyBoldStyle(txtTitle);
            BaseApplication.themeManager.applyCustomFontColor(btnMayBeLater, "#1e3049");

            BaseApplication.themeManager.applyH2TextStyle(txtInfo);
            BaseApplication.themeManager.applyCustomFontColor(txtTitle, "#1e3049");
            BaseApplication.themeManager.applyCustomFontColor(txtInfo, "#000000");

            BaseApplication.themeManager.setShapeBackgroundColor(btnUpdateNow.getBackground(), "#1e3049");
            BaseApplication.themeManager.applyCustomFontColor(btnUpdateNow, "#ffffff");


        }


        btnUpdateNow.setOnClickListener(this);
        btnMayBeLater.setOnClickListener(this);

        setTitle(title);
        if(appReleaseConfiguration!=null) {
            setInfo(appReleaseConfiguration.getUpdateMessage());
            btnUpdateNow.setText("Update Now");
            // The underline span runs over the whole label, from index 0 to its length.
            SpannableString content = new SpannableString("Maybe later");
            content.setSpan(new UnderlineSpan(), 0, content.length(), 0);

            btnUpdateNow.setVisibility(View.VISIBLE);
            // For a mandatory update "Maybe later" is not made visible here, leaving only the
            // update choice.
            if (!appReleaseConfiguration.isAndroidUpdateMandatory()) {
                btnMayBeLater.setVisibility(View.VISIBLE);
                btnMayBeLater.setText(content);
            }
        }


    }


    /**
     * Must be set before the user taps a button, since onClick does nothing while callback is
     * null.
     */
    public void setCallBack(final OnClickListener callback) {
        this.callback = callback;
    }


    private OnClickListener callback;


    @Override
    public void onDestroyView() {
        super.onDestroyView();


    }


    public void setTitle(String title) {
        txtTitle.setVisibility(View.VISIBLE);
        txtTitle.setText(title);
    }

    public void setInfo(String content) {
        txtInfo.setText(content);
    }

    public void setConfiguration(String cancel_dialog, String positive_dialog, String cancel_kiosk, String ok_kiosk) {
    }

    /**
     * A mandatory update hides "Maybe later" even when isSingle is false. btnMayBeLater is
     * assigned only in onViewCreated, so calling this earlier throws a NullPointerException.
     */
    public void setSingleButton(boolean isSingle) {
        btnMayBeLater.setVisibility(isSingle || (appReleaseConfiguration != null && appReleaseConfiguration.isAndroidUpdateMandatory()) ? View.GONE : View.VISIBLE);

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {


            case R.id.btnMayBeLater:
                try {

                    if (callback != null) {
                        // The dialog is dismissed before onCancelledPressed runs.
                        dismiss();
                        callback.onCancelledPressed();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }


                break;
            case R.id.btnUpdateNow:

                try {


                        // A null configuration also leaves the dialog open, because dismiss needs
                        // a non-null, non-mandatory configuration; onOkayPressed runs whenever a
                        // callback is set.
                        if (callback != null) {

                            // A mandatory update keeps the dialog open
                            if(appReleaseConfiguration!=null && !appReleaseConfiguration.isAndroidUpdateMandatory())
                                dismiss();
                            callback.onOkayPressed();


                        }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }


        }
    }


    /**
     * Only String results are used, and they replace the info text; null and other types are
     * ignored.
     */
    @Override
    public void onItemClicked(Object result) {

        if (result != null) {
            if (result instanceof String) {
                String content = (String) result;
                setInfo(content);

            }
        }


    }

    public AppReleaseConfiguration getAppReleaseConfiguration() {
        return appReleaseConfiguration;
    }

    public void setAppReleaseConfiguration(AppReleaseConfiguration appReleaseConfiguration) {
        this.appReleaseConfiguration = appReleaseConfiguration;
    }
}

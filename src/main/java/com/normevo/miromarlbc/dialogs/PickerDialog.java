/*
 * Shows a cancelable two-button choice dialog whose title and button labels come from its
 * arguments, and reports the choice to a registered OnClickListener. onCreate reads the arguments,
 * onCreateView inflates the layout, and onViewCreated looks up the views, wires both buttons to
 * this class and fills in the text, so the fields are set before the views use them. The top
 * button (btnCamera) reports onCancelledPressed and the bottom button (btnGallery) reports
 * onOkayPressed, each after the dialog is dismissed.
 */
package com.normevo.miromarlbc.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import butterknife.ButterKnife;

import com.normevo.miromarlbc.BaseApplication;
import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.callbacks.OnClickListener;
import com.normevo.miromarlbc.customviews.AnyTextView;
import com.normevo.miromarlbc.dialogs.abstracts.BaseDialog;

public class PickerDialog extends BaseDialog implements View.OnClickListener {

    /**
     * Bundle keys the caller puts in the arguments; onCreate reads the title and both button
     * labels.
     */
    public static final String KEY_INFO = "info";
    public static final String KEY_BTN_TOP = "top_btn_text";
    public static final String KEY_BTN_BOTTOM = "bottom_btn_text";
    public static final String KEY_TITLE = "title";
    String title;
    String topText;
    String bottomText;
    String info;
    View mView;
    AnyTextView txtTitle;
    Button btnCamera,btnGallery;
    /**
     * Receives button clicks; it stays null until setCallBack is called.
     */
    private OnClickListener callback;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setCancelable(true);
        // Removes the window's title bar, requested here before the dialog's content is set, as
        // Window requires.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // A transparent decor lets only the inflated layout's own background show.
        getDialog().getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
        mView = inflater.inflate(R.layout.dialog_picker, container, false);
        ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // KEY_TITLE must hold a non-null string, since onViewCreated calls equalsIgnoreCase on it;
        // the labels may be null.
        title=getArguments().getString(KEY_TITLE);
        topText=getArguments().getString(KEY_BTN_TOP);
        bottomText=getArguments().getString(KEY_BTN_BOTTOM);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are looked up on mView, the view returned from onCreateView.
        txtTitle=mView.findViewById(R.id.txtTitle);
        btnCamera=mView.findViewById(R.id.btnCamera);
        btnGallery=mView.findViewById(R.id.btnGallery);
        btnCamera.setOnClickListener(this);
        btnGallery.setOnClickListener(this);
        // An empty title sets the title view to GONE, so it takes no space; any other value is
        // shown through setTitle.
        if(title.equalsIgnoreCase("")){
            txtTitle.setVisibility(View.GONE);
        }else{
            setTitle(title);
        }
        btnGallery.setText(bottomText);
        btnCamera.setText(topText);
        applyTheme();
    }

    public void setCallBack(OnClickListener callback) {
        this.callback = callback;
    }

    /**
     * Tints the title with the accent color code from the current theme's palette; it runs after
     * the title text is set.
     */
    private void applyTheme() {
        BaseApplication.themeManager.applyCustomFontColor(txtTitle,BaseApplication.theme.getPalette().getAccentColor().getColorCode());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public void setTitle(String title){
        txtTitle.setText(title);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // With no callback set, a click on either button neither dismisses the dialog nor
            // reports anything.
            case R.id.btnCamera:
                if (callback != null) {
                    // The dialog is dismissed first, then the listener is told which button was
                    // pressed.
                    dismiss();
                    callback.onCancelledPressed();
                }
                break;
            case R.id.btnGallery:
                if (callback != null) {
                    dismiss();
                    callback.onOkayPressed();
                }
                break;
        }
    }

    public void setConfiguration(String title,String topBtn,String bottomBtn,String info){

    }
}

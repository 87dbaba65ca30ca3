/*
 * Shows a picture loaded from a URL under an optional title, in a cancelable dialog with no title
 * bar and a transparent window background. onCreate reads the title and URL from the arguments,
 * onCreateView inflates the layout, and onViewCreated finds the views, sets or hides the title,
 * then passes the URL and image view to Utilities.displayImage.
 */
package com.normevo.miromarlbc.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.callbacks.OnClickListener;
import com.normevo.miromarlbc.customviews.AnyTextView;
import com.normevo.miromarlbc.dialogs.abstracts.BaseDialog;
import com.normevo.miromarlbc.utils.Utilities;

public class ProfilePictureViewDialog extends BaseDialog {

    public static final String KEY_TITLE = "title";
    /**
     * Bundle key for the picture URL, read in onCreate.
     */
    public static final String KEY_PIC_URL = "key_pic_url";
    String title,imageUrl;
    View mView;
    AnyTextView txtTitle;
    ImageView profilePicture;
    ProgressBar progress_wheel;
    private OnClickListener callback;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setCancelable(true);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
        mView = inflater.inflate(R.layout.dialog_pf_pic_view, container, false);
        ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both keys are read here, before any view exists; the title must be non-null because
        // onViewCreated calls equalsIgnoreCase on it.
        title=getArguments().getString(KEY_TITLE);
        imageUrl=getArguments().getString(KEY_PIC_URL);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        txtTitle=mView.findViewById(R.id.txtTitle);
        profilePicture=mView.findViewById(R.id.profilePicture);
        progress_wheel=mView.findViewById(R.id.progress_wheel);
        // An empty title sets the title view to GONE; otherwise setTitle shows it.
        if(title.equalsIgnoreCase("")){
            txtTitle.setVisibility(View.GONE);
        }else{
            setTitle(title);
        }
        // The context, URL and target ImageView are passed to Utilities.displayImage to display
        // the picture.
        Utilities.displayImage(getContext(),imageUrl,profilePicture);
    }

    public void setCallBack(OnClickListener callback) {
        this.callback = callback;
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Works only after onViewCreated has assigned txtTitle; before that the field is null.
     */
    public void setTitle(String title){
        txtTitle.setText(title);
    }

}

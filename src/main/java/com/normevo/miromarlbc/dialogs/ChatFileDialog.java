/*
 * Shows a preview of a chosen chat attachment with a caption box and reports the user's choice to
 * the target fragment through OnReceivedCallBack. onCreate reads the file path, receiver name,
 * video path and chooser type from the arguments. onViewCreated then uses chooser type 3 for a
 * video thumbnail and 4 for a document label; any other type keeps the Picasso image.
 * setEventListeners wires the buttons and previews so that each tap sends a ChatConstants code to
 * the callback. If the target fragment does not implement OnReceivedCallBack, the cast in onCreate
 * throws; with no target fragment the callback stays null and every button stays silent.
 */
package com.normevo.miromarlbc.dialogs;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.normevo.miromarlbc.BaseApplication;
import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.callbacks.OnReceivedCallBack;
import com.normevo.miromarlbc.customviews.AnyButtonView;
import com.normevo.miromarlbc.customviews.AnyEditTextView;
import com.normevo.miromarlbc.customviews.AnyTextView;
import com.normevo.miromarlbc.customviews.CustomTopBar;
import com.normevo.miromarlbc.dao.ChatConstants;
import com.normevo.miromarlbc.fragments.abstracts.BaseFragment;
import com.squareup.picasso.Picasso;

public class ChatFileDialog extends BaseFragment {

    @BindView(R.id.imgPreview)
    ImageView imgPreview;
    @BindView(R.id.edtCaption)
    AnyEditTextView edtCaption;
    @BindView(R.id.btnUpload)
    AnyButtonView btnUpload;
    @BindView(R.id.btnCancel)
    AnyButtonView btnCancel;
    @BindView(R.id.txtReceiverName)
    AnyTextView txtReceiverName;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.imgVideoPreview)
    ImageView imgVideoPreview;
    @BindView(R.id.txtDocument)
    AnyTextView txtDocument;

    View view;

    /**
     * Set once in onCreate. Every listener checks it for null before calling it.
     */
    private OnReceivedCallBack callback;

    private String filePath;
    private String caption;
    private String videoFile;
    /**
     * Stays 0 when the "key_video" argument is absent. That matches no preview branch and no
     * upload code, but the upload button still closes the dialog.
     */
    private int chooserType;

    /**
     * Kept so onDestroyView can clear the bound view fields.
     */
    Unbinder unbinder;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.dialog_chat_file, container, false);
        // Must run before onViewCreated, which reads imgPreview, edtCaption and the other bound
        // fields.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        callback = (OnReceivedCallBack) getTargetFragment();
        // Without arguments the path fields stay null and the type stays 0, so no preview is
        // loaded.
        if (getArguments() != null) {
            setFilePath(getArguments().getString("receiver_file_path"));
            // The receiver name is stored as the caption and shown later as the title in
            // txtReceiverName.
            setCaption(getArguments().getString("receiver_name"));
            setVideoFile(getArguments().getString("receiver_file_video"));
            setChooserType(getArguments().getInt("key_video"));
        }
    }

    @Override
    public void setCustomTopBar(CustomTopBar bar) {
        super.setCustomTopBar(bar);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Any failure in the steps below is printed and skips the remaining ones. For example, a
        // thumbnail error leaves the caption length limit unset.
        try {
            if (filePath != null) {
                Picasso.with(getActivity()).load("file://" + filePath).placeholder(R.drawable.ic_chat_place_holder).into(imgPreview);
            }
            // 3 = video, 4 = document
            if (chooserType == 3) {
                imgVideoPreview.setVisibility(View.VISIBLE);
                // The MINI_KIND thumbnail is taken from videoFile, not filePath, and is placed
                // into imgPreview. imgVideoPreview is made visible beside it.
                Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(videoFile, MediaStore.Video.Thumbnails.MINI_KIND);
                imgPreview.setImageBitmap(bitmap);
            } else if (chooserType == 4) {
                // For a document, both image views are hidden and only the document label is
                // shown.
                imgPreview.setVisibility(View.GONE);
                imgVideoPreview.setVisibility(View.GONE);
                txtDocument.setVisibility(View.VISIBLE);
            }
            if (getMainActivity().getChatConfigurations() != null) {
                // Caps the caption at the configured message length. Without chat configurations
                // there is no cap.
                edtCaption.setFilters(new InputFilter[]{new InputFilter.LengthFilter(getMainActivity().getChatConfigurations().getMessageLength())});
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setEventListeners() {
        BaseApplication.themeManager.applyTopBarStyle(txtReceiverName);
        BaseApplication.themeManager.setBackgroundColor(txtReceiverName, BaseApplication.theme.getPrimaryColor());
        txtReceiverName.setText(caption);
        btnUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    // Maps chooser type 2, 3 and 4 to image, video and file upload codes. Other
                    // types send nothing but still show the loader and go back.
                    switch (chooserType) {
                        case 2:
                            callback.onReceived(edtCaption.getText().toString(), ChatConstants.UPLOAD_IMAGE);
                            break;
                        case 3:
                            callback.onReceived(edtCaption.getText().toString(), ChatConstants.UPLOAD_VIDEO);
                            break;
                        case 4:
                            callback.onReceived(edtCaption.getText().toString(), ChatConstants.UPLOAD_FILE);
                            break;
                    }
                    // The loader is shown and the screen is popped only after the upload code has
                    // been sent.
                    showLoader();
                    onBackPressed();
                } else {
                    // Reached only when there is no callback.
                    edtCaption.setError("Please enter caption");
                }
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    // Sends a null caption with CANCEL and then goes back. Without a callback the
                    // button does nothing.
                    callback.onReceived(null, ChatConstants.CANCEL);
                    onBackPressed();
                }
            }
        });

        // Both previews request playback for every chooser type, including images.
        imgPreview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playVideo();
            }
        });

        imgVideoPreview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playVideo();
            }
        });

        txtDocument.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    // Unlike upload and cancel, this asks the callback to show the document and
                    // leaves the dialog open.
                    callback.onReceived(null, ChatConstants.SHOW_DOCUMENT);
                }
            }
        });
    }

    /**
     * Sends PLAY_VIDEO with a null caption. Exceptions thrown by the callback are printed and not
     * passed on.
     */
    private void playVideo(){
        try{
        if (callback != null) {
            callback.onReceived(null, ChatConstants.PLAY_VIDEO);
        }}catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields. A second unbind on the same binding throws
        // IllegalStateException.
        unbinder.unbind();
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public String getVideoFile() {
        return videoFile;
    }

    public void setVideoFile(String videoFile) {
        this.videoFile = videoFile;
    }

    public int getChooserType() {
        return chooserType;
    }

    public void setChooserType(int chooserType) {
        this.chooserType = chooserType;
    }

    @Override
    protected void applyFragmentTheme() {

    }
}

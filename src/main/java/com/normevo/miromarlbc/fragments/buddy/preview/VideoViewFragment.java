/*
 * Plays one video inside a fragment, using the platform's media controls. newInstance stores the
 * path in the arguments, onCreate copies it into videoPath, and onCreateView inflates the layout
 * and binds videoView. onViewCreated then hands the path to initVideoControlls, which attaches a
 * MediaController and starts playback once the player is prepared. The top bar gets a fixed title
 * with its right-hand icons hidden.
 */
package com.normevo.miromarlbc.fragments.buddy.preview;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.MediaController;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.customviews.CustomTopBar;
import com.normevo.miromarlbc.dialogs.ConfirmationDialog;
import com.normevo.miromarlbc.fragments.abstracts.BaseFragment;

public class VideoViewFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.videoView)
    VideoView videoView;

    View view;
    private MediaController mediacontroller;
    /**
     * Starts empty, but setVideoPath can store null when arguments exist without the key, so
     * onViewCreated checks for both cases.
     */
    private String videoPath = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            setVideoPath(getArguments().getString("receiver_file_path"));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_video_view, container, false);
        // Binding has to happen here, before onViewCreated, because initVideoControlls uses
        // videoView.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With a null or empty path no URI is set and the view stays blank.
        if (getVideoPath() != null && !getVideoPath().isEmpty()) {
            initVideoControlls(getVideoPath());
        }
    }

    private void initVideoControlls(String videoPath) {
        // Create an object of media controller class

        try {
            mediacontroller = new MediaController(getMainActivity());
            mediacontroller.setAnchorView(videoView);
            videoView.setMediaController(mediacontroller);
            // The path string is parsed directly, with no scheme added.
            videoView.setVideoURI(Uri.parse(videoPath));
            videoView.requestFocus();
            // Playback begins as soon as the player is prepared, without the user pressing play.
            videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                }
            });
            // Completion is ignored, so nothing happens when the video ends.
            videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Stores the path under the same key that onCreate reads back.
     */
    public static BaseFragment newInstance(String videoPath) {
        VideoViewFragment viewFragment = new VideoViewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("receiver_file_path", videoPath);
        viewFragment.setArguments(bundle);
        return viewFragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected void applyFragmentTheme() {

    }

    @Override
    public void setCustomTopBar(CustomTopBar mTopBar) {
        super.setCustomTopBar(mTopBar);
        mTopBar.hideRightIcons();
        mTopBar.setTitle("Video Preview");

    }


    @Override
    protected void setEventListeners() {

    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.txtShowSideMenu) {
            showDialog();
        }
    }

    /**
     * Needs the fragment to be attached, since it goes through getActivity(). The dialog is tagged
     * with its class's simple name.
     */
    public void showDialog() {
        ConfirmationDialog dialog = new ConfirmationDialog();
        dialog.show(getActivity().getSupportFragmentManager(), dialog.getClass().getSimpleName());
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }
}

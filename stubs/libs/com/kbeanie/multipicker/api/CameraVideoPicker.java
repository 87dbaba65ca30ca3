// Stand-in for the kbeanie multipicker library's CameraVideoPicker, which no registry serves for
// androidx Fragments: submit() takes the camera's result (the returned Uri, or else the file at
// the path the recording was written to), makes a JPEG preview and hands the video to the
// callback.
package com.kbeanie.multipicker.api;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.kbeanie.multipicker.api.callbacks.VideoPickerCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CameraVideoPicker {

    private final Fragment fragment;
    private final String path;
    private VideoPickerCallback callback;

    public CameraVideoPicker(Fragment fragment, String path) {
        this.fragment = fragment;
        this.path = path;
    }

    public void setVideoPickerCallback(VideoPickerCallback callback) {
        this.callback = callback;
    }

    public void submit(Intent data) {
        List<Uri> videos = new ArrayList<>();
        if (data != null && data.getData() != null) {
            videos.add(data.getData());
        } else if (path != null && new File(path).isFile()) {
            videos.add(Uri.fromFile(new File(path)));
        }
        VideoPreviews.deliver(fragment.requireContext(), videos, callback);
    }
}

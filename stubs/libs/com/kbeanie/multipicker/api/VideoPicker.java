// Stand-in for the kbeanie multipicker library's VideoPicker, which no registry serves for
// androidx Fragments: submit() takes the gallery picker's result, makes a JPEG preview of each
// picked video and hands the videos to the callback.
package com.kbeanie.multipicker.api;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.kbeanie.multipicker.api.callbacks.VideoPickerCallback;

import java.util.ArrayList;
import java.util.List;

public class VideoPicker {

    private final Fragment fragment;
    private VideoPickerCallback callback;

    public VideoPicker(Fragment fragment) {
        this.fragment = fragment;
    }

    public void setVideoPickerCallback(VideoPickerCallback callback) {
        this.callback = callback;
    }

    public void submit(Intent data) {
        List<Uri> videos = new ArrayList<>();
        if (data != null) {
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    Uri uri = clip.getItemAt(i).getUri();
                    if (uri != null && !videos.contains(uri)) {
                        videos.add(uri);
                    }
                }
            }
            if (data.getData() != null && !videos.contains(data.getData())) {
                videos.add(0, data.getData());
            }
        }
        VideoPreviews.deliver(fragment.requireContext(), videos, callback);
    }
}

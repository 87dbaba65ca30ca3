// Stand-in for the kbeanie image-chooser library's ImageChooserManager, which no registry serves
// (and whose original took support-library Fragments): submit() takes a picker or camera result,
// copies the picked image into the fragment's cache directory and reports it to the listener.
package com.kbeanie.imagechooser.api;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.IOException;

public class ImageChooserManager {

    private final Fragment fragment;
    private ImageChooserListener listener;
    private String filePath;

    /**
     * The request code and the thumbnail flag are accepted for the original's signature; the
     * stand-in makes no thumbnails.
     */
    public ImageChooserManager(Fragment fragment, int requestCode, boolean shouldCreateThumbnails) {
        this.fragment = fragment;
    }

    public void setImageChooserListener(ImageChooserListener listener) {
        this.listener = listener;
    }

    /** Restores the path a camera capture was written to, e.g. after the fragment was rebuilt. */
    public void reinitialize(String path) {
        this.filePath = path;
    }

    public void submit(int requestCode, Intent data) {
        if (listener == null) {
            return;
        }
        Uri uri = data == null ? null : data.getData();
        File image;
        try {
            if (uri != null) {
                image = PickedFiles.copyToCache(fragment.requireContext(), uri);
            } else if (filePath != null && new File(filePath).isFile()) {
                image = new File(filePath);
            } else {
                listener.onError("No image was returned");
                return;
            }
        } catch (IOException | RuntimeException e) {
            listener.onError("Could not read the chosen image: " + e.getMessage());
            return;
        }
        listener.onImageChosen(new ChosenImage(image.getAbsolutePath(),
                PickedFiles.extensionOf(image.getName())));
    }
}

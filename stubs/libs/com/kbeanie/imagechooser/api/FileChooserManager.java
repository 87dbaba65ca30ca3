// Stand-in for the kbeanie image-chooser library's FileChooserManager, which no registry serves
// (and whose original took support-library Fragments): choose() opens the system's document
// picker, and submit() copies the picked file into the cache directory and reports it.
package com.kbeanie.imagechooser.api;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.IOException;

public class FileChooserManager {

    /** ChatFragment.onActivityResult routes request code 500 to submit(). */
    private static final int PICK_FILE_REQUEST_CODE = 500;

    private final Fragment fragment;
    private FileChooserListener listener;

    public FileChooserManager(Fragment fragment) {
        this.fragment = fragment;
    }

    public void setFileChooserListener(FileChooserListener listener) {
        this.listener = listener;
    }

    @SuppressWarnings("deprecation")
    public void choose() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT)
                .setType("*/*")
                .addCategory(Intent.CATEGORY_OPENABLE);
        fragment.startActivityForResult(intent, PICK_FILE_REQUEST_CODE);
    }

    public void submit(int requestCode, Intent data) {
        if (listener == null) {
            return;
        }
        Uri uri = data == null ? null : data.getData();
        if (uri == null) {
            listener.onError("No file was returned");
            return;
        }
        File file;
        try {
            file = PickedFiles.copyToCache(fragment.requireContext(), uri);
        } catch (IOException | RuntimeException e) {
            listener.onError("Could not read the chosen file: " + e.getMessage());
            return;
        }
        listener.onFileChosen(new ChosenFile(file.getAbsolutePath(),
                PickedFiles.extensionOf(file.getName())));
    }
}

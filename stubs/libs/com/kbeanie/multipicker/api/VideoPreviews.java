// Part of the stand-in for the kbeanie multipicker library, which no registry serves for androidx
// Fragments: grabs a frame of each picked video, saves it as a JPEG preview in the cache
// directory, and reports the videos (or the first failure) to the callback.
package com.kbeanie.multipicker.api;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import com.kbeanie.multipicker.api.callbacks.VideoPickerCallback;
import com.kbeanie.multipicker.api.entity.ChosenVideo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

final class VideoPreviews {

    private static final int PREVIEW_QUALITY = 80;

    private VideoPreviews() {
    }

    static void deliver(Context context, List<Uri> videos, VideoPickerCallback callback) {
        if (callback == null) {
            return;
        }
        if (videos.isEmpty()) {
            callback.onError("No video was returned");
            return;
        }
        List<ChosenVideo> chosen = new ArrayList<>();
        for (Uri video : videos) {
            try {
                chosen.add(new ChosenVideo(writePreview(context, video).getAbsolutePath()));
            } catch (IOException | RuntimeException e) {
                callback.onError("Could not make a preview of " + video + ": " + e.getMessage());
                return;
            }
        }
        callback.onVideosChosen(chosen);
    }

    private static File writePreview(Context context, Uri video) throws IOException {
        Bitmap frame;
        try (MediaMetadataRetriever retriever = new MediaMetadataRetriever()) {
            retriever.setDataSource(context, video);
            frame = retriever.getFrameAtTime();
        }
        if (frame == null) {
            throw new IOException("no frame could be read");
        }
        File preview = File.createTempFile("video_preview_", ".jpg", context.getCacheDir());
        try (OutputStream out = new FileOutputStream(preview)) {
            if (!frame.compress(Bitmap.CompressFormat.JPEG, PREVIEW_QUALITY, out)) {
                throw new IOException("the frame could not be encoded");
            }
        } catch (IOException | RuntimeException e) {
            preview.delete();
            throw e;
        } finally {
            frame.recycle();
        }
        return preview;
    }
}

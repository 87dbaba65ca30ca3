package com.normevo.miromarlbc.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Reads a picked image (a content or file Uri) into the app's cache, off the main thread, and hands it on: with
 * MODE_BASE64 the second callback value is the image as base64 JPEG, with MODE_FILE it is the path
 * of the cached copy. The callback always gets the decoded bitmap (may be null) and the cached file.
 */
public class ImageHelper extends android.os.AsyncTask<Void, Void, Void> {

    public static final int MODE_BASE64 = 2;
    public static final int MODE_FILE = 3;

    /**
     * What the helper reports once the image is read.
     */
    public interface OnImageProcessed {
        void onProcessed(Bitmap bitmap, String data, File file, int mode);
    }

    private final Context context;
    private final Uri uri;
    private final int mode;
    private final OnImageProcessed callback;

    public ImageHelper(Context context, Uri uri, int mode, OnImageProcessed callback) {
        this.context = context;
        this.uri = uri;
        this.mode = mode;
        this.callback = callback;
    }

    private Bitmap resultBitmap;
    private String resultData;
    private File resultFile;

    @Override
    protected Void doInBackground(Void... voids) {
        try {
            String name = uri.getLastPathSegment() != null ? new File(uri.getLastPathSegment()).getName() : "image";
            if (!name.contains(".")) {
                name = name + ".jpg";
            }
            File file = new File(context.getCacheDir(), System.currentTimeMillis() + "_" + name);
            try (InputStream in = context.getContentResolver().openInputStream(uri);
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
            Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
            String data = file.getAbsolutePath();
            if (mode == MODE_BASE64) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                if (bitmap != null) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 80, bytes);
                } else {
                    bytes.write(java.nio.file.Files.readAllBytes(file.toPath()));
                }
                data = Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
            }
            resultBitmap = bitmap;
            resultData = data;
            resultFile = file;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The callback runs on the main thread, with nulls when the image could not be read.
     */
    @Override
    protected void onPostExecute(Void result) {
        if (callback != null) {
            callback.onProcessed(resultBitmap, resultData, resultFile, mode);
        }
    }
}

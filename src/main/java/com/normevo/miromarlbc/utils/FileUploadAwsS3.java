/*
 * AsyncTask that stores a chat file through the given TransferUtility under bucketName and key,
 * after keeping a copy at the local chat path for that key. doInBackground only starts the
 * transfer; the listener then reports completion through OnReceivedCallBack, with the position
 * passed to the constructor.
 */
package com.normevo.miromarlbc.utils;

import android.content.Context;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.normevo.miromarlbc.callbacks.OnReceivedCallBack;

import java.io.File;

/**
 * Uploads one chat file to the chat bucket under the given key; when it is stored the callback
 * gets the file and the position it was given (the message's row).
 */
public class FileUploadAwsS3 extends android.os.AsyncTask<Object, Void, Void> {

    private final String key;
    private final TransferUtility transferUtility;
    private final File file;
    private final int position;
    private final OnReceivedCallBack callBack;
    private final String bucketName;

    public FileUploadAwsS3(String key, TransferUtility transferUtility, File file, int position, Context context,
                           OnReceivedCallBack callBack, String bucketName) {
        // The Context is not kept; this constructor only forwards the other arguments.
        this(key, transferUtility, file, position, callBack, bucketName);
    }

    public FileUploadAwsS3(String key, TransferUtility transferUtility, File file, int position,
                           OnReceivedCallBack callBack, String bucketName) {
        this.key = key;
        this.transferUtility = transferUtility;
        this.file = file;
        this.position = position;
        this.callBack = callBack;
        this.bucketName = bucketName;
    }

    /**
     * Starts the upload; the device copy is kept under the same key so the sender sees it at once.
     */
    @Override
    protected Void doInBackground(Object... objects) {
        try {
            try {
                File local = Utilities.getChatFile(key);
                // Copies only when the source is not already the local file and no copy exists, so
                // a repeat upload under the same key leaves the first copy.
                if (!local.equals(file) && !local.exists()) {
                    local.getParentFile().mkdirs();
                    java.nio.file.Files.copy(file.toPath(), local.toPath());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            transferUtility.upload(bucketName, key, file).setTransferListener(new TransferListener() {
                @Override
                public void onStateChanged(int id, TransferState state) {
                    // Only COMPLETED reaches the callback; other states, such as in progress, are
                    // ignored.
                    if (state == TransferState.COMPLETED && callBack != null) {
                        callBack.onReceived(file, position);
                    }
                }

                @Override
                public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
                }

                @Override
                public void onError(int id, Exception ex) {
                    // A failed transfer is printed, and the callback never runs for it.
                    ex.printStackTrace();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns while the transfer goes on inside TransferUtility.
        return null;
    }
}

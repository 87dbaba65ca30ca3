package com.normevo.miromarlbc.utils;

import android.content.Context;

import com.amazonaws.auth.BasicAWSCredentials;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.S3ClientOptions;
import com.normevo.miromarlbc.dao.Configuration;

/**
 * Builds the S3 transfer utility the chat uses for photos, videos, documents and group pictures.
 * The S3 endpoint is the club's own server (the host of its services root), with buckets addressed
 * path-style (/<bucket>/<key>).
 */
public class AWSUtil {

    private AmazonS3Client s3Client;
    private TransferUtility transferUtility;

    public AmazonS3Client getS3Client() {
        if (s3Client == null) {
            s3Client = new AmazonS3Client(new BasicAWSCredentials("club", "club"));
            java.net.URI root = java.net.URI.create(Configuration.getInstance().getClient().getServicesRoot());
            s3Client.setEndpoint(root.getScheme() + "://" + root.getAuthority());
            s3Client.setS3ClientOptions(S3ClientOptions.builder().setPathStyleAccess(true).build());
        }
        return s3Client;
    }

    public TransferUtility getTransferUtility(Context context) {
        if (transferUtility == null) {
            transferUtility = TransferUtility.builder()
                    .context(context.getApplicationContext())
                    .s3Client(getS3Client())
                    .build();
        }
        return transferUtility;
    }
}

// Stand-in for SiliCompressor's image compression, which no registry serves: decodes the image
// downscaled (by a power-of-two inSampleSize) until its longer side is at most 1280 px, and
// writes it as a quality-80 JPEG into the destination directory.
package com.iceteck.silicompressorr;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;

public class SiliCompressor {

    private static final int MAX_SIDE = 1280;
    private static final int JPEG_QUALITY = 80;

    private SiliCompressor() {
    }

    /** The context is not needed: the image is read from and written to plain files. */
    public static SiliCompressor with(Context context) {
        return new SiliCompressor();
    }

    /** Returns the absolute path of the new JPEG file in destDir. */
    public String compress(String imagePath, File destDir, boolean deleteSource) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IllegalArgumentException("Not a decodable image: " + imagePath);
        }
        int longerSide = Math.max(bounds.outWidth, bounds.outHeight);
        int sampleSize = 1;
        while ((longerSide + sampleSize - 1) / sampleSize > MAX_SIDE) {
            sampleSize *= 2;
        }
        BitmapFactory.Options decode = new BitmapFactory.Options();
        decode.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath, decode);
        if (bitmap == null) {
            throw new IllegalArgumentException("Not a decodable image: " + imagePath);
        }
        File compressed = null;
        try {
            if (!destDir.isDirectory() && !destDir.mkdirs()) {
                throw new IOException("Cannot create " + destDir);
            }
            compressed = File.createTempFile("compressed_", ".jpg", destDir);
            try (OutputStream out = new FileOutputStream(compressed)) {
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out)) {
                    throw new IOException("JPEG encoding failed for " + imagePath);
                }
            }
        } catch (IOException e) {
            if (compressed != null) {
                compressed.delete();
            }
            throw new UncheckedIOException(e);
        } finally {
            bitmap.recycle();
        }
        File source = new File(imagePath);
        if (deleteSource && !source.equals(compressed)) {
            source.delete();
        }
        return compressed.getAbsolutePath();
    }
}

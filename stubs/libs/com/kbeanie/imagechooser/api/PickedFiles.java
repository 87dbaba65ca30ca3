// Part of the stand-in for the kbeanie image-chooser library, which no registry serves: copies a
// picked content Uri into the app's cache directory, keeping the file's extension.
package com.kbeanie.imagechooser.api;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

final class PickedFiles {

    private PickedFiles() {
    }

    static File copyToCache(Context context, Uri uri) throws IOException {
        ContentResolver resolver = context.getContentResolver();
        String extension = extensionOf(displayName(resolver, uri));
        if (extension.isEmpty()) {
            String mimeType = resolver.getType(uri);
            String fromMime = mimeType == null ? null
                    : MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
            extension = fromMime == null ? "" : extensionOf("." + fromMime);
        }
        File target = File.createTempFile("picked_", extension.isEmpty() ? null : "." + extension,
                context.getCacheDir());
        try (InputStream in = resolver.openInputStream(uri);
             OutputStream out = new FileOutputStream(target)) {
            if (in == null) {
                throw new IOException("Cannot open " + uri);
            }
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException | RuntimeException e) {
            target.delete();
            throw e;
        }
        return target;
    }

    /** The lower-case extension of a file name, without the dot, or "" when it has none. */
    static String extensionOf(String fileName) {
        if (fileName == null) {
            return "";
        }
        int dot = fileName.lastIndexOf('.');
        if (dot < 0 || dot == fileName.length() - 1 || fileName.indexOf('/', dot) >= 0) {
            return "";
        }
        String extension = fileName.substring(dot + 1).toLowerCase(Locale.ROOT);
        return extension.matches("[a-z0-9]{1,10}") ? extension : "";
    }

    private static String displayName(ContentResolver resolver, Uri uri) {
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            try (Cursor cursor = resolver.query(uri, new String[] {OpenableColumns.DISPLAY_NAME},
                    null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    int column = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                    if (column >= 0 && !cursor.isNull(column)) {
                        return cursor.getString(column);
                    }
                }
            } catch (RuntimeException e) {
                // A provider without a display name falls back to the Uri's last segment.
            }
        }
        return uri.getLastPathSegment();
    }
}

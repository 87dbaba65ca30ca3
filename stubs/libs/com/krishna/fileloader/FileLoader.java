// Stand-in for the File-Loader library's FileLoader, which no registry serves: downloads a URL
// over HttpURLConnection on a background thread into an app directory, reusing an earlier
// download unless the network is forced, and reports the file on the main looper.
package com.krishna.fileloader;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.krishna.fileloader.listener.FileRequestListener;
import com.krishna.fileloader.pojo.FileResponse;
import com.krishna.fileloader.request.FileLoadRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class FileLoader {

    /** The directory is under Context.getFilesDir(). */
    public static final int DIR_INTERNAL = 1;
    /** The directory is Context.getExternalFilesDir(dir) (internal storage if that is missing). */
    public static final int DIR_EXTERNAL_PRIVATE = 2;

    private static final int TIMEOUT_MILLIS = 30_000;
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "FileLoader");
        thread.setDaemon(true);
        return thread;
    });

    private FileLoader() {
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static final class Builder {

        private final Context context;
        private final Handler mainHandler = new Handler(Looper.getMainLooper());
        private String url;
        private boolean forceNetwork;
        private String directoryName = "";
        private int directoryType = DIR_INTERNAL;

        private Builder(Context context) {
            Context app = context.getApplicationContext();
            this.context = app != null ? app : context;
        }

        public Builder load(String url, boolean forceNetwork) {
            this.url = url;
            this.forceNetwork = forceNetwork;
            return this;
        }

        public Builder fromDirectory(String directoryName, int directoryType) {
            this.directoryName = directoryName == null ? "" : directoryName;
            this.directoryType = directoryType;
            return this;
        }

        public void asFile(final FileRequestListener<File> listener) {
            final FileLoadRequest request = new FileLoadRequest(url);
            final String url = this.url;
            final boolean forceNetwork = this.forceNetwork;
            final String directoryName = this.directoryName;
            final int directoryType = this.directoryType;
            EXECUTOR.execute(() -> {
                try {
                    File file = fetch(url, forceNetwork, directory(directoryName, directoryType));
                    mainHandler.post(() -> listener.onLoad(request, new FileResponse<>(file)));
                } catch (Exception e) {
                    mainHandler.post(() -> listener.onError(request, e));
                }
            });
        }

        private File directory(String name, int type) throws IOException {
            File dir = type == DIR_EXTERNAL_PRIVATE ? context.getExternalFilesDir(name) : null;
            if (dir == null) {
                dir = new File(context.getFilesDir(), name);
            }
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("Cannot create " + dir);
            }
            return dir;
        }

        private static File fetch(String url, boolean forceNetwork, File dir) throws IOException {
            if (url == null || url.isEmpty()) {
                throw new IllegalArgumentException("No URL to load");
            }
            File target = new File(dir, fileName(url));
            if (!forceNetwork && target.isFile() && target.length() > 0) {
                return target;
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try {
                connection.setConnectTimeout(TIMEOUT_MILLIS);
                connection.setReadTimeout(TIMEOUT_MILLIS);
                int status = connection.getResponseCode();
                if (status < 200 || status >= 300) {
                    throw new IOException("HTTP " + status + " for " + url);
                }
                File partial = File.createTempFile(target.getName(), ".part", dir);
                try (InputStream in = connection.getInputStream();
                     OutputStream out = new FileOutputStream(partial)) {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                } catch (IOException e) {
                    partial.delete();
                    throw e;
                }
                if ((target.exists() && !target.delete()) || !partial.renameTo(target)) {
                    partial.delete();
                    throw new IOException("Cannot write " + target);
                }
                return target;
            } finally {
                connection.disconnect();
            }
        }

        /** The URL's last path segment, prefixed with a hash of the whole URL. */
        private static String fileName(String url) {
            String last = Uri.parse(url).getLastPathSegment();
            String safe = last == null ? "" : last.replaceAll("[^A-Za-z0-9._-]", "_");
            if (safe.isEmpty() || safe.startsWith(".")) {
                safe = "download" + safe;
            }
            return Integer.toHexString(url.hashCode()) + "_" + safe;
        }
    }
}

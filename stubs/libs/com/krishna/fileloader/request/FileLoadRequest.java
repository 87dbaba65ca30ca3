// Stand-in for the File-Loader library's FileLoadRequest, which no registry serves: the URL a
// load was asked for.
package com.krishna.fileloader.request;

public class FileLoadRequest {

    private final String url;

    public FileLoadRequest(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}

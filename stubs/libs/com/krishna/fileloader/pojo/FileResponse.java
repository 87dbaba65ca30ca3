// Stand-in for the File-Loader library's FileResponse, which no registry serves: the loaded body.
package com.krishna.fileloader.pojo;

public class FileResponse<T> {

    private final T body;

    public FileResponse(T body) {
        this.body = body;
    }

    public T getBody() {
        return body;
    }
}

package com.normevo.miromarlbc.model.chat;

/**
 * The body of a file message: the uploaded file's name and its (encrypted) caption.
 */
public class ImageResponse {
    private String filename;
    private String caption;

    public ImageResponse(String filename, String caption) {
        this.filename = filename;
        this.caption = caption;
    }

    public String getFilename() {
        return filename;
    }

    public String getCaption() {
        return caption;
    }
}

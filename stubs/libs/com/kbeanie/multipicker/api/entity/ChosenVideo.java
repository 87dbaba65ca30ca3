// Stand-in for the kbeanie multipicker library's ChosenVideo, which no registry serves for
// androidx Fragments: a picked video, described by the path of its JPEG preview image.
package com.kbeanie.multipicker.api.entity;

public class ChosenVideo {

    private final String previewImage;

    public ChosenVideo(String previewImage) {
        this.previewImage = previewImage;
    }

    public String getPreviewImage() {
        return previewImage;
    }
}

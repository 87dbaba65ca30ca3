// Stand-in for the kbeanie image-chooser library's ChosenImage, which no registry serves: the
// local copy of a picked image and its file extension (without the dot).
package com.kbeanie.imagechooser.api;

public class ChosenImage {

    private final String filePathOriginal;
    private final String extension;

    public ChosenImage(String filePathOriginal, String extension) {
        this.filePathOriginal = filePathOriginal;
        this.extension = extension;
    }

    public String getFilePathOriginal() {
        return filePathOriginal;
    }

    public String getExtension() {
        return extension;
    }
}

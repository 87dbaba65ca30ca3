// Stand-in for the kbeanie image-chooser library's ChosenFile, which no registry serves: the
// local copy of a picked document and its file extension (without the dot).
package com.kbeanie.imagechooser.api;

public class ChosenFile {

    private final String filePath;
    private final String extension;

    public ChosenFile(String filePath, String extension) {
        this.filePath = filePath;
        this.extension = extension;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getExtension() {
        return extension;
    }
}

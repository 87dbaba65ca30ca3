// Stand-in for the kbeanie image-chooser library's FileChooserListener, which no registry serves.
package com.kbeanie.imagechooser.api;

public interface FileChooserListener {

    void onFileChosen(ChosenFile file);

    void onError(String reason);
}

// Stand-in for the kbeanie image-chooser library's ImageChooserListener, which no registry serves.
package com.kbeanie.imagechooser.api;

public interface ImageChooserListener {

    void onImageChosen(ChosenImage image);

    void onImagesChosen(ChosenImages images);

    void onError(String reason);
}

// Stand-in for the kbeanie image-chooser library's VideoChooserListener, which no registry serves.
package com.kbeanie.imagechooser.api;

public interface VideoChooserListener {

    void onVideoChosen(ChosenVideo video);

    void onVideosChosen(ChosenVideos videos);

    void onError(String reason);
}

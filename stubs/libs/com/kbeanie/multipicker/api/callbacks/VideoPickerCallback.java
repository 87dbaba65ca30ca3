// Stand-in for the kbeanie multipicker library's VideoPickerCallback, which no registry serves
// for androidx Fragments. onError is declared here directly (the original inherits it).
package com.kbeanie.multipicker.api.callbacks;

import com.kbeanie.multipicker.api.entity.ChosenVideo;

import java.util.List;

public interface VideoPickerCallback {

    void onVideosChosen(List<ChosenVideo> videos);

    void onError(String message);
}

// Stand-in for the kbeanie image-chooser library's VideoChooserManager, which no registry serves:
// the app only declares a field of this type, so it has no members.
package com.kbeanie.imagechooser.api;

public class VideoChooserManager {
}

// Stand-in for the kbeanie image-chooser library's ChosenVideos (the result type for
// several picked videos), which no registry serves. The app uses it only as a type, so it has
// no members.
package com.kbeanie.imagechooser.api;

public class ChosenVideos {
}

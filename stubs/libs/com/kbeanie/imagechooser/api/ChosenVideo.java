// Stand-in for the kbeanie image-chooser library's ChosenVideo (the result type for
// one picked video), which no registry serves. The app uses it only as a type, so it has
// no members.
package com.kbeanie.imagechooser.api;

public class ChosenVideo {
}

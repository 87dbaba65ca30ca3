// Stand-in for the kbeanie image-chooser library's ChosenImages (the result type for
// several picked images), which no registry serves. The app uses it only as a type, so it has
// no members.
package com.kbeanie.imagechooser.api;

public class ChosenImages {
}

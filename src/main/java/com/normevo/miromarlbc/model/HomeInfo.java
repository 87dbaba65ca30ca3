package com.normevo.miromarlbc.model;

/**
 * Information shown on the home screen for a menu item: the club's welcome note.
 */
public class HomeInfo {

    private String welcomeNote;

    public String getWelcomeNote() {
        return welcomeNote;
    }

    public void setWelcomeNote(String welcomeNote) {
        this.welcomeNote = welcomeNote;
    }
}

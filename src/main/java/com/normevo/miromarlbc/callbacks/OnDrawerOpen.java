package com.normevo.miromarlbc.callbacks;

/**
 * Told when the main screen's side menu opens, so a screen can close its own pop-ups first.
 */
public interface OnDrawerOpen {

    void onDrawerOpen();
}

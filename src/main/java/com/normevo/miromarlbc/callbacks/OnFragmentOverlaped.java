package com.normevo.miromarlbc.callbacks;

/**
 * Tells a screen that another screen has been opened on top of it.
 */
public interface OnFragmentOverlaped {
    void onFragmentOverLapped();
}

package com.normevo.miromarlbc.callbacks;

/**
 * The answer to a runtime permission request: whether all were granted, and the first permission
 * asked for.
 */
public interface OnPermissionsCallBack {

    void onPermissionsGranted(boolean allGranted, String permission);
}

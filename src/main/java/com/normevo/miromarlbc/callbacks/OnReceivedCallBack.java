package com.normevo.miromarlbc.callbacks;

/**
 * Hands back an object a view or dialog produced, with the operation or position it came from.
 */
public interface OnReceivedCallBack {
    void onReceived(Object object, int operation);
}

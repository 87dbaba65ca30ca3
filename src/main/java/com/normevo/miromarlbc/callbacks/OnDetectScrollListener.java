package com.normevo.miromarlbc.callbacks;

/**
 * Told which way a ScrollListenerListView is being scrolled, and when its last row comes into view.
 */
public interface OnDetectScrollListener {

    void onUpScrolling();

    void onDownScrolling();

    void onBottomScrollReached();
}

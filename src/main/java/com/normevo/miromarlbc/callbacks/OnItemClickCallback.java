package com.normevo.miromarlbc.callbacks;

/**
 * Hands a picked or clicked item back to its caller; the item's type depends on the caller.
 */
public interface OnItemClickCallback {

    void onItemClicked(Object item);
}

package com.normevo.miromarlbc.utils;

/**
 * Interface ItemTouchHelperAdapter. Adapters which are implemented from this will have the
 * Drag and Swipe.
 */
public interface ItemTouchHelperAdapter {

    boolean onItemMove(int fromPosition, int toPosition);

    void onItemDismiss(int position);
}

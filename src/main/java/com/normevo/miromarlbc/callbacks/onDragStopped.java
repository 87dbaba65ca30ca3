package com.normevo.miromarlbc.callbacks;

/**
 * Told when a dragged list item is released (the drag-to-reorder lists).
 */
public interface onDragStopped {

    void onDragStopped(Object object);
}

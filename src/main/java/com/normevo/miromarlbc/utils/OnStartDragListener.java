package com.normevo.miromarlbc.utils;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Told when the user starts dragging a row of a drag-to-reorder list.
 */
public interface OnStartDragListener {

    void onStartDrag(RecyclerView.ViewHolder viewHolder);
}

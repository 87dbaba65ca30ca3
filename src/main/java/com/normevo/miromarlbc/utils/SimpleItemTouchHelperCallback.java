/*
 * ItemTouchHelper callback that lets users long-press and drag RecyclerView items, and forwards
 * each move to the adapter as an ItemTouchHelperAdapter. Grid layouts may drag in four directions;
 * other layouts drag only vertically. When a drag starts or ends, view holders that implement
 * ItemTouchHelperViewHolder are told, so they can change their look. After each drag ends, the
 * optional onDragStopped callback fires so the owner can react to the new order.
 */
package com.normevo.miromarlbc.utils;

import android.graphics.Canvas;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.normevo.miromarlbc.adapters.RecyclerDragAndDropAdapter;
import com.normevo.miromarlbc.callbacks.onDragStopped;

public class SimpleItemTouchHelperCallback extends ItemTouchHelper.Callback {

    public static final float ALPHA_FULL = 1.0f;

    /**
     * Holds the adapter passed in, typed as its ItemTouchHelperAdapter interface; every move and
     * dismiss goes through it.
     */
    private final ItemTouchHelperAdapter mAdapter;


    private final onDragStopped onDragStopped;

    public SimpleItemTouchHelperCallback(RecyclerDragAndDropAdapter adapter, onDragStopped onDragStopped) {
        mAdapter = adapter;
        this.onDragStopped = onDragStopped;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    /**
     * With false here the helper starts no swipe from a touch gesture. The swipe flags and swipe
     * branches below only matter if a swipe is started some other way.
     */
    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            final int dragFlags = ItemTouchHelper.LEFT | ItemTouchHelper.UP | ItemTouchHelper.RIGHT | ItemTouchHelper.DOWN;
            final int swipeFlags = 0;
            return makeMovementFlags(dragFlags, swipeFlags);
        } else {
            final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            final int swipeFlags = ItemTouchHelper.START | ItemTouchHelper.END;
            return makeMovementFlags(dragFlags, swipeFlags);
        }

    }

    /**
     * Refuses moves between different item view types, so only items of the same type trade
     * places. Returning true tells the helper that the adapter has applied the move.
     */
    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        if (source.getItemViewType() != target.getItemViewType()) {
            return false;
        }

        mAdapter.onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        mAdapter.onItemDismiss(viewHolder.getAdapterPosition());
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {

        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            // Fades the item as it slides: with an item 400 px wide and a dX of 100, alpha is 1 -
            // 100/400 = 0.75.
            final float alpha = ALPHA_FULL - Math.abs(dX) / viewHolder.itemView.getWidth();
            viewHolder.itemView.setAlpha(alpha);
            viewHolder.itemView.setTranslationX(dX);
        } else {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // Any non-idle state means a drag or swipe has just started on this holder.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            if (viewHolder instanceof ItemTouchHelperViewHolder) {
                ItemTouchHelperViewHolder itemViewHolder = (ItemTouchHelperViewHolder) viewHolder;
                itemViewHolder.onItemSelected();
            }
        }

        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);

        // Restores full opacity in case a swipe fade left the view partly transparent.
        viewHolder.itemView.setAlpha(ALPHA_FULL);

        if (viewHolder instanceof ItemTouchHelperViewHolder) {
            ItemTouchHelperViewHolder itemViewHolder = (ItemTouchHelperViewHolder) viewHolder;
            itemViewHolder.onItemClear();
            // The callback receives null, so it learns only that a drag ended, not which item
            // moved.
            if (getOnDragStopped() != null)
                getOnDragStopped().onDragStopped(null);
        }
    }

    public com.normevo.miromarlbc.callbacks.onDragStopped getOnDragStopped() {
        return onDragStopped;
    }

}

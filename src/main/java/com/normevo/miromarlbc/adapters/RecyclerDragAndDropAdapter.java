/*
 * Adapts the LotteryTimeData list held inside one LotteryTime for a RecyclerView that an
 * ItemTouchHelper drives through the ItemTouchHelperAdapter callbacks. Touching a row's drag
 * handle asks the OnStartDragListener to start a drag. Each step of the drag calls onItemMove,
 * which shifts the entry within the LotteryTime's own list, so the caller later reads the new
 * order there. A tap toggles that entry's selected flag and redraws only that row, and the holder
 * greys itself while it is being dragged.
 */
package com.normevo.miromarlbc.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.dao.teetime.LotteryTime;
import com.normevo.miromarlbc.dao.teetime.LotteryTimeData;
import com.normevo.miromarlbc.utils.ItemTouchHelperAdapter;
import com.normevo.miromarlbc.utils.ItemTouchHelperViewHolder;
import com.normevo.miromarlbc.utils.OnStartDragListener;

import java.util.Collections;

/**
 * The lottery's alternate times as rows that can be reordered by dragging (long press, or touch
 * on the handle) and chosen by a tap. Moves change the LotteryTime's lotteryTimeDatas in place.
 */
public class RecyclerDragAndDropAdapter extends RecyclerView.Adapter<RecyclerDragAndDropAdapter.ViewHolder>
        implements ItemTouchHelperAdapter {

    private final Context context;
    private final OnStartDragListener dragStartListener;
    /**
     * The single source of rows: its list is read on every bind and count and is reordered by
     * onItemMove.
     */
    private final LotteryTime lotteryTime;

    public RecyclerDragAndDropAdapter(Context context, OnStartDragListener dragStartListener, LotteryTime lotteryTime) {
        this.context = context;
        this.dragStartListener = dragStartListener;
        this.lotteryTime = lotteryTime;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_drag_drop_time, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Final so the click listener can reach this same entry; the listener keeps that object
        // until the row is bound again.
        final LotteryTimeData data = lotteryTime.getLotteryTimeDatas().get(position);
        holder.txtTime.setText(data.getTime());
        holder.imgSelect.setImageResource(data.isSelected() ? R.drawable.ic_circle_active : R.drawable.ic_circle_inactive);
        // This is a toggle, not a single choice: other entries are not cleared, so several times
        // can be selected at once.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                data.setSelected(!data.isSelected());
                // Uses the holder's current adapter position rather than the bound one, which can
                // be stale after drags have moved the row.
                notifyItemChanged(holder.getAdapterPosition());
            }
        });
        holder.imgDrag.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Only the first touch down starts a drag; later move and up events pass through
                // untouched.
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN && dragStartListener != null) {
                    dragStartListener.onStartDrag(holder);
                }
                // Returning false leaves the event unconsumed, so the view still gets its normal
                // touch handling.
                return false;
            }
        });
    }

    @Override
    public int getItemCount() {
        // A missing LotteryTime or list counts as zero rows, so nothing is bound.
        return lotteryTime == null || lotteryTime.getLotteryTimeDatas() == null ? 0 : lotteryTime.getLotteryTimeDatas().size();
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Negative positions, such as RecyclerView.NO_POSITION (-1) for a holder no longer bound,
        // are refused, and the move is reported as not done.
        if (fromPosition < 0 || toPosition < 0) {
            return false;
        }
        // Adjacent swaps carry one entry across and shift the others by one, keeping their order:
        // moving index 0 to 2 in [A, B, C] swaps 0–1, then 1–2, giving [B, C, A].
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(lotteryTime.getLotteryTimeDatas(), i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(lotteryTime.getLotteryTimeDatas(), i, i - 1);
            }
        }
        // A single notifyItemMoved matches the net effect of all the swaps, so the RecyclerView
        // animates one move.
        notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    /**
     * A timing is never removed: a swiped row is only drawn again.
     */
    @Override
    public void onItemDismiss(int position) {
        // Rebinding the row at that position brings it back from its swiped offset while the list
        // stays unchanged.
        notifyItemChanged(position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder implements ItemTouchHelperViewHolder {
        final ImageView imgSelect;
        final TextView txtTime;
        final ImageView imgDrag;

        ViewHolder(View view) {
            super(view);
            imgSelect = (ImageView) view.findViewById(R.id.imgSelect);
            txtTime = (TextView) view.findViewById(R.id.txtTime);
            imgDrag = (ImageView) view.findViewById(R.id.imgDrag);
        }

        @Override
        public void onItemSelected() {
            // Light grey while the ItemTouchHelper holds the row; onItemClear resets it to
            // transparent when the drag ends.
            itemView.setBackgroundColor(Color.LTGRAY);
        }

        @Override
        public void onItemClear() {
            itemView.setBackgroundColor(Color.TRANSPARENT);
        }
    }
}

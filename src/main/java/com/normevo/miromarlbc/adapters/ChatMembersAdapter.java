/*
 * Generic base for the chat-list adapters. It inflates list_item_chat_members rows and hands the
 * filling of the views to the subclass's bind, then tags the row root with the item and attaches
 * the click and long-press listeners. Exceptions thrown while binding or refilling are printed and
 * swallowed, so a bad item leaves its row partly filled instead of stopping the list. The list is
 * held by reference, and addAll and clear change it in place and then ask for a full redraw.
 */
package com.normevo.miromarlbc.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.normevo.miromarlbc.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of list_item_chat_members (picture, name, last line, time, count) for the chat lists. Each
 * row carries its item as the tag and reports taps and long presses to the screen's listeners;
 * a subclass fills the row's views from its item.
 */
public abstract class ChatMembersAdapter<T> extends RecyclerView.Adapter<ChatMembersAdapter.ChatMemberHolder> {
    /**
     * The empty default is overwritten by the constructor's argument; getItemCount treats a null
     * list as zero rows.
     */
    protected List<T> items = new ArrayList<>();
    protected Context mContext;
    private View.OnClickListener listener;
    private View.OnLongClickListener longClickListener;

    protected ChatMembersAdapter(Context context, List<T> items, View.OnClickListener listener,
                                 View.OnLongClickListener longClickListener) {
        this.mContext = context;
        this.items = items;
        this.listener = listener;
        this.longClickListener = longClickListener;
    }

    /** Fills the row's views from its item. */
    protected abstract void bind(ChatMemberHolder holder, T item);

    @Override
    public ChatMemberHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_chat_members, viewGroup, false);
        return new ChatMemberHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ChatMemberHolder holder, int position) {
        T item = items.get(position);
        // A null entry returns before bind, so that row keeps the views, tag and listeners of
        // whatever item the holder showed before.
        if (item == null) {
            return;
        }
        // If bind throws, the tag and listeners below are not set in this pass, so the row can
        // still carry the tag of an earlier item.
        try {
            bind(holder, item);
            holder.linRoot.setTag(item);
            holder.linRoot.setOnClickListener(listener);
            holder.linRoot.setOnLongClickListener(longClickListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    /**
     * Replaces the contents in place; null or empty input clears the list.
     */
    public void addAll(ArrayList<T> newItems) {
        try {
            // When given the adapter's own list, clearing first would empty it before the copy, so
            // the refill is skipped and only the redraw runs.
            if (newItems != items) {
                items.clear();
                if (newItems != null) {
                    items.addAll(newItems);
                }
            }
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empties the list passed to the constructor as well, since it is the same object.
     */
    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * Static and public, so that subclasses in other files can name it as
     * ChatMembersAdapter.ChatMemberHolder in their bind.
     */
    public static class ChatMemberHolder extends RecyclerView.ViewHolder {
        ImageView profilePicture, imgStatus;
        TextView txtName, txtLastMessage, txtTime, txtCount;
        RelativeLayout linRoot;

        public ChatMemberHolder(View itemLayoutView) {
            super(itemLayoutView);
            linRoot = itemLayoutView.findViewById(R.id.linRoot);
            profilePicture = itemLayoutView.findViewById(R.id.profilePicture);
            imgStatus = itemLayoutView.findViewById(R.id.imgStatus);
            txtName = itemLayoutView.findViewById(R.id.txtName);
            txtTime = itemLayoutView.findViewById(R.id.txtTime);
            txtLastMessage = itemLayoutView.findViewById(R.id.txtLastMessage);
            txtCount = itemLayoutView.findViewById(R.id.txtCount);
        }
    }
}

/*
 * Feeds a RecyclerView from a shared list of untyped items, inflating one list_item_buddy_group
 * row per item and filling the name and bell only for BuddyGroup entries. The screen passes in the
 * list and a single click listener. The row and the bell both report to that listener, which tells
 * the two apart by the view clicked and reads the item from its tag. addAll refills the given list
 * in place, so the caller's list and the adapter's stay one object.
 */
package com.normevo.miromarlbc.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.dao.buddy.BuddyGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists buddy groups by name; a muted group (mute status 1) shows its bell dimmed. The row and its
 * bell both carry the BuddyGroup as the tag.
 */
public class BuddyGroupsAdapter extends RecyclerView.Adapter<BuddyGroupsAdapter.GroupHolder> {
    /**
     * Held by reference, not copied; addAll clears and refills this same list, so it must be
     * mutable and non-null whenever addAll runs.
     */
    private final List<Object> groups;
    private final Context mContext;
    private final View.OnClickListener listener;

    public BuddyGroupsAdapter(Context context, List<Object> groups, View.OnClickListener listener) {
        this.mContext = context;
        this.groups = groups;
        this.listener = listener;
    }

    @Override
    public GroupHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_buddy_group, viewGroup, false);
        return new GroupHolder(itemView);
    }

    @Override
    public void onBindViewHolder(GroupHolder holder, int position) {
        Object item = groups.get(position);
        // An item that is not a BuddyGroup leaves the name and bell alpha as the recycled holder
        // last showed them, yet still gets the tag and listener below.
        if (item instanceof BuddyGroup) {
            BuddyGroup group = (BuddyGroup) item;
            holder.txtName.setText(group.getDisplayName());
            // Alpha 0.3 only for mute status 1; any other value, such as 0 or 2, draws the bell
            // fully opaque.
            holder.actionNotifications.setAlpha(group.getMuteStatus() == 1 ? 0.3f : 1f);
        }
        holder.linParent.setTag(item);
        holder.actionNotifications.setTag(item);
        holder.linParent.setOnClickListener(listener);
        holder.actionNotifications.setOnClickListener(listener);
    }

    @Override
    public int getItemCount() {
        return groups != null ? groups.size() : 0;
    }

    public void addAll(ArrayList<Object> items) {
        // When handed the adapter's own list, the clear is skipped, because clearing first would
        // empty the source of the copy and leave no groups.
        if (items != groups) {
            groups.clear();
            if (items != null) {
                groups.addAll(items);
            }
        }
        notifyDataSetChanged();
    }

    public class GroupHolder extends RecyclerView.ViewHolder {
        View linParent;
        TextView txtName;
        ImageView actionNotifications;

        public GroupHolder(View itemView) {
            super(itemView);
            linParent = itemView.findViewById(R.id.linParent);
            txtName = itemView.findViewById(R.id.txtName);
            actionNotifications = itemView.findViewById(R.id.actionNotifications);
        }
    }
}

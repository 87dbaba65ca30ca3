/*
 * Shows each BuddyGroup's display name as a RecyclerView row. Taps go to a listener supplied by
 * the caller, which reads the tapped group from the row's tag.
 */
package com.normevo.miromarlbc.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.dao.buddy.BuddyGroup;

import java.util.ArrayList;

public class GroupsBuddyAdapter extends RecyclerView.Adapter<GroupsBuddyAdapter.GroupsHolder> {
    ArrayList<BuddyGroup> mData;
    private final Context context;
    private final View.OnClickListener onClickListener;



    public GroupsBuddyAdapter(ArrayList<BuddyGroup> data, Context context, View.OnClickListener onClickListener) {
        this.context = context;
        this.mData = data;
        this.onClickListener = onClickListener;
    }

    @Override
    public GroupsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_groups_buddies, parent, false);
        return new GroupsHolder(mView);
    }

    /**
     * Returns null only when no list was given. An index outside the list still throws from
     * ArrayList.get.
     */
    public BuddyGroup getItem(int position){
        if(mData==null)return null;
        return mData.get(position);
    }

    @Override
    public void onBindViewHolder(GroupsHolder holder, int position) {
        final BuddyGroup buddyGroup = mData.get(position);
        holder.txtLbl.setText(buddyGroup.getDisplayName());
        // The group is stored as the tag so the shared click listener can tell which row was
        // tapped.
        holder.linParentContainer.setTag(buddyGroup);
        holder.linParentContainer.setOnClickListener(onClickListener);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }


    /**
     * Holds the label and the clickable container of one row.
     */
    public class GroupsHolder extends RecyclerView.ViewHolder {
        TextView txtLbl;
        LinearLayout linParentContainer;

        public GroupsHolder(View itemView) {
            super(itemView);
            txtLbl = (TextView) itemView.findViewById(R.id.txtLbl);
            linParentContainer = (LinearLayout) itemView.findViewById(R.id.linParentContainer);
        }
    }
}

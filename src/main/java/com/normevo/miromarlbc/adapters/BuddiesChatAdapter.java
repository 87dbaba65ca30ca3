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
import com.normevo.miromarlbc.model.chat.BuddyResponse;
import com.normevo.miromarlbc.utils.Utilities;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists buddies (or blocked members) with picture and name. Rows carry their BuddyResponse as
 * the tag.
 */
public class BuddiesChatAdapter extends RecyclerView.Adapter<BuddiesChatAdapter.BuddyHolder> {
    private List<BuddyResponse> buddies = new ArrayList<>();
    private Context mContext;
    private View.OnClickListener listener;
    private View.OnLongClickListener longClickListener;

    public BuddiesChatAdapter(Context context, List<BuddyResponse> buddies, View.OnClickListener listener,
                              View.OnLongClickListener longClickListener) {
        this.mContext = context;
        this.buddies = buddies;
        this.listener = listener;
        this.longClickListener = longClickListener;
    }

    @Override
    public BuddyHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_chat_members, viewGroup, false);
        return new BuddyHolder(itemView);
    }

    @Override
    public void onBindViewHolder(BuddyHolder holder, int position) {
        BuddyResponse buddy = buddies.get(position);
        if (buddy == null) {
            return;
        }
        try {
            holder.txtName.setText(buddy.getName());
            holder.txtLastMessage.setVisibility(buddy.isYouBlockedBuddy() ? View.VISIBLE : View.GONE);
            holder.txtLastMessage.setText("Blocked");
            holder.txtTime.setVisibility(View.GONE);
            if (buddy.getPicture() != null && buddy.getPicture().getImageInfo() != null) {
                Utilities.picasso(mContext).load(buddy.getPicture().getImageInfo()).placeholder(R.drawable.ic_chat_place_holder).into(holder.profilePicture);
            } else {
                holder.profilePicture.setImageResource(R.drawable.ic_chat_place_holder);
            }
            holder.linRoot.setTag(buddy);
            holder.linRoot.setOnClickListener(listener);
            holder.linRoot.setOnLongClickListener(longClickListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return buddies != null ? buddies.size() : 0;
    }

    /**
     * Replaces the contents in place; null or empty input clears the list.
     */
    public void addAll(ArrayList<BuddyResponse> items) {
        try {
            if (items != buddies) {
                buddies.clear();
                if (items != null) {
                    buddies.addAll(items);
                }
            }
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void clear() {
        buddies.clear();
        notifyDataSetChanged();
    }

    public class BuddyHolder extends RecyclerView.ViewHolder {
        ImageView profilePicture;
        TextView txtName, txtLastMessage, txtTime;
        RelativeLayout linRoot;

        public BuddyHolder(View itemLayoutView) {
            super(itemLayoutView);
            linRoot = itemLayoutView.findViewById(R.id.linRoot);
            profilePicture = itemLayoutView.findViewById(R.id.profilePicture);
            txtName = itemLayoutView.findViewById(R.id.txtName);
            txtTime = itemLayoutView.findViewById(R.id.txtTime);
            txtLastMessage = itemLayoutView.findViewById(R.id.txtLastMessage);
        }
    }
}

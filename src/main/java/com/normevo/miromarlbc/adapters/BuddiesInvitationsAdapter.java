/*
 * Binds InvitationResponse items into rows with a name, an icon, and accept and reject buttons.
 * The adapter keeps the list object it was given and changes it in place through addAll and clear,
 * so the caller's list changes too. Both buttons share one listener, which can tell them apart by
 * view and reads the invitation from the tag.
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
import com.normevo.miromarlbc.model.chat.InvitationResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists buddy or group invitations with accept and reject buttons; both buttons carry their
 * InvitationResponse as the tag and report to the given listener.
 */
public class BuddiesInvitationsAdapter extends RecyclerView.Adapter<BuddiesInvitationsAdapter.InvitationHolder> {
    private List<InvitationResponse> invitations = new ArrayList<>();
    private Context mContext;
    private View.OnClickListener listener;

    public BuddiesInvitationsAdapter(Context context, List<InvitationResponse> invitations, View.OnClickListener listener) {
        this.mContext = context;
        this.invitations = invitations;
        this.listener = listener;
    }

    @Override
    public InvitationHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_buddies_invitations, viewGroup, false);
        return new InvitationHolder(itemView);
    }

    @Override
    public void onBindViewHolder(InvitationHolder holder, int position) {
        InvitationResponse invitation = invitations.get(position);
        if (invitation == null) {
            return;
        }
        // A group invitation names the group and who sent it; a buddy invitation only the sender.
        if (invitation.getGroupId() > 0) {
            // The group name and the sender go on two lines, for example "Group A\nsender".
            holder.txtName.setText(invitation.getGroupName() + "\n" + invitation.getSenderName());
            holder.profilePicture.setImageResource(R.drawable.ic_group);
        } else {
            holder.txtName.setText(invitation.getSenderName());
            holder.profilePicture.setImageResource(R.drawable.ic_chat_place_holder);
        }
        // Tags and listeners are set on every bind because holders are reused for other positions.
        holder.btnAccept.setTag(invitation);
        holder.btnReject.setTag(invitation);
        holder.btnAccept.setOnClickListener(listener);
        holder.btnReject.setOnClickListener(listener);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return invitations != null ? invitations.size() : 0;
    }

    /**
     * Replaces the contents in place; null or empty input clears the list.
     */
    public void addAll(ArrayList<InvitationResponse> items) {
        // When the same list object is passed back, clearing it first would empty it before the
        // copy, so it is left as it is and only the refresh runs.
        if (items != invitations) {
            invitations.clear();
            if (items != null) {
                invitations.addAll(items);
            }
        }
        // Refreshes all rows whether or not the contents changed.
        notifyDataSetChanged();
    }

    public void clear() {
        invitations.clear();
        notifyDataSetChanged();
    }

    public class InvitationHolder extends RecyclerView.ViewHolder {
        ImageView profilePicture;
        TextView txtName;
        View btnAccept, btnReject;

        public InvitationHolder(View itemLayoutView) {
            super(itemLayoutView);
            profilePicture = itemLayoutView.findViewById(R.id.profilePicture);
            txtName = itemLayoutView.findViewById(R.id.txtName);
            btnAccept = itemLayoutView.findViewById(R.id.btnAccept);
            btnReject = itemLayoutView.findViewById(R.id.btnReject);
        }
    }
}

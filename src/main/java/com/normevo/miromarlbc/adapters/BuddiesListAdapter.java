/*
 * Binds GroupRecipient rows with a name and a remove button; the button's visibility depends on
 * the admin flag and on the creator id passed in. The flag starts false and is turned on only by
 * addAdmin, which rebinds all rows; nothing turns it off again.
 */
package com.normevo.miromarlbc.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.model.chat.GroupRecipient;

import java.util.List;

/**
 * Lists the members of a group. Once addAdmin is called (the member created the group) every
 * other member's row offers a remove button, which carries its GroupRecipient as the tag; the
 * creator's row is marked "Admin".
 */
public class BuddiesListAdapter extends RecyclerView.Adapter<BuddiesListAdapter.MemberHolder> {
    private final List<GroupRecipient> recipients;
    private final Context mContext;
    private final View.OnClickListener listener;
    /**
     * Recipient id of the group's creator; a row whose id equals it gets the suffix and never
     * shows the button.
     */
    private final int createdBy;
    private boolean admin;

    public BuddiesListAdapter(Context context, List<GroupRecipient> recipients, View.OnClickListener listener, int createdBy) {
        this.mContext = context;
        this.recipients = recipients;
        this.listener = listener;
        this.createdBy = createdBy;
    }

    /**
     * Lets the group's creator remove members.
     */
    public void addAdmin() {
        admin = true;
        notifyDataSetChanged();
    }

    @Override
    public MemberHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_buddies_list, viewGroup, false);
        return new MemberHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MemberHolder holder, int position) {
        GroupRecipient recipient = recipients.get(position);
        // For example, with createdBy 7, recipient 7 reads "name (Admin)" and has no button, while
        // recipient 9 shows the button once admin is true.
        boolean isCreator = recipient.getRecipientId() == createdBy;
        holder.txtName.setText(recipient.getRecipientName() + (isCreator ? " (Admin)" : ""));
        holder.btnAdmin.setVisibility(admin && !isCreator ? View.VISIBLE : View.GONE);
        // The listener gets the recipient from this tag, which is rewritten on each bind because
        // holders are reused.
        holder.btnAdmin.setTag(recipient);
        holder.btnAdmin.setOnClickListener(listener);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return recipients != null ? recipients.size() : 0;
    }

    public class MemberHolder extends RecyclerView.ViewHolder {
        TextView txtName;
        View btnAdmin;

        public MemberHolder(View itemView) {
            super(itemView);
            txtName = itemView.findViewById(R.id.txtName);
            btnAdmin = itemView.findViewById(R.id.btnAdmin);
        }
    }
}

/*
 * Binds BuddyResponse rows for ChatMembersAdapter's ChatMemberHolder: the name, a "Blocked" label
 * and the picture, with the time field always hidden.
 */
package com.normevo.miromarlbc.adapters;

import android.content.Context;
import android.view.View;

import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.model.chat.BuddyResponse;
import com.normevo.miromarlbc.utils.Utilities;

import java.util.List;

/**
 * Lists buddies (or blocked members) with picture and name. Rows carry their BuddyResponse as
 * the tag.
 */
public class BuddiesChatAdapter extends ChatMembersAdapter<BuddyResponse> {

    public BuddiesChatAdapter(Context context, List<BuddyResponse> buddies, View.OnClickListener listener,
                              View.OnLongClickListener longClickListener) {
        super(context, buddies, listener, longClickListener);
    }

    @Override
    protected void bind(ChatMemberHolder holder, BuddyResponse buddy) {
        holder.txtName.setText(buddy.getName());
        // The label text is set on every bind but is visible only when isYouBlockedBuddy() is
        // true; recycled rows get their visibility reset each time.
        holder.txtLastMessage.setVisibility(buddy.isYouBlockedBuddy() ? View.VISIBLE : View.GONE);
        holder.txtLastMessage.setText("Blocked");
        holder.txtTime.setVisibility(View.GONE);
        // Without picture image info, the placeholder is set directly, so a recycled row does not
        // keep another buddy's picture.
        if (buddy.getPicture() != null && buddy.getPicture().getImageInfo() != null) {
            Utilities.picasso(mContext).load(buddy.getPicture().getImageInfo()).placeholder(R.drawable.ic_chat_place_holder).into(holder.profilePicture);
        } else {
            holder.profilePicture.setImageResource(R.drawable.ic_chat_place_holder);
        }
    }
}

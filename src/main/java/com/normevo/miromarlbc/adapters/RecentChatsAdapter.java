/*
 * Fills the shared chat-member row for one RecentMessage: the group's or buddy's name and picture,
 * the last message line, its sent time and the unread badge. Text messages go through
 * EncryptionDecription._decrypt with the key given to the constructor, while every other type
 * shows the word Attachment. Tagging, listeners and list handling come from ChatMembersAdapter,
 * which calls bind for each row.
 */
package com.normevo.miromarlbc.adapters;

import android.content.Context;
import android.view.View;

import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.model.chat.MessageResponse;
import com.normevo.miromarlbc.model.chat.RecentMessage;
import com.normevo.miromarlbc.utils.EncryptionDecription;
import com.normevo.miromarlbc.utils.Utilities;

import java.util.List;

/**
 * Lists recent chats: the buddy's or group's name, the last message (decrypted with the chat key)
 * and the unread count. Rows carry their RecentMessage as the tag.
 */
public class RecentChatsAdapter extends ChatMembersAdapter<RecentMessage> {
    /**
     * Passed to every _decrypt call and fixed for the adapter's lifetime, so using another key
     * takes a new adapter.
     */
    private String nskey;

    public RecentChatsAdapter(Context context, List<RecentMessage> recentMessages, View.OnClickListener listener,
                              View.OnLongClickListener longClickListener, String nskey) {
        super(context, recentMessages, listener, longClickListener);
        this.nskey = nskey;
    }

    @Override
    protected void bind(ChatMemberHolder holder, RecentMessage recentMessage) {
        // A group takes precedence when both a group and a buddy are set; with neither, the name
        // and picture stay as the recycled holder had them.
        if (recentMessage.getGroup() != null) {
            holder.txtName.setText(recentMessage.getGroup().getGroupName());
            holder.profilePicture.setImageResource(R.drawable.ic_group);
        } else if (recentMessage.getBuddy() != null) {
            holder.txtName.setText(recentMessage.getBuddy().getName());
            // The picture is loaded only when both the picture and its image info exist; the
            // placeholder also shows while the load is in progress.
            if (recentMessage.getBuddy().getPicture() != null && recentMessage.getBuddy().getPicture().getImageInfo() != null) {
                Utilities.picasso(mContext).load(recentMessage.getBuddy().getPicture().getImageInfo()).placeholder(R.drawable.ic_chat_place_holder).into(holder.profilePicture);
            } else {
                holder.profilePicture.setImageResource(R.drawable.ic_chat_place_holder);
            }
        }
        MessageResponse message = recentMessage.getMessage();
        if (message != null && message.getMessage() != null) {
            // Only text messages (type 1) are shown as text; files show their kind.
            holder.txtLastMessage.setText(message.getMessageType() == 1
                    ? EncryptionDecription._decrypt(message.getMessage(), nskey) : "Attachment");
            // Only this branch sets visibility; the empty branch below clears the text but leaves
            // the visibility unchanged.
            holder.txtLastMessage.setVisibility(View.VISIBLE);
        } else {
            holder.txtLastMessage.setText("");
        }
        if (message != null && message.getSentDate() != null) {
            // The pattern hh:mm a gives 12-hour time with a marker, so a message sent at 14:05
            // shows as 02:05 PM.
            holder.txtTime.setText(Utilities.getFormattedDate(message.getSentDate(), "hh:mm a"));
        } else {
            holder.txtTime.setText("");
        }
        // Zero or a negative count hides the badge; a count of 3 shows "3".
        if (recentMessage.getUnreadMsgCount() > 0) {
            holder.txtCount.setVisibility(View.VISIBLE);
            holder.txtCount.setText(String.valueOf(recentMessage.getUnreadMsgCount()));
        } else {
            holder.txtCount.setVisibility(View.GONE);
        }
    }
}

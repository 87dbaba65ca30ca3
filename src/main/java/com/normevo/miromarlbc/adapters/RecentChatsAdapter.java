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
import com.normevo.miromarlbc.model.chat.MessageResponse;
import com.normevo.miromarlbc.model.chat.RecentMessage;
import com.normevo.miromarlbc.utils.EncryptionDecription;
import com.normevo.miromarlbc.utils.Utilities;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists recent chats: the buddy's or group's name, the last message (decrypted with the chat key)
 * and the unread count. Rows carry their RecentMessage as the tag.
 */
public class RecentChatsAdapter extends RecyclerView.Adapter<RecentChatsAdapter.RecentChatHolder> {
    private List<RecentMessage> recentMessages = new ArrayList<>();
    private Context mContext;
    private View.OnClickListener listener;
    private View.OnLongClickListener longClickListener;
    private String nskey;

    public RecentChatsAdapter(Context context, List<RecentMessage> recentMessages, View.OnClickListener listener,
                              View.OnLongClickListener longClickListener, String nskey) {
        this.mContext = context;
        this.recentMessages = recentMessages;
        this.listener = listener;
        this.longClickListener = longClickListener;
        this.nskey = nskey;
    }

    @Override
    public RecentChatHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_chat_members, viewGroup, false);
        return new RecentChatHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecentChatHolder holder, int position) {
        RecentMessage recentMessage = recentMessages.get(position);
        if (recentMessage == null) {
            return;
        }
        try {
            if (recentMessage.getGroup() != null) {
                holder.txtName.setText(recentMessage.getGroup().getGroupName());
                holder.profilePicture.setImageResource(R.drawable.ic_group);
            } else if (recentMessage.getBuddy() != null) {
                holder.txtName.setText(recentMessage.getBuddy().getName());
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
                holder.txtLastMessage.setVisibility(View.VISIBLE);
            } else {
                holder.txtLastMessage.setText("");
            }
            if (message != null && message.getSentDate() != null) {
                holder.txtTime.setText(Utilities.getFormattedDate(message.getSentDate(), "hh:mm a"));
            } else {
                holder.txtTime.setText("");
            }
            if (recentMessage.getUnreadMsgCount() > 0) {
                holder.txtCount.setVisibility(View.VISIBLE);
                holder.txtCount.setText(String.valueOf(recentMessage.getUnreadMsgCount()));
            } else {
                holder.txtCount.setVisibility(View.GONE);
            }
            holder.linRoot.setTag(recentMessage);
            holder.linRoot.setOnClickListener(listener);
            holder.linRoot.setOnLongClickListener(longClickListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return recentMessages != null ? recentMessages.size() : 0;
    }

    /**
     * Replaces the contents in place; null or empty input clears the list.
     */
    public void addAll(ArrayList<RecentMessage> items) {
        try {
            if (items != recentMessages) {
                recentMessages.clear();
                if (items != null) {
                    recentMessages.addAll(items);
                }
            }
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void clear() {
        recentMessages.clear();
        notifyDataSetChanged();
    }

    public class RecentChatHolder extends RecyclerView.ViewHolder {
        ImageView profilePicture, imgStatus;
        TextView txtName, txtLastMessage, txtTime, txtCount;
        RelativeLayout linRoot;

        public RecentChatHolder(View itemLayoutView) {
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

/*
 * Shows ChatRingTone rows, each with its name and a checked or unchecked tick taken from its
 * selected flag. A tap on a row goes to the screen's listener, which finds the ChatRingTone in the
 * row's tag. The adapter never changes the selected flags itself. A tick changes only after the
 * flags are changed elsewhere and the list is redrawn.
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
import com.normevo.miromarlbc.dao.buddy.ChatRingTone;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the ringtones for chat notifications with a tick on the chosen one. Rows carry their
 * ChatRingTone as the tag.
 */
public class ChatToneSettingsAdapter extends RecyclerView.Adapter<ChatToneSettingsAdapter.ToneHolder> {
    private final List<ChatRingTone> ringTones;
    private final Context mContext;
    private final View.OnClickListener listener;

    public ChatToneSettingsAdapter(Context context, List<ChatRingTone> ringTones, View.OnClickListener listener) {
        this.mContext = context;
        // Replacing null with a fresh list lets getItemCount, addAll and clear use ringTones
        // without null checks.
        this.ringTones = ringTones != null ? ringTones : new ArrayList<ChatRingTone>();
        this.listener = listener;
    }

    @Override
    public ToneHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_chat_tone, viewGroup, false);
        return new ToneHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ToneHolder holder, int position) {
        ChatRingTone ringTone = ringTones.get(position);
        holder.txtName.setText(ringTone.getName());
        // Each row only mirrors its own flag, so how many tones show ticked depends on the data:
        // one, several or none.
        holder.imgCheckBox.setImageResource(ringTone.isSelected() ? R.drawable.ic_tick_checked : R.drawable.ic_tick_un_checked);
        holder.linParentB.setTag(ringTone);
        holder.linParentB.setOnClickListener(listener);
    }

    @Override
    public int getItemCount() {
        return ringTones.size();
    }

    public void addAll(List<ChatRingTone> items) {
        // Skips the clear when handed this same list, since clearing it would also empty the
        // source of the copy.
        if (items != ringTones) {
            ringTones.clear();
            ringTones.addAll(items);
        }
        notifyDataSetChanged();
    }

    /**
     * Empties the caller's list too whenever it was passed non-null to the constructor, as both
     * names point to one object.
     */
    public void clear() {
        ringTones.clear();
        notifyDataSetChanged();
    }

    public class ToneHolder extends RecyclerView.ViewHolder {
        View linParentB;
        TextView txtName;
        ImageView imgCheckBox;

        public ToneHolder(View itemView) {
            super(itemView);
            linParentB = itemView.findViewById(R.id.linParentB);
            txtName = itemView.findViewById(R.id.txtName);
            imgCheckBox = itemView.findViewById(R.id.imgCheckBox);
        }
    }
}

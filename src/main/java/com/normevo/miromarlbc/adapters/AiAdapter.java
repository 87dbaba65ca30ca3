/*
 * Renders an assistant conversation as chat bubbles, one AIChat per row. The isMe flag picks the
 * side: the user's own messages go in the right bubble with the theme's secondary colours, and
 * others go in the left bubble with the primary colours. New messages arrive through addAll, which
 * appends them to the list the adapter holds.
 */
package com.normevo.miromarlbc.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.normevo.miromarlbc.BaseApplication;
import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.model.ai.AIChat;

import java.util.ArrayList;
import java.util.List;

public class AiAdapter extends RecyclerView.Adapter<AiAdapter.AiChatHolder> {
    /**
     * The constructor replaces this list with the caller's list, so the adapter and the caller
     * share one list.
     */
    private List<AIChat> aiChats = new ArrayList<>();
    private Context mContext;
    View.OnClickListener listener;

    public AiAdapter(Context mContext, List<AIChat> aiChats, View.OnClickListener listener) {
        this.aiChats = aiChats;
        this.mContext = mContext;
        this.listener = listener;
    }

    @Override
    public AiChatHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_chat, parent, false);
        return new AiChatHolder(view);
    }

    @Override
    public void onBindViewHolder(final AiChatHolder holder, final int pos) {
        final AIChat aiChat = aiChats.get(pos);
        // Both branches set the visibility of both bubbles, because a recycled holder may still
        // show the other side from its previous message.
        if (aiChat.isMe()) {
            holder.linRight.setVisibility(View.VISIBLE);
            holder.linLeft.setVisibility(View.GONE);
            holder.txtRightText.setText(aiChat.getMessage());

            BaseApplication.themeManager.setShapeBackgroundColor(holder.linRight.getBackground(),BaseApplication.theme.getPalette().getSecondaryColor().getColorCode());
            BaseApplication.themeManager.applySecondaryFontColor(holder.txtRightText);

        } else {
            holder.linRight.setVisibility(View.GONE);
            holder.linLeft.setVisibility(View.VISIBLE);
            holder.txtLeftText.setText(aiChat.getMessage());

            BaseApplication.themeManager.setShapeBackgroundColor(holder.linLeft.getBackground(),BaseApplication.theme.getPalette().getPrimaryColor().getColorCode());
            BaseApplication.themeManager.applyPrimaryFontColor(holder.txtLeftText);
        }

    }

    /**
     * Non-empty batches are appended after the existing messages, and a null or empty batch clears
     * the whole conversation. For example, with 3 messages, adding 2 gives 5 rows, while adding an
     * empty list leaves 0.
     */
    public void addAll(ArrayList<AIChat> suggestions) {
        if (suggestions != null && !suggestions.isEmpty()) {
            aiChats.addAll(suggestions);
        } else {
            aiChats.clear();
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Returns zero when there is no list.
        return aiChats != null ? aiChats.size() : 0;
    }

    public class AiChatHolder extends RecyclerView.ViewHolder {
        TextView txtRightText, txtLeftText;
        RelativeLayout linLeft, linRight;

        public AiChatHolder(View view) {
            super(view);
            txtRightText = (TextView) view.findViewById(R.id.txtRightText);
            txtLeftText = (TextView) view.findViewById(R.id.txtLeftText);
            linLeft = (RelativeLayout) view.findViewById(R.id.linLeft);
            linRight = (RelativeLayout) view.findViewById(R.id.linRight);

        }

    }
}

/*
 * Renders a conversation whose rows are either AIChat messages or Publishable events, all using
 * the list_item_chat bubble layout. The user's messages go on the right with secondary theme
 * colours, and replies go on the left with primary colours and no image. Events appear as left
 * bubbles with their title and, when one exists, their picture loaded through Picasso. addAll
 * takes only AIChat items, so events enter through the list given to the constructor, which the
 * adapter shares with the caller.
 */
package com.normevo.miromarlbc.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.normevo.miromarlbc.BaseApplication;
import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.dao.calendar.Publishable;
import com.normevo.miromarlbc.model.ai.AIChat;
import com.normevo.miromarlbc.utils.Utilities;

import java.util.ArrayList;
import java.util.List;

public class AiChatAdapter extends RecyclerView.Adapter<AiChatAdapter.AiChatHolder> {
    /**
     * Every element must be an AIChat or a Publishable, since onBindViewHolder casts anything that
     * is not an AIChat to Publishable.
     */
    private List<Object> aiChats = new ArrayList<>();
    private Context mContext;
    View.OnClickListener listener;
    /**
     * These two fields only hold the item most recently bound; each bind overwrites one of them
     * before using it.
     */
    AIChat aiChat;
    Publishable event;
    public AiChatAdapter(Context mContext, List<Object> aiChats, View.OnClickListener listener) {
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
        final Object object = aiChats.get(pos);
        if(object instanceof AIChat){
            aiChat = (AIChat) object;
            if (aiChat.isMe()) {
                holder.linRight.setVisibility(View.VISIBLE);
                holder.imgRight.setVisibility(View.GONE);
                holder.linLeft.setVisibility(View.GONE);
                holder.txtRightText.setText(aiChat.getMessage());

                BaseApplication.themeManager.setShapeBackgroundColor(holder.linRight.getBackground(),BaseApplication.theme.getPalette().getSecondaryColor().getColorCode());
                BaseApplication.themeManager.applySecondaryFontColor(holder.txtRightText);

                } else {
                holder.linRight.setVisibility(View.GONE);
                holder.linLeft.setVisibility(View.VISIBLE);
                // The left image is hidden for text replies, because a holder reused from an event
                // row would otherwise keep showing that event's picture.
                holder.imageLeftImage.setVisibility(View.GONE);
                holder.txtLeftText.setText(aiChat.getMessage());

                BaseApplication.themeManager.setShapeBackgroundColor(holder.linLeft.getBackground(),BaseApplication.theme.getPalette().getPrimaryColor().getColorCode());
                BaseApplication.themeManager.applyPrimaryFontColor(holder.txtLeftText);
            }
        }else{
            event = (Publishable) object;
            holder.linRight.setVisibility(View.GONE);
            holder.linLeft.setVisibility(View.VISIBLE);
            // Event rows first make the image visible and hide it again below when the event has
            // no picture. A holder reused from a text reply can therefore show an image again.
            holder.imageLeftImage.setVisibility(View.VISIBLE);
            holder.txtLeftText.setText(event.getTitle());

            BaseApplication.themeManager.setShapeBackgroundColor(holder.linLeft.getBackground(),BaseApplication.theme.getPalette().getPrimaryColor().getColorCode());
            BaseApplication.themeManager.applyPrimaryFontColor(holder.txtLeftText);

            if(event.getPicture()!=null && event.getPicture().getImageInfo()!=null){
                // The image is loaded only when a Picasso instance is available; otherwise the
                // image view keeps whatever it held before.
                if(Utilities.picasso(mContext)!=null){
                    Utilities.picasso(mContext).load(event.getPicture().getImageInfo()).into(holder.imageLeftImage);
                }
            } else {
                holder.imageLeftImage.setVisibility(View.GONE);
            }

        }

    }

    /**
     * Non-empty batches are appended, and a null or empty batch clears every row, including
     * events.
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
        ImageView imageLeftImage, imgRight;

        public AiChatHolder(View view) {
            super(view);
            txtRightText = (TextView) view.findViewById(R.id.txtRightText);
            txtLeftText = (TextView) view.findViewById(R.id.txtLeftText);
            linLeft = (RelativeLayout) view.findViewById(R.id.linLeft);
            linRight = (RelativeLayout) view.findViewById(R.id.linRight);
            imageLeftImage = (ImageView) view.findViewById(R.id.imageLeftImage);
            imgRight = (ImageView) view.findViewById(R.id.imgRight);
        }

    }
}

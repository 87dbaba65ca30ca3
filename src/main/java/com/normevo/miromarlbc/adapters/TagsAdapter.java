/*
 * Lays out BuddyTags as clickable text chips. Each chip is the txtInfo view from
 * list_item_text_view, carries its tag as the view tag and uses the caller's listener. Active tags
 * are drawn filled dark with white text and inactive ones as an outlined shape, chosen on every
 * bind from isActive. addAll and clear change the list the adapter was built with and then redraw
 * every chip.
 */
package com.normevo.miromarlbc.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.normevo.miromarlbc.BaseApplication;
import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.model.chat.BuddyTags;
import com.normevo.miromarlbc.utils.Utilities;

import java.util.ArrayList;
import java.util.List;

public class TagsAdapter extends RecyclerView.Adapter<TagsAdapter.BuddisChatHolder> {
    View.OnClickListener listener;
    /**
     * The constructor replaces this ArrayList with its argument, so addAll and clear modify the
     * caller's list in place.
     */
    private List<BuddyTags> tagsList =new ArrayList<>();
    private Context mContext;

    public TagsAdapter(Context mContext, List<BuddyTags> tagsList, View.OnClickListener listener) {
        this.tagsList = tagsList;
        this.mContext = mContext;
        this.listener = listener;
    }

    @Override
    public BuddisChatHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_text_view, parent, false);
        return new BuddisChatHolder(rootView);
    }

    @Override
    public void onBindViewHolder(BuddisChatHolder holder, int position) {
        BuddyTags buddies = tagsList.get(position);
        if (buddies != null) {
            try {
                holder.txtInfo.setText(buddies.getTagName());
                if (buddies.isActive()) {
                    BaseApplication.themeManager.setBackgroundColor(holder.txtInfo, "#323C47");
                    BaseApplication.themeManager.applyCustomFontColor(holder.txtInfo, "#ffffff");
                } else {
                    // For an inactive chip, the cornered shape becomes the background and the text
                    // takes the primary font color. The theme manager then recolors that shape and
                    // sets the text to #323C47. This step must come after setBackgroundDrawable
                    // because the recoloring works on getBackground().
                    setBackgroundDrawable(holder.txtInfo, Utilities.getDrawableForViews(mContext,R.drawable.shape_cornered_white_transparent),
                            BaseApplication.theme.getTypography().getFontColor().getFontPrimaryColor().getColorCode());
                    BaseApplication.themeManager.setShapeBackgroundColor(holder.txtInfo.getBackground(), "#00000000");
                    BaseApplication.themeManager.setShapeBackgroundColorEditText(holder.txtInfo.getBackground(), "#323C47");
                    BaseApplication.themeManager.applyCustomFontColor(holder.txtInfo, "#323C47");
                }

                holder.txtInfo.setTag(buddies);
                holder.txtInfo.setOnClickListener(listener);
            } catch (Exception e) {
                try{
                    e.printStackTrace();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }

        }
    }

    /**
     * setBackground exists only from API 16 (JELLY_BEAN), so older releases use
     * setBackgroundDrawable. Color.parseColor throws IllegalArgumentException for a malformed
     * color string. A null view leaves everything unchanged.
     */
    public void setBackgroundDrawable(TextView textView, Drawable drawable, String color) {
        if (textView != null) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                textView.setBackgroundDrawable(drawable);
            } else {
                textView.setBackground(drawable);
            }
            textView.setTextColor(Color.parseColor(color));
        }
    }

    public void addAll(ArrayList<BuddyTags> chatBuddejects) {
        try {
            // A null or empty argument just empties the list; in either case notifyDataSetChanged
            // redraws all chips.
            if (chatBuddejects != null && !chatBuddejects.isEmpty()) {
                tagsList.clear();
                tagsList.addAll(chatBuddejects);
            } else {
                tagsList.clear();
            }
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void clear() {
        try {
            // Guards against a null list passed to the constructor; notifyDataSetChanged still
            // runs.
            if (tagsList != null) {
                tagsList.clear();
            }
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return tagsList != null ? tagsList.size() : 0;
    }

    public class BuddisChatHolder extends RecyclerView.ViewHolder {
        TextView txtInfo;


        public BuddisChatHolder(View itemView) {
            super(itemView);
            txtInfo = (TextView) itemView.findViewById(R.id.txtInfo);
        }


    }
}

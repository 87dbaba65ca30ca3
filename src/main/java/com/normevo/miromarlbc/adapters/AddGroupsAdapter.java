/*
 * Fills a group-member picker whose rows are either section headers or selectable members. Each
 * GroupSearching item decides which half of the list_item_group_searching layout is shown. Member
 * rows put their member object as the tag on both the checkbox and the row, so one shared click
 * listener handles taps on either. The member's clickable flag decides whether the row reacts to
 * taps at all. The rows can be replaced with addAll or emptied with clear.
 */
package com.normevo.miromarlbc.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.normevo.miromarlbc.BaseApplication;
import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.model.chat.GroupSearching;
import com.normevo.miromarlbc.utils.Utilities;

import java.util.ArrayList;
import java.util.List;

public class AddGroupsAdapter extends RecyclerView.Adapter<AddGroupsAdapter.BuddisChatHolder> {
    /**
     * The constructor replaces this initial empty list with the caller's list, and the adapter
     * then works on that list directly.
     */
    private List<GroupSearching> groupSearchings = new ArrayList<>();
    private Context mContext;
    View.OnClickListener listener;

    public AddGroupsAdapter(Context mContext, List<GroupSearching> groupSearchings, View.OnClickListener listener) {
        this.groupSearchings = groupSearchings;
        this.mContext = mContext;
        this.listener = listener;

        BaseApplication.themeManager.getColoredDrawable(Utilities.getDrawableForViews(mContext,R.drawable.ic_group_avatar),BaseApplication.theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
    }

    @Override
    public BuddisChatHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_group_searching, parent, false);
        return new BuddisChatHolder(view);
    }

    @Override
    public void onBindViewHolder(final BuddisChatHolder holder, final int pos) {
        // A null item is skipped, so the recycled holder keeps showing whatever it was last bound
        // to.
        final GroupSearching groupSearching = groupSearchings.get(pos);
        if (groupSearching != null) {
            try {
                // Each branch shows one container and hides the other. A holder reused from a
                // header row must not leave its header visible on a member row.
                if (groupSearching.isSection()) {
                    holder.linContent.setVisibility(View.GONE);
                    holder.linHeader.setVisibility(View.VISIBLE);
                    // A missing section name becomes an empty string, so the header never shows
                    // text from an earlier binding.
                    holder.txtSectionName.setText(groupSearching.getSectionName() != null ? groupSearching.getSectionName() : "");

                    BaseApplication.themeManager.applySecondaryColor(holder.linHeader);
                    BaseApplication.themeManager.applySecondaryFontColor(holder.txtSectionName);
                } else {
                    holder.linContent.setVisibility(View.VISIBLE);
                    holder.linHeader.setVisibility(View.GONE);
                    holder.txtName.setText(groupSearching.getMemberBuddy().getName());
                    // The tick image is chosen from the member's checked flag on every bind.
                    // Toggling the flag and refreshing the row is therefore enough to redraw it.
                    if (groupSearching.getMemberBuddy().isChecked()) {
                        holder.imgCheckBox.setImageResource(R.drawable.ic_tick_checked);
                    } else {
                        holder.imgCheckBox.setImageResource(R.drawable.ic_tick_un_checked);
                    }
                    holder.imgCheckBox.setTag(groupSearching.getMemberBuddy());

                    holder.linContent.setTag(groupSearching.getMemberBuddy());
                    // Listeners are removed for non-clickable members rather than left alone,
                    // because a recycled holder may still hold the listener from an earlier
                    // clickable row.
                    if (groupSearching.getMemberBuddy().isClickable()) {
                        holder.imgCheckBox.setOnClickListener(listener);
                        holder.linContent.setOnClickListener(listener);
                    } else {
                        holder.imgCheckBox.setOnClickListener(null);
                        holder.linContent.setOnClickListener(null);
                    }


                    // Without a picture URL the placeholder resource is loaded explicitly. This
                    // also replaces any image that a recycled holder was showing for another
                    // member.
                    if (groupSearching.getMemberBuddy().getPicture() != null && groupSearching.getMemberBuddy().getPicture().getImageInfo() != null) {
                        Utilities.picasso(mContext).load(groupSearching.getMemberBuddy().getPicture().getImageInfo()).placeholder(R.drawable.ic_chat_place_holder).into(holder.imgViewBuddies);
                    } else {
                        Utilities.picasso(mContext).load(R.drawable.ic_chat_place_holder).placeholder(R.drawable.ic_chat_place_holder).into(holder.imgViewBuddies);
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * A null or empty argument empties the list; otherwise its contents replace the current rows.
     * In both cases every row is redrawn.
     */
    public void addAll(ArrayList<GroupSearching> groupSearching) {
        try {
            if (groupSearching != null && !groupSearching.isEmpty()) {
                groupSearchings.clear();
                groupSearchings.addAll(groupSearching);
            }else{
                groupSearchings.clear();
            }
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void clear() {
        try {
            if(groupSearchings!=null) {
                groupSearchings.clear();
            }
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // Reports zero rather than failing when the list is null.
        return groupSearchings != null ? groupSearchings.size() : 0;
    }

    public class BuddisChatHolder extends RecyclerView.ViewHolder {
        ImageView imgViewBuddies,imgCheckBox;
        LinearLayout linContent,linHeader;
        TextView txtName,txtSectionName;

        public BuddisChatHolder(View view) {
            super(view);
            linContent = (LinearLayout) view.findViewById(R.id.linContent);
            linHeader = (LinearLayout) view.findViewById(R.id.linHeader);
            imgViewBuddies = (ImageView) view.findViewById(R.id.imgViewBuddies);
            imgCheckBox = (ImageView) view.findViewById(R.id.imgCheckBox);
            txtName = (TextView) view.findViewById(R.id.txtName);
            txtSectionName = (TextView) view.findViewById(R.id.txtSectionName);
        }

    }
}

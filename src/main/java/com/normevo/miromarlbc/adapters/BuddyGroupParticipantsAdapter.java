/*
 * Lists group chat participants in a RecyclerView, each row showing a name, a picture and an admin
 * badge, with row clicks passed to the supplied listener. The constructor keeps the given list
 * itself rather than a copy, so addAll also changes the caller's list.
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
import com.normevo.miromarlbc.coredata.MemberBuddy;
import com.normevo.miromarlbc.utils.Utilities;

import java.util.ArrayList;
import java.util.List;

public class BuddyGroupParticipantsAdapter extends RecyclerView.Adapter<BuddyGroupParticipantsAdapter.BuddyHolder> {

    private Context mContext;

    private List<MemberBuddy> participants = new ArrayList<>();
    View.OnClickListener listener;

    public BuddyGroupParticipantsAdapter(Context mContext, List<MemberBuddy>participants, View.OnClickListener listener) {
        this.participants = participants;
        this.mContext = mContext;
        this.listener=listener;
    }

    @Override
    public BuddyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_groups_participants, parent, false);
        return new BuddyHolder(view);
    }

    @Override
    public void onBindViewHolder(BuddyHolder holder, int position) {
        // Null entries are skipped, so that row keeps whatever its recycled holder showed last.
        final MemberBuddy memberBuddy1 = participants.get(position);
        if (memberBuddy1 != null) {
            holder.txtValue.setText(memberBuddy1.getFullName());
            // A participant with no picture gets ic_chat_place_holder.
            Utilities.displayImage(mContext, memberBuddy1.getPictureImage() != null ? memberBuddy1.getPictureImage().getImageInfo() : null, holder.imgLabel, R.drawable.ic_chat_place_holder);
            holder.linParent.setOnClickListener(listener);
            // The tag carries the MemberBuddy, so the shared listener can tell which participant
            // was tapped.
            holder.linParent.setTag(memberBuddy1);
            // participantStatus 1 shows the admin badge in the theme's accent colour; the else
            // branch hides the badge on recycled rows.
            if (memberBuddy1.getParticipantStatus() == 1) {
                holder.txtAdmin.setVisibility(View.VISIBLE);
                BaseApplication.themeManager.applyCustomFontColor(holder.txtAdmin, BaseApplication.theme.getPalette().getAccentColor().getColorCode());
            } else {
                holder.txtAdmin.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Non-empty input is appended to the current participants, while null or empty input clears
     * the list instead; either way the whole list is redrawn.
     */
    public void addAll(ArrayList<MemberBuddy> dataList) {

        if (dataList != null && !dataList.isEmpty()) {
            participants.addAll(dataList);
        } else {
            participants.clear();
        }
        notifyDataSetChanged();
    }



    @Override
    public int getItemCount() {
        // Returns 0 when the constructor was given a null list.
        return participants !=null ?  participants.size(): 0;
    }

    public class BuddyHolder extends RecyclerView.ViewHolder {

        ImageView imgLabel;
        TextView txtValue;
        TextView txtAdmin;
        LinearLayout linParent;

        public BuddyHolder(View itemView) {
            super(itemView);

            imgLabel = (ImageView) itemView.findViewById(R.id.imgLabel);
            txtValue = (TextView) itemView.findViewById(R.id.txtValue);
            txtAdmin = (TextView) itemView.findViewById(R.id.txtAdmin);
            linParent = (LinearLayout) itemView.findViewById(R.id.linParent);
        }

    }
}

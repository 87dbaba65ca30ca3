/*
 * Lists chat groups in a RecyclerView, one row per GroupResponse, showing its name and picture on
 * alternating gray and white backgrounds. Pictures that must be fetched go through
 * Utilities.displayImageChatGroup, with this adapter as the OnReceivedCallBack and the row
 * position. onReceived then refreshes that one row. Taps and long presses go to listeners supplied
 * by the caller, which read the group from the row's tag. The group list is the caller's list held
 * by reference, so addAll and clear replace or empty it in place.
 */
package com.normevo.miromarlbc.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.google.gson.Gson;
import com.normevo.miromarlbc.BaseApplication;
import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.callbacks.OnReceivedCallBack;
import com.normevo.miromarlbc.model.chat.Constants;
import com.normevo.miromarlbc.model.chat.GroupResponse;
import com.normevo.miromarlbc.utils.RoundedTransform;
import com.normevo.miromarlbc.utils.Utilities;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.picasso.transformations.RoundedCornersTransformation;

public class GroupsChatAdapter extends RecyclerView.Adapter<GroupsChatAdapter.RecentChatHolder> implements OnReceivedCallBack {
    private List<GroupResponse> groups = new ArrayList<>();
    private Context mContext;
    View.OnClickListener listener;
    View.OnLongClickListener longClickListener;
    private RoundedTransform roundedTransform;

    private String LABEL_YOU = "You:";
    Gson gson = new Gson();
    private final String nskey;
    private final TransferUtility transferUtility;
    private final String bucketName;

    /**
     * groupsList is kept by reference rather than copied. bucketName is passed along to each image
     * load.
     */
    public GroupsChatAdapter(Context context, List<GroupResponse> groupsList,
                             View.OnClickListener listener, View.OnLongClickListener longClickListener,
                             String nskey, TransferUtility transferUtility, String bucketName) {
        this.groups = groupsList;
        this.mContext = context;
        this.listener = listener;
        this.nskey = nskey;
        this.longClickListener = longClickListener;
        this.transferUtility = transferUtility;
        // The corner settings come from fixed numbers, and the border colour comes from the theme
        // palette's divider colour.
        roundedTransform = new RoundedTransform(50, 3, BaseApplication.theme.getPalette().getDividerColor().getColorCode());
        Drawable mDrawable = Utilities.getDrawableForViews(context, R.drawable.ic_group_avatar);
        BaseApplication.themeManager.getColoredDrawable(mDrawable, BaseApplication.theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
        this.bucketName = bucketName;
    }

    @Override
    public RecentChatHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_chat_members, viewGroup, false);
        return new RecentChatHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecentChatHolder recentChatHolder, int position) {
        GroupResponse recentGroupResponse = groups.get(position);
        if (recentGroupResponse != null) {
            try {
                // Odd positions get the gray background and even ones white, so position 3 is gray
                // and position 4 is white. Both branches set a colour because holders are
                // recycled.
                if (position % 2 == 1) {
                    recentChatHolder.linRoot.setBackgroundColor(Color.parseColor("#eeeeee"));
                } else {
                    recentChatHolder.linRoot.setBackgroundColor(Color.parseColor("#ffffff"));
                }


                // With no picture name, the bundled group icon is loaded directly through Picasso,
                // with no download and no rounding.
                if (recentGroupResponse.getGroupPicture() == null || recentGroupResponse.getGroupPicture().isEmpty()) {
                    Utilities.picasso(mContext)
                            .load(R.drawable.ic_group)
                            .into(recentChatHolder.profilePicture);
                } else {
                    // The stored value is only a file name, so the chat group root is prefixed to
                    // form the path. The same group icon serves as the fallback image.
                    String filePath = Constants.CHAT_FILE_ROOT_GROUP + recentGroupResponse.getGroupPicture();
                    Utilities.displayImageChatGroup(mContext, filePath,
                            recentChatHolder.profilePicture,
                            transferUtility, this, position, R.drawable.ic_group,
                            new RoundedCornersTransformation(20, 2), bucketName);

                }


                recentChatHolder.txtName.setText(recentGroupResponse.getGroupName());
                // The status icon, last message and time are hidden for group rows. INVISIBLE
                // keeps the status icon's space in the layout, while GONE removes the other two.
                recentChatHolder.imgStatus.setVisibility(View.INVISIBLE);
                recentChatHolder.txtLastMessage.setVisibility(View.GONE);
                recentChatHolder.txtTime.setVisibility(View.GONE);

                BaseApplication.themeManager.applyIconsColorFilter(recentChatHolder.imgArrowRight, BaseApplication.theme.getFontBackgroundColor());
                BaseApplication.themeManager.applyFontDisbledColor(recentChatHolder.txtLastMessage);

                // Tagging the row with its group lets the shared click and long-click listeners
                // identify the tapped item.
                recentChatHolder.linRoot.setTag(recentGroupResponse);
                recentChatHolder.linRoot.setOnClickListener(listener);
                recentChatHolder.linRoot.setOnLongClickListener(longClickListener);
                /*gray*/
                BaseApplication.themeManager.applyCustomFontColor(recentChatHolder.txtLastMessage, "#989898");
                BaseApplication.themeManager.applyH2TextStyle(recentChatHolder.txtName);
                BaseApplication.themeManager.applyCustomFontColor(recentChatHolder.txtName, "#323C47");
                BaseApplication.themeManager.applyCustomFontColor(recentChatHolder.txtTime, "#989898");

            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }


    /**
     * Replaces rather than appends: the held list is cleared first, so a null or empty argument
     * leaves the adapter empty. Passing the held list itself would also leave it empty, because it
     * is cleared before being copied from.
     */
    public void addAll(ArrayList<GroupResponse> textList) {
        try {
            if (textList != null && !textList.isEmpty()) {
                groups.clear();
                groups.addAll(textList);
            } else {
                groups.clear();
            }
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * remove all the contents from adapter
     */
    public void clear() {
        // Notifies even when the list is null, so the view re-reads a count of zero.
        try {
            if (groups != null) {
                groups.clear();
            }
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Caches the views of one list_item_chat_members row; linRoot is the clickable, tagged root.
     */
    public class RecentChatHolder extends RecyclerView.ViewHolder {
        ImageView profilePicture, imgStatus, imgArrowRight;
        TextView txtName, txtLastMessage, txtTime, txtCount;
        RelativeLayout linRoot;

        public RecentChatHolder(View itemLayoutView) {
            super(itemLayoutView);
            linRoot = (RelativeLayout) itemLayoutView.findViewById(R.id.linRoot);
            profilePicture = (ImageView) itemLayoutView.findViewById(R.id.profilePicture);
            imgStatus = (ImageView) itemLayoutView.findViewById(R.id.imgStatus);
            imgArrowRight = (ImageView) itemLayoutView.findViewById(R.id.imgArrowRight);
            txtName = (TextView) itemLayoutView.findViewById(R.id.txtName);
            txtTime = (TextView) itemLayoutView.findViewById(R.id.txtTime);
            txtLastMessage = (TextView) itemLayoutView.findViewById(R.id.txtLastMessage);
            txtCount = (TextView) itemLayoutView.findViewById(R.id.txtCount);
        }
    }

    @Override
    public int getItemCount() {
        return groups != null ? groups.size() : 0;
    }

    @Override
    public void onReceived(Object mObject, int position) {
        try {
            notifyItemChanged(position);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}

/*
 * Lists groups, buddies and section headings for sharing into a chat, each group or buddy row with
 * a tick box. getItemViewType maps each SocketResponseObj by its runtime class to one of three
 * view types, onCreateViewHolder inflates the matching layout, and onBindViewHolder hands the item
 * to that holder's bind. Group and buddy rows store their item as the tag of both the row and the
 * tick icon and share one click listener, so the listener gets the item from getTag. The adapter
 * also serves as the OnReceivedCallBack for group pictures fetched through Utilities, and it
 * redraws the row at the reported position.
 */
package com.normevo.miromarlbc.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.normevo.miromarlbc.BaseApplication;
import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.callbacks.OnReceivedCallBack;
import com.normevo.miromarlbc.customviews.AnyTextView;
import com.normevo.miromarlbc.model.chat.BuddyResponse;
import com.normevo.miromarlbc.model.chat.Constants;
import com.normevo.miromarlbc.model.chat.GroupResponse;
import com.normevo.miromarlbc.model.chat.HeadResponse;
import com.normevo.miromarlbc.model.chat.SocketResponseObj;
import com.normevo.miromarlbc.model.member.ChatConfigurations;
import com.normevo.miromarlbc.utils.RoundedTransform;
import com.normevo.miromarlbc.utils.Utilities;

import java.util.List;

import jp.wasabeef.picasso.transformations.RoundedCornersTransformation;

public class ShareChatAdapter extends RecyclerView.Adapter implements OnReceivedCallBack {

    /**
     * View type codes; getItemViewType returns only these three, so onCreateViewHolder never
     * reaches its null return.
     */
    private static final int VIEW_TYPE_RESPONSE_GROUP = 1;
    private static final int VIEW_TYPE_RESPONSE_FRIEND = 2;
    private static final int VIEW_TYPE_HEADER = 3;
    View.OnLongClickListener longClickListener;
    private List<SocketResponseObj> friendsGroupsList;
    private final View.OnClickListener listener;
    private final TransferUtility transferUtility;
    private final ChatConfigurations chatConfigurations;
    private final RoundedTransform roundedTransform;
    private Context mContext;

    public ShareChatAdapter(Context mContext, List<SocketResponseObj> groupChatList, View.OnClickListener listener,
                            ChatConfigurations chatConfigurations, TransferUtility transferUtility) {
        this.mContext = mContext;
        this.friendsGroupsList = groupChatList;
        this.listener = listener;
        this.transferUtility = transferUtility;
        this.chatConfigurations = chatConfigurations;
        // Built once from the palette's divider color at construction, so a later theme change is
        // not seen by this instance.
        roundedTransform = new RoundedTransform(50, 3,
                BaseApplication.theme.getPalette().getDividerColor().getColorCode());
        BaseApplication.themeManager.getColoredDrawable(Utilities.getDrawableForViews(mContext,
                R.drawable.ic_group_avatar), BaseApplication.theme.getTypography().
                getFontColor().getFontBackgroundColor().getColorCode());
    }


    @Override
    public int getItemCount() {
        return friendsGroupsList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Any entry that is neither a GroupResponse nor a BuddyResponse is drawn as a header, and
        // so is a null entry because instanceof is false for null.
        SocketResponseObj chatList = friendsGroupsList.get(position);
        if (chatList instanceof GroupResponse) {
            return VIEW_TYPE_RESPONSE_GROUP;
        } else if (chatList instanceof BuddyResponse) {
            return VIEW_TYPE_RESPONSE_FRIEND;

        } else {
            return VIEW_TYPE_HEADER;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Buddy and group rows share the list_item_chat_members layout but get different holders,
        // because each holder's bind casts the item to its own response class.
        if (viewType == VIEW_TYPE_RESPONSE_FRIEND) {
            View rootView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_chat_members, parent, false);
            return new ShareChatAdapter.ResponseHolder(rootView);
        }
        if (viewType == VIEW_TYPE_RESPONSE_GROUP) {
            View rootView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_chat_members, parent, false);
            return new ShareChatAdapter.GroupHolder(rootView);
        } else if (viewType == VIEW_TYPE_HEADER) {
            View rootView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_recent_heading_x1, parent, false);
            return new ShareChatAdapter.HeaderHolder(rootView);
        }
        return null;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        SocketResponseObj chatList = friendsGroupsList.get(position);
        // Dispatches on the holder's view type, which RecyclerView set from getItemViewType for
        // this position, so each cast matches the holder built for it.
        switch (holder.getItemViewType()) {
            case VIEW_TYPE_RESPONSE_GROUP:
                GroupHolder groupViewHolder = (GroupHolder) holder;
                groupViewHolder.bind(chatList, position);

                break;
            case VIEW_TYPE_RESPONSE_FRIEND:
                ResponseHolder responseHolder = (ResponseHolder) holder;
                responseHolder.bind(chatList, position);
                break;
            case VIEW_TYPE_HEADER:
                HeaderHolder headerHolder = (HeaderHolder) holder;
                headerHolder.bind(chatList, position);
                break;

            default:
                break;
        }
    }

    @Override
    public void onReceived(Object object, int position) {
        // Called back with the row index once a group picture has loaded, and notifyItemChanged
        // rebinds just that row. RecyclerView throws IllegalStateException if this runs while it
        // is computing a layout or scrolling; the catch logs that failure instead of crashing.
        try {
            notifyItemChanged(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private class GroupHolder extends RecyclerView.ViewHolder {
        TextView txtName, txtLastMessage, txtTime;
        ImageView profilePicture, imgStatus, imgArrowRight;
        RelativeLayout linRoot;

        public GroupHolder(View itemView) {
            super(itemView);
            linRoot = (RelativeLayout) itemView.findViewById(R.id.linRoot);
            profilePicture = (ImageView) itemView.findViewById(R.id.profilePicture);
            imgStatus = (ImageView) itemView.findViewById(R.id.imgStatus);
            imgArrowRight = (ImageView) itemView.findViewById(R.id.imgArrowRight);
            txtName = (TextView) itemView.findViewById(R.id.txtName);
            txtTime = (TextView) itemView.findViewById(R.id.txtTime);
            txtLastMessage = (TextView) itemView.findViewById(R.id.txtLastMessage);
        }

        /**
         * A non-group item makes the cast throw ClassCastException, which the catch only logs,
         * leaving the recycled views as they were.
         */
        void bind(SocketResponseObj socketResponseObj, int position) {
            try {
                GroupResponse buddies = (GroupResponse) socketResponseObj;
                if (buddies != null) {
                    // Odd positions get light grey and even ones white, so rows alternate. For
                    // example, position 3 gives 3 % 2 == 1, which is grey. Header rows count in
                    // the index, so the stripes follow the whole list, not each section.
                    if (position % 2 == 1) {
                        linRoot.setBackgroundColor(Color.parseColor("#eeeeee"));
                    } else {
                        linRoot.setBackgroundColor(Color.parseColor("#ffffff"));
                    }
                    imgStatus.setVisibility(View.VISIBLE);
                    txtName.setText(buddies.getGroupName());
                    // A non-empty picture name is prefixed with the group file root and fetched
                    // from the configured bucket through transferUtility, with ic_group as the
                    // fallback drawable. This adapter and the position are passed as the callback,
                    // so onReceived redraws the row when the file arrives.
                    if (buddies.getGroupPicture() != null && !buddies.getGroupPicture().isEmpty()) {
                        Utilities.displayImageChatGroup(mContext, Constants.CHAT_FILE_ROOT_GROUP + buddies.getGroupPicture(),
                                profilePicture, transferUtility, ShareChatAdapter.this,
                                position,R.drawable.ic_group, new RoundedCornersTransformation(20, 2),
                                chatConfigurations.getBucketName());
                    } else {
                        // Cancelling first stops a Picasso load still running for the view's
                        // previous item from later overwriting this recycled view's icon.
                        Utilities.picasso(mContext).cancelRequest(profilePicture);
                        profilePicture.setImageResource(R.drawable.ic_group);
                    }
                    imgStatus.setVisibility(View.GONE);
                    txtLastMessage.setVisibility(View.GONE);
                    txtTime.setVisibility(View.GONE);
                    // Both the row and the tick carry the item, so a tap on either one reaches the
                    // same listener with the same tag.
                    linRoot.setTag(socketResponseObj);
                    imgArrowRight.setTag(socketResponseObj);
                    linRoot.setOnClickListener(listener);
                    imgArrowRight.setOnClickListener(listener);

                    // The tick reflects isSelected only at bind time, so the row must be rebound
                    // after that flag changes.
                    if (buddies.isSelected()) {
                        imgArrowRight.setImageResource(R.drawable.ic_tick_checked);
                    } else {
                        imgArrowRight.setImageResource(R.drawable.ic_tick_un_checked);
                    }
                    // These fixed hex colors are applied after the H2 style, so they are the last
                    // colors set on these texts.
                    BaseApplication.themeManager.applyCustomFontColor(txtLastMessage, "#989898");
                    BaseApplication.themeManager.applyH2TextStyle(txtName);
                    BaseApplication.themeManager.applyCustomFontColor(txtName, "#323C47");
                    BaseApplication.themeManager.applyCustomFontColor(txtTime, "#989898");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }


    private class ResponseHolder extends RecyclerView.ViewHolder {
        TextView txtName, txtLastMessage, txtTime;
        ImageView profilePicture, imgStatus, imgArrowRight;
        RelativeLayout linRoot;

        public ResponseHolder(View itemView) {
            super(itemView);
            linRoot = (RelativeLayout) itemView.findViewById(R.id.linRoot);
            profilePicture = (ImageView) itemView.findViewById(R.id.profilePicture);
            imgStatus = (ImageView) itemView.findViewById(R.id.imgStatus);
            imgArrowRight = (ImageView) itemView.findViewById(R.id.imgArrowRight);
            txtName = (TextView) itemView.findViewById(R.id.txtName);
            txtTime = (TextView) itemView.findViewById(R.id.txtTime);
            txtLastMessage = (TextView) itemView.findViewById(R.id.txtLastMessage);
        }

        void bind(SocketResponseObj socketResponseObj, int position) {
            try {
                // Same flow as GroupHolder.bind, except the picture is loaded directly by Picasso
                // from getPicture().getImageInfo(). image_placeholder shows while it loads and
                // whenever there is no picture.
                BuddyResponse buddies = (BuddyResponse) socketResponseObj;
                if (buddies != null) {
                    if (position % 2 == 1) {
                        linRoot.setBackgroundColor(Color.parseColor("#eeeeee"));
                    } else {
                        linRoot.setBackgroundColor(Color.parseColor("#ffffff"));
                    }

                    // Buddy rows never show the status icon.
                    imgStatus.setVisibility(View.GONE);
                    txtName.setText(buddies.getName());
                    if (buddies.getPicture() != null && buddies.getPicture().getImageInfo() != null) {
                        Utilities.picasso(mContext).load(buddies.getPicture().getImageInfo())
                                .placeholder(R.drawable.image_placeholder).into(profilePicture);
                    } else {
                        Utilities.picasso(mContext).cancelRequest(profilePicture);
                        profilePicture.setImageResource(R.drawable.image_placeholder);
                    }
                    txtLastMessage.setVisibility(View.GONE);
                    txtTime.setVisibility(View.GONE);
                    linRoot.setTag(socketResponseObj);
                    imgArrowRight.setTag(socketResponseObj);
                    linRoot.setOnClickListener(listener);
                    imgArrowRight.setOnClickListener(listener);

                    if (buddies.isSelected()) {
                        imgArrowRight.setImageResource(R.drawable.ic_tick_checked);
                    } else {
                        imgArrowRight.setImageResource(R.drawable.ic_tick_un_checked);
                    }
                    BaseApplication.themeManager.applyCustomFontColor(txtLastMessage, "#989898");
                    BaseApplication.themeManager.applyH2TextStyle(txtName);
                    BaseApplication.themeManager.applyCustomFontColor(txtName, "#323C47");
                    BaseApplication.themeManager.applyCustomFontColor(txtTime, "#989898");


                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    private class HeaderHolder extends RecyclerView.ViewHolder {
        AnyTextView lblRecent;
        LinearLayout linTopOneH1;

        HeaderHolder(View itemView) {
            super(itemView);
            linTopOneH1 = (LinearLayout) itemView.findViewById(R.id.linTopOneH1);
            lblRecent = (AnyTextView) itemView.findViewById(R.id.lblRecent);
        }


        void bind(SocketResponseObj socketResponseObj, int position) {
            try {
                // Header rows take only a name; their left alignment, bold secondary-colored text
                // and background come from the theme on every bind. A null entry skips all of
                // this, so the recycled view keeps its previous text.
                HeadResponse response = (HeadResponse) socketResponseObj;
                if (response != null) {
                    lblRecent.setText(response.getName());
                    lblRecent.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                    BaseApplication.themeManager.applyH2TextStyle(lblRecent);
                    BaseApplication.themeManager.applyBoldStyle(lblRecent);
                    BaseApplication.themeManager.applySecondaryFontColor(lblRecent);
                    BaseApplication.themeManager.applySecondaryColor(linTopOneH1);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}

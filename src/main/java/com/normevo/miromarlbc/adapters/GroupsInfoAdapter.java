/*
 * Lists chat groups as rows that pair a name with a circular group picture. Taps on the name go to
 * the caller's listener, which reads the GroupResponse from the tag. Picture loading is handed to
 * Utilities.displayImageChatGroup with this adapter as the OnReceivedCallBack, and onReceived
 * rebinds the row whose position the loader reports. addAll and clear change, in place, the list
 * the constructor was given.
 */
package com.normevo.miromarlbc.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.normevo.miromarlbc.BaseApplication;
import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.callbacks.OnReceivedCallBack;
import com.normevo.miromarlbc.model.chat.Constants;
import com.normevo.miromarlbc.model.chat.GroupResponse;
import com.normevo.miromarlbc.utils.CircleTransform;
import com.normevo.miromarlbc.utils.Utilities;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.picasso.transformations.CropCircleTransformation;

public class GroupsInfoAdapter extends RecyclerView.Adapter<GroupsInfoAdapter.BuddisChatHolder> implements OnReceivedCallBack {
    private List<GroupResponse> groupsList = new ArrayList<>();
    private Context mContext;
    View.OnClickListener listener;

    private final CircleTransform roundedTransform;
    private final String nskey;
    private final TransferUtility transferUtility;
    private final String bucketName;

    /**
     * The list, transfer utility and bucket name are kept for the image loads in onBindViewHolder;
     * the list is held by reference.
     */
    public GroupsInfoAdapter(Context context, List<GroupResponse> buddyList, View.OnClickListener listener, String nskey, TransferUtility transferUtility, String bucketName) {
        this.groupsList = buddyList;
        this.mContext = context;
        this.listener = listener;
        roundedTransform = new CircleTransform();
        this.nskey = nskey;
        this.transferUtility = transferUtility;
        this.bucketName = bucketName;
    }

    @Override
    public BuddisChatHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_text_view_with_image, viewGroup, false);
        return new BuddisChatHolder(itemView);
    }

    @Override
    public void onBindViewHolder(BuddisChatHolder buddisChatHolder, int position) {
        GroupResponse groupResponse = groupsList.get(position);
        if (groupResponse != null) {
            try {
                // Only the text view is tagged and clickable, so taps on the picture do not reach
                // the listener.
                buddisChatHolder.txtInfo.setText(groupResponse.getGroupName());
                buddisChatHolder.txtInfo.setTag(groupResponse);
                buddisChatHolder.txtInfo.setOnClickListener(listener);

                // The picture name is prefixed with CHAT_FILE_ROOT_GROUP; a null or empty name shows
                // the group icon. This adapter and the row position are the OnReceivedCallBack
                // target, and the image is cropped to a circle.
                String picture = groupResponse.getGroupPicture();
                Utilities.displayImageChatGroup(mContext, picture == null || picture.isEmpty() ? null : Constants.CHAT_FILE_ROOT_GROUP + picture,
                        buddisChatHolder.imgGroup,
                        transferUtility, this, position, R.drawable.ic_group,
                        new CropCircleTransformation(), bucketName);

                // A fixed dark colour is applied to the name on every bind, rather than a theme
                // colour.
                BaseApplication.themeManager.applyCustomFontColor(buddisChatHolder.txtInfo, "#323C47");
            } catch (Exception ex) {
                // Failures while binding are only logged, so the row may keep contents from its
                // previous position.
                try {
                    ex.printStackTrace();
                } catch (Exception exc) {
                    exc.printStackTrace();
                }
            }

        }
    }

    /**
     * Sets a background and a text colour on any TextView; a null view does nothing.
     */
    public void setBackgroundDrawable(TextView v, Drawable drawableName, String colorName) {
        if (v != null) {
            // View.setBackground does not exist below API 16, so the older setBackgroundDrawable
            // call is used there.
            if (Build.VERSION.SDK_INT < 16) {
                v.setBackgroundDrawable(drawableName);
            } else {
                v.setBackground(drawableName);
            }
            // Color.parseColor accepts forms such as "#RRGGBB" and throws IllegalArgumentException
            // for text it cannot parse, which is not caught here.
            v.setTextColor(Color.parseColor(colorName));
        }
    }

    public void addAll(ArrayList<GroupResponse> textList) {
        try {
            // Replaces the contents: the held list is cleared first, so a null or empty argument
            // empties the adapter. Passing the held list itself as the argument would end up empty
            // too.
            if (textList != null && !textList.isEmpty()) {
                groupsList.clear();
                groupsList.addAll(textList);
            } else {
                groupsList.clear();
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
        try {
            // A null list is skipped, but the change is still notified.
            if (groupsList != null) {
                groupsList.clear();
            }
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Holds the name text view and the group picture of one row.
     */
    public class BuddisChatHolder extends RecyclerView.ViewHolder {
        TextView txtInfo;
        ImageView imgGroup;

        public BuddisChatHolder(View itemLayoutView) {
            super(itemLayoutView);
            txtInfo = (TextView) itemLayoutView.findViewById(R.id.txtInfo);
            imgGroup = (ImageView) itemLayoutView.findViewById(R.id.imgGroup);
        }
    }

    @Override
    public int getItemCount() {
        return groupsList != null ? groupsList.size() : 0;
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

/*
 * Binds a list of MemberBuddy entries to a RecyclerView in which each entry's member type decides
 * its row: type 1 inflates a header showing the name, any other value a member row with picture,
 * name, tick, action button and delete icon. Which member-row controls appear depends on the
 * adapter-level mode in type, set in the constructor or setMembers, combined with each buddy's
 * isSelected, showInviteButton and referenceType. Every clickable view shares one listener and
 * carries its MemberBuddy as tag. After replacing or removing entries, callers use notifyChange to
 * redraw and report the list size through the callback, while onReceived redraws a single
 * position.
 */
package com.normevo.miromarlbc.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.normevo.miromarlbc.BaseApplication;
import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.adapters.newteesheet.TeeSheetNewTheme;
import com.normevo.miromarlbc.callbacks.OnReceivedCallBack;
import com.normevo.miromarlbc.coredata.MemberBuddy;
import com.normevo.miromarlbc.dao.Configuration;
import com.normevo.miromarlbc.dao.teetime.TeeTimeProperties;
import com.normevo.miromarlbc.utils.Utilities;

import java.util.ArrayList;

public class UserBinderTeeTime extends RecyclerView.Adapter implements OnReceivedCallBack {
    private static final String TAG = UserBinderTeeTime.class.getSimpleName();
    private final View.OnClickListener listener;
    private final TeeSheetNewTheme teeSheetNewTheme;
    private final Drawable drawableChecked, drawableUnchecked;
    private final TeeTimeProperties teeTimeProperties;
    private final OnReceivedCallBack callBack;
    private static final int VIEW_TYPE_BUDDY = 0;
    private static final int VIEW_TYPE_MEMBER = 1;
    /**
     * Member type value that marks a header entry; MEMBER_TYPE is not consulted, since every other
     * value is treated as a member row.
     */
    private final int HEADER_TYPE = 1;
    private final int MEMBER_TYPE = 2;
    private ArrayList<MemberBuddy> members;
    /**
     * Display mode read in UserBinder.bind: 0 shows the invite button only under the tee time
     * properties flag, 3 shows the delete icon, and any other value shows the reference-type
     * button.
     */
    private int type;
    private Context mContext;

    public UserBinderTeeTime(Context context, ArrayList<MemberBuddy> members, View.OnClickListener listener, TeeSheetNewTheme teeSheetNewTheme, int type, Drawable drawableChecked, Drawable drawableUnchecked, TeeTimeProperties teeTimeProperties, OnReceivedCallBack callBack) {
        this.mContext = context;
        this.listener = listener;
        this.teeSheetNewTheme = teeSheetNewTheme;
        this.members = members;
        this.drawableChecked = drawableChecked;
        this.drawableUnchecked = drawableUnchecked;
        this.type = type;
        this.teeTimeProperties = teeTimeProperties;
        this.callBack = callBack;
    }

    @Override
    public int getItemCount() {
        return members.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only type 1 inflates the header layout; every other value gets a member row.
        // onBindViewHolder also treats every value except 1 as a member row, so the two
        // always agree.
        if (viewType != HEADER_TYPE) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_users, parent, false);
            return new UserBinderTeeTime.UserBinder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_header_external_guests, parent, false);
            return new UserBinderTeeTime.HeaderBinder(v);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The holder's view type came from getItemViewType for this same position, so the cast
        // matches the layout inflated in onCreateViewHolder.
        if (holder.getItemViewType() != HEADER_TYPE) {
            MemberBuddy buddy = members.get(position);
            ((UserBinder) holder).bind(buddy, position);
        } else {
            MemberBuddy buddy = members.get(position);
            ((UserBinderTeeTime.HeaderBinder) holder).bind(buddy, position);
        }

    }

    @Override
    public void onReceived(Object object, int id) {
        try {
            // id is used as an adapter position, so a caller should pass the row index, such as
            // the participant id that bind stores on each buddy.
            notifyItemChanged(id);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only swaps the list and mode; nothing is redrawn until notifyChange or another notify call.
     */
    public void setMembers(ArrayList<MemberBuddy> members, int type) {
        this.members = members;
        this.type = type;
    }

    @Override
    public int getItemViewType(int position) {
        MemberBuddy buddy = members.get(position);
        // The buddy's member type is returned unchanged, so 1 means header and any other value a
        // member row.
        return buddy.getMemberType();
    }

    public void removeItem(int position) {

        try {
            // The entry is dropped without any notify call and an out-of-range index is only
            // printed; call notifyChange afterwards so the rows match the list.
            members.remove(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public ArrayList<MemberBuddy> getMembers() {
        try {
            // Returns the adapter's own list, so changes the caller makes to it show up in the
            // rows after the next notify.
            return members;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public void notifyChange() {
        try {
            notifyDataSetChanged();
            if (members != null && callBack != null) {
                // Reports true once the list holds more than 10 entries, headers included (11
                // gives true, 10 gives false), passing the current mode as the id.
                callBack.onReceived(members.size() > 10, type);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private class HeaderBinder extends RecyclerView.ViewHolder {
        TextView txtTitle;

        HeaderBinder(View itemView) {
            super(itemView);
            txtTitle = itemView.findViewById(R.id.txtTitle);

        }

        /**
         * A null buddy or name leaves the title unchanged, which in a recycled header is the
         * previous title.
         */
        void bind(MemberBuddy memberBuddy, int id) {
            try {
                if (memberBuddy != null && memberBuddy.getName() != null) {
                    txtTitle.setText(memberBuddy.getName());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    private class UserBinder extends RecyclerView.ViewHolder {
        ImageView imgMember, imgTick, imgDelete;
        TextView txtViewName, txtButton;
        View viewDivider;
        LinearLayout list_item_view;
        LinearLayout linRoot;

        UserBinder(View itemView) {
            super(itemView);
            list_item_view = itemView.findViewById(R.id.list_item_view);
            linRoot = itemView.findViewById(R.id.linRoot);
            imgTick = itemView.findViewById(R.id.imgTick);
            imgMember = itemView.findViewById(R.id.imgMember);
            txtViewName = itemView.findViewById(R.id.txtViewName);
            txtButton = itemView.findViewById(R.id.txtButton);
            viewDivider = itemView.findViewById(R.id.viewDivider);
            imgDelete = itemView.findViewById(R.id.imgDelete);
            // These colours are only a starting point; bind restyles the button for each buddy.
            BaseApplication.themeManager.setShapeBackgroundColor(txtButton.getBackground(), teeSheetNewTheme.getTeeSheetTopBarColor());
            BaseApplication.themeManager.applyCustomFontColor(txtButton, "#ffffff");
            // All four views share the listener; bind tags each with the buddy so the listener can
            // tell rows apart.
            list_item_view.setOnClickListener(listener);
            linRoot.setOnClickListener(listener);
            imgTick.setOnClickListener(listener);
            txtButton.setOnClickListener(listener);
        }



        void bind(MemberBuddy memberBuddy, int id) {
            try {
                // Tags are set before the null check, so a null buddy leaves null tags for the
                // listener.
                list_item_view.setTag(memberBuddy);
                linRoot.setTag(memberBuddy);
                imgTick.setTag(memberBuddy);
                txtButton.setTag(memberBuddy);
                if (memberBuddy != null) {
                    // The participant id is overwritten with the current position on every bind,
                    // giving onReceived a position it can refresh.
                    memberBuddy.setParticipantId(id);
                    // Picture priority is pictureImage first, then picture, then the tinted
                    // profile placeholder; when the Picasso instance is null no image is loaded
                    // and the view keeps its previous one.
                    if (memberBuddy.getPictureImage() != null && memberBuddy.getPictureImage().getImageInfo() != null) {
                        if (Utilities.picasso(mContext) != null) {
                            Utilities.picasso(mContext).load(memberBuddy.getPictureImage().getImageInfo()).placeholder(R.drawable.ic_menu_profile).into(imgMember);
                        }
                    } else {
                        if (memberBuddy.getPicture() != null && memberBuddy.getPicture().getImageInfo() != null) {
                            if (Utilities.picasso(mContext) != null) {
                                Utilities.picasso(mContext).load(memberBuddy.getPicture().getImageInfo()).placeholder(R.drawable.ic_menu_profile).into(imgMember);
                            }
                        } else {
                            // The placeholder is tinted with the theme's font background colour
                            // before it is shown.
                            Drawable drawable = Utilities.getDrawableForViews(mContext, R.drawable.ic_menu_profile);
                            BaseApplication.themeManager.getColoredDrawable(drawable, BaseApplication.theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
                            imgMember.setImageDrawable(drawable);
                        }
                    }

                    // An empty or null display name leaves the old text, which in a recycled row
                    // is another buddy's name.
                    if (memberBuddy.getDisplayName() != null && !memberBuddy.getDisplayName().isEmpty()) {
                        txtViewName.setText(memberBuddy.getDisplayName());
                    }
                    if (memberBuddy.isSelected()) {
                        imgTick.setImageDrawable(drawableChecked);
                    } else
                        imgTick.setImageDrawable(drawableUnchecked);


                    // For an unselected buddy, showInviteButton 1 gives a filled visible button, 0
                    // hides it and 3 gives an outlined one; other values leave the button as the
                    // previous bind left it. The mode block below then sets its visibility again.
                    if (memberBuddy.isSelected()) {
                        txtButton.setVisibility(View.GONE);
                    } else {

                        if (memberBuddy.getShowInviteButton() == 1) {
                            BaseApplication.themeManager.setShapeBackgroundColor(txtButton.getBackground(), teeSheetNewTheme.getTeeSheetTopBarColor());
                            BaseApplication.themeManager.applyCustomFontColor(txtButton, "#ffffff");
                            txtButton.setVisibility(View.VISIBLE);
                            txtButton.setEnabled(true);
                        } else if (memberBuddy.getShowInviteButton() == 0) {
                            txtButton.setVisibility(View.GONE);

                        } else if (memberBuddy.getShowInviteButton() == 3) {
                            txtButton.setVisibility(View.VISIBLE);
                            BaseApplication.themeManager.setShapeBackgroundColor(txtButton.getBackground(), "#ffffff");
                            BaseApplication.themeManager.applyCustomFontColor(txtButton, teeSheetNewTheme.getTeeSheetTopBarColor());
                        }
                    }

                    BaseApplication.themeManager.applyIconsColorFilter(imgDelete, "#E74C3C");

                    // In mode 0 the button shows only when the tee time properties allow inviting
                    // and the buddy is not selected, whatever showInviteButton chose above, and
                    // the delete icon is always hidden.
                    if (type == 0) {
                        if (teeTimeProperties.isShowTBDInviteBuddy() && !memberBuddy.isSelected()) {
                            txtButton.setVisibility(View.VISIBLE);
                        } else
                            txtButton.setVisibility(View.GONE);
                        imgDelete.setVisibility(View.GONE);
                    } else {

                        // Mode 3 swaps the action button for the delete icon, which gets the buddy
                        // tag and the shared listener.
                        if (type == 3) {
                            imgDelete.setTag(memberBuddy);
                            imgDelete.setOnClickListener(listener);
                            imgDelete.setVisibility(View.VISIBLE);
                            txtButton.setVisibility(View.GONE);
                        } else {
                            txtButton.setVisibility(View.VISIBLE);
                            imgDelete.setVisibility(View.GONE);
                            // Clearing the listener stops a row recycled from mode 3 from keeping
                            // a clickable delete icon.
                            imgDelete.setOnClickListener(null);
                        }
                        int buttonType = memberBuddy.getReferenceType();
                        // referenceType picks the label: 0 gives a filled "+ Buddy", while 1, 2, 3
                        // and 4 give outlined Remove, Unblock, Cancel and Accept; any other value
                        // keeps the earlier label and colours. In mode 3 this still styles the
                        // hidden button.
                        switch (buttonType) {
                            case 0:
                                txtButton.setText("+ Buddy");
                                BaseApplication.themeManager.setShapeBackgroundColor(txtButton.getBackground(), teeSheetNewTheme.getTeeSheetTopBarColor());
                                BaseApplication.themeManager.applyCustomFontColor(txtButton, "#ffffff");
                                break;
                            case 1:
                                txtButton.setText("Remove");
                                BaseApplication.themeManager.setShapeBackgroundColor(txtButton.getBackground(), "#ffffff");
                                BaseApplication.themeManager.applyCustomFontColor(txtButton, teeSheetNewTheme.getTeeSheetTopBarColor());
                                break;
                            case 3:
                                txtButton.setText("Cancel");
                                BaseApplication.themeManager.setShapeBackgroundColor(txtButton.getBackground(), "#ffffff");
                                BaseApplication.themeManager.applyCustomFontColor(txtButton, teeSheetNewTheme.getTeeSheetTopBarColor());
                                break;
                            case 2:
                                txtButton.setText("Unblock");
                                BaseApplication.themeManager.setShapeBackgroundColor(txtButton.getBackground(), "#ffffff");
                                BaseApplication.themeManager.applyCustomFontColor(txtButton, teeSheetNewTheme.getTeeSheetTopBarColor());
                                break;
                            case 4:
                                txtButton.setText("Accept");
                                BaseApplication.themeManager.setShapeBackgroundColor(txtButton.getBackground(), "#ffffff");
                                BaseApplication.themeManager.applyCustomFontColor(txtButton, teeSheetNewTheme.getTeeSheetTopBarColor());
                                break;
                        }

                    }
                    // The logged-in member gets no action buttons on their own row
                    if (memberBuddy.getMemberId() != null && memberBuddy.getMemberId().equals(Configuration.getInstance().getMember().getMemberId())) {
                        imgDelete.setVisibility(View.INVISIBLE);
                        txtButton.setVisibility(View.INVISIBLE);
                    }
                }
            } catch (Exception e) {
                // Any failure is only printed, leaving the row partly bound.
                e.printStackTrace();
            }
        }
    }
}

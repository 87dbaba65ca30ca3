/*
 * RecyclerView adapter over an in-memory list of Members, working in one of two modes chosen by
 * ListType. In TOP mode each row shows a cross and slides in, and tapping the cross removes the
 * member through removeMember. removeMember then notifies MemberSearchListener with the member's
 * former position. In MAIN mode a tick appears when the listener reports the member as already
 * chosen. An optional check box and the row click hand the Member to the listeners passed to the
 * longer constructor. addMember, removeMember and clearList change the list and refresh the whole
 * adapter; setMembers swaps the list without a refresh.
 */
package com.normevo.miromarlbc.viewbinders;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.normevo.miromarlbc.BaseApplication;
import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.coredata.Member;
import com.normevo.miromarlbc.customviews.AnyTextView;
import com.normevo.miromarlbc.utils.Utilities;

import java.util.ArrayList;

// This Binder lists searched members
// and can show a Check Box for each of them
public class MemberSearchBinder extends RecyclerView.Adapter<MemberSearchBinder.ViewHolder> {

    private Context context;
    private ListType type;
    private MemberSearchListener memberSearchListener;
    private ArrayList<Member> members = new ArrayList<>();
    /**
     * The highest position animated so far; a row bound at or below it does not animate again.
     * Starting at -1 lets position 0 animate on its first bind.
     */
    private int lastPosition = -1;
    /**
     * Read on every MAIN bind. setShowCheckBox only stores the value, while checkBoxEnabled also
     * refreshes the rows that are already shown.
     */
    private boolean showCheckBox;
    private CompoundButton.OnCheckedChangeListener checkedChangeListener;
    private View.OnClickListener clickListener;

    public MemberSearchBinder(Context context, ListType type, MemberSearchListener memberSearchListener) {
        this.context = context;
        this.type = type;
        this.memberSearchListener = memberSearchListener;
    }

    /**
     * The three-argument constructor leaves both listeners null, so MAIN rows built through it
     * attach null as their checked-change and click listeners.
     */
    public MemberSearchBinder(Context context, ListType type, MemberSearchListener memberSearchListener, CompoundButton.OnCheckedChangeListener checkedChangeListener, View.OnClickListener clickListener) {
        this.context = context;
        this.type = type;
        this.memberSearchListener = memberSearchListener;
        this.checkedChangeListener = checkedChangeListener;
        this.clickListener = clickListener;
    }

    public boolean isShowCheckBox() {
        return showCheckBox;
    }

    public void setShowCheckBox(boolean showCheckBox) {
        this.showCheckBox = showCheckBox;
    }

    @Override
    public MemberSearchBinder.ViewHolder onCreateViewHolder
            (ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_member_search, parent,
                        false);
        MemberSearchBinder.ViewHolder vh = new MemberSearchBinder.ViewHolder(v);

        // TOP rows are set up once, at creation. The picture's top and bottom margins become 2 px,
        // the tick is replaced by a visible cross, and the check box is removed. The cast requires
        // the picture's layout params to be LinearLayout.LayoutParams.
        if (type == ListType.TOP) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) vh.imgViewMember.getLayoutParams();
            params.topMargin = 2;
            params.bottomMargin = 2;
            vh.imgViewMember.setLayoutParams(params);
            vh.imgViewMember.requestLayout();
            vh.imgViewTick.setImageResource(R.drawable.ic_cross_white);
            vh.imgViewTick.setVisibility(View.VISIBLE);
            vh.checkBox.setVisibility(View.GONE);
        }
        BaseApplication.themeManager.applyIconsColorFilter(vh.imgViewTick, BaseApplication.theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
        BaseApplication.themeManager.applyB1TextStyle(vh.txtMemberName);
        BaseApplication.themeManager.applyBackgroundFontColor(vh.txtMemberName);
        BaseApplication.themeManager.applyDividerColor(vh.viewDivider);
        return vh;
    }

    @Override
    public int getItemCount() {
        return members.size();
    }

    @Override
    public void onBindViewHolder(final MemberSearchBinder.ViewHolder holder,
                                 final int position) {

        // An exception thrown while binding is printed here and does not propagate to
        // RecyclerView.
        try {

            final Member member = members.get(position);
            // Pictures are tried in this order: pictureImage, then picture, then a tinted
            // ic_menu_profile drawable. Each Picasso branch loads nothing when the instance is
            // null.
            if (member.getPictureImage() != null && member.getPictureImage().getImageInfo() != null) {
                if (Utilities.picasso(context) != null) {
                    Utilities.picasso(context).load(member.getPictureImage().getImageInfo()).placeholder(R.drawable.ic_menu_profile).into(holder.imgViewMember);
                }
            } else if (member.getPicture() != null && member.getPicture().getImageInfo() != null) {
                if (Utilities.picasso(context) != null) {
                    Utilities.picasso(context).load(member.getPicture().getImageInfo()).placeholder(R.drawable.ic_menu_profile).into(holder.imgViewMember);
                }
            } else {
                Drawable drawable = Utilities.getDrawableForViews(context, R.drawable.ic_menu_profile);
                BaseApplication.themeManager.getColoredDrawable(drawable, BaseApplication.theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
                holder.imgViewMember.setImageDrawable(drawable);
            }


            // A null or empty display name falls back to the full name.
            if (member.getDisplayName() != null && !member.getDisplayName().isEmpty()) {
                holder.txtMemberName.setText(member.getDisplayName());
            } else {
                holder.txtMemberName.setText(member.getFullName());
            }

            if (type == ListType.TOP) {
                if (!member.isDeleteAble()) {
                    holder.imgViewTick.setVisibility(View.GONE);
                } else {
                    holder.imgViewTick.setVisibility(View.VISIBLE);
                }
                setAnimation(holder.itemView, position);
                // The click handler looks the member up by the position stored in this tag at
                // click time. It checks again that the member can be deleted before calling
                // removeMember.
                holder.imgViewTick.setTag(position);
                holder.imgViewTick.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (members.get((Integer) v.getTag()).isDeleteAble()) {
                            removeMember(members.get((Integer) v.getTag()));
                        }
                    }
                });
            } else {
                // A member id of -1 never shows the tick; for any other id, the listener's
                // containsMember decides.
                if (member.getMemberId() != -1) {
                    holder.imgViewTick.setVisibility(memberSearchListener.containsMember(member) ? View.VISIBLE : View.GONE);
                } else {
                    holder.imgViewTick.setVisibility(View.GONE);
                }


                // Without this, the handler attached at the row's previous bind would still be in
                // place when setChecked runs below.
                holder.checkBox.setOnCheckedChangeListener(null);
                if (isShowCheckBox()) {
                    holder.checkBox.setVisibility(View.VISIBLE);
                    // The member is stored on the tag so the shared checked-change listener can
                    // tell which member changed.
                    holder.checkBox.setTag(member);

                } else {
                    holder.checkBox.setVisibility(View.GONE);
                }
                // setChecked runs before the listener is attached, so a change of state here
                // does not reach checkedChangeListener.
                holder.checkBox.setChecked(member.isSelected());
                if (isShowCheckBox()) {
                    holder.checkBox.setOnCheckedChangeListener(checkedChangeListener);
                }
                // The row click passes the member to the shared clickListener through the tag.
                holder.listItemView.setTag(member);
                holder.listItemView.setOnClickListener(clickListener);

            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Animates a row only when its position is beyond every position animated before. For example,
     * scrolling down binds 0, 1 and 2 with animation, and scrolling back to 1 binds it without
     * animation.
     */
    private void setAnimation(View view, int position) {
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left);
            view.startAnimation(animation);
            lastPosition = position;
        }
    }

    protected static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView imgViewMember;
        AnyTextView txtMemberName;
        ImageView imgViewTick;
        View viewDivider;
        CheckBox checkBox;
        LinearLayout listItemView;

        ViewHolder(View view) {
            super(view);
            imgViewMember = view.findViewById(R.id.imgMember);
            txtMemberName = view.findViewById(R.id.txtViewName);
            imgViewTick = view.findViewById(R.id.imgTick);
            viewDivider = view.findViewById(R.id.viewDivider);
            checkBox = view.findViewById(R.id.checkBox);
            listItemView = view.findViewById(R.id.list_item_view);
        }
    }

    /**
     * The index is read before removal, so the listener receives the member's former position, or
     * -1 if the member was absent. Lowering lastPosition lets the next new row animate again: with
     * lastPosition 4, removing one member leaves 3, so a member later added at index 4 slides in.
     */
    public void removeMember(Member member) {
        int position = members.indexOf(member);
        lastPosition--;
        members.remove(member);
        notifyDataSetChanged();
        memberSearchListener.onMemberRemoved(member, position);
    }

    /**
     * Appends at the end, refreshes the rows, then tells the listener. There is no duplicate
     * check, so the same member can appear twice.
     */
    public void addMember(Member member) {
        members.add(member);
        notifyDataSetChanged();
        memberSearchListener.onMemberAdded();
    }

    /**
     * lastPosition is not reset, so rows added again at positions that were already animated do
     * not animate.
     */
    public void clearList() {
        if (members != null) {
            members.clear();
            notifyDataSetChanged();
        }
    }

    public ArrayList<Member> getMembers() {
        return members;
    }

    /**
     * Replaces the list reference without calling notifyDataSetChanged, so the rows refresh only
     * when the caller triggers it. getMembers returns this same live list.
     */
    public void setMembers(ArrayList<Member> members) {
        this.members = members;
    }

    public void checkBoxEnabled(boolean checked) {
        this.showCheckBox = checked;
        notifyDataSetChanged();
    }

    /**
     * containsMember decides the tick on MAIN rows. onMemberRemoved receives the position the
     * member held before it was removed.
     */
    public interface MemberSearchListener {

        void onMemberAdded();

        boolean containsMember(Member member);

        void onMemberRemoved(Member memberShowRemoveAble, int position);

    }

    /**
     * TOP rows get a removable cross and the slide-in animation; MAIN rows get the tick, the
     * optional check box and the row click.
     */
    public enum ListType {

        TOP, MAIN
    }

}

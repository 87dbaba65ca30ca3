/*
 * Renders one row per MemberLocation: the member's picture, name and type, the venue name, the
 * time at that location, and up to two club activity reservations. bindView reads getMember() and
 * getVenue() without null checks, so both must be present. Theme text styles are applied after all
 * the content is set.
 */
package com.normevo.miromarlbc.viewbinders;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.normevo.miromarlbc.BaseApplication;
import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.dao.member.model.MemberLocation;
import com.normevo.miromarlbc.model.concierge.ConciergeReservation;
import com.normevo.miromarlbc.utils.Utilities;
import com.normevo.miromarlbc.viewbinders.abstracts.ViewBinder;

public class ClubActivityBinder extends ViewBinder<MemberLocation> {

    private Context context;
    private View.OnClickListener listener;


    public ClubActivityBinder(Context context, View.OnClickListener listener) {
        super(R.layout.list_item_club_activity);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public BaseViewHolder createViewHolder(View baseView) {
        return new ClubActivityBinder.ViewHolder(baseView);
    }

    @Override
    public void bindView(MemberLocation entity, int type, int position, View baseView, Activity activity) {
        ClubActivityBinder.ViewHolder holder = (ClubActivityBinder.ViewHolder) baseView.getTag();
        // With no picture image, the default profile icon is set, replacing any image left from an
        // earlier binding of this view.
        if (null != entity.getMember().getPictureImage()) {
            Utilities.displayImage(context, entity.getMember().getPictureImage().getImageInfo(), holder.profilePicture, R.drawable.ic_menu_profile);
        } else {
            holder.profilePicture.setImageResource(R.drawable.ic_menu_profile);
        }
        holder.txtMemberName.setText(entity.getMember().getFullName());
        // An empty time string shows as "now"; otherwise " ago" is appended, so "5 min" becomes "5
        // min ago". A null time string throws at isEmpty.
        holder.txtTime.setText(entity.getTimeAtCurrentLocation().isEmpty() ? "now" : entity.getTimeAtCurrentLocation()+" ago");
        holder.txtMemberType.setText(entity.getMember().getMemberTypeName());
        holder.txtMemberLocation.setText(entity.getVenue().getName());

        // Only the first two reservations are shown, each prefixed with "- ". The entries must be
        // ConciergeReservation instances or the cast fails. A line without a reservation is
        // hidden.
        holder.txtReservation1.setVisibility(View.GONE);
        holder.txtReservation2.setVisibility(View.GONE);
        // With three reservations, entries 0 and 1 are shown and entry 2 is dropped. A null or
        // empty list leaves both lines at the GONE set just above.
        if (entity.getReservations() != null && entity.getReservations().size() > 0) {
            holder.txtReservation1.setVisibility(View.VISIBLE);
            holder.txtReservation1.setText("- " + ((ConciergeReservation) entity.getReservations().get(0)).getClubActivityText());
            if (entity.getReservations().size() > 1) {
                holder.txtReservation2.setVisibility(View.VISIBLE);
                holder.txtReservation2.setText("- " + ((ConciergeReservation) entity.getReservations().get(1)).getClubActivityText());
            }
        }

        // Styles are applied on every bind: bold and B1 on the name, and B1 on the time and
        // location. The member type and reservation lines keep their layout styling.
        BaseApplication.themeManager.applyBoldStyle(holder.txtMemberName);
        BaseApplication.themeManager.applyB1TextStyle(holder.txtMemberName);
        BaseApplication.themeManager.applyB1TextStyle(holder.txtTime);
        BaseApplication.themeManager.applyB1TextStyle(holder.txtMemberLocation);
        BaseApplication.themeManager.applyB1TextStyle(holder.txtTime);
    }

    /**
     * The fields are final and filled once in the constructor, so the holder always points at the
     * child views of the row it was created for.
     */
    protected static class ViewHolder extends BaseViewHolder {

        private final ImageView profilePicture;
        private final TextView txtMemberName;
        private final TextView txtTime;
        private final TextView txtMemberType;
        private final TextView txtMemberLocation;
        private final TextView txtReservation1, txtReservation2;

        ViewHolder(View view) {
            profilePicture = (ImageView) view.findViewById(R.id.profilePicture);
            txtMemberName = (TextView) view.findViewById(R.id.txtMemberName);
            txtTime = (TextView) view.findViewById(R.id.txtTime);
            txtMemberType = (TextView) view.findViewById(R.id.txtMemberType);
            txtMemberLocation = (TextView) view.findViewById(R.id.txtMemberLocation);
            txtReservation1 = (TextView) view.findViewById(R.id.txtReservation1);
            txtReservation2 = (TextView) view.findViewById(R.id.txtReservation2);
        }
    }


}

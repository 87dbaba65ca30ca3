/*
 * Fills a guest row for an EventAttendee. The profile picture is loaded through the Picasso
 * instance from Utilities, and the row shows the display name, an Adult or Child label, and a
 * charge derived from the attendee's sale items. The delete icon carries the attendee as its tag
 * and uses the listener passed to the constructor, so one handler can tell which attendee was
 * tapped by reading the clicked view's tag. Text styles and icon tints are reapplied on every
 * bind.
 */
package com.normevo.miromarlbc.viewbinders;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.normevo.miromarlbc.BaseApplication;
import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.model.event.EventAttendee;
import com.normevo.miromarlbc.utils.Utilities;
import com.normevo.miromarlbc.viewbinders.abstracts.ViewBinder;

public class EventsAttendeesBinder extends ViewBinder<EventAttendee> {

    private Context context;
    private View.OnClickListener listener;

    public EventsAttendeesBinder(Context context, View.OnClickListener listener) {
        super(R.layout.list_item_my_guests);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public BaseViewHolder createViewHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    public void bindView(EventAttendee item, int position, int itemType, View view, Activity activity) {
        ViewHolder holder = (ViewHolder) view.getTag();

        // To set Profile PhotoGraph of the Attendee
        // =========================================

        if (item.getPictureImage() == null || item.getPictureImage().getImageInfo() == null) {
            // A missing picture or missing image info falls back to the ic_menu_profile drawable.
            // Each branch checks the Picasso instance for null first and loads nothing when it is
            // missing.
            if (Utilities.picasso(context) != null) {
                Utilities.picasso(context).load(R.drawable.ic_menu_profile).placeholder(R.drawable.ic_menu_profile).into(holder.iconMemberPicture);
            }
        } else {
            if (Utilities.picasso(context) != null) {
                Utilities.picasso(context).load(item.getPictureImage().getImageInfo()).placeholder(R.drawable.ic_menu_profile).into(holder.iconMemberPicture);
            }
        }

        // Display Name of Attendee and the age type of attendee
        // =====================================================

        holder.txtName.setText(item.getDisplayName());
        // getIsChild chooses between the two fixed labels.
        if (item.getIsChild()) {
            holder.txtType.setText("Child");
        } else {
            holder.txtType.setText("Adult");
        }

        // With no sale items, txtCharges is cleared.
        if (item.getEventSaleItems() != null && item.getEventSaleItems().size() > 0) {
            // The amount comes from priceFromSalesItems and is formatted by
            // getCurrencyWithAmountInt. The check in the condition above keeps priceFromSalesItems
            // from running on a null or empty list.
            holder.txtCharges.setText(Utilities.getCurrencyWithAmountInt((item.priceFromSalesItems())));
            Utilities.applyMarquee(holder.txtCharges);
        } else {
            holder.txtCharges.setText("");
        }

        // To delete event attendee
        // ========================

        holder.imgDeleteGuest.setTag(item);
        // The handler reads the attendee from the clicked view's tag. Rows are reused, so the tag
        // is replaced on every bind and a tap refers to the attendee currently shown rather than
        // the row's earlier one.
        holder.imgDeleteGuest.setOnClickListener(listener);


        // applying Styles
        BaseApplication.themeManager.applyB1TextStyle(holder.txtName);
        BaseApplication.themeManager.applyB1TextStyle(holder.txtType);
        BaseApplication.themeManager.applyB1TextStyle(holder.txtCharges);
        // The delete icon and the forward icon are both tinted with the theme's background font
        // colour.
        BaseApplication.themeManager.applyIconsColorFilter(holder.imgDeleteGuest, BaseApplication.theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
        BaseApplication.themeManager.applyIconsColorFilter(holder.imgMoveForward, BaseApplication.theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
    }

    /**
     * Looks up the row's views once, when the holder is built, so bindView only reads fields. A
     * missing id in list_item_my_guests leaves a null field, and bindView then throws.
     */
    protected static class ViewHolder extends BaseViewHolder {

        ImageView iconMemberPicture;
        ImageView imgDeleteGuest;
        ImageView imgMoveForward;
        TextView txtName;
        TextView txtCharges;
        TextView txtType;

        ViewHolder(View view) {
            iconMemberPicture = view.findViewById(R.id.iconMemberPicture);
            imgDeleteGuest = view.findViewById(R.id.imgDeleteGuest);
            imgMoveForward = view.findViewById(R.id.imgMoveForward);
            txtName = view.findViewById(R.id.txtName);
            txtCharges = view.findViewById(R.id.txtCharges);
            txtType = view.findViewById(R.id.txtType);
        }
    }
}

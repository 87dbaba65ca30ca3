/*
 * Fills reused rows of a reservations list from ConciergeReservation items, where each item is
 * either a section header or a reservation. createViewHolder looks up the row's child views once,
 * and bindView later reads that holder back from the view's tag, so the base class must have
 * stored it there first. For each item, bindView shows one of two containers and resets every view
 * it toggles, because a row can be rebound to an item of the other kind. Cancellable reservations
 * put the reservation itself on the cancel icon's tag and share one click listener, so the
 * listener can tell from the clicked view which reservation was tapped.
 */
package com.normevo.miromarlbc.viewbinders;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.normevo.miromarlbc.BaseApplication;
import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.model.concierge.ConciergeReservation;
import com.normevo.miromarlbc.utils.Utilities;
import com.normevo.miromarlbc.viewbinders.abstracts.ViewBinder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ReservedUsersBinder extends ViewBinder<ConciergeReservation> {
    /**
     * Used to resolve drawables for the cancel icon and the activity-type icon.
     */
    private Context context;
    private View.OnClickListener listener;
    /**
     * Pattern for the formatter below: month, then day, then four-digit year.
     */
    private String customFormat = "MM/dd/yyyy";
    private Date dateInReservation;
    private Date dateCurrent;
    SimpleDateFormat format;

    /**
     * Builds a day-level date: the current time is formatted with the English-locale MM/dd/yyyy
     * formatter, so the string carries no time of day. That string is passed back through
     * Utilities.getFormattedDateInDate with the same pattern as input and output, and the result
     * replaces the plain new Date() assigned just before.
     */
    public ReservedUsersBinder(Context context,View.OnClickListener onClickListener) {
        super(R.layout.list_item_my_reservations);
        this.context = context;
        this.listener = onClickListener;
        dateCurrent = new Date();
        format = new SimpleDateFormat(customFormat, Locale.ENGLISH);
        dateCurrent = new Date();
        String currentDate = format.format(dateCurrent);
        dateCurrent = Utilities.getFormattedDateInDate(currentDate, customFormat, customFormat);
    }

    @Override
    public BaseViewHolder createViewHolder(View view) {
        return new ReservedUsersBinder.ViewHolder(view);
    }

    @Override
    public void bindView(ConciergeReservation data, int position, int viewType, View view, Activity baseActivity) {
        // Any exception during binding, such as a tag that is not this binder's ViewHolder, is
        // printed and swallowed, leaving the row bound only as far as it got.
        try {
            ReservedUsersBinder.ViewHolder holder = (ReservedUsersBinder.ViewHolder) view.getTag();
            // Header rows show only linSection with the section name, and the reservation
            // container is hidden.
            if (data.isSection()) {

                holder.linSection.setVisibility(View.VISIBLE);
                holder.linReservationInfo.setVisibility(View.GONE);

                holder.txtEventName.setText(data.getSectionName());
                BaseApplication.themeManager.applyH2ViewStyle(holder.linSection);
                BaseApplication.themeManager.applyH2TextStyle(holder.txtEventName);
                // Hidden here because a recycled view may still show the status of an earlier
                // reservation row.
                holder.linStatusWaiting.setVisibility(View.GONE);

            } else {
                // Either full or partial cancel permission enables the same cancel icon and
                // listener.
                if (data.isAllowCancelReservation() || data.isAllowPartialCancelReservation()) {
                    holder.divider2.setVisibility(View.VISIBLE);
                    holder.imgCancelReservation.setImageDrawable(Utilities.getDrawableForViews(context, R.drawable.ic_delete_white_24dp));
                    holder.imgCancelReservation.setVisibility(View.VISIBLE);
                    // The tag carries the reservation to the shared listener, which receives only
                    // the clicked view.
                    holder.imgCancelReservation.setTag(data);
                    holder.imgCancelReservation.setOnClickListener(listener);
                    // The icon is tinted with the theme's font background color.
                    BaseApplication.themeManager.applyIconsColorFilter(holder.imgCancelReservation, BaseApplication.theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
                    BaseApplication.themeManager.applyDividerColor(holder.divider2);
                } else {
                    holder.imgCancelReservation.setImageDrawable(Utilities.getDrawableForViews(context, R.drawable.ic_delete_white_24dp));
                    BaseApplication.themeManager.applyIconsColorFilterCustomColor(holder.imgCancelReservation,  BaseApplication.theme.getTypography().getFontColor().getFontDisableColor().getColorCode());
                    // INVISIBLE rather than GONE keeps the icon's space in the layout. The
                    // listener is cleared so a view reused from a cancellable row does not keep
                    // its old click target.
                    holder.imgCancelReservation.setVisibility(View.INVISIBLE);
                    holder.imgCancelReservation.setOnClickListener(null);
                    holder.divider2.setVisibility(View.GONE);
                }



                // divider3 gets the theme divider color on every reservation row, whatever the
                // cancel state.
                BaseApplication.themeManager.applyDividerColor(holder.divider3);


                holder.linSection.setVisibility(View.GONE);
                holder.linReservationInfo.setVisibility(View.VISIBLE);

                holder.txtEventInfo.setText(data.getDisplayMessage());
                BaseApplication.themeManager.applyB1TextStyle(holder.txtEventInfo);
                loadSideImage(data, holder.imgActivityType);
                // A null or empty status text hides the whole status container rather than showing
                // an empty badge.
                if (data.getStatusText() != null && !data.getStatusText().isEmpty()) {
                    holder.linStatusWaiting.setVisibility(View.VISIBLE);
                    holder.txtStatusText.setText(data.getStatusText());

                    // The status view's existing background drawable is recolored first, then the
                    // clickable background and the primary font color are applied on top.
                    BaseApplication.themeManager.setShapeBackgroundColor(holder.txtStatusText.getBackground());
                    BaseApplication.themeManager.setCircledViewClickableBackground(holder.txtStatusText);
                    BaseApplication.themeManager.applyPrimaryFontColor(holder.txtStatusText);

                } else {
                    holder.linStatusWaiting.setVisibility(View.GONE);
                }

            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    // Picks the side icon from the reservation's activity type code
    private void loadSideImage(ConciergeReservation eventModel,ImageView imgActivityType) {
        // Unknown codes fall to the default branch, which uses the same icon as code 23, so every
        // reservation row gets an icon. Each branch only sets the drawable, and the tint after the
        // switch applies to all of them.
        switch (eventModel.getActivityType()) {
            case 1:
                imgActivityType.setImageDrawable(Utilities.getDrawableForViews(context,R.drawable.ic_menu_profile));
                break;
            case 3:
                imgActivityType.setImageDrawable(Utilities.getDrawableForViews(context,R.drawable.ic_menu_statements));
                break;

            case 23:
                imgActivityType.setImageDrawable(Utilities.getDrawableForViews(context,R.drawable.ic_menu_upcoming_events));
                break;
            case 2:
                imgActivityType.setImageDrawable(Utilities.getDrawableForViews(context,R.drawable.ic_menu_club_activities));
                break;
            case 32:
                imgActivityType.setImageDrawable(Utilities.getDrawableForViews(context,R.drawable.ic_menu_dining));
                break;
            case 29:
                imgActivityType.setImageDrawable(Utilities.getDrawableForViews(context,R.drawable.ic_menu_spa));
                break;
            case 210:
                imgActivityType.setImageDrawable(Utilities.getDrawableForViews(context,R.drawable.ic_menu_activities));
                break;
            case 21:
                imgActivityType.setImageDrawable(Utilities.getDrawableForViews(context,R.drawable.ic_menu_teetime));
                break;
            case 31:
                imgActivityType.setImageDrawable(Utilities.getDrawableForViews(context,R.drawable.ic_menu_reservations));
                break;
            case 112:
                imgActivityType.setImageDrawable(Utilities.getDrawableForViews(context,R.drawable.ic_menu_home));
                break;
            case 116:
                imgActivityType.setImageDrawable(Utilities.getDrawableForViews(context,R.drawable.ic_menu_report_problem));
                break;
            case 111:
                imgActivityType.setImageDrawable(Utilities.getDrawableForViews(context,R.drawable.ic_menu_member_roster));
                break;
            default:
                imgActivityType.setImageDrawable(Utilities.getDrawableForViews(context,R.drawable.ic_menu_upcoming_events));
                break;
        }
        // Uses the same theme font background color as the cancel icon.
        BaseApplication.themeManager.applyIconsColorFilter(imgActivityType, BaseApplication.theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());

    }


    /**
     * One holder type serves both header and reservation rows, since both containers live in the
     * same layout and bindView switches their visibility.
     */
    protected static class ViewHolder extends BaseViewHolder {
        TextView txtEventName;
        TextView txtEventInfo;
        TextView txtStatusText;
        ImageView imgActivityType, imgCancelReservation;
        LinearLayout linSection, linReservationInfo,linStatusWaiting;
        View divider2, divider3;

        ViewHolder(View v) {
            divider2 = v.findViewById(R.id.divider2);
            divider3 = v.findViewById(R.id.divider3);
            linSection = (LinearLayout) v.findViewById(R.id.linSection);
            linReservationInfo = (LinearLayout) v.findViewById(R.id.linReservationInfo);
            linStatusWaiting = (LinearLayout) v.findViewById(R.id.linStatusWaiting);
            imgCancelReservation = (ImageView) v.findViewById(R.id.imgCancelReservation);
            txtEventInfo = (TextView) v.findViewById(R.id.txtEventInfo);
            txtEventName = (TextView) v.findViewById(R.id.txtEventName);
            txtStatusText = (TextView) v.findViewById(R.id.txtStatusText);
            imgActivityType = (ImageView) v.findViewById(R.id.imgActivityType);
        }
    }
}

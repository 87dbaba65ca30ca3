/*
 * Binds ConciergeReservation items into rows of the list_item_my_reservationsv2 layout, each shown
 * either as a section header or as a reservation. It follows the same flow as ReservedUsersBinder.
 * createViewHolder finds the child views, and bindView reads that holder from the view's tag and
 * toggles between the header and reservation containers. Cancellable reservations hand themselves
 * to a shared click listener through the cancel icon's tag. The colors are fixed rather than taken
 * from the theme: headers and cancel icons use Constants.TEE_SHEET_TOP_BAR_COLOR, header text is
 * white, and activity icons are tinted black.
 */
package com.normevo.miromarlbc.viewbinders;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.normevo.miromarlbc.BaseApplication;
import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.dao.Constants;
import com.normevo.miromarlbc.model.concierge.ConciergeReservation;
import com.normevo.miromarlbc.utils.Utilities;
import com.normevo.miromarlbc.viewbinders.abstracts.ViewBinder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ReservedUsersBinderV2 extends ViewBinder<ConciergeReservation> {
    private Context context;
    private View.OnClickListener listener;
    private String customFormat = "MM/dd/yyyy";
    private Date dateInReservation;
    private Date dateCurrent;
    SimpleDateFormat format;

    /**
     * Computes dateCurrent as ReservedUsersBinder does. The current time is formatted with
     * MM/dd/yyyy in the English locale, and that string is turned back into a Date by
     * Utilities.getFormattedDateInDate, with the same pattern on both sides.
     */
    public ReservedUsersBinderV2(Context context, View.OnClickListener onClickListener) {
        super(R.layout.list_item_my_reservationsv2);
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
        return new ReservedUsersBinderV2.ViewHolder(view);
    }

    @Override
    public void bindView(ConciergeReservation data, int position, int viewType, View view, Activity baseActivity) {
        // Exceptions while binding are printed and swallowed, so one bad item leaves its row
        // partly bound instead of stopping the list.
        try {
            ReservedUsersBinderV2.ViewHolder holder = (ReservedUsersBinderV2.ViewHolder) view.getTag();
            // A section needs a non-empty name to render as a header. A section item with a null
            // or empty name falls through to the reservation branch and is drawn from its display
            // message, status and activity type instead.
            if (data.isSection() && data.getSectionName()!=null && !data.getSectionName().isEmpty()) {

                holder.linSection.setVisibility(View.VISIBLE);
                holder.linReservationInfo.setVisibility(View.GONE);

                holder.txtEventName.setText(data.getSectionName());

                // The header background takes the fixed constant color. The white text color is
                // applied after the H2 text style, so white is the color left on the text.
                BaseApplication.themeManager.applyBackgroundCustomColor(holder.linSection, Constants.TEE_SHEET_TOP_BAR_COLOR);

                BaseApplication.themeManager.applyH2TextStyle(holder.txtEventName);
                BaseApplication.themeManager.applyCustomFontColor(holder.txtEventName,"#ffffff");
                holder.linStatusWaiting.setVisibility(View.GONE);

                // Hidden on headers so a view reused from a cancellable reservation does not keep
                // showing the icon.
                holder.imgCancelReservation.setVisibility(View.GONE);
            } else {
                // Full or partial cancel permission both show the icon and give it the reservation
                // as its tag, which the shared listener can read to know which row was tapped.
                if (data.isAllowCancelReservation() || data.isAllowPartialCancelReservation()) {
                    holder.divider2.setVisibility(View.VISIBLE);
                    holder.imgCancelReservation.setImageDrawable(Utilities.getDrawableForViews(context, R.drawable.ic_delete_white_24dp));
                    holder.imgCancelReservation.setVisibility(View.VISIBLE);
                    holder.imgCancelReservation.setTag(data);
                    holder.imgCancelReservation.setOnClickListener(listener);
                    BaseApplication.themeManager.applyIconsColorFilter(holder.imgCancelReservation, Constants.TEE_SHEET_TOP_BAR_COLOR);
                } else {
                    holder.imgCancelReservation.setImageDrawable(Utilities.getDrawableForViews(context, R.drawable.ic_delete_white_24dp));
                    BaseApplication.themeManager.applyIconsColorFilterCustomColor(holder.imgCancelReservation,Constants.TEE_SHEET_TOP_BAR_COLOR);
                    // GONE collapses the icon's space, unlike ReservedUsersBinder, which keeps it
                    // with INVISIBLE. The listener is cleared so a recycled view does not keep the
                    // previous reservation's handler.
                    holder.imgCancelReservation.setVisibility(View.GONE);
                    holder.imgCancelReservation.setOnClickListener(null);
                    holder.divider2.setVisibility(View.GONE);
                }

                holder.linSection.setVisibility(View.GONE);
                holder.linReservationInfo.setVisibility(View.VISIBLE);

                holder.txtEventInfo.setText(data.getDisplayMessage());
                loadSideImage(data, holder.imgActivityType);
                if (data.getStatusText() != null && !data.getStatusText().isEmpty()) {
                    holder.linStatusWaiting.setVisibility(View.VISIBLE);
                    holder.txtStatusText.setText(data.getStatusText());

                    // divider3 is made visible together with the status container.
                    holder.divider3.setVisibility(View.VISIBLE);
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
        // Has its own try, so a failed icon lookup is printed without skipping the status text
        // that bindView sets afterwards.
        try {
            Drawable drawable = null;

            // Unknown codes use the default branch, which picks the same icon as code 23.
            switch (eventModel.getActivityType()) {
                case 1:
                    drawable = Utilities.getDrawableForViews(context, R.drawable.ic_menu_profile);
                    break;
                case 3:
                    drawable = Utilities.getDrawableForViews(context, R.drawable.ic_menu_statements);
                    break;

                case 23:
                    drawable = Utilities.getDrawableForViews(context, R.drawable.ic_menu_upcoming_events);
                    break;
                case 2:
                    drawable = Utilities.getDrawableForViews(context, R.drawable.ic_menu_club_activities);
                    break;
                case 32:
                    drawable = Utilities.getDrawableForViews(context, R.drawable.ic_menu_dining);
                    break;
                case 29:
                    drawable = Utilities.getDrawableForViews(context, R.drawable.ic_menu_spa);
                    break;
                case 210:
                    drawable = Utilities.getDrawableForViews(context, R.drawable.ic_menu_activities);
                    break;
                case 21:
                    drawable = Utilities.getDrawableForViews(context, R.drawable.ic_menu_teetime);
                    break;
                case 31:
                    drawable = Utilities.getDrawableForViews(context, R.drawable.ic_menu_reservations);
                    break;
                case 112:
                    drawable = Utilities.getDrawableForViews(context, R.drawable.ic_menu_home);
                    break;
                case 116:
                    drawable = Utilities.getDrawableForViews(context, R.drawable.ic_menu_report_problem);
                    break;
                case 111:
                    drawable = Utilities.getDrawableForViews(context, R.drawable.ic_menu_member_roster);
                    break;
                default:
                    drawable = Utilities.getDrawableForViews(context, R.drawable.ic_menu_upcoming_events);
                    break;
            }
            // On a null drawable the view keeps whatever image it already held, which on a
            // recycled row is the previous item's icon.
            if (drawable!=null) {
                imgActivityType.setImageDrawable(drawable);
            }
            // Icons are tinted black regardless of theme.
            BaseApplication.themeManager.applyIconsColorFilter(imgActivityType, "#000000");

        }catch (Exception ex){
            ex.printStackTrace();
        }
    }


    /**
     * Looked up once per inflated row. The fields and ids match ReservedUsersBinder's holder, and
     * bindView reads this holder back from the view's tag.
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

/*
 * Binds rows of a list of existing event reservations, where each item is one of four kinds.
 * Section rows show the top header with a count, date, name and status, and become clickable only
 * when the reservation belongs to the configured member. Sub-section rows and plain rows hide the
 * header and show the lower line with name and status; a date appears only on the first
 * sub-section. Dates arrive as month/day text and are reformatted with the back-office trimmed
 * date pattern from saved settings.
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
import com.normevo.miromarlbc.dao.Configuration;
import com.normevo.miromarlbc.model.event.EventReservationListUI;
import com.normevo.miromarlbc.utils.BasePreferenceHelper;
import com.normevo.miromarlbc.utils.UIHelper;
import com.normevo.miromarlbc.utils.Utilities;
import com.normevo.miromarlbc.viewbinders.abstracts.ViewBinder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AlreadyReservedUsersBinder extends ViewBinder<EventReservationListUI> {
    private Context context;
    private View.OnClickListener listener;
    private Date dateCurrent, dateInReservation;
    private final BasePreferenceHelper prefHelper;
    private String customFormat = "MM/dd/yyyy";
    private int difference;

    SimpleDateFormat format;

    public AlreadyReservedUsersBinder(Context context, View.OnClickListener listener, BasePreferenceHelper prefHelper) {
        super(R.layout.list_item_already_reserved);
        this.context = context;
        this.listener = listener;
        // The current date is formatted to MM/dd/yyyy text and handed to
        // Utilities.getFormattedDateInDate with that same pattern for input and output.
        dateCurrent = new Date();
        this.format = new SimpleDateFormat(customFormat, Locale.ENGLISH);
        dateCurrent = new Date();
        this.dateCurrent = Utilities.getFormattedDateInDate(format.format(dateCurrent), customFormat, customFormat);
        this.prefHelper = prefHelper;
    }

    @Override
    public BaseViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void bindView(EventReservationListUI item, int position, int bottomPadding, View view, Activity activity) {
        final ViewHolder viewHolder = (ViewHolder) view.getTag();
        try {
            if (item.isSection()) {
                // The reservation is stored on the header view so a click listener can read from
                // the view which reservation was tapped.
                viewHolder.linTop.setTag(item.getEventReservation());
                viewHolder.linTop.setVisibility(View.VISIBLE);
                viewHolder.linBottom.setVisibility(View.GONE);
                // The welcome label shows the section's count rather than a greeting.
                viewHolder.txtLblWelcome.setText(Integer.toString(item.getSectionCount()));
                // The stored date is parsed as MM/dd; if it does not match, getFormattedDate
                // returns the raw text and that is shown as is.
                viewHolder.txtLblDate.setText(UIHelper.getFormattedDate(item.getDate(), "MM/dd", getDateFormat()));
                viewHolder.txtLblname.setText(item.getName());
                viewHolder.txtLblStatus.setText(item.getStatus());
                // Cleared first so a reused view does not keep a listener from an earlier row; it
                // is set again only for the member's own reservation.
                viewHolder.linTop.setOnClickListener(null);
                // Only the configured member's own reservations get the click listener, with a
                // trailing " >" added to the status as a cue that the row can be tapped.
                if (item.getMemberId() == Configuration.getInstance().getMember().getMemberId().intValue()) {
                    viewHolder.linTop.setOnClickListener(listener);
                    viewHolder.txtLblStatus.setText(item.getStatus() + " >");
                }

            } else if (item.isSubSectionRow()) {
                // This kind of row never shows a date; its welcome and date texts are blanked so
                // nothing from a reused view remains.
                viewHolder.txtWelcome.setText("");
                viewHolder.linTop.setVisibility(View.GONE);
                viewHolder.linBottom.setVisibility(View.VISIBLE);
                viewHolder.txtDate.setText("");
                viewHolder.txtName.setText(item.getName());
                viewHolder.txtStatus.setText(item.getStatus());
            } else if (item.isSubSection()) {
                viewHolder.txtWelcome.setText("");
                viewHolder.linTop.setVisibility(View.GONE);
                viewHolder.linBottom.setVisibility(View.VISIBLE);
                // Only the sub-section at index zero shows the date, so a group of rows that share
                // a date shows it once.
                if (item.isSubSectionIndexZero()) {
                    viewHolder.txtDate.setText(UIHelper.getFormattedDate(item.getDate(), "MM/dd", getDateFormat()));
                } else {
                    viewHolder.txtDate.setText("");
                }

                viewHolder.txtName.setText(item.getName());
                viewHolder.txtStatus.setText(item.getStatus());
            } else {
                viewHolder.linTop.setVisibility(View.GONE);
                viewHolder.linBottom.setVisibility(View.VISIBLE);
                viewHolder.txtDate.setText("");
                viewHolder.txtWelcome.setText("");
                viewHolder.txtName.setText(item.getName());
                viewHolder.txtStatus.setText(item.getStatus());
            }
            // Theme styling runs for every row kind, even when the header is hidden.
            BaseApplication.themeManager.applyH2ViewStyle(viewHolder.linTop);
            BaseApplication.themeManager.applyPrimaryFontColor(viewHolder.txtLblWelcome);
            BaseApplication.themeManager.applyPrimaryFontColor(viewHolder.txtLblDate);
            BaseApplication.themeManager.applyPrimaryFontColor(viewHolder.txtLblname);
            BaseApplication.themeManager.applyPrimaryFontColor(viewHolder.txtLblStatus);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Falls back to "MM/dd" unless saved settings hold a non-empty back-office trimmed date
     * pattern; any error while reading the settings also keeps the fallback.
     */
    private String getDateFormat() {
        String dateFormat = "MM/dd";
        try {
            if (prefHelper != null) {
                if (prefHelper.getSettingsConfiguration() != null) {
                    if (prefHelper.getSettingsConfiguration().getBackOfficeTrimmedDate() != null && !prefHelper.getSettingsConfiguration().getBackOfficeTrimmedDate().isEmpty()) {
                        dateFormat = prefHelper.getSettingsConfiguration().getBackOfficeTrimmedDate();
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return dateFormat;
    }

    /**
     * Holds the header views (the top layout and its labels) and the lower-line views. Both sets
     * exist in every row, and bindView shows one layout and hides the other.
     */
    protected static class ViewHolder extends BaseViewHolder {
        LinearLayout linReservationInfo, linTop, linBottom;
        ImageView imgCancelReservation;
        TextView txtLblWelcome, txtLblDate, txtLblname, txtLblStatus, txtWelcome, txtDate, txtName, txtStatus;

        ViewHolder(View view) {
            linTop = (LinearLayout) view.findViewById(R.id.linTopH1);
            linBottom = (LinearLayout) view.findViewById(R.id.linBottom);
            imgCancelReservation = (ImageView) view.findViewById(R.id.imgCancelReservation);
            txtLblWelcome = (TextView) view.findViewById(R.id.txtLblWelcome);
            txtLblDate = (TextView) view.findViewById(R.id.txtLblDate);
            txtLblname = (TextView) view.findViewById(R.id.txtLblname);
            txtLblStatus = (TextView) view.findViewById(R.id.txtLblStatus);
            txtWelcome = (TextView) view.findViewById(R.id.txtWelcome);
            txtDate = (TextView) view.findViewById(R.id.txtDate);
            txtName = (TextView) view.findViewById(R.id.txtName);
            txtStatus = (TextView) view.findViewById(R.id.txtStatus);
        }
    }
}

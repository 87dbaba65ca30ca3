/*
 * Binds one notification row: a formatted date, title, content, a cancel icon and an optional
 * checkbox, then colours every part from the app theme. The binder-wide notificationDateDisplay
 * setting picks whether the date includes the time, and the setter can change it between binds.
 * Theme colours are applied in two passes. General defaults come first. Then a status-dependent
 * pass overrides the row background, the date block, the text colours and the icon tint, using the
 * palette's primary colours for status 1 and the secondary ones for any other status. The shared
 * listener receives clicks on the cancel icon and the checkbox, each tagged with its Notification.
 */
package com.normevo.miromarlbc.viewbinders;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.normevo.miromarlbc.BaseApplication;
import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.dao.notification.Notification;
import com.normevo.miromarlbc.utils.UIHelper;
import com.normevo.miromarlbc.viewbinders.abstracts.ViewBinder;

public class NotificationsBinder extends ViewBinder<Notification> {

    /**
     * Holds the last formatted date; as a binder-level field it is overwritten on each bind with
     * the current row's value.
     */
    String date = null;
    String[] splittedDate = null;
    private View.OnClickListener listener;
    private Context context;

    /**
     * 1 means date only; any other value includes hours, minutes and the AM/PM marker.
     */
    private int notificationDateDisplay;

    public NotificationsBinder(Context context, View.OnClickListener listener, int notificationDateDisplay) {
        super(R.layout.list_item_announcements);
        this.context = context;
        this.listener = listener;
        this.notificationDateDisplay = notificationDateDisplay;
    }

    @Override
    public BaseViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }


    @Override
    public void bindView(Notification model, int position, int viewType, View view, Activity activity) {
        ViewHolder vh = (ViewHolder) view.getTag();
        // Both pattern pairs go to UIHelper.getFormattedDate and differ only by the hh:mm a part,
        // so mode 1 drops the time of day.
        if (getNotificationDateDisplay() == 1) {
            date = UIHelper.getFormattedDate(model.getDate(), "MM/dd/yyyy", "MMM dd yyyy");
        } else {
            date = UIHelper.getFormattedDate(model.getDate(), "MM/dd/yyyy hh:mm a", "MMM dd yyyy hh:mm a");
        }
        (vh.txtMonth).setText(date);
        vh.txtAnnoucmentTitle.setText(model.getTitle());
        vh.txtAnnouncementDetails.setText(model.getContent());
        // The tag lets the shared listener know which Notification's cancel icon was tapped.
        vh.imgCancel.setTag(model);
        vh.imgCancel.setOnClickListener(listener);
        BaseApplication.themeManager.applyB1TextStyle(vh.txtAnnoucmentTitle);
        BaseApplication.themeManager.applyBoldStyle(vh.txtAnnoucmentTitle);
        BaseApplication.themeManager.applyB1TextStyle(vh.txtAnnouncementDetails);

        // The colours set here on txtDay and txtMonth are replaced in the status branch below,
        // which applies the primary or secondary font colour to both.
        BaseApplication.themeManager.applyPrimaryFontColor(vh.txtDay);
        BaseApplication.themeManager.applyBoldStyle(vh.txtMonth);
        BaseApplication.themeManager.applyPrimaryFontColor(vh.txtMonth);

        BaseApplication.themeManager.applyIconsColorFilter((vh.imgCancel), BaseApplication.theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
        // The status branch sets linDates again, so its final fill and edit-text colour come from
        // there.
        BaseApplication.themeManager.setShapeBackgroundColor(vh.linDates.getBackground(), BaseApplication.theme.getPalette().getPrimaryColor().getColorCode());

        BaseApplication.themeManager.setShapeBackgroundColorEditText(vh.linDates.getBackground(), BaseApplication.theme.getTypography().getFontColor()
                .getFontPrimaryColor().getColorCode());
        BaseApplication.themeManager.applyDividerColor(vh.viewDivider);
        // Status 1 rows take the primary palette colour for background and the primary font colour
        // for text and icon; every other status uses the secondary equivalents.
        if (model.getStatus() == 1) {

            BaseApplication.themeManager.setShapeBackgroundColor(vh.relativeMain.getBackground(), BaseApplication.theme.getPalette()
                    .getPrimaryColor().getColorCode());
            BaseApplication.themeManager.setShapeBackgroundColorEditText(vh.relativeMain.getBackground(), BaseApplication.theme.getPalette()
                    .getPrimaryColor().getColorCode());

            // An eight-digit ARGB code with zero alpha makes the date block's fill fully
            // transparent, so the row colour shows through.
            BaseApplication.themeManager.setShapeBackgroundColor(vh.linDates.getBackground(), "#00000000");

            BaseApplication.themeManager.setShapeBackgroundColorEditText(vh.linDates.getBackground(), BaseApplication.theme.getTypography()
                    .getFontColor().getFontPrimaryColor().getColorCode());
            BaseApplication.themeManager.applyPrimaryFontColor(vh.txtAnnoucmentTitle);
            BaseApplication.themeManager.applyPrimaryFontColor(vh.txtAnnouncementDetails);
            BaseApplication.themeManager.applyPrimaryFontColor(vh.txtDay);
            BaseApplication.themeManager.applyPrimaryFontColor(vh.txtMonth);
            BaseApplication.themeManager.applyIconsColorFilter((vh.imgCancel), BaseApplication.theme.getTypography().getFontColor()
                    .getFontPrimaryColor().getColorCode());


        } else {
            BaseApplication.themeManager.setShapeBackgroundColor(vh.relativeMain.getBackground(), BaseApplication.theme.getPalette()
                    .getSecondaryColor().getColorCode());
            BaseApplication.themeManager.setShapeBackgroundColorEditText(vh.relativeMain.getBackground(), BaseApplication.theme.getPalette()
                    .getSecondaryColor().getColorCode());

            // Same transparent fill as the status 1 case; only the edit-text colour and the text
            // colours differ.
            BaseApplication.themeManager.setShapeBackgroundColor(vh.linDates.getBackground(), "#00000000");

            BaseApplication.themeManager.setShapeBackgroundColorEditText(vh.linDates.getBackground(), BaseApplication.theme.getTypography()
                    .getFontColor().getFontSecondaryColor().getColorCode());
            BaseApplication.themeManager.applySecondaryFontColor(vh.txtAnnoucmentTitle);
            BaseApplication.themeManager.applySecondaryFontColor(vh.txtAnnouncementDetails);
            BaseApplication.themeManager.applySecondaryFontColor(vh.txtDay);
            BaseApplication.themeManager.applySecondaryFontColor(vh.txtMonth);
            BaseApplication.themeManager.applyIconsColorFilter((vh.imgCancel), BaseApplication.theme.getTypography().getFontColor()
                    .getFontSecondaryColor().getColorCode());

        }
        // When the checkbox is hidden only its visibility changes; any tag and listener from an
        // earlier bind stay on the view.
        if (model.isShowCheckBox()) {
            vh.checkBox.setVisibility(View.VISIBLE);
            vh.checkBox.setTag(model);
            vh.checkBox.setOnClickListener(listener);
            // Checked is set explicitly in both cases because the view may still hold the previous
            // binding's value.
            if (model.isCheckBoxSelected()) {
                (vh.checkBox).setChecked(true);

            } else {
                (vh.checkBox).setChecked(false);
            }
        } else {
            (vh.checkBox).setVisibility(View.GONE);
        }

    }


    public int getNotificationDateDisplay() {
        return notificationDateDisplay;
    }

    /**
     * The new value takes effect on the next bindView; rows already bound keep their date format
     * until they are rebound.
     */
    public void setNotificationDateDisplay(int notificationDateDisplay) {
        this.notificationDateDisplay = notificationDateDisplay;
    }

    /**
     * Caches the ten child views once per row view so each bind reuses them.
     */
    protected static class ViewHolder extends BaseViewHolder {
        LinearLayout relativeMain;
        LinearLayout linDates;
        LinearLayout linContent;
        TextView txtMonth;
        TextView txtDay;
        TextView txtAnnoucmentTitle;
        TextView txtAnnouncementDetails;
        ImageView imgCancel;
        CheckBox checkBox;
        View viewDivider;

        ViewHolder(View view) {
            relativeMain = (LinearLayout) view.findViewById(R.id.relativeMain);
            linDates = (LinearLayout) view.findViewById(R.id.linDates);
            linContent = (LinearLayout) view.findViewById(R.id.linContent);
            txtMonth = (TextView) view.findViewById(R.id.txtMonth);
            txtDay = (TextView) view.findViewById(R.id.txtDay);
            txtAnnoucmentTitle = (TextView) view.findViewById(R.id.txtAnnoucmentTitle);
            txtAnnouncementDetails = (TextView) view.findViewById(R.id.txtAnnouncementDetails);
            imgCancel = (ImageView) view.findViewById(R.id.imgCancel);
            checkBox = (CheckBox) view.findViewById(R.id.checkBox);
            viewDivider = view.findViewById(R.id.viewDivider);
        }
    }
}

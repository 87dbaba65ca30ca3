/*
 * Binds NotificationSettings into RecyclerView rows that share one inflated layout and differ only
 * in which child container is shown. Row clicks and switch clicks both go to the caller's
 * listener, which finds the NotificationSettings in the clicked view's tag. Binding is wrapped in
 * a try block, so a failing entry is logged and the rest of the list still binds.
 */
package com.normevo.miromarlbc.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.recyclerview.widget.RecyclerView;

import com.normevo.miromarlbc.BaseApplication;
import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.customviews.AnyTextView;
import com.normevo.miromarlbc.model.notifications.NotificationSettings;

import java.util.List;

/*
  This is an adapter for notifications list items
  Here we set data based on Notification settings model
  Also if type is 1, the object of this list will always be
  a heading and if the type is 2, the object of this list will always be
  a switch
 */
public class NotificationsAdapter extends RecyclerView.Adapter<NotificationsAdapter.SettingsHolder> {

    private List<NotificationSettings> settingsListItem;
    private Context mContext;
    View.OnClickListener listener;

    //Constructor
    public NotificationsAdapter(Context context, List<NotificationSettings> mUserTypesDobs, View.OnClickListener listener) {
        this.settingsListItem = mUserTypesDobs;
        this.mContext = context;
        this.listener = listener;

    }

    @Override
    public SettingsHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_notification_settings, viewGroup, false);
        return new SettingsHolder(itemView);
    }

    //Taking the item form list and setting data on it
    @Override
    public void onBindViewHolder(SettingsHolder settingsHolder, int position) {
        try {
            NotificationSettings settings = settingsListItem.get(position);
            if (settings != null) {
                // Null items and items whose type is neither 1 nor 2 change nothing, so a recycled
                // holder keeps the look of its previous position.
                if (settings.getType() == 2) {
                    // Both containers are set because a recycled holder may last have shown a
                    // heading.
                    settingsHolder.linParentNotifications.setVisibility(View.GONE);
                    settingsHolder.linParentSwitches.setVisibility(View.VISIBLE);
                    // Four spaces are prepended to the label, so "Email" shows as "    Email".
                    settingsHolder.switchNotifications.setText("    " + settings.getLabel());
                    // The row and the switch carry the same NotificationSettings tag, so the
                    // shared listener can read it from either view.
                    settingsHolder.linParentSwitches.setTag(settings);
                    settingsHolder.linParentSwitches.setOnClickListener(listener);
                    settingsHolder.switchNotifications.setTag(settings);
                    settingsHolder.switchNotifications.setOnClickListener(listener);
                    // The checked state is reset on every bind, so a recycled switch never keeps a
                    // previous item's state.
                    if (settings.isStatus()) {
                        settingsHolder.switchNotifications.setChecked(true);
                    } else
                        settingsHolder.switchNotifications.setChecked(false);

                    BaseApplication.themeManager.applyBackgroundFontColor(settingsHolder.switchNotifications);
                    BaseApplication.themeManager.applyB1TextStyle(settingsHolder.switchNotifications);

                } else if (settings.getType() == 1) {
                    settingsHolder.linParentSwitches.setVisibility(View.GONE);
                    settingsHolder.linParentNotifications.setVisibility(View.VISIBLE);
                    settingsHolder.txtSectionName.setVisibility(View.VISIBLE);
                    settingsHolder.txtSectionName.setText(settings.getLabel());
                    BaseApplication.themeManager.applyH2TextStyle(settingsHolder.txtSectionName);
                    BaseApplication.themeManager.applyPrimaryFontColor(settingsHolder.txtSectionName);

                }
            }
        } catch (Exception ex) {
            // An exception, such as one from an index beyond the list, is only logged, and the row
            // keeps its previous contents.
            ex.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        if (settingsListItem != null)
            return settingsListItem.size();
        else return 0;
    }

    //Inner view holder class to take care of widgets
    public class SettingsHolder extends RecyclerView.ViewHolder {
        Switch switchNotifications;
        LinearLayout linParentNotifications, linParentSwitches;
        View viewDivider;
        AnyTextView txtSectionName;

        public SettingsHolder(View itemLayoutView) {
            super(itemLayoutView);
            switchNotifications = (Switch) itemLayoutView.findViewById(R.id.switchNotifications);
            linParentNotifications = (LinearLayout) itemLayoutView.findViewById(R.id.linParentNotifications);
            linParentSwitches = (LinearLayout) itemLayoutView.findViewById(R.id.linParentSwitches);
            viewDivider = itemLayoutView.findViewById(R.id.viewDivider);
            txtSectionName = (AnyTextView) itemLayoutView.findViewById(R.id.txtSectionName);
        }
    }
}

/*
 * Shows shuttles as a list that mixes section headings with one switch per shuttle, both built
 * from list_item_general_settings. Each bind shows one of two panels in that layout according to
 * isSection and hides the other, so a recycled holder never shows both. The switch is checked for
 * any shuttle whose status is not Available and is disabled when the shuttle is not enabled. The
 * switch and its row share the caller's click listener, with the Shuttle as their tag.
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
import com.normevo.miromarlbc.dao.shuttledriver.Shuttle;

import java.util.List;

public class ShuttleDriverAdapter extends RecyclerView.Adapter<ShuttleDriverAdapter.SettingsHolder> {
    /**
     * Status values. The bind compares only against SHUTTLE_AVAILABLE, and it ignores case.
     */
    public static final String SHUTTLE_AVAILABLE = "Available";
    public static final String SHUTTLE_ASSIGNED_TO_ME = "Acquired";
    public static final String SHUTTLE_RESERVERD = "Reserved";
    /**
     * Reassigned on every bind to the item being bound, so it holds the most recently bound
     * shuttle, not any selected one.
     */
    Shuttle shuttle;
    private List<Shuttle> shuttles;
    View.OnClickListener listener;
    private Context mContext;

    public ShuttleDriverAdapter(Context mContext, List<Shuttle> settingsListItem, View.OnClickListener listener) {
        this.shuttles = settingsListItem;
        this.mContext = mContext;
        this.listener = listener;
    }

    @Override
    public SettingsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_general_settings, parent, false);
        return new SettingsHolder(rootView);
    }

    @Override
    public void onBindViewHolder(SettingsHolder holder, int position) {
        shuttle = shuttles.get(position);
        if (shuttle != null) {
            // Section rows show only the heading text; this branch gives them no tag or click
            // listener.
            if (shuttle.isSection()) {
                holder.linParentSwitches.setVisibility(View.GONE);
                holder.linParentSection.setVisibility(View.VISIBLE);
                holder.txtSectionName.setText(shuttle.getShuttleName());
                BaseApplication.themeManager.applyH2TextStyle(holder.txtSectionName);
                BaseApplication.themeManager.applySecondaryFontColor(holder.txtSectionName);
                BaseApplication.themeManager.applySecondaryColor(holder.linParentSection);

            } else {
                holder.linParentSection.setVisibility(View.GONE);
                holder.linParentSwitches.setVisibility(View.VISIBLE);
                holder.switchGeneralSettings.setText(" " + shuttle.getShuttleName());
                // The row and the switch both carry the Shuttle, so the shared listener can read
                // it from whichever view was tapped.
                holder.linParentSwitches.setTag(shuttle);
                holder.linParentSwitches.setOnClickListener(listener);
                holder.switchGeneralSettings.setTag(shuttle);
                holder.switchGeneralSettings.setOnClickListener(listener);
                // Examples: "available" or "AVAILABLE" leave the switch off, while "Acquired",
                // "Reserved" or any other text turns it on.
                if (shuttle.getStatus().equalsIgnoreCase(SHUTTLE_AVAILABLE)) {
                    holder.switchGeneralSettings.setChecked(false);
                } else {
                    holder.switchGeneralSettings.setChecked(true);
                }
                // Both branches set the enabled state explicitly, so a recycled holder never keeps
                // the previous shuttle's setting.
                if (shuttle.isEnabled()) {
                    holder.switchGeneralSettings.setEnabled(true);
                } else {
                    holder.switchGeneralSettings.setEnabled(false);
                }

                BaseApplication.themeManager.applyB1TextStyle(holder.switchGeneralSettings);
                BaseApplication.themeManager.applyBackgroundFontColor(holder.switchGeneralSettings);
            }
            // Applied to section and switch rows alike.
            BaseApplication.themeManager.applyDividerColor(holder.viewDivider);
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives an empty list instead of an exception.
        return shuttles != null ? shuttles.size() : 0;
    }

    public class SettingsHolder extends RecyclerView.ViewHolder {

        Switch switchGeneralSettings;
        LinearLayout linParentSwitches, linParentSection;
        AnyTextView txtSectionName;

        View viewDivider;

        public SettingsHolder(View itemView) {
            super(itemView);
            switchGeneralSettings = (Switch) itemView.findViewById(R.id.switchGeneralSettings);
            linParentSwitches = (LinearLayout) itemView.findViewById(R.id.linParentSwitches);
            linParentSection = (LinearLayout) itemView.findViewById(R.id.linParentSection);
            txtSectionName = (AnyTextView) itemView.findViewById(R.id.txtSectionName);
            viewDivider = (View) itemView.findViewById(R.id.viewDivider);
        }
    }
}

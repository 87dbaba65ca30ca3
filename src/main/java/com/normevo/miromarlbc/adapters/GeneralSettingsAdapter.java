/*
 * Binds a list of Settings into RecyclerView rows. Each row is either a section header (setting
 * type 1) or a labelled on/off switch (any other type). Both kinds share one inflated layout and
 * differ only in which child container is visible. Clicks on a switch row or on the switch itself
 * go to the single listener given to the constructor, which recovers the Settings object from the
 * clicked view's tag.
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
import com.normevo.miromarlbc.dao.settings.Settings;

import java.util.List;

public class GeneralSettingsAdapter extends RecyclerView.Adapter<GeneralSettingsAdapter.SettingsHolder> {

    private List<Settings> settingsListItem;
    private Context mContext;

    View.OnClickListener listener;

    /**
     * The list is held by reference; a null list yields zero items.
     */
    public GeneralSettingsAdapter(Context context, List<Settings> mUserTypesDobs, View.OnClickListener listener) {
        this.settingsListItem = mUserTypesDobs;
        this.mContext = context;
        this.listener = listener;
    }

    @Override
    public SettingsHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_general_settings, viewGroup, false);
        return new SettingsHolder(itemView);


    }

    @Override
    public void onBindViewHolder(SettingsHolder settingsHolder, int position) {
        Settings settings = settingsListItem.get(position);

        // A null entry binds nothing, so a recycled holder keeps whatever it showed for its
        // previous position.
        if (settings != null) {
            if (settings.getSettingType() == 1) {
                // Both containers are set on every bind because holders are recycled. A header row
                // reused as a switch row would otherwise show both.
                settingsHolder.linParentSwitches.setVisibility(View.GONE);
                settingsHolder.linParentSection.setVisibility(View.VISIBLE);
                settingsHolder.txtSectionName.setText(settings.getSettingName());
                BaseApplication.themeManager.applyPrimaryFontColor(settingsHolder.txtSectionName);
                BaseApplication.themeManager.applyPrimaryColor(settingsHolder.linParentSection);
            } else {
                settingsHolder.linParentSection.setVisibility(View.GONE);
                settingsHolder.linParentSwitches.setVisibility(View.VISIBLE);
                // The label is the setting name with one leading space, so "Sound" shows as "
                // Sound".
                settingsHolder.switchGeneralSettings.setText(" " + settings.getSettingName());
                // The same Settings object is tagged on the row and on the switch, so the shared
                // listener can read it whichever view was tapped.
                settingsHolder.linParentSwitches.setTag(settings);
                settingsHolder.linParentSwitches.setOnClickListener(listener);

                settingsHolder.switchGeneralSettings.setTag(settings);
                settingsHolder.switchGeneralSettings.setOnClickListener(listener);
                // Only a value of exactly 1 shows as checked; 0 or any other number shows
                // unchecked.
                if (settings.getSettingValue() == 1) {
                    settingsHolder.switchGeneralSettings.setChecked(true);
                } else
                    settingsHolder.switchGeneralSettings.setChecked(false);
                BaseApplication.themeManager.applyB1TextStyle(settingsHolder.switchGeneralSettings);
                BaseApplication.themeManager.applyBackgroundFontColor(settingsHolder.switchGeneralSettings);
                BaseApplication.themeManager.applyDividerColor(settingsHolder.viewDivider);

            }
        }
    }

    @Override
    public int getItemCount() {
        if (settingsListItem != null)
            return settingsListItem.size();
        else return 0;
    }

    /**
     * Caches the views of one list_item_general_settings row so binding does not repeat
     * findViewById.
     */
    public class SettingsHolder extends RecyclerView.ViewHolder {
        Switch switchGeneralSettings;
        LinearLayout linParentSwitches, linParentSection;
        AnyTextView txtSectionName;
        View viewDivider;

        public SettingsHolder(View itemLayoutView) {
            super(itemLayoutView);
            switchGeneralSettings = (Switch) itemLayoutView.findViewById(R.id.switchGeneralSettings);
            linParentSwitches = (LinearLayout) itemLayoutView.findViewById(R.id.linParentSwitches);
            linParentSection = (LinearLayout) itemLayoutView.findViewById(R.id.linParentSection);
            txtSectionName = (AnyTextView) itemLayoutView.findViewById(R.id.txtSectionName);
            viewDivider = itemLayoutView.findViewById(R.id.viewDivider);
        }
    }
}

/*
 * Shows a list of AppSetting entries as tappable rows, one list_item_settings layout per item.
 * Every row carries its AppSetting as the view tag and shares one click listener supplied by the
 * caller, so the listener reads getTag to know which setting was tapped. Only the app-info row can
 * expand: SettingsHolder.bind shows or hides an inner panel from the item's expanded flag, so a
 * caller changes that flag and rebinds the row to open or close it. Theme colors and text styles
 * come from BaseApplication.themeManager on every bind.
 */
package com.normevo.miromarlbc.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.normevo.miromarlbc.BaseApplication;
import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.dao.Constants;
import com.normevo.miromarlbc.model.AppSetting;

import java.util.List;

public class SettingsAdapter extends RecyclerView.Adapter<SettingsAdapter.SettingsHolder> {

    /**
     * The adapter keeps the caller's list reference itself, so changes to that list show only
     * after a notify call.
     */
    private List<AppSetting> settingsListItem;
    View.OnClickListener listener;
    private Context mContext;

    public SettingsAdapter(Context mContext, List<AppSetting> settingsListItem, View.OnClickListener listener) {
        this.settingsListItem = settingsListItem;
        this.mContext = mContext;
        this.listener = listener;
    }

    @Override
    public SettingsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_settings, parent, false);
        return new SettingsHolder(rootView);
    }

    @Override
    public void onBindViewHolder(SettingsHolder holder, int position) {
        AppSetting appSetting = settingsListItem.get(position);
        if (appSetting != null) {
            holder.txtSettingsName.setText(appSetting.getName());
            holder.linParentB.setTag(appSetting);
            holder.linParentB.setOnClickListener(listener);
            // The app-info row is matched with == against Constants.SETTINGS_APP_INFO. Every other
            // row gets the right chevron and a hidden detail panel, which also resets a holder
            // recycled from an expanded app-info row.
            if (appSetting.getName() == Constants.SETTINGS_APP_INFO) {
                holder.bind(appSetting);

            } else {
                holder.imgClick.setImageResource(R.drawable.ic_chevron_right_white_24dp);
                holder.linParentC.setVisibility(View.GONE);
            }
            // Applied after both branches so expanded and plain rows share the same divider, text
            // style and icon tint.
            BaseApplication.themeManager.applyDividerColor(holder.viewBackground);
            BaseApplication.themeManager.applyB1TextStyle(holder.txtSettingsName);
            BaseApplication.themeManager.applyIconsColorFilter(holder.imgClick,
                    BaseApplication.theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());

        }
    }

    @Override
    public int getItemCount() {
        // A null list gives an empty list instead of an exception.
        return settingsListItem != null ? settingsListItem.size() : 0;
    }

    public class SettingsHolder extends RecyclerView.ViewHolder {

        TextView txtSettingsName, txtAppTagName, txtAppVersionName;

        TextView txtAppVersionCodeName;
        LinearLayout linParentB, linParentC;
        View viewBackground;
        ImageView imgClick;

        public SettingsHolder(View itemView) {
            super(itemView);
            txtSettingsName = (TextView) itemView.findViewById(R.id.txtSettingsName);
            linParentB = (LinearLayout) itemView.findViewById(R.id.linParentB);
            linParentC = (LinearLayout) itemView.findViewById(R.id.linParentC);
            txtAppTagName = (TextView) itemView.findViewById(R.id.txtAppTagName);
            txtAppVersionName = (TextView) itemView.findViewById(R.id.txtAppVersionName);
            txtAppVersionCodeName = (TextView) itemView.findViewById(R.id.txtAppVersionCodeName);
            viewBackground = (View) itemView.findViewById(R.id.viewBackground);
            imgClick = (ImageView) itemView.findViewById(R.id.imgClick);

        }


        /**
         * Reads isExpanded once: true shows linParentC and the down chevron, false hides it and
         * shows the right chevron. The three info lines are filled with fixed texts on every call,
         * whether or not the panel is visible.
         */
        private void bind(AppSetting appSetting){
            boolean open=appSetting.isExpanded();
            linParentC.setVisibility(open ? View.VISIBLE : View.GONE);
            imgClick.setImageResource(open ? R.drawable.ic_chevron_bottom_white
                    :  R.drawable.ic_chevron_right_white_24dp);
            String tagname = "ClubNow Tag :CLUBNOW-APPME6208-199-20220208";
            String app_name = "Version Name :1.0.30";
            String app_version_code = "Version Code :" + String.valueOf(31);
            txtAppTagName.setText(tagname);
            txtAppVersionName.setText(app_name);
            txtAppVersionCodeName.setText(app_version_code);

        }


    }
}

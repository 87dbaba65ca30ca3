/*
 * Lists Client entries in swipeable rows from the item_swipe_menu layout, showing each name and a
 * check icon for the default client. The row body and its delete area both use the one listener
 * passed in and are each tagged with the Client, so the listener tells them apart by the view it
 * receives. Swiping to reveal the delete area is enabled only for rows with a positive id that are
 * not the client held by Configuration. Rows with an id of zero or less are indented with spaces,
 * never swipe and skip the accent font color.
 */
package com.normevo.miromarlbc.viewbinders.recyclerviews;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.normevo.miromarlbc.BaseApplication;
import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.coredata.Client;
import com.normevo.miromarlbc.dao.Configuration;
import com.tubb.smrv.SwipeMenuLayout;

import java.util.ArrayList;

public class SettingsBinder extends RecyclerView.Adapter<SettingsBinder.ReviewHolder> {
  ArrayList<Client> mData;
  String[] data;
  private final View.OnClickListener onClickListener;
  /**
   * Holds the last bound client; each bind overwrites it, so it reflects the current row only
   * within onBindViewHolder.
   */
  Client entity;


  public SettingsBinder(ArrayList<Client> mData, View.OnClickListener onClickListener) {
    this.mData = mData;
    this.onClickListener = onClickListener;
  }

  @Override
  public ReviewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    final View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_swipe_menu, parent, false);
    return new ReviewHolder(view);
  }


  @Override
  public void onBindViewHolder(ReviewHolder holder, int position) {
    entity = mData.get(position);
    if (entity.getClientId() > 0) {
      holder.txtClientName.setText(entity.getClientName());
      // Only an isDefault of exactly 1 shows the check; any other value hides it while keeping its
      // space.
      if (entity.getIsDefault() == 1) {
        holder.imgClick.setVisibility(View.VISIBLE);
        // The check is tinted with the theme typography's font background color.
        BaseApplication.themeManager.applyIconsColorFilter(holder.imgClick, BaseApplication.theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
      } else {
        holder.imgClick.setVisibility(View.INVISIBLE);
      }
      holder.linParent.setOnClickListener(onClickListener);
      holder.linParent.setTag(entity);

      holder.linParentDelete.setOnClickListener(onClickListener);
      holder.linParentDelete.setTag(entity);
      // Compares ids, so the client held by Configuration can't be swiped to its delete area;
      // getClient must return a client here.
      if (Configuration.getInstance().getClient().getClientId() != entity.getClientId()) {
        holder.sml.setSwipeEnable(true);
      } else {
        holder.sml.setSwipeEnable(false);
      }
      // Styles are set on every bind because holders are reused across rows.
      BaseApplication.themeManager.applyB1TextStyle(holder.txtClientName);
      BaseApplication.themeManager.applyDividerColor(holder.viewDivider);
      BaseApplication.themeManager.applyCustomFontColor(holder.txtClientName, BaseApplication.theme.getPalette().getAccentColor().getColorCode());

    } else {
      // Leading spaces indent these names relative to rows with a positive id.
      holder.txtClientName.setText("    " + entity.getClientName());
      if (entity.getIsDefault() == 1) {
        holder.imgClick.setVisibility(View.VISIBLE);
        BaseApplication.themeManager.applyIconsColorFilter(holder.imgClick, BaseApplication.theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
      } else {
        holder.imgClick.setVisibility(View.INVISIBLE);
      }
      holder.linParent.setOnClickListener(onClickListener);
      holder.linParent.setTag(entity);
      holder.linParentDelete.setOnClickListener(onClickListener);
      holder.linParentDelete.setTag(entity);

      // Swipe is always off in this branch, so the delete area is never revealed.
      holder.sml.setSwipeEnable(false);
      BaseApplication.themeManager.applyB1TextStyle(holder.txtClientName);
      BaseApplication.themeManager.applyDividerColor(holder.viewDivider);
    }

  }


  @Override
  public int getItemCount() {
    // mData must be non-null; an empty list shows no rows.
    return mData.size();
  }

  public class ReviewHolder extends RecyclerView.ViewHolder {
    TextView txtClientName;
    ImageView imgClick;
    LinearLayout linParent, linParentDelete;
    View viewDivider;
    private final SwipeMenuLayout sml;

    public ReviewHolder(final View itemView) {
      super(itemView);
      sml = itemView.findViewById(R.id.sml);
      txtClientName = itemView.findViewById(R.id.txtClientName);
      imgClick = itemView.findViewById(R.id.imgClick);
      linParent = itemView.findViewById(R.id.linParentB);
      linParentDelete = itemView.findViewById(R.id.linParentDeleteB);
      viewDivider = itemView.findViewById(R.id.viewDivider);

    }


  }


}

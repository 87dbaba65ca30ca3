/*
 * Fills DriverShuttleSettingsFragment's four @BindView fields from the inflated view and clears
 * them again on unbind.
 */
package com.normevo.miromarlbc.fragments.drivershuttle;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevo.miromarlbc.R;

public class DriverShuttleSettingsFragment_ViewBinding implements Unbinder {
  private DriverShuttleSettingsFragment target;

  public DriverShuttleSettingsFragment_ViewBinding(DriverShuttleSettingsFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not of the stated
    // class; the quoted text names the field in that error.
    target.listRecyclerSettings = Utils.findRequiredViewAsType(source, R.id.listRecyclerSettings, "field 'listRecyclerSettings'", RecyclerView.class);
    target.imgEmpty = Utils.findRequiredViewAsType(source, R.id.imgEmpty, "field 'imgEmpty'", ImageView.class);
    target.txtInfo = Utils.findRequiredViewAsType(source, R.id.txtInfo, "field 'txtInfo'", TextView.class);
    target.linNotificationSettings = Utils.findRequiredViewAsType(source, R.id.linNotificationSettings, "field 'linNotificationSettings'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DriverShuttleSettingsFragment target = this.target;
    // Unbind works only once; the fragment nulls its Unbinder after calling it for this reason.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields is what the fragment's null check on listRecyclerSettings detects after
    // the view is destroyed.
    target.listRecyclerSettings = null;
    target.imgEmpty = null;
    target.txtInfo = null;
    target.linNotificationSettings = null;
  }
}

/*
 * Fills the ten view fields of TeeSheetBinderRecycler.ViewHolder from a row, covering the time
 * texts, tee type, shotgun and blocked panels and two block markers, and clears them on unbind.
 * Binding happens once, in the constructor; unbind drops the holder's references to the row's
 * views and may run only once.
 */
package com.normevo.miromarlbc.viewbinders.recyclerviews;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevo.miromarlbc.R;

public class TeeSheetBinderRecycler$ViewHolder_ViewBinding implements Unbinder {
  private TeeSheetBinderRecycler.ViewHolder target;

  public TeeSheetBinderRecycler$ViewHolder_ViewBinding(TeeSheetBinderRecycler.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException when its id is missing or the view has another
    // class, so a layout lacking any of these ids fails at holder creation, not at bind time.
    target.linParentSingleTeeTime = Utils.findRequiredViewAsType(source, R.id.linParentSingleTeeTime, "field 'linParentSingleTeeTime'", LinearLayout.class);
    target.txtTimeSlotTeeTime = Utils.findRequiredViewAsType(source, R.id.txtTimeSlotTeeTime, "field 'txtTimeSlotTeeTime'", TextView.class);
    target.txtTeeType = Utils.findRequiredViewAsType(source, R.id.txtTeeType, "field 'txtTeeType'", TextView.class);
    target.relAllViews = Utils.findRequiredViewAsType(source, R.id.relAllViews, "field 'relAllViews'", RelativeLayout.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txtTime, "field 'txtTime'", TextView.class);
    target.linParentShotGun = Utils.findRequiredViewAsType(source, R.id.linParentShotGun, "field 'linParentShotGun'", LinearLayout.class);
    target.linParentBlocked = Utils.findRequiredViewAsType(source, R.id.linParentBlocked, "field 'linParentBlocked'", LinearLayout.class);
    // viewBlockTime and viewBlock are plain Views, so only their presence is checked.
    target.viewBlockTime = Utils.findRequiredView(source, R.id.viewBlockTime, "field 'viewBlockTime'");
    target.txtTimeUnit = Utils.findRequiredViewAsType(source, R.id.txtTimeUnit, "field 'txtTimeUnit'", TextView.class);
    target.viewBlock = Utils.findRequiredView(source, R.id.viewBlock, "field 'viewBlock'");
  }

  @Override
  public void unbind() {
    TeeSheetBinderRecycler.ViewHolder target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The same ten fields bound above are cleared, so the holder no longer keeps the row's views
    // reachable.
    target.linParentSingleTeeTime = null;
    target.txtTimeSlotTeeTime = null;
    target.txtTeeType = null;
    target.relAllViews = null;
    target.txtTime = null;
    target.linParentShotGun = null;
    target.linParentBlocked = null;
    target.viewBlockTime = null;
    target.txtTimeUnit = null;
    target.viewBlock = null;
  }
}

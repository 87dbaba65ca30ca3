/*
 * Assigns the seven views a SingleTeeHolder uses, found by id in the given row, to the holder's
 * fields through ButterKnife, and unbind sets each back to null. The holder must not touch these
 * fields after unbind, since they are then null.
 */
package com.normevo.miromarlbc.viewbinders.recyclerviews;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevo.miromarlbc.R;

public class TeeSheetBinderRecycler$SingleTeeHolder_ViewBinding implements Unbinder {
  private TeeSheetBinderRecycler.SingleTeeHolder target;

  public TeeSheetBinderRecycler$SingleTeeHolder_ViewBinding(TeeSheetBinderRecycler.SingleTeeHolder target,
      View source) {
    this.target = target;

    // A missing id or wrong view class throws IllegalStateException, so a bad layout fails when
    // the holder is created.
    target.linGreenPart = Utils.findRequiredViewAsType(source, R.id.linGreenPart, "field 'linGreenPart'", LinearLayout.class);
    target.relAllViews = Utils.findRequiredViewAsType(source, R.id.relAllViews, "field 'relAllViews'", RelativeLayout.class);
    target.linParentBlocked = Utils.findRequiredViewAsType(source, R.id.linParentBlocked, "field 'linParentBlocked'", LinearLayout.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txtTime, "field 'txtTime'", TextView.class);
    target.txtTimeUnit = Utils.findRequiredViewAsType(source, R.id.txtTimeUnit, "field 'txtTimeUnit'", TextView.class);
    // layoutReservationStatus is filled from the view with id viewGeneric; the id and the field
    // name differ, so renaming either needs this line and its error text changed.
    target.layoutReservationStatus = Utils.findRequiredViewAsType(source, R.id.viewGeneric, "field 'layoutReservationStatus'", LinearLayout.class);
    // viewBlock is kept as a plain View, so no type is checked.
    target.viewBlock = Utils.findRequiredView(source, R.id.viewBlock, "field 'viewBlock'");
  }

  @Override
  public void unbind() {
    TeeSheetBinderRecycler.SingleTeeHolder target = this.target;
    // Unbinding twice throws because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linGreenPart = null;
    target.relAllViews = null;
    target.linParentBlocked = null;
    target.txtTime = null;
    target.txtTimeUnit = null;
    target.layoutReservationStatus = null;
    target.viewBlock = null;
  }
}

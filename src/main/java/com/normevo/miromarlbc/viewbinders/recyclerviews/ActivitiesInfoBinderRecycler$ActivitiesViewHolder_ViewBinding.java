/*
 * Looks up each child view of a slot row by resource id and stores it in the matching field of an
 * ActivitiesViewHolder. unbind later sets those same fields back to null. The constructor must run
 * first. unbind may then run once, and a second call throws because the stored target is already
 * cleared. Each lookup goes through Utils.findRequiredViewAsType or findRequiredView, which fail
 * when the id is absent from the row or the view has another type.
 */
package com.normevo.miromarlbc.viewbinders.recyclerviews;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevo.miromarlbc.R;

public class ActivitiesInfoBinderRecycler$ActivitiesViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields were filled. It is non-null from construction until the first unbind, and
   * null after that.
   */
  private ActivitiesInfoBinderRecycler.ActivitiesViewHolder target;

  public ActivitiesInfoBinderRecycler$ActivitiesViewHolder_ViewBinding(
      ActivitiesInfoBinderRecycler.ActivitiesViewHolder target, View source) {
    this.target = target;

    target.linGreenPart = Utils.findRequiredViewAsType(source, R.id.linGreenPart, "field 'linGreenPart'", LinearLayout.class);
    target.relParent = Utils.findRequiredViewAsType(source, R.id.relParent, "field 'relParent'", RelativeLayout.class);
    target.linParentSingleTeeTime = Utils.findRequiredViewAsType(source, R.id.linParentSingleTeeTime, "field 'linParentSingleTeeTime'", LinearLayout.class);
    target.linTextPart = Utils.findRequiredViewAsType(source, R.id.linTextPart, "field 'linTextPart'", LinearLayout.class);
    target.txtTimeFrom = Utils.findRequiredViewAsType(source, R.id.txtTimeFrom, "field 'txtTimeFrom'", TextView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txtDescription, "field 'txtDescription'", TextView.class);
    // The field is named btnReserveNow, but it is read from the txtReserveNow id, the same id the
    // holder's constructor uses.
    target.btnReserveNow = Utils.findRequiredViewAsType(source, R.id.txtReserveNow, "field 'btnReserveNow'", Button.class);
    // viewDisable is declared as a plain View, so the untyped lookup is enough and no cast class
    // is passed.
    target.viewDisable = Utils.findRequiredView(source, R.id.viewDisable, "field 'viewDisable'");
    target.txtTimeUnit = Utils.findRequiredViewAsType(source, R.id.txtTimeUnit, "field 'txtTimeUnit'", TextView.class);
    target.txtTimeTo = Utils.findRequiredViewAsType(source, R.id.txtTimeTo, "field 'txtTimeTo'", TextView.class);
    // layoutReservationStatus takes the view with id viewGeneric.
    target.layoutReservationStatus = Utils.findRequiredViewAsType(source, R.id.viewGeneric, "field 'layoutReservationStatus'", LinearLayout.class);
    target.linNeedsPartner = Utils.findRequiredViewAsType(source, R.id.linNeedsPartner, "field 'linNeedsPartner'", LinearLayout.class);
    target.linResourceInfo = Utils.findRequiredViewAsType(source, R.id.linResourceInfo, "field 'linResourceInfo'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ActivitiesInfoBinderRecycler.ActivitiesViewHolder target = this.target;
    // Guards against a second unbind, which would otherwise silently null the fields of a holder
    // no longer tracked.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so any later call fails on the guard
    // above.
    this.target = null;

    target.linGreenPart = null;
    target.relParent = null;
    target.linParentSingleTeeTime = null;
    target.linTextPart = null;
    target.txtTimeFrom = null;
    target.txtTitle = null;
    target.txtDescription = null;
    target.btnReserveNow = null;
    target.viewDisable = null;
    target.txtTimeUnit = null;
    target.txtTimeTo = null;
    target.layoutReservationStatus = null;
    target.linNeedsPartner = null;
    target.linResourceInfo = null;
  }
}

/*
 * Looks up the six views a DoubleTeeSheetHolder uses in the given row and assigns them to its
 * fields through ButterKnife, and unbind sets them back to null. The row must contain every id,
 * and unbind may be called only once.
 */
package com.normevo.miromarlbc.viewbinders.recyclerviews;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevo.miromarlbc.R;

public class TeeSheetBinderRecycler$DoubleTeeSheetHolder_ViewBinding implements Unbinder {
  private TeeSheetBinderRecycler.DoubleTeeSheetHolder target;

  public TeeSheetBinderRecycler$DoubleTeeSheetHolder_ViewBinding(TeeSheetBinderRecycler.DoubleTeeSheetHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is missing or the view has
    // the wrong class, naming the field from the description text.
    target.linParentSingleTeeTime = Utils.findRequiredViewAsType(source, R.id.linParentSingleTeeTime, "field 'linParentSingleTeeTime'", LinearLayout.class);
    target.linParentDouble = Utils.findRequiredViewAsType(source, R.id.linParentDouble, "field 'linParentDouble'", LinearLayout.class);
    target.linParentBlocked = Utils.findRequiredViewAsType(source, R.id.linParentBlocked, "field 'linParentBlocked'", LinearLayout.class);
    // viewBlock is kept as a plain View, so only its presence is checked.
    target.viewBlock = Utils.findRequiredView(source, R.id.viewBlock, "field 'viewBlock'");
    target.txtTimeUnit = Utils.findRequiredViewAsType(source, R.id.txtTimeUnit, "field 'txtTimeUnit'", TextView.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txtTime, "field 'txtTime'", TextView.class);
  }

  @Override
  public void unbind() {
    TeeSheetBinderRecycler.DoubleTeeSheetHolder target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first is what makes any later unbind call throw.
    this.target = null;

    target.linParentSingleTeeTime = null;
    target.linParentDouble = null;
    target.linParentBlocked = null;
    target.viewBlock = null;
    target.txtTimeUnit = null;
    target.txtTime = null;
  }
}

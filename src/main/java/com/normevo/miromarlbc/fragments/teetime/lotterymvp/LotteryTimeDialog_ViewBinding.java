/*
 * Binds the dialog's three LinearLayout fields to views found by id in the inflated layout; a
 * missing view or wrong type throws. unbind sets those fields back to null and drops the target.
 */
package com.normevo.miromarlbc.fragments.teetime.lotterymvp;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevo.miromarlbc.R;

public class LotteryTimeDialog_ViewBinding implements Unbinder {
  private LotteryTimeDialog target;

  public LotteryTimeDialog_ViewBinding(LotteryTimeDialog target, View source) {
    this.target = target;

    target.linParent = Utils.findRequiredViewAsType(source, R.id.linParent, "field 'linParent'", LinearLayout.class);
    target.linEmptyView = Utils.findRequiredViewAsType(source, R.id.linEmptyView, "field 'linEmptyView'", LinearLayout.class);
    target.pickerGeneral = Utils.findRequiredViewAsType(source, R.id.pickerGeneral, "field 'pickerGeneral'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LotteryTimeDialog target = this.target;
    // A second unbind call throws because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linParent = null;
    target.linEmptyView = null;
    target.pickerGeneral = null;
  }
}

/*
 * Connects the six bound view fields of LotteryTimeFragment to views found by id under the given
 * root view, and unbind clears them again.
 */
package com.normevo.miromarlbc.fragments.teetime.lotterymvp;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevo.miromarlbc.R;

public class LotteryTimeFragment_ViewBinding implements Unbinder {
  private LotteryTimeFragment target;

  public LotteryTimeFragment_ViewBinding(LotteryTimeFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or has another view type, and the error message
    // names the field.
    target.linParent = Utils.findRequiredViewAsType(source, R.id.linParent, "field 'linParent'", RelativeLayout.class);
    target.linEmptyView = Utils.findRequiredViewAsType(source, R.id.linEmptyView, "field 'linEmptyView'", LinearLayout.class);
    target.pickerGeneral = Utils.findRequiredViewAsType(source, R.id.pickerGeneral, "field 'pickerGeneral'", LinearLayout.class);
    target.txtLblMemberType = Utils.findRequiredViewAsType(source, R.id.txtLblMemberType, "field 'txtLblMemberType'", TextView.class);
    target.imgDelete = Utils.findRequiredViewAsType(source, R.id.imgDelete, "field 'imgDelete'", ImageView.class);
    target.btnDone = Utils.findRequiredViewAsType(source, R.id.btnDone, "field 'btnDone'", Button.class);
  }

  @Override
  public void unbind() {
    LotteryTimeFragment target = this.target;
    // A second unbind call throws. The target reference is dropped before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linParent = null;
    target.linEmptyView = null;
    target.pickerGeneral = null;
    target.txtLblMemberType = null;
    target.imgDelete = null;
    target.btnDone = null;
  }
}

/*
 * Connects each view field of SpaReservationFragment to its view in the inflated layout, and
 * clears those fields again on unbind. The constructor looks up every id under the given root and
 * casts it to the field's type through Utils.findRequiredViewAsType, which fails and names the
 * quoted field when a view is missing or of another type. unbind sets the target reference and
 * each bound field to null, so the fragment must not touch these views afterwards, and a second
 * unbind throws.
 */
package com.normevo.miromarlbc.fragments.spa;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.customviews.AnyButtonView;
import com.normevo.miromarlbc.customviews.AnyEditTextView;
import com.normevo.miromarlbc.customviews.AnyTextView;
import com.normevo.miromarlbc.customviews.SwitchPlus;

public class SpaReservationFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null means the bindings have already been cleared.
   */
  private SpaReservationFragment target;

  /**
   * source is the root passed to ButterKnife.bind, which here is the view inflated from
   * fragment_spa_reservation, so each id below must exist in that layout.
   */
  public SpaReservationFragment_ViewBinding(SpaReservationFragment target, View source) {
    this.target = target;

    target.lblDuration = Utils.findRequiredViewAsType(source, R.id.lblDuration, "field 'lblDuration'", AnyTextView.class);
    target.txtDuration = Utils.findRequiredViewAsType(source, R.id.txtDuration, "field 'txtDuration'", AnyTextView.class);
    target.lblAddGuestDetails = Utils.findRequiredViewAsType(source, R.id.lblAddGuestDetails, "field 'lblAddGuestDetails'", AnyTextView.class);
    target.lblDate = Utils.findRequiredViewAsType(source, R.id.lblDate, "field 'lblDate'", AnyTextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", AnyTextView.class);
    target.lblTime = Utils.findRequiredViewAsType(source, R.id.lblTime, "field 'lblTime'", AnyTextView.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txtTime, "field 'txtTime'", AnyTextView.class);
    target.linTwoH1 = Utils.findRequiredViewAsType(source, R.id.linTwoH1, "field 'linTwoH1'", LinearLayout.class);
    target.lblProvider = Utils.findRequiredViewAsType(source, R.id.lblProvider, "field 'lblProvider'", AnyTextView.class);
    target.switchMale = Utils.findRequiredViewAsType(source, R.id.switchMale, "field 'switchMale'", SwitchPlus.class);
    target.switchFemale = Utils.findRequiredViewAsType(source, R.id.switchFemale, "field 'switchFemale'", SwitchPlus.class);
    target.switchBoth = Utils.findRequiredViewAsType(source, R.id.switchBoth, "field 'switchBoth'", SwitchPlus.class);
    target.linTwoH4 = Utils.findRequiredViewAsType(source, R.id.linTwoH4, "field 'linTwoH4'", LinearLayout.class);
    target.lblComments = Utils.findRequiredViewAsType(source, R.id.lblComments, "field 'lblComments'", AnyTextView.class);
    target.edtComments = Utils.findRequiredViewAsType(source, R.id.edtComments, "field 'edtComments'", AnyEditTextView.class);
    target.linThreeH1 = Utils.findRequiredViewAsType(source, R.id.linThreeH1, "field 'linThreeH1'", LinearLayout.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btnConfirm, "field 'btnConfirm'", AnyButtonView.class);
    target.lblProvidera = Utils.findRequiredViewAsType(source, R.id.lblProvidera, "field 'lblProvidera'", AnyTextView.class);
    target.txtProvider = Utils.findRequiredViewAsType(source, R.id.txtProvider, "field 'txtProvider'", AnyTextView.class);
    target.lblService = Utils.findRequiredViewAsType(source, R.id.lblService, "field 'lblService'", AnyTextView.class);
    target.txtService = Utils.findRequiredViewAsType(source, R.id.txtService, "field 'txtService'", AnyTextView.class);
  }

  @Override
  public void unbind() {
    SpaReservationFragment target = this.target;
    // The target is read into a local and the field is cleared before the views, so any repeated
    // unbind hits this check instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding on to views of a destroyed layout.
    target.lblDuration = null;
    target.txtDuration = null;
    target.lblAddGuestDetails = null;
    target.lblDate = null;
    target.txtDate = null;
    target.lblTime = null;
    target.txtTime = null;
    target.linTwoH1 = null;
    target.lblProvider = null;
    target.switchMale = null;
    target.switchFemale = null;
    target.switchBoth = null;
    target.linTwoH4 = null;
    target.lblComments = null;
    target.edtComments = null;
    target.linThreeH1 = null;
    target.btnConfirm = null;
    target.lblProvidera = null;
    target.txtProvider = null;
    target.lblService = null;
    target.txtService = null;
  }
}

/*
 * Binds the view fields of ReservationDetailsFragment to views in its inflated layout, and nulls
 * them in unbind. It shares most ids with the parking details binding. It adds pickerGeneral and
 * does not look up the linPartyOf, linDate and linTime rows. Most field names here match their
 * ids. The constructor must run on a root view that contains every listed id, and unbind may be
 * called only once per binding.
 */
package com.normevo.miromarlbc.fragments.reservations;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.customviews.AnyButtonView;
import com.normevo.miromarlbc.customviews.AnyEditTextView;
import com.normevo.miromarlbc.customviews.AnyTextView;

public class ReservationDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled first in unbind, so a repeat call to unbind finds null and
   * throws.
   */
  private ReservationDetailsFragment target;

  /**
   * Each lookup casts the found view to the stated class. A missing id or a wrong type stops
   * construction with an error that quotes the field description.
   */
  public ReservationDetailsFragment_ViewBinding(ReservationDetailsFragment target, View source) {
    this.target = target;

    target.txtReservationDetails = Utils.findRequiredViewAsType(source, R.id.txtReservationDetails, "field 'txtReservationDetails'", AnyTextView.class);
    target.lblLocation = Utils.findRequiredViewAsType(source, R.id.lblLocation, "field 'lblLocation'", AnyTextView.class);
    // The only line where field and id differ: the view with id txtAreaValue fills
    // txtLocationValue.
    target.txtLocationValue = Utils.findRequiredViewAsType(source, R.id.txtAreaValue, "field 'txtLocationValue'", AnyTextView.class);
    target.lblPartyOf = Utils.findRequiredViewAsType(source, R.id.lblPartyOf, "field 'lblPartyOf'", AnyTextView.class);
    target.txtPartyOf = Utils.findRequiredViewAsType(source, R.id.txtPartyOf, "field 'txtPartyOf'", AnyTextView.class);
    target.lblDate = Utils.findRequiredViewAsType(source, R.id.lblDate, "field 'lblDate'", AnyTextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", AnyTextView.class);
    target.lblTime = Utils.findRequiredViewAsType(source, R.id.lblTime, "field 'lblTime'", AnyTextView.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txtTime, "field 'txtTime'", AnyTextView.class);
    target.lblAddGuestDetails = Utils.findRequiredViewAsType(source, R.id.lblAddGuestDetails, "field 'lblAddGuestDetails'", AnyTextView.class);
    target.imgBtnAddGuests = Utils.findRequiredViewAsType(source, R.id.imgBtnAddGuests, "field 'imgBtnAddGuests'", ImageView.class);
    target.linGuestFields = Utils.findRequiredViewAsType(source, R.id.linGuestFields, "field 'linGuestFields'", LinearLayout.class);
    target.edtComments = Utils.findRequiredViewAsType(source, R.id.edtComments, "field 'edtComments'", AnyEditTextView.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btnConfirm, "field 'btnConfirm'", AnyButtonView.class);
    target.scrollParent = Utils.findRequiredViewAsType(source, R.id.scrollParent, "field 'scrollParent'", ScrollView.class);
    target.lblComments = Utils.findRequiredViewAsType(source, R.id.lblComments, "field 'lblComments'", AnyTextView.class);
    target.linOneH1 = Utils.findRequiredViewAsType(source, R.id.linOneH1, "field 'linOneH1'", LinearLayout.class);
    target.linTwoH1 = Utils.findRequiredViewAsType(source, R.id.linTwoH1, "field 'linTwoH1'", LinearLayout.class);
    target.linThreeH1 = Utils.findRequiredViewAsType(source, R.id.linThreeH1, "field 'linThreeH1'", LinearLayout.class);
    target.linContent = Utils.findRequiredViewAsType(source, R.id.linContent, "field 'linContent'", LinearLayout.class);
    // pickerGeneral is looked up as a LinearLayout, so the view with that id must be a
    // LinearLayout or a subclass of it.
    target.pickerGeneral = Utils.findRequiredViewAsType(source, R.id.pickerGeneral, "field 'pickerGeneral'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ReservationDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, and the two lists must stay in step. A
    // field left out would keep a reference to the old view after unbinding.
    target.txtReservationDetails = null;
    target.lblLocation = null;
    target.txtLocationValue = null;
    target.lblPartyOf = null;
    target.txtPartyOf = null;
    target.lblDate = null;
    target.txtDate = null;
    target.lblTime = null;
    target.txtTime = null;
    target.lblAddGuestDetails = null;
    target.imgBtnAddGuests = null;
    target.linGuestFields = null;
    target.edtComments = null;
    target.btnConfirm = null;
    target.scrollParent = null;
    target.lblComments = null;
    target.linOneH1 = null;
    target.linTwoH1 = null;
    target.linThreeH1 = null;
    target.linContent = null;
    target.pickerGeneral = null;
  }
}

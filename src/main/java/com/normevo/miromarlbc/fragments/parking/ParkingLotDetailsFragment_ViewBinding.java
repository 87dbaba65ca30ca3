/*
 * Connects the view fields of ParkingLotDetailsFragment to views in an inflated layout, and later
 * disconnects them. ButterKnife.bind in the fragment's onCreateView creates this object with the
 * fragment and its root view. The constructor looks up each id and writes the result into the
 * matching field. unbind, called from onDestroyView, sets each of those fields back to null. Any
 * @BindView field added to or renamed in the fragment needs a matching lookup here and a matching
 * null assignment in unbind.
 */
package com.normevo.miromarlbc.fragments.parking;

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

public class ParkingLotDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; a null value afterwards marks the bindings as
   * already cleared.
   */
  private ParkingLotDetailsFragment target;

  /**
   * source is the inflated root. Each lookup searches it by id and casts the result to the given
   * class. If the view is missing or of another type, the lookup fails with an error naming the
   * quoted field, so every listed id must exist in the layout.
   */
  public ParkingLotDetailsFragment_ViewBinding(ParkingLotDetailsFragment target, View source) {
    this.target = target;

    // Field names and ids differ because the layout is the reservation one: txtParkingName reads
    // the txtReservationDetails view, txtLocationValue reads txtAreaValue, and the percentage
    // fields read the lblDate and txtDate views.
    target.txtParkingName = Utils.findRequiredViewAsType(source, R.id.txtReservationDetails, "field 'txtParkingName'", AnyTextView.class);
    target.lblLocation = Utils.findRequiredViewAsType(source, R.id.lblLocation, "field 'lblLocation'", AnyTextView.class);
    target.txtLocationValue = Utils.findRequiredViewAsType(source, R.id.txtAreaValue, "field 'txtLocationValue'", AnyTextView.class);
    target.lblPartyOf = Utils.findRequiredViewAsType(source, R.id.lblPartyOf, "field 'lblPartyOf'", AnyTextView.class);
    target.txtPartyOf = Utils.findRequiredViewAsType(source, R.id.txtPartyOf, "field 'txtPartyOf'", AnyTextView.class);
    target.lblAvailablePercentage = Utils.findRequiredViewAsType(source, R.id.lblDate, "field 'lblAvailablePercentage'", AnyTextView.class);
    target.txtPercentage = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtPercentage'", AnyTextView.class);
    target.lblTime = Utils.findRequiredViewAsType(source, R.id.lblTime, "field 'lblTime'", AnyTextView.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txtTime, "field 'txtTime'", AnyTextView.class);
    target.linContent = Utils.findRequiredViewAsType(source, R.id.linContent, "field 'linContent'", LinearLayout.class);
    target.linOneH1 = Utils.findRequiredViewAsType(source, R.id.linOneH1, "field 'linOneH1'", LinearLayout.class);
    target.lblAddGuestDetails = Utils.findRequiredViewAsType(source, R.id.lblAddGuestDetails, "field 'lblAddGuestDetails'", AnyTextView.class);
    target.imgBtnAddGuests = Utils.findRequiredViewAsType(source, R.id.imgBtnAddGuests, "field 'imgBtnAddGuests'", ImageView.class);
    target.linGuestFields = Utils.findRequiredViewAsType(source, R.id.linGuestFields, "field 'linGuestFields'", LinearLayout.class);
    target.linTwoH1 = Utils.findRequiredViewAsType(source, R.id.linTwoH1, "field 'linTwoH1'", LinearLayout.class);
    target.lblComments = Utils.findRequiredViewAsType(source, R.id.lblComments, "field 'lblComments'", AnyTextView.class);
    target.edtComments = Utils.findRequiredViewAsType(source, R.id.edtComments, "field 'edtComments'", AnyEditTextView.class);
    target.linThreeH1 = Utils.findRequiredViewAsType(source, R.id.linThreeH1, "field 'linThreeH1'", LinearLayout.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btnConfirm, "field 'btnConfirm'", AnyButtonView.class);
    target.scrollParent = Utils.findRequiredViewAsType(source, R.id.scrollParent, "field 'scrollParent'", ScrollView.class);
    target.linPartyOf = Utils.findRequiredViewAsType(source, R.id.linPartyOf, "field 'linPartyOf'", LinearLayout.class);
    target.linDate = Utils.findRequiredViewAsType(source, R.id.linDate, "field 'linDate'", LinearLayout.class);
    target.linTime = Utils.findRequiredViewAsType(source, R.id.linTime, "field 'linTime'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ParkingLotDetailsFragment target = this.target;
    // A second call to unbind ends here, because the first call nulls target before clearing the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the fragment from holding the destroyed view tree, so any use of
    // these fields after onDestroyView finds null.
    target.txtParkingName = null;
    target.lblLocation = null;
    target.txtLocationValue = null;
    target.lblPartyOf = null;
    target.txtPartyOf = null;
    target.lblAvailablePercentage = null;
    target.txtPercentage = null;
    target.lblTime = null;
    target.txtTime = null;
    target.linContent = null;
    target.linOneH1 = null;
    target.lblAddGuestDetails = null;
    target.imgBtnAddGuests = null;
    target.linGuestFields = null;
    target.linTwoH1 = null;
    target.lblComments = null;
    target.edtComments = null;
    target.linThreeH1 = null;
    target.btnConfirm = null;
    target.scrollParent = null;
    target.linPartyOf = null;
    target.linDate = null;
    target.linTime = null;
  }
}

/*
 * Connects AddNewCreditCardFragment's view fields to views inside an inflated layout and later
 * clears them. The constructor looks up each view by its resource id under the source view and
 * assigns it, cast to the field's type, straight onto the fragment's fields. unbind nulls those
 * same fields. The binding needs the layout to exist before it is constructed, and unbind works
 * once per binding because a second call finds the target already cleared.
 */
package com.normevo.miromarlbc.fragments.statements;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.customviews.AnyEditTextView;
import com.normevo.miromarlbc.customviews.AnyTextView;
import com.normevo.miromarlbc.customviews.SwitchPlus;

public class AddNewCreditCardFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are written. It stays set from construction until unbind, and a null
   * value marks a binding that has already been cleared.
   */
  private AddNewCreditCardFragment target;

  public AddNewCreditCardFragment_ViewBinding(AddNewCreditCardFragment target, View source) {
    this.target = target;

    // Each lookup goes through ButterKnife's findRequiredViewAsType, which throws
    // IllegalStateException naming the quoted field when the id is absent under source or the view
    // cannot be cast to the given class. A layout missing any of these views therefore fails here
    // rather than later with a null field.
    target.txtLblCardType = Utils.findRequiredViewAsType(source, R.id.txtLblCardType, "field 'txtLblCardType'", AnyTextView.class);
    target.txtCardType = Utils.findRequiredViewAsType(source, R.id.txtCardType, "field 'txtCardType'", AnyTextView.class);
    target.txtLblCardNumber = Utils.findRequiredViewAsType(source, R.id.txtLblCardNumber, "field 'txtLblCardNumber'", AnyTextView.class);
    target.txtCardNumber = Utils.findRequiredViewAsType(source, R.id.txtCardNumber, "field 'txtCardNumber'", AnyEditTextView.class);
    target.txtLblCardExpiration = Utils.findRequiredViewAsType(source, R.id.txtLblCardExpiration, "field 'txtLblCardExpiration'", AnyTextView.class);
    target.txtCardExpiration = Utils.findRequiredViewAsType(source, R.id.txtCardExpiration, "field 'txtCardExpiration'", AnyTextView.class);
    target.txtLblSecurityUpdate = Utils.findRequiredViewAsType(source, R.id.txtLblSecurityUpdate, "field 'txtLblSecurityUpdate'", AnyTextView.class);
    target.txtSecurityCode = Utils.findRequiredViewAsType(source, R.id.txtSecurityCode, "field 'txtSecurityCode'", AnyEditTextView.class);
    target.txtLblCardHolderName = Utils.findRequiredViewAsType(source, R.id.txtLblCardHolderName, "field 'txtLblCardHolderName'", AnyTextView.class);
    target.txtCardHolderName = Utils.findRequiredViewAsType(source, R.id.txtCardHolderName, "field 'txtCardHolderName'", AnyEditTextView.class);
    target.txtLblBillingAddress = Utils.findRequiredViewAsType(source, R.id.txtLblBillingAddress, "field 'txtLblBillingAddress'", AnyTextView.class);
    target.txtBillingAddress1 = Utils.findRequiredViewAsType(source, R.id.txtBillingAddress1, "field 'txtBillingAddress1'", AnyEditTextView.class);
    target.txtBillingAddress2 = Utils.findRequiredViewAsType(source, R.id.txtBillingAddress2, "field 'txtBillingAddress2'", AnyEditTextView.class);
    target.txtCountry = Utils.findRequiredViewAsType(source, R.id.txtCountry, "field 'txtCountry'", AnyTextView.class);
    target.txtCity = Utils.findRequiredViewAsType(source, R.id.txtCity, "field 'txtCity'", AnyEditTextView.class);
    target.txtState = Utils.findRequiredViewAsType(source, R.id.txtState, "field 'txtState'", AnyTextView.class);
    target.txtZipCode = Utils.findRequiredViewAsType(source, R.id.txtZipCode, "field 'txtZipCode'", AnyEditTextView.class);
    target.txtImage = Utils.findRequiredViewAsType(source, R.id.txtImage, "field 'txtImage'", AnyTextView.class);
    // The save and reset controls are bound as plain Button, so the views with these ids must be
    // Button or a subclass of it.
    target.txtSave = Utils.findRequiredViewAsType(source, R.id.txtSave, "field 'txtSave'", Button.class);
    target.txtReset = Utils.findRequiredViewAsType(source, R.id.txtReset, "field 'txtReset'", Button.class);
    // The save-for-future control is a SwitchPlus, and the last two bindings are containers, a
    // ScrollView and a LinearLayout, rather than text fields.
    target.imgSaveForFuture = Utils.findRequiredViewAsType(source, R.id.imgSaveForFuture, "field 'imgSaveForFuture'", SwitchPlus.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.linAutoPay = Utils.findRequiredViewAsType(source, R.id.linAutoPay, "field 'linAutoPay'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field nulled before any views are cleared, so a
    // repeat call sees null and throws instead of clearing again.
    AddNewCreditCardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so the fragment keeps no references to
    // views of the old layout.
    target.txtLblCardType = null;
    target.txtCardType = null;
    target.txtLblCardNumber = null;
    target.txtCardNumber = null;
    target.txtLblCardExpiration = null;
    target.txtCardExpiration = null;
    target.txtLblSecurityUpdate = null;
    target.txtSecurityCode = null;
    target.txtLblCardHolderName = null;
    target.txtCardHolderName = null;
    target.txtLblBillingAddress = null;
    target.txtBillingAddress1 = null;
    target.txtBillingAddress2 = null;
    target.txtCountry = null;
    target.txtCity = null;
    target.txtState = null;
    target.txtZipCode = null;
    target.txtImage = null;
    target.txtSave = null;
    target.txtReset = null;
    target.imgSaveForFuture = null;
    target.scrollView = null;
    target.linAutoPay = null;
  }
}

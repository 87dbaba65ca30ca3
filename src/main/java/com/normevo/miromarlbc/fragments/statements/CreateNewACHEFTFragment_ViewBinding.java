/*
 * Connects CreateNewACHEFTFragment's ten annotated view fields to views in its inflated layout,
 * matching the fragment's @BindView declarations id for id, and clears those fields again on
 * unbind.
 */
package com.normevo.miromarlbc.fragments.statements;

import android.view.View;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.customviews.AnyButtonView;
import com.normevo.miromarlbc.customviews.AnyEditTextView;
import com.normevo.miromarlbc.customviews.AnyTextView;
import com.normevo.miromarlbc.customviews.SwitchPlus;

public class CreateNewACHEFTFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and null afterwards marks the binding as cleared.
   */
  private CreateNewACHEFTFragment target;

  public CreateNewACHEFTFragment_ViewBinding(CreateNewACHEFTFragment target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws IllegalStateException naming the quoted field if
    // the id is missing under source or the view has another type, so every listed view must exist
    // in the layout.
    target.txtCardType = Utils.findRequiredViewAsType(source, R.id.txtCardType, "field 'txtCardType'", AnyTextView.class);
    target.txtBankName = Utils.findRequiredViewAsType(source, R.id.txtBankName, "field 'txtBankName'", AnyEditTextView.class);
    target.txtCardHolderName = Utils.findRequiredViewAsType(source, R.id.txtCardHolderName, "field 'txtCardHolderName'", AnyEditTextView.class);
    target.txtRoutingNumber = Utils.findRequiredViewAsType(source, R.id.txtRoutingNumber, "field 'txtRoutingNumber'", AnyEditTextView.class);
    target.txtAccountNumber = Utils.findRequiredViewAsType(source, R.id.txtAccountNumber, "field 'txtAccountNumber'", AnyEditTextView.class);
    target.txtImage = Utils.findRequiredViewAsType(source, R.id.txtImage, "field 'txtImage'", AnyTextView.class);
    target.imgSaveForFuture = Utils.findRequiredViewAsType(source, R.id.imgSaveForFuture, "field 'imgSaveForFuture'", SwitchPlus.class);
    // Save and reset are bound as AnyButtonView here, matching the field types declared in the
    // fragment.
    target.txtSave = Utils.findRequiredViewAsType(source, R.id.txtSave, "field 'txtSave'", AnyButtonView.class);
    target.txtReset = Utils.findRequiredViewAsType(source, R.id.txtReset, "field 'txtReset'", AnyButtonView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
  }

  @Override
  public void unbind() {
    CreateNewACHEFTFragment target = this.target;
    // A second unbind finds target null and throws, because the field is nulled before the views
    // are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All ten fields are cleared, so fragment code that runs after unbind sees null views.
    target.txtCardType = null;
    target.txtBankName = null;
    target.txtCardHolderName = null;
    target.txtRoutingNumber = null;
    target.txtAccountNumber = null;
    target.txtImage = null;
    target.imgSaveForFuture = null;
    target.txtSave = null;
    target.txtReset = null;
    target.scrollView = null;
  }
}

/*
 * Attaches the guest-list container, the load-details text and the root layout to an
 * AddRemainingGuestsFragment, and detaches them again. The constructor looks up each view by id in
 * the inflated layout and stores it on the fragment; unbind later sets those fields back to null.
 */
package com.normevo.miromarlbc.fragments.dining;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.customviews.AnyTextView;

public class AddRemainingGuestsFragment_ViewBinding implements Unbinder {
  private AddRemainingGuestsFragment target;

  public AddRemainingGuestsFragment_ViewBinding(AddRemainingGuestsFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or has a different view type, so the
    // layout and the field types must match.
    target.linAddGuestsRoot = Utils.findRequiredViewAsType(source, R.id.linAddGuestsRoot, "field 'linAddGuestsRoot'", LinearLayout.class);
    target.txtLoadReservationDetails = Utils.findRequiredViewAsType(source, R.id.txtLoadReservationDetails, "field 'txtLoadReservationDetails'", AnyTextView.class);
    target.linRoot = Utils.findRequiredViewAsType(source, R.id.linRoot, "field 'linRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AddRemainingGuestsFragment target = this.target;
    // A second unbind fails loudly instead of silently clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linAddGuestsRoot = null;
    target.txtLoadReservationDetails = null;
    target.linRoot = null;
  }
}

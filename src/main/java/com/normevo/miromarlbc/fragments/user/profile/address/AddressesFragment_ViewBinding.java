/*
 * Binds the address screen's views onto an AddressesFragment and later releases them. The
 * constructor looks up seven views in the given root by id, casts each to its expected type and
 * stores it in the matching fragment field. unbind clears those same seven fields and detaches the
 * fragment, so it can succeed only once per binding.
 */
package com.normevo.miromarlbc.fragments.user.profile.address;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.customviews.SlowRecyclerView;

public class AddressesFragment_ViewBinding implements Unbinder {
  private AddressesFragment target;

  /**
   * Every lookup is required. ButterKnife's findRequiredViewAsType throws if the id is missing
   * from source or the view has another type, and its message names the field.
   */
  public AddressesFragment_ViewBinding(AddressesFragment target, View source) {
    this.target = target;

    target.linRoot = Utils.findRequiredViewAsType(source, R.id.linRoot, "field 'linRoot'", LinearLayout.class);
    target.centerIndicator = Utils.findRequiredViewAsType(source, R.id.centerIndicator, "field 'centerIndicator'", TextView.class);
    target.listViewAddress = Utils.findRequiredViewAsType(source, R.id.listViewAddress, "field 'listViewAddress'", SlowRecyclerView.class);
    target.linAddressViewGroup = Utils.findRequiredViewAsType(source, R.id.linAddressViewGroup, "field 'linAddressViewGroup'", LinearLayout.class);
    target.linAddress = Utils.findRequiredViewAsType(source, R.id.linAddress, "field 'linAddress'", LinearLayout.class);
    target.linEditAddressViewGroup = Utils.findRequiredViewAsType(source, R.id.linEditAddressViewGroup, "field 'linEditAddressViewGroup'", LinearLayout.class);
    target.linEditAddress = Utils.findRequiredViewAsType(source, R.id.linEditAddress, "field 'linEditAddress'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AddressesFragment target = this.target;
    // A second unbind finds target already null and throws rather than clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linRoot = null;
    target.centerIndicator = null;
    target.listViewAddress = null;
    target.linAddressViewGroup = null;
    target.linAddress = null;
    target.linEditAddressViewGroup = null;
    target.linEditAddress = null;
  }
}

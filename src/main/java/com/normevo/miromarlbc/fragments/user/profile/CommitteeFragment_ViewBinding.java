/*
 * Connects CommitteeFragment's linRoot field to the view with that id in the inflated layout, and
 * clears the field again on unbind.
 */
package com.normevo.miromarlbc.fragments.user.profile;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevo.miromarlbc.R;

public class CommitteeFragment_ViewBinding implements Unbinder {
  private CommitteeFragment target;

  public CommitteeFragment_ViewBinding(CommitteeFragment target, View source) {
    this.target = target;

    // ButterKnife's required lookup throws if the id is missing or the view is not a LinearLayout,
    // so a layout change shows up at bind time.
    target.linRoot = Utils.findRequiredViewAsType(source, R.id.linRoot, "field 'linRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CommitteeFragment target = this.target;
    // target is nulled on the first unbind, so a second unbind fails here and is not silently
    // ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linRoot = null;
  }
}

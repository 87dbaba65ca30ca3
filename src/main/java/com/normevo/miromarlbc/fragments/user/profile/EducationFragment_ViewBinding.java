/*
 * Connects EducationFragment's linRoot field to the view with that id in the inflated layout, and
 * clears the field again on unbind.
 */
package com.normevo.miromarlbc.fragments.user.profile;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevo.miromarlbc.R;

public class EducationFragment_ViewBinding implements Unbinder {
  private EducationFragment target;

  public EducationFragment_ViewBinding(EducationFragment target, View source) {
    this.target = target;

    // The required lookup throws if linRoot is missing or is not a LinearLayout, so a broken
    // layout fails during onCreateView.
    target.linRoot = Utils.findRequiredViewAsType(source, R.id.linRoot, "field 'linRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    EducationFragment target = this.target;
    // The first unbind nulls target, so any later unbind throws this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linRoot = null;
  }
}

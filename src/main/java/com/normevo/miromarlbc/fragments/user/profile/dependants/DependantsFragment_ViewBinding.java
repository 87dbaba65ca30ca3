/*
 * Binds the dependants screen's root layout and member list onto a DependantsFragment by id,
 * throwing if either is missing or has the wrong type. unbind nulls both fields once and fails on
 * a second call.
 */
package com.normevo.miromarlbc.fragments.user.profile.dependants;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.customviews.ScrollListenerListView;

public class DependantsFragment_ViewBinding implements Unbinder {
  private DependantsFragment target;

  public DependantsFragment_ViewBinding(DependantsFragment target, View source) {
    this.target = target;

    target.linRoot = Utils.findRequiredViewAsType(source, R.id.linRoot, "field 'linRoot'", LinearLayout.class);
    target.listMembers = Utils.findRequiredViewAsType(source, R.id.listMembers, "field 'listMembers'", ScrollListenerListView.class);
  }

  @Override
  public void unbind() {
    DependantsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Detaching the fragment before clearing its fields makes any later unbind throw.
    this.target = null;

    target.linRoot = null;
    target.listMembers = null;
  }
}

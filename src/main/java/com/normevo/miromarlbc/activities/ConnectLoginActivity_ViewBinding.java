/*
 * Binds ConnectLoginActivity's club-ID field, connect button and root layout to their fields by
 * id. Utils.findRequiredViewAsType throws when a view is missing or has another type. The
 * one-argument constructor searches the window's decor view. unbind nulls the fields and the
 * target, and works only once.
 */
package com.normevo.miromarlbc.activities;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.customviews.AnyEditTextView;

public class ConnectLoginActivity_ViewBinding implements Unbinder {
  private ConnectLoginActivity target;

  public ConnectLoginActivity_ViewBinding(ConnectLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ConnectLoginActivity_ViewBinding(ConnectLoginActivity target, View source) {
    this.target = target;

    target.edtClubId = Utils.findRequiredViewAsType(source, R.id.edtClubId, "field 'edtClubId'", AnyEditTextView.class);
    target.btnConnect = Utils.findRequiredViewAsType(source, R.id.btnConnect, "field 'btnConnect'", Button.class);
    target.linRoot = Utils.findRequiredViewAsType(source, R.id.linRoot, "field 'linRoot'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ConnectLoginActivity target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtClubId = null;
    target.btnConnect = null;
    target.linRoot = null;
  }
}

/*
 * Connects TeeTimeDialog's three annotated view fields to views found by id in the inflated
 * layout, and unbind clears them again. Utils.findRequiredViewAsType fails if an id is missing or
 * its view is not of the expected type, and the quoted field name goes into the error message.
 */
package com.normevo.miromarlbc.dialogs;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.customviews.AnyTextView;
import com.normevo.miromarlbc.customviews.ScrollListenerListView;

public class TeeTimeDialog_ViewBinding implements Unbinder {
  private TeeTimeDialog target;

  public TeeTimeDialog_ViewBinding(TeeTimeDialog target, View source) {
    this.target = target;

    target.listPlayers = Utils.findRequiredViewAsType(source, R.id.listPlayers, "field 'listPlayers'", ScrollListenerListView.class);
    target.linH2Bg = Utils.findRequiredViewAsType(source, R.id.linH2Bg, "field 'linH2Bg'", LinearLayout.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", AnyTextView.class);
  }

  @Override
  public void unbind() {
    TeeTimeDialog target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listPlayers = null;
    target.linH2Bg = null;
    target.txtTitle = null;
  }
}

/*
 * Connects TeeTimeLastReservationsDialog's three annotated view fields to views found by id in the
 * inflated layout, and unbind sets them back to null. Each lookup fails if the id is absent or its
 * view is not of the expected type.
 */
package com.normevo.miromarlbc.dialogs;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.customviews.ScrollListenerListView;

public class TeeTimeLastReservationsDialog_ViewBinding implements Unbinder {
  private TeeTimeLastReservationsDialog target;

  public TeeTimeLastReservationsDialog_ViewBinding(TeeTimeLastReservationsDialog target,
          View source) {
    this.target = target;

    target.listPlayers = Utils.findRequiredViewAsType(source, R.id.listPlayers, "field 'listPlayers'", ScrollListenerListView.class);
    target.linH2Bg = Utils.findRequiredViewAsType(source, R.id.linH2Bg, "field 'linH2Bg'", LinearLayout.class);
    // The title is cast to TextView here, matching the field's declared type in the dialog.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    TeeTimeLastReservationsDialog target = this.target;
    // Unbind works only once; the first call sets target to null, so a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listPlayers = null;
    target.linH2Bg = null;
    target.txtTitle = null;
  }
}

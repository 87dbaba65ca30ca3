/*
 * Binds the six view fields of MyReservationsFragment to views in its layout by id, and clears
 * them again in unbind. The constructor runs when the fragment is bound to its root view. A lookup
 * fails if an id is missing or its view has another type, and unbind can run only once.
 */
package com.normevo.miromarlbc.fragments.reservations;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.customviews.ScrollListenerListView;

public class MyReservationsFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is what the guard in unbind checks.
   */
  private MyReservationsFragment target;

  public MyReservationsFragment_ViewBinding(MyReservationsFragment target, View source) {
    this.target = target;

    target.listMyReservations = Utils.findRequiredViewAsType(source, R.id.listMyReservations, "field 'listMyReservations'", ScrollListenerListView.class);
    target.txtEmptyView = Utils.findRequiredViewAsType(source, R.id.txtEmptyView, "field 'txtEmptyView'", TextView.class);
    target.txtMyReservations = Utils.findRequiredViewAsType(source, R.id.txtMyReservations, "field 'txtMyReservations'", TextView.class);
    target.txtMyLotteryRequests = Utils.findRequiredViewAsType(source, R.id.txtMyLotteryRequests, "field 'txtMyLotteryRequests'", TextView.class);
    target.linTabRoot = Utils.findRequiredViewAsType(source, R.id.linTabRoot, "field 'linTabRoot'", LinearLayout.class);
    target.wholeView = Utils.findRequiredViewAsType(source, R.id.wholeView, "field 'wholeView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyReservationsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields means the fragment no longer references views from a layout that has
    // been unbound.
    target.listMyReservations = null;
    target.txtEmptyView = null;
    target.txtMyReservations = null;
    target.txtMyLotteryRequests = null;
    target.linTabRoot = null;
    target.wholeView = null;
  }
}

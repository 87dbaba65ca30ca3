/*
 * Looks up the two required views in the inflated layout and assigns them to the fragment's
 * fields, throwing if either id is missing or has the wrong type. unbind nulls those fields and
 * may run only once.
 */
package com.normevo.miromarlbc.fragments.parking;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevo.miromarlbc.R;

public class ParkingInfoMapFragment_ViewBinding implements Unbinder {
  private ParkingInfoMapFragment target;

  public ParkingInfoMapFragment_ViewBinding(ParkingInfoMapFragment target, View source) {
    this.target = target;

    target.recyclerParkingSites = Utils.findRequiredViewAsType(source, R.id.recyclerParkingSites, "field 'recyclerParkingSites'", RecyclerView.class);
    target.linHorizontalSpaSite = Utils.findRequiredViewAsType(source, R.id.linHorizontalSpaSite, "field 'linHorizontalSpaSite'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ParkingInfoMapFragment target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerParkingSites = null;
    target.linHorizontalSpaSite = null;
  }
}

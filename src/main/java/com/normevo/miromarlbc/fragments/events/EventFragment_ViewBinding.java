/*
 * Sets EventFragment's txtShowSideMenu from the inflated view and clears it on unbind.
 */
package com.normevo.miromarlbc.fragments.events;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevo.miromarlbc.R;

public class EventFragment_ViewBinding implements Unbinder {
  private EventFragment target;

  public EventFragment_ViewBinding(EventFragment target, View source) {
    this.target = target;

    // The lookup throws if txtShowSideMenu is missing from fragment_events or is not a TextView.
    target.txtShowSideMenu = Utils.findRequiredViewAsType(source, R.id.txtShowSideMenu, "field 'txtShowSideMenu'", TextView.class);
  }

  @Override
  public void unbind() {
    EventFragment target = this.target;
    // Unbind is one-shot, and a repeat call throws "Bindings already cleared".
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtShowSideMenu = null;
  }
}

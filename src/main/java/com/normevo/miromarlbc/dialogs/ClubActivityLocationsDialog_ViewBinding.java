/*
 * Finds the venue list and the close-area layout by id for ClubActivityLocationsDialog and nulls
 * both in unbind. A missing or mistyped id makes the constructor throw with the field's name. A
 * second unbind throws IllegalStateException because target is cleared first.
 */
package com.normevo.miromarlbc.dialogs;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.customviews.ScrollListenerListView;

public class ClubActivityLocationsDialog_ViewBinding implements Unbinder {
  private ClubActivityLocationsDialog target;

  public ClubActivityLocationsDialog_ViewBinding(ClubActivityLocationsDialog target,
      View source) {
    this.target = target;

    target.listPlayers = Utils.findRequiredViewAsType(source, R.id.listPlayers, "field 'listPlayers'", ScrollListenerListView.class);
    target.linCross = Utils.findRequiredViewAsType(source, R.id.linCross, "field 'linCross'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ClubActivityLocationsDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listPlayers = null;
    target.linCross = null;
  }
}

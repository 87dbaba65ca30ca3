/*
 * Finds the list, the header layout and the title text by id for ConsectiveSlotsDialog and nulls
 * them in unbind. findRequiredViewAsType throws with the field's name if an id is missing or the
 * view has another type. Clearing target first makes a repeated unbind throw IllegalStateException
 * instead of passing silently.
 */
package com.normevo.miromarlbc.dialogs;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.customviews.ScrollListenerListView;

public class ConsectiveSlotsDialog_ViewBinding implements Unbinder {
  private ConsectiveSlotsDialog target;

  public ConsectiveSlotsDialog_ViewBinding(ConsectiveSlotsDialog target, View source) {
    this.target = target;

    target.listPlayers = Utils.findRequiredViewAsType(source, R.id.listPlayers, "field 'listPlayers'", ScrollListenerListView.class);
    target.linH2Bg = Utils.findRequiredViewAsType(source, R.id.linH2Bg, "field 'linH2Bg'", LinearLayout.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ConsectiveSlotsDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops references to the destroyed views.
    target.listPlayers = null;
    target.linH2Bg = null;
    target.txtTitle = null;
  }
}

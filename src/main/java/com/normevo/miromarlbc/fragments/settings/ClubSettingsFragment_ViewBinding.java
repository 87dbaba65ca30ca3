/*
 * Looks up imgEmpty and listRecyclerSettings in the inflated view and assigns them to the
 * ClubSettingsFragment fields; findRequiredViewAsType throws if an id is missing or has the wrong
 * type.
 */
package com.normevo.miromarlbc.fragments.settings;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevo.miromarlbc.R;

public class ClubSettingsFragment_ViewBinding implements Unbinder {
  private ClubSettingsFragment target;

  public ClubSettingsFragment_ViewBinding(ClubSettingsFragment target, View source) {
    this.target = target;

    target.imgEmpty = Utils.findRequiredViewAsType(source, R.id.imgEmpty, "field 'imgEmpty'", ImageView.class);
    target.listRecyclerSettings = Utils.findRequiredViewAsType(source, R.id.listRecyclerSettings, "field 'listRecyclerSettings'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ClubSettingsFragment target = this.target;
    // A second unbind throws, because the first one clears target before nulling the view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgEmpty = null;
    target.listRecyclerSettings = null;
  }
}

/*
 * Binds and releases the fragment's view fields. The constructor looks up each of the ten ids
 * under the given root view and assigns the typed view to the matching field; Butter Knife's
 * findRequiredViewAsType throws, naming the field, when a view is missing or of the wrong type.
 * unbind sets the same fields to null so the fragment drops its references to the old views.
 */
package com.normevo.miromarlbc.fragments.buddy.buddygroup;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.customviews.AnyTextView;

public class BuddyGroupsFragment_ViewBinding implements Unbinder {
  private BuddyGroupsFragment target;

  @UiThread
  public BuddyGroupsFragment_ViewBinding(BuddyGroupsFragment target, View source) {
    this.target = target;

    // Lookups run against source, the root view given to ButterKnife.bind, not against the
    // fragment.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", RelativeLayout.class);
    target.addBuddies = Utils.findRequiredViewAsType(source, R.id.addBuddies, "field 'addBuddies'", ImageView.class);
    target.txtAddGuests = Utils.findRequiredViewAsType(source, R.id.txtAddGuests, "field 'txtAddGuests'", AnyTextView.class);
    target.linHeader = Utils.findRequiredViewAsType(source, R.id.linHeader, "field 'linHeader'", LinearLayout.class);
    target.recyclerViewBuddies = Utils.findRequiredViewAsType(source, R.id.recyclerViewBuddies, "field 'recyclerViewBuddies'", RecyclerView.class);
    target.txtMute = Utils.findRequiredViewAsType(source, R.id.txtMute, "field 'txtMute'", AnyTextView.class);
    target.txtContactInfo = Utils.findRequiredViewAsType(source, R.id.txtContactInfo, "field 'txtContactInfo'", AnyTextView.class);
    target.txtDeleteChat = Utils.findRequiredViewAsType(source, R.id.txtDeleteChat, "field 'txtDeleteChat'", AnyTextView.class);
    target.txtCancel = Utils.findRequiredViewAsType(source, R.id.txtCancel, "field 'txtCancel'", AnyTextView.class);
    target.linGroupInfo = Utils.findRequiredViewAsType(source, R.id.linGroupInfo, "field 'linGroupInfo'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BuddyGroupsFragment target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of running the
    // nulling again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.addBuddies = null;
    target.txtAddGuests = null;
    target.linHeader = null;
    target.recyclerViewBuddies = null;
    target.txtMute = null;
    target.txtContactInfo = null;
    target.txtDeleteChat = null;
    target.txtCancel = null;
    target.linGroupInfo = null;
  }
}

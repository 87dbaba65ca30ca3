/*
 * ButterKnife binding that looks up the invitations RecyclerView in the inflated view and stores
 * it on the fragment. unbind clears that field and drops the target, so a second unbind throws
 * IllegalStateException.
 */
package com.normevo.miromarlbc.fragments.buddy.buddyinvitations;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevo.miromarlbc.R;

public class BuddyInvitationsFragment_ViewBinding implements Unbinder {
  private BuddyInvitationsFragment target;

  public BuddyInvitationsFragment_ViewBinding(BuddyInvitationsFragment target, View source) {
    this.target = target;

    // If the id is missing from the layout or the view is not a RecyclerView, this throws an error
    // that names the quoted field.
    target.recyclerBuddiesInviatations = Utils.findRequiredViewAsType(source, R.id.recyclerBuddiesInviatations, "field 'recyclerBuddiesInviatations'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BuddyInvitationsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerBuddiesInviatations = null;
  }
}

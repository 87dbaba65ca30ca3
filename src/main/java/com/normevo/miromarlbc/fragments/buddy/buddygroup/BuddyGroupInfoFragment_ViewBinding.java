/*
 * Connects the seven views of the buddy group info layout to the matching BuddyGroupInfoFragment
 * fields, and clears them again. The constructor runs when ButterKnife.bind is called with the
 * inflated root view. unbind nulls the fields and the stored target, and it throws
 * IllegalStateException on a second call.
 */
package com.normevo.miromarlbc.fragments.buddy.buddygroup;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.customviews.AnyTextView;

public class BuddyGroupInfoFragment_ViewBinding implements Unbinder {
  private BuddyGroupInfoFragment target;

  @UiThread
  public BuddyGroupInfoFragment_ViewBinding(BuddyGroupInfoFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field if the id is missing from
    // source or the view has a different class.
    target.txtParticipantsCount = Utils.findRequiredViewAsType(source, R.id.txtParticipantsCount, "field 'txtParticipantsCount'", AnyTextView.class);
    target.linParticipantsCount = Utils.findRequiredViewAsType(source, R.id.linParticipantsCount, "field 'linParticipantsCount'", LinearLayout.class);
    target.recyclerViewBuddies = Utils.findRequiredViewAsType(source, R.id.recyclerViewBuddies, "field 'recyclerViewBuddies'", RecyclerView.class);
    target.txtExit = Utils.findRequiredViewAsType(source, R.id.txtExit, "field 'txtExit'", AnyTextView.class);
    target.txtCreationDate = Utils.findRequiredViewAsType(source, R.id.txtCreationDate, "field 'txtCreationDate'", AnyTextView.class);
    target.linExit = Utils.findRequiredViewAsType(source, R.id.linExit, "field 'linExit'", LinearLayout.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuddyGroupInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind call fail the check above.
    this.target = null;

    target.txtParticipantsCount = null;
    target.linParticipantsCount = null;
    target.recyclerViewBuddies = null;
    target.txtExit = null;
    target.txtCreationDate = null;
    target.linExit = null;
    target.rootView = null;
  }
}

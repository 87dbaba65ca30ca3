/*
 * Attaches the views of an inflated buddies layout to the fields of a BuddiesFragment, and later
 * detaches them. The constructor looks up each view id under the given root view and stores the
 * result in the fragment field of the same name. unbind then sets every one of those fields back
 * to null and drops the fragment reference. The constructor must run before unbind, and unbind can
 * succeed only once because a second call throws.
 */
package com.normevo.miromarlbc.fragments.buddy.buddies;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.customviews.AnyButtonView;
import com.normevo.miromarlbc.customviews.AnyEditTextView;
import com.normevo.miromarlbc.customviews.AnyTextView;

public class BuddiesFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment from construction until unbind; unbind treats a null value as proof that
   * the bindings were already cleared.
   */
  private BuddiesFragment target;

  /**
   * The source must be a root view that contains every id below. Each ButterKnife lookup throws if
   * its id is missing, and the AsType lookups also throw if the view is not of the given class. A
   * layout edit that removes or retypes a view therefore fails here at bind time, not later at
   * first use. The quoted string names the field in that error message.
   */
  public BuddiesFragment_ViewBinding(BuddiesFragment target, View source) {
    this.target = target;

    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'edtSearch'", AnyEditTextView.class);
    target.imgSearch = Utils.findRequiredViewAsType(source, R.id.imgSearch, "field 'imgSearch'", ImageView.class);
    target.linSearch = Utils.findRequiredViewAsType(source, R.id.linSearch, "field 'linSearch'", LinearLayout.class);
    target.listRecentChat = Utils.findRequiredViewAsType(source, R.id.listRecentChat, "field 'listRecentChat'", RecyclerView.class);
    target.txtSectionHeading = Utils.findRequiredViewAsType(source, R.id.txtSectionHeading, "field 'txtSectionHeading'", AnyTextView.class);
    // Dividers use the untyped lookup, so they are stored as plain View and no class check is
    // made.
    target.divider1 = Utils.findRequiredView(source, R.id.divider1, "field 'divider1'");
    target.txtContactInfo = Utils.findRequiredViewAsType(source, R.id.txtContactInfo, "field 'txtContactInfo'", AnyTextView.class);
    target.divider2 = Utils.findRequiredView(source, R.id.divider2, "field 'divider2'");
    target.txtMute = Utils.findRequiredViewAsType(source, R.id.txtMute, "field 'txtMute'", AnyTextView.class);
    target.divider3 = Utils.findRequiredView(source, R.id.divider3, "field 'divider3'");
    target.txtUnfriend = Utils.findRequiredViewAsType(source, R.id.txtUnfriend, "field 'txtUnfriend'", AnyTextView.class);
    target.divider4 = Utils.findRequiredView(source, R.id.divider4, "field 'divider4'");
    target.txtBlock = Utils.findRequiredViewAsType(source, R.id.txtBlock, "field 'txtBlock'", AnyTextView.class);
    target.divider5 = Utils.findRequiredView(source, R.id.divider5, "field 'divider5'");
    target.txtDeleteChat = Utils.findRequiredViewAsType(source, R.id.txtDeleteChat, "field 'txtDeleteChat'", AnyTextView.class);
    target.txtCancel = Utils.findRequiredViewAsType(source, R.id.txtCancel, "field 'txtCancel'", AnyTextView.class);
    target.linRoot = Utils.findRequiredViewAsType(source, R.id.linRoot, "field 'linRoot'", LinearLayout.class);
    target.viewGeneric = Utils.findRequiredViewAsType(source, R.id.viewGeneric, "field 'viewGeneric'", LinearLayout.class);
    target.txtBuddy = Utils.findRequiredViewAsType(source, R.id.txtBuddy, "field 'txtBuddy'", AnyButtonView.class);
    target.txtInvitations = Utils.findRequiredViewAsType(source, R.id.txtInvitations, "field 'txtInvitations'", AnyButtonView.class);
    target.txtBlocked = Utils.findRequiredViewAsType(source, R.id.txtBlocked, "field 'txtBlocked'", AnyButtonView.class);
    target.linBuddiesOptions = Utils.findRequiredViewAsType(source, R.id.linBuddiesOptions, "field 'linBuddiesOptions'", LinearLayout.class);
    target.linContainerSection = Utils.findRequiredViewAsType(source, R.id.linContainerSection, "field 'linContainerSection'", LinearLayout.class);
    target.linContainerContactInfo = Utils.findRequiredViewAsType(source, R.id.linContainerContactInfo, "field 'linContainerContactInfo'", LinearLayout.class);
    target.linContainerMute = Utils.findRequiredViewAsType(source, R.id.linContainerMute, "field 'linContainerMute'", LinearLayout.class);
    target.linContainerUnFriend = Utils.findRequiredViewAsType(source, R.id.linContainerUnFriend, "field 'linContainerUnFriend'", LinearLayout.class);
    target.linContainerBlock = Utils.findRequiredViewAsType(source, R.id.linContainerBlock, "field 'linContainerBlock'", LinearLayout.class);
    target.txtDeleteGroup = Utils.findRequiredViewAsType(source, R.id.txtDeleteGroup, "field 'txtDeleteGroup'", AnyTextView.class);
    target.divider6 = Utils.findRequiredView(source, R.id.divider6, "field 'divider6'");
    target.linContainerDeleteGroup = Utils.findRequiredViewAsType(source, R.id.linContainerDeleteGroup, "field 'linContainerDeleteGroup'", LinearLayout.class);
    target.linContainerDeleteChat = Utils.findRequiredViewAsType(source, R.id.linContainerDeleteChat, "field 'linContainerDeleteChat'", LinearLayout.class);
    target.relRoot = Utils.findRequiredViewAsType(source, R.id.relRoot, "field 'relRoot'", RelativeLayout.class);
    // The field, the id and the quoted name all share this exact spelling, so renaming any one of
    // them means renaming the others and the layout id too.
    target.txtTopInviationsCount = Utils.findRequiredViewAsType(source, R.id.txtTopInviationsCount, "field 'txtTopInviationsCount'", AnyTextView.class);
    target.divider7 = Utils.findRequiredView(source, R.id.divider7, "field 'divider7'");
    target.relInvitations = Utils.findRequiredViewAsType(source, R.id.relInvitations, "field 'relInvitations'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    BuddiesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled in this block, so a new binding needs a
    // matching assignment above and a matching null here.
    target.edtSearch = null;
    target.imgSearch = null;
    target.linSearch = null;
    target.listRecentChat = null;
    target.txtSectionHeading = null;
    target.divider1 = null;
    target.txtContactInfo = null;
    target.divider2 = null;
    target.txtMute = null;
    target.divider3 = null;
    target.txtUnfriend = null;
    target.divider4 = null;
    target.txtBlock = null;
    target.divider5 = null;
    target.txtDeleteChat = null;
    target.txtCancel = null;
    target.linRoot = null;
    target.viewGeneric = null;
    target.txtBuddy = null;
    target.txtInvitations = null;
    target.txtBlocked = null;
    target.linBuddiesOptions = null;
    target.linContainerSection = null;
    target.linContainerContactInfo = null;
    target.linContainerMute = null;
    target.linContainerUnFriend = null;
    target.linContainerBlock = null;
    target.txtDeleteGroup = null;
    target.divider6 = null;
    target.linContainerDeleteGroup = null;
    target.linContainerDeleteChat = null;
    target.relRoot = null;
    target.txtTopInviationsCount = null;
    target.divider7 = null;
    // Final field cleared; after this point the fragment's view fields must not be used until a
    // new binding is created.
    target.relInvitations = null;
  }
}

/*
 * Connects the views of an inflated groups screen layout to the fields of a GroupsFragment, and
 * later releases them. The constructor looks up each view by resource id in the given root view
 * and assigns it to the matching fragment field. It must therefore run after the layout exists and
 * before the fragment uses those fields. unbind clears the same fields and the stored target, and
 * it may be called only once per binding.
 */
package com.normevo.miromarlbc.fragments.buddy.buddies;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.customviews.AnyButtonView;
import com.normevo.miromarlbc.customviews.AnyEditTextView;
import com.normevo.miromarlbc.customviews.AnyTextView;

public class GroupsFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  private GroupsFragment target;

  /**
   * Each lookup searches source by id. If a view is missing, or a typed lookup finds a view of
   * another class, Butter Knife throws IllegalStateException with the quoted field text in its
   * message, so the layout must contain every id below.
   */
  @UiThread
  public GroupsFragment_ViewBinding(GroupsFragment target, View source) {
    this.target = target;

    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'edtSearch'", AnyEditTextView.class);
    target.imgSearch = Utils.findRequiredViewAsType(source, R.id.imgSearch, "field 'imgSearch'", ImageView.class);
    target.linSearch = Utils.findRequiredViewAsType(source, R.id.linSearch, "field 'linSearch'", LinearLayout.class);
    target.listRecentChat = Utils.findRequiredViewAsType(source, R.id.listRecentChat, "field 'listRecentChat'", RecyclerView.class);
    target.txtSectionHeading = Utils.findRequiredViewAsType(source, R.id.txtSectionHeading, "field 'txtSectionHeading'", AnyTextView.class);
    // The dividers use the untyped lookup, so each divider field receives a plain View and any
    // view class in the layout is accepted.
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
    // txtGroup is filled from the view with id txtBuddy, not from an id named after the field.
    // Changing that id in the layout changes what this field points to.
    target.txtGroup = Utils.findRequiredViewAsType(source, R.id.txtBuddy, "field 'txtGroup'", AnyButtonView.class);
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
    target.txtTopInviationsCount = Utils.findRequiredViewAsType(source, R.id.txtTopInviationsCount, "field 'txtTopInviationsCount'", AnyTextView.class);
    target.divider7 = Utils.findRequiredView(source, R.id.divider7, "field 'divider7'");
  }

  /**
   * Nulls every bound field, so the fragment no longer holds references into the destroyed view
   * tree. The order of the assignments below does not matter.
   */
  @Override
  @CallSuper
  public void unbind() {
    GroupsFragment target = this.target;
    // On a second call target is already null, so the call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the binding itself stops holding the fragment.
    this.target = null;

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
    target.txtGroup = null;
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
  }
}

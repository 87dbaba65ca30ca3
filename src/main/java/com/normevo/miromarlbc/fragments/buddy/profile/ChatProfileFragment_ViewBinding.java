/*
 * Looks up the views of ChatProfileFragment's layout by id and stores them in the fragment's
 * fields, then clears those fields on unbind. The constructor must receive the inflated root as
 * source. unbind reverses every assignment so the fragment keeps no view references afterwards,
 * and it can run only once per binding.
 */
package com.normevo.miromarlbc.fragments.buddy.profile;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.customviews.AnyButtonView;
import com.normevo.miromarlbc.customviews.AnyTextView;

public class ChatProfileFragment_ViewBinding implements Unbinder {
  private ChatProfileFragment target;

  /**
   * All 22 lookups are required: if source lacks any id, or the view has a different class, an
   * exception naming the field is thrown and the remaining fields stay unset.
   */
  public ChatProfileFragment_ViewBinding(ChatProfileFragment target, View source) {
    this.target = target;

    // Each field is assigned directly from this class, so the fragment's fields must not be
    // private.
    target.txtLblContactInformation = Utils.findRequiredViewAsType(source, R.id.txtLblContactInformation, "field 'txtLblContactInformation'", AnyTextView.class);
    target.profilePicture = Utils.findRequiredViewAsType(source, R.id.profilePicture, "field 'profilePicture'", ImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", AnyTextView.class);
    target.txtEmail = Utils.findRequiredViewAsType(source, R.id.txtEmail, "field 'txtEmail'", AnyTextView.class);
    target.txtPhoneNo = Utils.findRequiredViewAsType(source, R.id.txtPhoneNo, "field 'txtPhoneNo'", AnyTextView.class);
    target.linContactInformation = Utils.findRequiredViewAsType(source, R.id.linContactInformation, "field 'linContactInformation'", LinearLayout.class);
    target.linTags = Utils.findRequiredViewAsType(source, R.id.linTags, "field 'linTags'", LinearLayout.class);
    target.linSharedGroups = Utils.findRequiredViewAsType(source, R.id.linSharedGroups, "field 'linSharedGroups'", LinearLayout.class);
    target.linRoot = Utils.findRequiredViewAsType(source, R.id.linRoot, "field 'linRoot'", LinearLayout.class);
    target.txtLblTags = Utils.findRequiredViewAsType(source, R.id.txtLblTags, "field 'txtLblTags'", AnyTextView.class);
    target.recyclerGridTags = Utils.findRequiredViewAsType(source, R.id.recyclerGridTags, "field 'recyclerGridTags'", RecyclerView.class);
    target.txtLblSharedGroups = Utils.findRequiredViewAsType(source, R.id.txtLblSharedGroups, "field 'txtLblSharedGroups'", AnyTextView.class);
    target.recyclerSharedGroups = Utils.findRequiredViewAsType(source, R.id.recyclerSharedGroups, "field 'recyclerSharedGroups'", RecyclerView.class);
    target.nestedScroll = Utils.findRequiredViewAsType(source, R.id.nestedScroll, "field 'nestedScroll'", NestedScrollView.class);
    target.relRoot = Utils.findRequiredViewAsType(source, R.id.relRoot, "field 'relRoot'", RelativeLayout.class);
    target.btnOne = Utils.findRequiredViewAsType(source, R.id.btnOne, "field 'btnOne'", AnyButtonView.class);
    target.btnTwo = Utils.findRequiredViewAsType(source, R.id.btnTwo, "field 'btnTwo'", AnyButtonView.class);
    target.linBottom = Utils.findRequiredViewAsType(source, R.id.linBottom, "field 'linBottom'", LinearLayout.class);
    target.txtLblGroups = Utils.findRequiredViewAsType(source, R.id.txtLblGroups, "field 'txtLblGroups'", AnyTextView.class);
    target.recyclerGroupMembers = Utils.findRequiredViewAsType(source, R.id.recyclerGroupMembers, "field 'recyclerGroupMembers'", RecyclerView.class);
    target.linGroupsInfo = Utils.findRequiredViewAsType(source, R.id.linGroupsInfo, "field 'linGroupsInfo'", LinearLayout.class);
    target.btnChange = Utils.findRequiredViewAsType(source, R.id.btnChange, "field 'btnChange'", AnyButtonView.class);
  }

  /**
   * Must be called at most once. Afterwards all 22 fields are null, so fragment code that touches
   * them after its view is gone sees null.
   */
  @Override
  public void unbind() {
    ChatProfileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so a repeated call fails on the check above
    // instead of running again.
    this.target = null;

    // Every field set in the constructor is cleared here, in the same order it was assigned.
    target.txtLblContactInformation = null;
    target.profilePicture = null;
    target.txtName = null;
    target.txtEmail = null;
    target.txtPhoneNo = null;
    target.linContactInformation = null;
    target.linTags = null;
    target.linSharedGroups = null;
    target.linRoot = null;
    target.txtLblTags = null;
    target.recyclerGridTags = null;
    target.txtLblSharedGroups = null;
    target.recyclerSharedGroups = null;
    target.nestedScroll = null;
    target.relRoot = null;
    target.btnOne = null;
    target.btnTwo = null;
    target.linBottom = null;
    target.txtLblGroups = null;
    target.recyclerGroupMembers = null;
    target.linGroupsInfo = null;
    target.btnChange = null;
  }
}

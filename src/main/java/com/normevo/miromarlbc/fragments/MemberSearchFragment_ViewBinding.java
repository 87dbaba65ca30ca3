/*
 * Connects MemberSearchFragment's view fields to views in the inflated layout and clears them in
 * unbind. The constructor looks up every id in the source view and writes each result straight
 * into a fragment field, so those fields must be reachable from this package. unbind may run once,
 * and each field bound in the constructor has a matching null assignment there, so the two lists
 * must change together.
 */
package com.normevo.miromarlbc.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.customviews.AnyButtonView;
import com.normevo.miromarlbc.customviews.AnyEditTextView;
import com.normevo.miromarlbc.customviews.AnyTextView;
import com.normevo.miromarlbc.customviews.SwitchPlus;

public class MemberSearchFragment_ViewBinding implements Unbinder {
  /**
   * Bound fragment; unbind sets it to null, which marks the bindings as cleared and arms the guard
   * against a second call.
   */
  private MemberSearchFragment target;

  /**
   * Every id must exist in source with a compatible class, or the lookup throws and binding stops
   * partway; the quoted field name goes into that error to show which field failed.
   */
  public MemberSearchFragment_ViewBinding(MemberSearchFragment target, View source) {
    this.target = target;

    // Two separate lists are bound; the fields use camel case while their ids, recycler_view1 and
    // recycler_view2, use underscores.
    target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recycler_view1, "field 'recyclerView1'", RecyclerView.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recycler_view2, "field 'recyclerView2'", RecyclerView.class);
    // Field and id names differ here: linNoOfMembers takes R.id.linTotalMembers, and
    // txtNoOfMembers below takes R.id.txtTotalMembers, so renaming either side must keep this
    // pairing.
    target.linNoOfMembers = Utils.findRequiredViewAsType(source, R.id.linTotalMembers, "field 'linNoOfMembers'", LinearLayout.class);
    // AnyEditTextView fields need the layout to declare that class or a subclass; a plain EditText
    // fails the type check.
    target.edtTxtMemberSearch = Utils.findRequiredViewAsType(source, R.id.edtTxtMemberSearch, "field 'edtTxtMemberSearch'", AnyEditTextView.class);
    target.imgSearch = Utils.findRequiredViewAsType(source, R.id.imgSearch, "field 'imgSearch'", ImageView.class);
    target.txtNoOfMembers = Utils.findRequiredViewAsType(source, R.id.txtTotalMembers, "field 'txtNoOfMembers'", TextView.class);
    target.relAddExtGuest = Utils.findRequiredViewAsType(source, R.id.relAddExtGuest, "field 'relAddExtGuest'", RelativeLayout.class);
    target.imgContacts = Utils.findRequiredViewAsType(source, R.id.imgContacts, "field 'imgContacts'", ImageView.class);
    target.checkBoxAdult = Utils.findRequiredViewAsType(source, R.id.checkBoxAdult, "field 'checkBoxAdult'", CheckBox.class);
    target.checkBoxChild = Utils.findRequiredViewAsType(source, R.id.checkBoxChild, "field 'checkBoxChild'", CheckBox.class);
    // btnAddGuest is checked only as a Button, while btnAddGuestNew and btnAddBuddy below require
    // AnyButtonView.
    target.btnAddGuest = Utils.findRequiredViewAsType(source, R.id.btnAddGuest, "field 'btnAddGuest'", Button.class);
    target.edtTextGuestName = Utils.findRequiredViewAsType(source, R.id.edtTextGuestName, "field 'edtTextGuestName'", AnyEditTextView.class);
    target.edtTextGuestEmail = Utils.findRequiredViewAsType(source, R.id.edtTextGuestEmail, "field 'edtTextGuestEmail'", AnyEditTextView.class);
    target.linAdultChild = Utils.findRequiredViewAsType(source, R.id.linAdultChild, "field 'linAdultChild'", LinearLayout.class);
    // findRequiredView does no class check and returns a plain View, as do the viewMembersTab,
    // dividerCenter, viewBuddies, viewGuests and dividerCenterSecond lookups; any view class at
    // these ids passes.
    target.linSearch = Utils.findRequiredView(source, R.id.linSearch, "field 'linSearch'");
    target.txtViewAddExtGuest = Utils.findRequiredViewAsType(source, R.id.txtViewAddExtGuest, "field 'txtViewAddExtGuest'", AnyTextView.class);
    target.linAdditionalGuests = Utils.findRequiredViewAsType(source, R.id.linAdditionalGuests, "field 'linAdditionalGuests'", LinearLayout.class);
    target.linRootElement = Utils.findRequiredViewAsType(source, R.id.linRootElement, "field 'linRootElement'", LinearLayout.class);
    // Members, buddies and guests each bind an AnyTextView, a plain view and a RelativeLayout, in
    // that order in this list.
    target.txtMembersTab = Utils.findRequiredViewAsType(source, R.id.txtMembersTab, "field 'txtMembersTab'", AnyTextView.class);
    target.viewMembersTab = Utils.findRequiredView(source, R.id.viewMembersTab, "field 'viewMembersTab'");
    target.relMembers = Utils.findRequiredViewAsType(source, R.id.relMembers, "field 'relMembers'", RelativeLayout.class);
    target.dividerCenter = Utils.findRequiredView(source, R.id.dividerCenter, "field 'dividerCenter'");
    target.txtBuddies = Utils.findRequiredViewAsType(source, R.id.txtBuddies, "field 'txtBuddies'", AnyTextView.class);
    target.viewBuddies = Utils.findRequiredView(source, R.id.viewBuddies, "field 'viewBuddies'");
    target.relBuddies = Utils.findRequiredViewAsType(source, R.id.relBuddies, "field 'relBuddies'", RelativeLayout.class);
    target.linSegments = Utils.findRequiredViewAsType(source, R.id.linSegments, "field 'linSegments'", LinearLayout.class);
    target.txtGuests = Utils.findRequiredViewAsType(source, R.id.txtGuests, "field 'txtGuests'", AnyTextView.class);
    target.viewGuests = Utils.findRequiredView(source, R.id.viewGuests, "field 'viewGuests'");
    target.relGuests = Utils.findRequiredViewAsType(source, R.id.relGuests, "field 'relGuests'", RelativeLayout.class);
    target.dividerCenterSecond = Utils.findRequiredView(source, R.id.dividerCenterSecond, "field 'dividerCenterSecond'");
    target.linGuests = Utils.findRequiredViewAsType(source, R.id.linGuests, "field 'linGuests'", LinearLayout.class);
    target.edtPhoneNo = Utils.findRequiredViewAsType(source, R.id.edtPhoneNo, "field 'edtPhoneNo'", AnyEditTextView.class);
    target.btnAddGuestNew = Utils.findRequiredViewAsType(source, R.id.btnAddGuestNew, "field 'btnAddGuestNew'", AnyButtonView.class);
    target.btnAddBuddy = Utils.findRequiredViewAsType(source, R.id.btnAddBuddy, "field 'btnAddBuddy'", AnyButtonView.class);
    target.checkBoxSelectAll = Utils.findRequiredViewAsType(source, R.id.checkBoxSelectAll, "field 'checkBoxSelectAll'", CheckBox.class);
    target.txtLabel = Utils.findRequiredViewAsType(source, R.id.txtLabel, "field 'txtLabel'", AnyTextView.class);
    target.relAddBuddy = Utils.findRequiredViewAsType(source, R.id.relAddBuddy, "field 'relAddBuddy'", RelativeLayout.class);
    target.relSearch = Utils.findRequiredViewAsType(source, R.id.relSearch, "field 'relSearch'", RelativeLayout.class);
    target.txtMemberType = Utils.findRequiredViewAsType(source, R.id.txtMemberType, "field 'txtMemberType'", AnyTextView.class);
    target.txtImage = Utils.findRequiredViewAsType(source, R.id.txtImage, "field 'txtImage'", AnyTextView.class);
    // imgSaveForFuture must be a SwitchPlus in the layout, while the other img fields here are
    // ImageViews.
    target.imgSaveForFuture = Utils.findRequiredViewAsType(source, R.id.imgSaveForFuture, "field 'imgSaveForFuture'", SwitchPlus.class);
    target.pickerGeneral = Utils.findRequiredViewAsType(source, R.id.pickerGeneral, "field 'pickerGeneral'", LinearLayout.class);
    target.linForFutureUsage = Utils.findRequiredViewAsType(source, R.id.linForFutureUsage, "field 'linForFutureUsage'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copy then clear the field before the assignments below, so a repeated unbind hits the guard
    // and throws IllegalStateException.
    MemberSearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Null assignments match the bindings above one for one; a field bound there but missing here
    // would keep its view reachable from the fragment after unbind.
    target.recyclerView1 = null;
    target.recyclerView2 = null;
    target.linNoOfMembers = null;
    target.edtTxtMemberSearch = null;
    target.imgSearch = null;
    target.txtNoOfMembers = null;
    target.relAddExtGuest = null;
    target.imgContacts = null;
    target.checkBoxAdult = null;
    target.checkBoxChild = null;
    target.btnAddGuest = null;
    target.edtTextGuestName = null;
    target.edtTextGuestEmail = null;
    target.linAdultChild = null;
    target.linSearch = null;
    target.txtViewAddExtGuest = null;
    target.linAdditionalGuests = null;
    target.linRootElement = null;
    target.txtMembersTab = null;
    target.viewMembersTab = null;
    target.relMembers = null;
    target.dividerCenter = null;
    target.txtBuddies = null;
    target.viewBuddies = null;
    target.relBuddies = null;
    target.linSegments = null;
    target.txtGuests = null;
    target.viewGuests = null;
    target.relGuests = null;
    target.dividerCenterSecond = null;
    target.linGuests = null;
    target.edtPhoneNo = null;
    target.btnAddGuestNew = null;
    target.btnAddBuddy = null;
    target.checkBoxSelectAll = null;
    target.txtLabel = null;
    target.relAddBuddy = null;
    target.relSearch = null;
    target.txtMemberType = null;
    target.txtImage = null;
    target.imgSaveForFuture = null;
    target.pickerGeneral = null;
    target.linForFutureUsage = null;
  }
}

/*
 * Binds seventy views of the registration screen, looked up by id under a root view, into fields
 * of RegistrationActivity, and releases them all in unbind. The constructor fills the fields in
 * one pass; if any required view is missing or has another class, it throws and leaves the fields
 * assigned so far in place. unbind clears the held activity first, then nulls the same seventy
 * fields in the same order, so each field added to the constructor needs a matching line in
 * unbind. Because the fields are written directly, each must be accessible from this package.
 */
package com.normevo.miromarlbc.activities;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.customviews.AnyEditTextView;
import com.normevo.miromarlbc.customviews.AnyTextView;
import com.normevo.miromarlbc.customviews.CustomTopBar;

public class RegistrationActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; a null value marks the bindings as cleared.
   */
  private RegistrationActivity target;

  public RegistrationActivity_ViewBinding(RegistrationActivity target) {
    // Searches from the window's decor view, which covers the whole window, so the activity's
    // content view must already be attached.
    this(target, target.getWindow().getDecorView());
  }

  public RegistrationActivity_ViewBinding(RegistrationActivity target, View source) {
    this.target = target;

    // Bound as CustomTopBar; the class check fails if the layout puts a different view class under
    // this id.
    target.customTopBar = Utils.findRequiredViewAsType(source, R.id.customTopBar, "field 'customTopBar'", CustomTopBar.class);
    target.linActionBar = Utils.findRequiredViewAsType(source, R.id.linActionBar, "field 'linActionBar'", LinearLayout.class);
    // Ids with underscores (content_frame, drawer_left, drawer_layout) map to camel-case field
    // names; the quoted description always uses the field name, so an error message names the
    // field rather than the id.
    target.contentFrame = Utils.findRequiredViewAsType(source, R.id.content_frame, "field 'contentFrame'", FrameLayout.class);
    target.relativeMain = Utils.findRequiredViewAsType(source, R.id.relativeMain, "field 'relativeMain'", RelativeLayout.class);
    target.drawerFrame = Utils.findRequiredViewAsType(source, R.id.drawerFrame, "field 'drawerFrame'", FrameLayout.class);
    target.drawerLeft = Utils.findRequiredViewAsType(source, R.id.drawer_left, "field 'drawerLeft'", LinearLayout.class);
    // Bound as the androidx DrawerLayout class, so the layout must declare that widget or a
    // subclass of it.
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    // Most edt views are AnyEditTextView, while the lbl and txtLbl views further down are
    // AnyTextView; a lookup fails if the layout swaps the two classes for any id.
    target.edtFirstName = Utils.findRequiredViewAsType(source, R.id.edtFirstName, "field 'edtFirstName'", AnyEditTextView.class);
    target.edtLastName = Utils.findRequiredViewAsType(source, R.id.edtLastName, "field 'edtLastName'", AnyEditTextView.class);
    target.linUserNames = Utils.findRequiredViewAsType(source, R.id.linUserNames, "field 'linUserNames'", LinearLayout.class);
    target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edtEmail, "field 'edtEmail'", AnyEditTextView.class);
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edtPassword, "field 'edtPassword'", AnyEditTextView.class);
    target.edtConfirmPassword = Utils.findRequiredViewAsType(source, R.id.edtConfirmPassword, "field 'edtConfirmPassword'", AnyEditTextView.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edtPhone, "field 'edtPhone'", AnyEditTextView.class);
    target.txtMemberType = Utils.findRequiredViewAsType(source, R.id.txtMemberType, "field 'txtMemberType'", AnyTextView.class);
    // edtDateOfBirth is bound as AnyTextView, not AnyEditTextView like the other edt fields, so
    // both the layout view and the activity's field must accept an AnyTextView.
    target.edtDateOfBirth = Utils.findRequiredViewAsType(source, R.id.edtDateOfBirth, "field 'edtDateOfBirth'", AnyTextView.class);
    target.txtGender = Utils.findRequiredViewAsType(source, R.id.txtGender, "field 'txtGender'", AnyTextView.class);
    // Numbered containers such as linContainer5, linContainer6 and linContainer8 are only looked
    // up and stored here; each id still has to exist in the layout or construction throws.
    target.linContainer5 = Utils.findRequiredViewAsType(source, R.id.linContainer5, "field 'linContainer5'", LinearLayout.class);
    target.txAddressHeader = Utils.findRequiredViewAsType(source, R.id.txAddressHeader, "field 'txAddressHeader'", AnyTextView.class);
    target.linContainer6 = Utils.findRequiredViewAsType(source, R.id.linContainer6, "field 'linContainer6'", LinearLayout.class);
    target.edtAddress1 = Utils.findRequiredViewAsType(source, R.id.edtAddress1, "field 'edtAddress1'", AnyEditTextView.class);
    target.edtAddress2 = Utils.findRequiredViewAsType(source, R.id.edtAddress2, "field 'edtAddress2'", AnyEditTextView.class);
    target.linContainerAddress = Utils.findRequiredViewAsType(source, R.id.linContainerAddress, "field 'linContainerAddress'", LinearLayout.class);
    // The id and the field keep the spelling txtAddresType; renaming only one of them breaks
    // either the R.id reference or the field assignment at build time.
    target.txtAddresType = Utils.findRequiredViewAsType(source, R.id.txtAddresType, "field 'txtAddresType'", AnyTextView.class);
    target.txtCountry = Utils.findRequiredViewAsType(source, R.id.txtCountry, "field 'txtCountry'", AnyTextView.class);
    target.linContainer8 = Utils.findRequiredViewAsType(source, R.id.linContainer8, "field 'linContainer8'", LinearLayout.class);
    target.edtCity = Utils.findRequiredViewAsType(source, R.id.edtCity, "field 'edtCity'", AnyEditTextView.class);
    // edtState (AnyEditTextView), txtState (AnyTextView), linState and linContainerState are four
    // separate required ids, so the layout must contain all four.
    target.edtState = Utils.findRequiredViewAsType(source, R.id.edtState, "field 'edtState'", AnyEditTextView.class);
    target.edtZipCode = Utils.findRequiredViewAsType(source, R.id.edtZipCode, "field 'edtZipCode'", AnyEditTextView.class);
    target.linState = Utils.findRequiredViewAsType(source, R.id.linState, "field 'linState'", LinearLayout.class);
    target.linRoot = Utils.findRequiredViewAsType(source, R.id.linRoot, "field 'linRoot'", LinearLayout.class);
    // scrollRoot must be a ScrollView or a subclass; containers outside that hierarchy fail the
    // class check.
    target.scrollRoot = Utils.findRequiredViewAsType(source, R.id.scrollRoot, "field 'scrollRoot'", ScrollView.class);
    target.pickerGeneral = Utils.findRequiredViewAsType(source, R.id.pickerGeneral, "field 'pickerGeneral'", LinearLayout.class);
    // TextInputLayout from the Material components library, the only view of that type bound here.
    target.textInputState = Utils.findRequiredViewAsType(source, R.id.textInputState, "field 'textInputState'", TextInputLayout.class);
    target.edtEmailConfirm = Utils.findRequiredViewAsType(source, R.id.edtEmailConfirm, "field 'edtEmailConfirm'", AnyEditTextView.class);
    target.txtState = Utils.findRequiredViewAsType(source, R.id.txtState, "field 'txtState'", AnyTextView.class);
    // The imgClear ImageViews and the linContainer LinearLayouts are looked up in pairs for member
    // type, gender, address type, country and state, with imgClearDob bound separately near the
    // end; this code only stores them and makes no link between them.
    target.imgClearMemberType = Utils.findRequiredViewAsType(source, R.id.imgClearMemberType, "field 'imgClearMemberType'", ImageView.class);
    target.linContainerMemberType = Utils.findRequiredViewAsType(source, R.id.linContainerMemberType, "field 'linContainerMemberType'", LinearLayout.class);
    target.imgClearGender = Utils.findRequiredViewAsType(source, R.id.imgClearGender, "field 'imgClearGender'", ImageView.class);
    target.linContainerGender = Utils.findRequiredViewAsType(source, R.id.linContainerGender, "field 'linContainerGender'", LinearLayout.class);
    target.imgClearAddressType = Utils.findRequiredViewAsType(source, R.id.imgClearAddressType, "field 'imgClearAddressType'", ImageView.class);
    target.linContainerAddressType = Utils.findRequiredViewAsType(source, R.id.linContainerAddressType, "field 'linContainerAddressType'", LinearLayout.class);
    target.imgClearCountry = Utils.findRequiredViewAsType(source, R.id.imgClearCountry, "field 'imgClearCountry'", ImageView.class);
    target.linContainerCountry = Utils.findRequiredViewAsType(source, R.id.linContainerCountry, "field 'linContainerCountry'", LinearLayout.class);
    target.imgClearState = Utils.findRequiredViewAsType(source, R.id.imgClearState, "field 'imgClearState'", ImageView.class);
    target.linContainerState = Utils.findRequiredViewAsType(source, R.id.linContainerState, "field 'linContainerState'", LinearLayout.class);
    // Label views from here on are all required AnyTextView lookups, reported by field name when
    // missing.
    target.txtLblMemberType = Utils.findRequiredViewAsType(source, R.id.txtLblMemberType, "field 'txtLblMemberType'", AnyTextView.class);
    target.linContainerInner = Utils.findRequiredViewAsType(source, R.id.linContainerInner, "field 'linContainerInner'", LinearLayout.class);
    target.linContainerMemberType1 = Utils.findRequiredViewAsType(source, R.id.linContainerMemberType1, "field 'linContainerMemberType1'", LinearLayout.class);
    target.txtLblDateOfBirth = Utils.findRequiredViewAsType(source, R.id.txtLblDateOfBirth, "field 'txtLblDateOfBirth'", AnyTextView.class);
    target.txtLblGender = Utils.findRequiredViewAsType(source, R.id.txtLblGender, "field 'txtLblGender'", AnyTextView.class);
    target.linContainerInnerLblGender = Utils.findRequiredViewAsType(source, R.id.linContainerInnerLblGender, "field 'linContainerInnerLblGender'", LinearLayout.class);
    target.txtLblCountry = Utils.findRequiredViewAsType(source, R.id.txtLblCountry, "field 'txtLblCountry'", AnyTextView.class);
    target.linContainerCountryLbl = Utils.findRequiredViewAsType(source, R.id.linContainerCountryLbl, "field 'linContainerCountryLbl'", LinearLayout.class);
    target.txtLblState = Utils.findRequiredViewAsType(source, R.id.txtLblState, "field 'txtLblState'", AnyTextView.class);
    target.linContainerStateInner = Utils.findRequiredViewAsType(source, R.id.linContainerStateInner, "field 'linContainerStateInner'", LinearLayout.class);
    target.lblFirstName = Utils.findRequiredViewAsType(source, R.id.lblFirstName, "field 'lblFirstName'", AnyTextView.class);
    target.lblLastName = Utils.findRequiredViewAsType(source, R.id.lblLastName, "field 'lblLastName'", AnyTextView.class);
    target.lblEmail = Utils.findRequiredViewAsType(source, R.id.lblEmail, "field 'lblEmail'", AnyTextView.class);
    target.lblConfirmEmail = Utils.findRequiredViewAsType(source, R.id.lblConfirmEmail, "field 'lblConfirmEmail'", AnyTextView.class);
    target.lblAddress1 = Utils.findRequiredViewAsType(source, R.id.lblAddress1, "field 'lblAddress1'", AnyTextView.class);
    target.lblAddress2 = Utils.findRequiredViewAsType(source, R.id.lblAddress2, "field 'lblAddress2'", AnyTextView.class);
    target.lblCity = Utils.findRequiredViewAsType(source, R.id.lblCity, "field 'lblCity'", AnyTextView.class);
    target.lblZipCode = Utils.findRequiredViewAsType(source, R.id.lblZipCode, "field 'lblZipCode'", AnyTextView.class);
    target.lblPhone = Utils.findRequiredViewAsType(source, R.id.lblPhone, "field 'lblPhone'", AnyTextView.class);
    target.txtLblAddressType = Utils.findRequiredViewAsType(source, R.id.txtLblAddressType, "field 'txtLblAddressType'", AnyTextView.class);
    // linContainerAddressTypeC and linContainerAddressTypeB are distinct ids from
    // linContainerAddressType; all three are required.
    target.linContainerAddressTypeC = Utils.findRequiredViewAsType(source, R.id.linContainerAddressTypeC, "field 'linContainerAddressTypeC'", LinearLayout.class);
    target.linContainerAddressTypeB = Utils.findRequiredViewAsType(source, R.id.linContainerAddressTypeB, "field 'linContainerAddressTypeB'", LinearLayout.class);
    target.imgClearDob = Utils.findRequiredViewAsType(source, R.id.imgClearDob, "field 'imgClearDob'", ImageView.class);
    // The last lookup; if the constructor returns normally, all seventy fields hold non-null
    // views.
    target.linAddressFields = Utils.findRequiredViewAsType(source, R.id.linAddressFields, "field 'linAddressFields'", LinearLayout.class);
  }

  /**
   * Must be called at most once per binding; a second call throws IllegalStateException because
   * the held activity was already cleared.
   */
  @Override
  public void unbind() {
    RegistrationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the view fields, so the state check on any later call fails at once.
    this.target = null;

    // Nulls every field set in the constructor, in the same order, so the activity keeps no view
    // references once unbound; a field bound above but left out here would keep its view.
    target.customTopBar = null;
    target.linActionBar = null;
    target.contentFrame = null;
    target.relativeMain = null;
    target.drawerFrame = null;
    target.drawerLeft = null;
    target.drawerLayout = null;
    target.edtFirstName = null;
    target.edtLastName = null;
    target.linUserNames = null;
    target.edtEmail = null;
    target.edtPassword = null;
    target.edtConfirmPassword = null;
    target.edtPhone = null;
    target.txtMemberType = null;
    target.edtDateOfBirth = null;
    target.txtGender = null;
    target.linContainer5 = null;
    target.txAddressHeader = null;
    target.linContainer6 = null;
    target.edtAddress1 = null;
    target.edtAddress2 = null;
    target.linContainerAddress = null;
    target.txtAddresType = null;
    target.txtCountry = null;
    target.linContainer8 = null;
    target.edtCity = null;
    target.edtState = null;
    target.edtZipCode = null;
    target.linState = null;
    target.linRoot = null;
    target.scrollRoot = null;
    target.pickerGeneral = null;
    target.textInputState = null;
    target.edtEmailConfirm = null;
    target.txtState = null;
    target.imgClearMemberType = null;
    target.linContainerMemberType = null;
    target.imgClearGender = null;
    target.linContainerGender = null;
    target.imgClearAddressType = null;
    target.linContainerAddressType = null;
    target.imgClearCountry = null;
    target.linContainerCountry = null;
    target.imgClearState = null;
    target.linContainerState = null;
    target.txtLblMemberType = null;
    target.linContainerInner = null;
    target.linContainerMemberType1 = null;
    target.txtLblDateOfBirth = null;
    target.txtLblGender = null;
    target.linContainerInnerLblGender = null;
    target.txtLblCountry = null;
    target.linContainerCountryLbl = null;
    target.txtLblState = null;
    target.linContainerStateInner = null;
    target.lblFirstName = null;
    target.lblLastName = null;
    target.lblEmail = null;
    target.lblConfirmEmail = null;
    target.lblAddress1 = null;
    target.lblAddress2 = null;
    target.lblCity = null;
    target.lblZipCode = null;
    target.lblPhone = null;
    target.txtLblAddressType = null;
    target.linContainerAddressTypeC = null;
    target.linContainerAddressTypeB = null;
    target.imgClearDob = null;
    // Matches the constructor's last lookup; after this line the binding holds nothing and all
    // seventy view fields of the activity are null.
    target.linAddressFields = null;
  }
}

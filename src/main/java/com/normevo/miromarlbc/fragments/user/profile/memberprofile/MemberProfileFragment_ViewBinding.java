/*
 * Binds the profile fragment's view fields to the views in an inflated layout and clears them
 * again, using ButterKnife's Unbinder contract. The constructor looks up each view by id in the
 * given root view, checks its type, and writes it straight into a field on the fragment, so the
 * fragment can use the fields only after this object is built. unbind() reverses that by setting
 * the same fields to null and dropping this binder's link to the fragment. Both methods expect to
 * run once each and in order: bind once, then unbind once, with a second unbind rejected by an
 * exception.
 */
package com.normevo.miromarlbc.fragments.user.profile.memberprofile;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.customviews.AnyEditTextView;
import com.normevo.miromarlbc.customviews.AnyTextView;

/**
 * Implements Unbinder so whoever keeps the instance returned by binding can release every view
 * reference with one unbind() call; the class holds no state except the fragment it wrote into.
 */
public class MemberProfileFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and set back to null in unbind(); a null here is how unbind() tells
   * that the bindings are already cleared.
   */
  private MemberProfileFragment target;

  /**
   * Target is the fragment whose fields are filled, and source is the root of its inflated layout;
   * every lookup below searches under source by id. The fragment's fields are assigned directly,
   * so they must be visible from this class, which sits in the same package. If any lookup throws,
   * the constructor stops with the fields assigned so far still set on the fragment and no binder
   * is returned to unbind them.
   */
  public MemberProfileFragment_ViewBinding(MemberProfileFragment target, View source) {
    // Stored before any lookup so unbind() later knows which fragment to clear; the field is the
    // only record of it.
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when no view with this id is under
    // source, and also when the view found can't be cast to the given class; the quoted text such
    // as "field 'linRoot'" is only used to name the field in that error message.
    target.linRoot = Utils.findRequiredViewAsType(source, R.id.linRoot, "field 'linRoot'", LinearLayout.class);
    // Each profile field in the list below uses the same set of views: a label AnyTextView
    // (txtLbl...), a read-only AnyTextView (txt...), often an AnyEditTextView (edt...), a
    // LinearLayout row (lin...) and a plain View (view...). Swapping one of these for another
    // widget class in the layout makes the matching cast here fail when the fragment is bound.
    target.txtLblDescription = Utils.findRequiredViewAsType(source, R.id.txtLblDescription, "field 'txtLblDescription'", AnyTextView.class);
    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txtDescription, "field 'txtDescription'", AnyTextView.class);
    target.edtDescription = Utils.findRequiredViewAsType(source, R.id.edtDescription, "field 'edtDescription'", AnyEditTextView.class);
    target.linDescription = Utils.findRequiredViewAsType(source, R.id.linDescription, "field 'linDescription'", LinearLayout.class);
    // findRequiredView does the lookup without a type check and returns a plain View, so any
    // widget class in the layout satisfies this binding as long as the id exists.
    target.viewDescription = Utils.findRequiredView(source, R.id.viewDescription, "field 'viewDescription'");
    // Primary email row: label, read-only text, edit field, row container and separate View,
    // checked with the same classes as the description row.
    target.txtLblEmailAddress = Utils.findRequiredViewAsType(source, R.id.txtLblEmailAddress, "field 'txtLblEmailAddress'", AnyTextView.class);
    target.txtEmailAddress = Utils.findRequiredViewAsType(source, R.id.txtEmailAddress, "field 'txtEmailAddress'", AnyTextView.class);
    target.edtEmailAddress = Utils.findRequiredViewAsType(source, R.id.edtEmailAddress, "field 'edtEmailAddress'", AnyEditTextView.class);
    target.linEmailAddress = Utils.findRequiredViewAsType(source, R.id.linEmailAddress, "field 'linEmailAddress'", LinearLayout.class);
    target.viewEmailAddress = Utils.findRequiredView(source, R.id.viewEmailAddress, "field 'viewEmailAddress'");
    // Business number row; the field names spell it as linBussinessPhoneNo and viewBusineesNo, and
    // they must match the fragment's field names exactly for these assignments to compile.
    target.txtLblBusiness = Utils.findRequiredViewAsType(source, R.id.txtLblBusiness, "field 'txtLblBusiness'", AnyTextView.class);
    target.txtBusinessNo = Utils.findRequiredViewAsType(source, R.id.txtBusinessNo, "field 'txtBusinessNo'", AnyTextView.class);
    target.edtBusinessNo = Utils.findRequiredViewAsType(source, R.id.edtBusinessNo, "field 'edtBusinessNo'", AnyEditTextView.class);
    target.linBussinessPhoneNo = Utils.findRequiredViewAsType(source, R.id.linBussinessPhoneNo, "field 'linBussinessPhoneNo'", LinearLayout.class);
    target.viewBusineesNo = Utils.findRequiredView(source, R.id.viewBusineesNo, "field 'viewBusineesNo'");
    // Cell phone row, with the same five-part shape: label, text, edit field, LinearLayout and
    // plain View.
    target.txtLblCellPhone = Utils.findRequiredViewAsType(source, R.id.txtLblCellPhone, "field 'txtLblCellPhone'", AnyTextView.class);
    target.txtCellPhone = Utils.findRequiredViewAsType(source, R.id.txtCellPhone, "field 'txtCellPhone'", AnyTextView.class);
    target.edtCellPhone = Utils.findRequiredViewAsType(source, R.id.edtCellPhone, "field 'edtCellPhone'", AnyEditTextView.class);
    target.linCellPhoneNo = Utils.findRequiredViewAsType(source, R.id.linCellPhoneNo, "field 'linCellPhoneNo'", LinearLayout.class);
    target.viewCellPhoneNo = Utils.findRequiredView(source, R.id.viewCellPhoneNo, "field 'viewCellPhoneNo'");
    // Home phone row; like the rows above, it pairs a read-only AnyTextView with an
    // AnyEditTextView under the same LinearLayout name prefix.
    target.txtLblHomePhone = Utils.findRequiredViewAsType(source, R.id.txtLblHomePhone, "field 'txtLblHomePhone'", AnyTextView.class);
    target.txtHomePhoneNo = Utils.findRequiredViewAsType(source, R.id.txtHomePhoneNo, "field 'txtHomePhoneNo'", AnyTextView.class);
    target.edtHomePhoneNo = Utils.findRequiredViewAsType(source, R.id.edtHomePhoneNo, "field 'edtHomePhoneNo'", AnyEditTextView.class);
    target.linHomePhoneNo = Utils.findRequiredViewAsType(source, R.id.linHomePhoneNo, "field 'linHomePhoneNo'", LinearLayout.class);
    target.viewHomePhoneNo = Utils.findRequiredView(source, R.id.viewHomePhoneNo, "field 'viewHomePhoneNo'");
    // Fax row; note the plain View field here is named viewFaxPhone, not viewFaxPhoneNo, unlike
    // the other fields in this row.
    target.txtLblFaxPhone = Utils.findRequiredViewAsType(source, R.id.txtLblFaxPhone, "field 'txtLblFaxPhone'", AnyTextView.class);
    target.txtFaxPhoneNo = Utils.findRequiredViewAsType(source, R.id.txtFaxPhoneNo, "field 'txtFaxPhoneNo'", AnyTextView.class);
    target.edtFaxPhoneNo = Utils.findRequiredViewAsType(source, R.id.edtFaxPhoneNo, "field 'edtFaxPhoneNo'", AnyEditTextView.class);
    target.linFaxPhoneNo = Utils.findRequiredViewAsType(source, R.id.linFaxPhoneNo, "field 'linFaxPhoneNo'", LinearLayout.class);
    target.viewFaxPhone = Utils.findRequiredView(source, R.id.viewFaxPhone, "field 'viewFaxPhone'");
    // The employer value is bound as an AutoCompleteTextView, not AnyTextView, so the layout must
    // use that class (or a subclass) for this id or the cast fails.
    target.txtLblEmployerName = Utils.findRequiredViewAsType(source, R.id.txtLblEmployerName, "field 'txtLblEmployerName'", AnyTextView.class);
    target.txtEmployerName = Utils.findRequiredViewAsType(source, R.id.txtEmployerName, "field 'txtEmployerName'", AutoCompleteTextView.class);
    // ImageView next to the employer field; it has no edit-field counterpart, so this row has an
    // image in place of an edt... view.
    target.imgAddNewEmployer = Utils.findRequiredViewAsType(source, R.id.imgAddNewEmployer, "field 'imgAddNewEmployer'", ImageView.class);
    target.linEmployerName = Utils.findRequiredViewAsType(source, R.id.linEmployerName, "field 'linEmployerName'", LinearLayout.class);
    target.viewEmployerName = Utils.findRequiredView(source, R.id.viewEmployerName, "field 'viewEmployerName'");
    // Prefix row uses AutoCompleteTextView for its value and has no AnyEditTextView, so it binds
    // four views instead of five.
    target.txtLblPrefix = Utils.findRequiredViewAsType(source, R.id.txtLblPrefix, "field 'txtLblPrefix'", AnyTextView.class);
    target.txtPrefix = Utils.findRequiredViewAsType(source, R.id.txtPrefix, "field 'txtPrefix'", AutoCompleteTextView.class);
    target.linPrefix = Utils.findRequiredViewAsType(source, R.id.linPrefix, "field 'linPrefix'", LinearLayout.class);
    target.viewPrefix = Utils.findRequiredView(source, R.id.viewPrefix, "field 'viewPrefix'");
    // Suffix row follows the prefix row's four-view shape with an AutoCompleteTextView value.
    target.txtLblSuffix = Utils.findRequiredViewAsType(source, R.id.txtLblSuffix, "field 'txtLblSuffix'", AnyTextView.class);
    target.txtSuffix = Utils.findRequiredViewAsType(source, R.id.txtSuffix, "field 'txtSuffix'", AutoCompleteTextView.class);
    target.linSuffix = Utils.findRequiredViewAsType(source, R.id.linSuffix, "field 'linSuffix'", LinearLayout.class);
    target.viewSuffix = Utils.findRequiredView(source, R.id.viewSuffix, "field 'viewSuffix'");
    // Member type row binds only a label, a read-only AnyTextView, its LinearLayout and a plain
    // View; there is no edit or auto-complete field for it here.
    target.txtLblMemberType = Utils.findRequiredViewAsType(source, R.id.txtLblMemberType, "field 'txtLblMemberType'", AnyTextView.class);
    target.txtMemberType = Utils.findRequiredViewAsType(source, R.id.txtMemberType, "field 'txtMemberType'", AnyTextView.class);
    target.linMemberType = Utils.findRequiredViewAsType(source, R.id.linMemberType, "field 'linMemberType'", LinearLayout.class);
    target.viewMemberType = Utils.findRequiredView(source, R.id.viewMemberType, "field 'viewMemberType'");
    // Member status row has the same four-view, read-only shape as member type.
    target.txtLblMemberStatus = Utils.findRequiredViewAsType(source, R.id.txtLblMemberStatus, "field 'txtLblMemberStatus'", AnyTextView.class);
    target.txtMemberStatus = Utils.findRequiredViewAsType(source, R.id.txtMemberStatus, "field 'txtMemberStatus'", AnyTextView.class);
    target.linMemberStatus = Utils.findRequiredViewAsType(source, R.id.linMemberStatus, "field 'linMemberStatus'", LinearLayout.class);
    target.viewMemberStatus = Utils.findRequiredView(source, R.id.viewMemberStatus, "field 'viewMemberStatus'");
    // Date of birth row is also bound as plain AnyTextView values with no edit field.
    target.txtLblDateOfBirth = Utils.findRequiredViewAsType(source, R.id.txtLblDateOfBirth, "field 'txtLblDateOfBirth'", AnyTextView.class);
    target.txtDateOfBirth = Utils.findRequiredViewAsType(source, R.id.txtDateOfBirth, "field 'txtDateOfBirth'", AnyTextView.class);
    target.linDateOfBirth = Utils.findRequiredViewAsType(source, R.id.linDateOfBirth, "field 'linDateOfBirth'", LinearLayout.class);
    target.viewDateOfBirth = Utils.findRequiredView(source, R.id.viewDateOfBirth, "field 'viewDateOfBirth'");
    // Occupation mirrors the employer row: an AutoCompleteTextView value plus an ImageView beside
    // it.
    target.txtLblOccupation = Utils.findRequiredViewAsType(source, R.id.txtLblOccupation, "field 'txtLblOccupation'", AnyTextView.class);
    target.txtOccupation = Utils.findRequiredViewAsType(source, R.id.txtOccupation, "field 'txtOccupation'", AutoCompleteTextView.class);
    target.imgAddNewOccupation = Utils.findRequiredViewAsType(source, R.id.imgAddNewOccupation, "field 'imgAddNewOccupation'", ImageView.class);
    target.linOccupation = Utils.findRequiredViewAsType(source, R.id.linOccupation, "field 'linOccupation'", LinearLayout.class);
    target.viewOccupation = Utils.findRequiredView(source, R.id.viewOccupation, "field 'viewOccupation'");
    // Gender value is an AutoCompleteTextView, and the row has no add image.
    target.txtLblGender = Utils.findRequiredViewAsType(source, R.id.txtLblGender, "field 'txtLblGender'", AnyTextView.class);
    target.txtGender = Utils.findRequiredViewAsType(source, R.id.txtGender, "field 'txtGender'", AutoCompleteTextView.class);
    target.linGender = Utils.findRequiredViewAsType(source, R.id.linGender, "field 'linGender'", LinearLayout.class);
    target.viewGender = Utils.findRequiredView(source, R.id.viewGender, "field 'viewGender'");
    // Field names here are spelled txtMeritalStatus and viewMartitalStatus while the row is
    // linMaritalStatus; each name must match both its id and the fragment field exactly.
    target.txtLblMeritalStatus = Utils.findRequiredViewAsType(source, R.id.txtLblMeritalStatus, "field 'txtLblMeritalStatus'", AnyTextView.class);
    target.txtMeritalStatus = Utils.findRequiredViewAsType(source, R.id.txtMeritalStatus, "field 'txtMeritalStatus'", AutoCompleteTextView.class);
    target.linMaritalStatus = Utils.findRequiredViewAsType(source, R.id.linMaritalStatus, "field 'linMaritalStatus'", LinearLayout.class);
    target.viewMartitalStatus = Utils.findRequiredView(source, R.id.viewMartitalStatus, "field 'viewMartitalStatus'");
    // Member-since row; the row container is linDateSince while the plain View is viewMemberSince.
    target.txtLblSinceDate = Utils.findRequiredViewAsType(source, R.id.txtLblSinceDate, "field 'txtLblSinceDate'", AnyTextView.class);
    target.txtSinceDate = Utils.findRequiredViewAsType(source, R.id.txtSinceDate, "field 'txtSinceDate'", AnyTextView.class);
    target.linDateSince = Utils.findRequiredViewAsType(source, R.id.linDateSince, "field 'linDateSince'", LinearLayout.class);
    target.viewMemberSince = Utils.findRequiredView(source, R.id.viewMemberSince, "field 'viewMemberSince'");
    // From here the bindings cover the container and header views rather than the field rows.
    target.linTextFields = Utils.findRequiredViewAsType(source, R.id.linTextFields, "field 'linTextFields'", LinearLayout.class);
    target.scrollPersonal = Utils.findRequiredViewAsType(source, R.id.scrollPersonal, "field 'scrollPersonal'", ScrollView.class);
    // Although named with the lin prefix, this view is bound as a RelativeLayout, so the layout
    // element for this id must be a RelativeLayout or the cast fails.
    target.linScrollParent = Utils.findRequiredViewAsType(source, R.id.linScrollParent, "field 'linScrollParent'", RelativeLayout.class);
    // RoundedImageView comes from the shapeimageview library, so the profilePicture id in the
    // layout must use that widget class, not a plain ImageView.
    target.profilePicture = Utils.findRequiredViewAsType(source, R.id.profilePicture, "field 'profilePicture'", RoundedImageView.class);
    target.imgEdit = Utils.findRequiredViewAsType(source, R.id.imgEdit, "field 'imgEdit'", ImageView.class);
    // ProgressBar bound next to the picture and its edit image; its own type check works like the
    // others and fails the bind if the id points at another widget.
    target.prgImage = Utils.findRequiredViewAsType(source, R.id.prgImage, "field 'prgImage'", ProgressBar.class);
    // Four header AnyTextViews follow, each a required lookup with the same missing-id and
    // wrong-type failure.
    target.txtUserName = Utils.findRequiredViewAsType(source, R.id.txtUserName, "field 'txtUserName'", AnyTextView.class);
    target.txtMemberInfo = Utils.findRequiredViewAsType(source, R.id.txtMemberInfo, "field 'txtMemberInfo'", AnyTextView.class);
    target.txtMemberId = Utils.findRequiredViewAsType(source, R.id.txtMemberId, "field 'txtMemberId'", AnyTextView.class);
    target.txtTypeName = Utils.findRequiredViewAsType(source, R.id.txtTypeName, "field 'txtTypeName'", AnyTextView.class);
    target.linTopH1 = Utils.findRequiredViewAsType(source, R.id.linTopH1, "field 'linTopH1'", LinearLayout.class);
    target.relRight = Utils.findRequiredViewAsType(source, R.id.relRight, "field 'relRight'", RelativeLayout.class);
    target.linProfile = Utils.findRequiredViewAsType(source, R.id.linProfile, "field 'linProfile'", LinearLayout.class);
    target.viewParentDivider = Utils.findRequiredView(source, R.id.viewParentDivider, "field 'viewParentDivider'");
    // The ...Detail LinearLayouts bound from here are separate views from the row containers bound
    // above with the same base name, so both ids must exist in the layout.
    target.linDescriptionDetail = Utils.findRequiredViewAsType(source, R.id.linDescriptionDetail, "field 'linDescriptionDetail'", LinearLayout.class);
    target.linEmailAddressDetail = Utils.findRequiredViewAsType(source, R.id.linEmailAddressDetail, "field 'linEmailAddressDetail'", LinearLayout.class);
    // Most detail rows from here on are bound as an ImageView followed by its ...Detail
    // LinearLayout; description and email have no such image.
    target.imgBusinessNo = Utils.findRequiredViewAsType(source, R.id.imgBusinessNo, "field 'imgBusinessNo'", ImageView.class);
    target.linBussinessPhoneNoDetail = Utils.findRequiredViewAsType(source, R.id.linBussinessPhoneNoDetail, "field 'linBussinessPhoneNoDetail'", LinearLayout.class);
    target.imgCellNo = Utils.findRequiredViewAsType(source, R.id.imgCellNo, "field 'imgCellNo'", ImageView.class);
    target.linCellPhoneNoDetail = Utils.findRequiredViewAsType(source, R.id.linCellPhoneNoDetail, "field 'linCellPhoneNoDetail'", LinearLayout.class);
    target.imgHomePhone = Utils.findRequiredViewAsType(source, R.id.imgHomePhone, "field 'imgHomePhone'", ImageView.class);
    target.linHomePhoneNoDetail = Utils.findRequiredViewAsType(source, R.id.linHomePhoneNoDetail, "field 'linHomePhoneNoDetail'", LinearLayout.class);
    target.imgFaxPhoneNo = Utils.findRequiredViewAsType(source, R.id.imgFaxPhoneNo, "field 'imgFaxPhoneNo'", ImageView.class);
    target.linFaxPhoneNoDetail = Utils.findRequiredViewAsType(source, R.id.linFaxPhoneNoDetail, "field 'linFaxPhoneNoDetail'", LinearLayout.class);
    target.imgEmployerName = Utils.findRequiredViewAsType(source, R.id.imgEmployerName, "field 'imgEmployerName'", ImageView.class);
    target.linEmployerNameDetail = Utils.findRequiredViewAsType(source, R.id.linEmployerNameDetail, "field 'linEmployerNameDetail'", LinearLayout.class);
    target.imglinPrefix = Utils.findRequiredViewAsType(source, R.id.imglinPrefix, "field 'imglinPrefix'", ImageView.class);
    target.linPrefixDetail = Utils.findRequiredViewAsType(source, R.id.linPrefixDetail, "field 'linPrefixDetail'", LinearLayout.class);
    target.imglinSuffix = Utils.findRequiredViewAsType(source, R.id.imglinSuffix, "field 'imglinSuffix'", ImageView.class);
    target.linSuffixDetail = Utils.findRequiredViewAsType(source, R.id.linSuffixDetail, "field 'linSuffixDetail'", LinearLayout.class);
    target.imglinMemberType = Utils.findRequiredViewAsType(source, R.id.imglinMemberType, "field 'imglinMemberType'", ImageView.class);
    target.linMemberTypeDetail = Utils.findRequiredViewAsType(source, R.id.linMemberTypeDetail, "field 'linMemberTypeDetail'", LinearLayout.class);
    target.imglinMemberStatus = Utils.findRequiredViewAsType(source, R.id.imglinMemberStatus, "field 'imglinMemberStatus'", ImageView.class);
    target.linMemberStatusDetail = Utils.findRequiredViewAsType(source, R.id.linMemberStatusDetail, "field 'linMemberStatusDetail'", LinearLayout.class);
    target.imglinDateOfBirth = Utils.findRequiredViewAsType(source, R.id.imglinDateOfBirth, "field 'imglinDateOfBirth'", ImageView.class);
    target.linDateOfBirthDetail = Utils.findRequiredViewAsType(source, R.id.linDateOfBirthDetail, "field 'linDateOfBirthDetail'", LinearLayout.class);
    target.imglinOccupation = Utils.findRequiredViewAsType(source, R.id.imglinOccupation, "field 'imglinOccupation'", ImageView.class);
    target.linOccupationDetail = Utils.findRequiredViewAsType(source, R.id.linOccupationDetail, "field 'linOccupationDetail'", LinearLayout.class);
    target.imglinGender = Utils.findRequiredViewAsType(source, R.id.imglinGender, "field 'imglinGender'", ImageView.class);
    target.linGenderDetail = Utils.findRequiredViewAsType(source, R.id.linGenderDetail, "field 'linGenderDetail'", LinearLayout.class);
    target.imglinMaritalStatus = Utils.findRequiredViewAsType(source, R.id.imglinMaritalStatus, "field 'imglinMaritalStatus'", ImageView.class);
    target.linMaritalStatusDetail = Utils.findRequiredViewAsType(source, R.id.linMaritalStatusDetail, "field 'linMaritalStatusDetail'", LinearLayout.class);
    target.imglinDateSince = Utils.findRequiredViewAsType(source, R.id.imglinDateSince, "field 'imglinDateSince'", ImageView.class);
    target.linDateSinceDetail = Utils.findRequiredViewAsType(source, R.id.linDateSinceDetail, "field 'linDateSinceDetail'", LinearLayout.class);
    // ImageViews for employer and occupation, apart from the add images bound earlier with the
    // same base names.
    target.imgRemoveEmployer = Utils.findRequiredViewAsType(source, R.id.imgRemoveEmployer, "field 'imgRemoveEmployer'", ImageView.class);
    target.imgRemoveOccupation = Utils.findRequiredViewAsType(source, R.id.imgRemoveOccupation, "field 'imgRemoveOccupation'", ImageView.class);
    // pickerGeneral is required to be a LinearLayout under source, like the other containers.
    target.pickerGeneral = Utils.findRequiredViewAsType(source, R.id.pickerGeneral, "field 'pickerGeneral'", LinearLayout.class);
    // The Ghn row binds the full set seen above (image, label, text, edit field, detail and row
    // containers, plain View), so it needs seven ids in the layout.
    target.imgGhnNo = Utils.findRequiredViewAsType(source, R.id.imgGhnNo, "field 'imgGhnNo'", ImageView.class);
    target.txtLblGhn = Utils.findRequiredViewAsType(source, R.id.txtLblGhn, "field 'txtLblGhn'", AnyTextView.class);
    target.txtGhnNo = Utils.findRequiredViewAsType(source, R.id.txtGhnNo, "field 'txtGhnNo'", AnyTextView.class);
    target.edtGhnNo = Utils.findRequiredViewAsType(source, R.id.edtGhnNo, "field 'edtGhnNo'", AnyEditTextView.class);
    target.linGhnNoDetail = Utils.findRequiredViewAsType(source, R.id.linGhnNoDetail, "field 'linGhnNoDetail'", LinearLayout.class);
    target.linGhnNo = Utils.findRequiredViewAsType(source, R.id.linGhnNo, "field 'linGhnNo'", LinearLayout.class);
    target.viewGhnNo = Utils.findRequiredView(source, R.id.viewGhnNo, "field 'viewGhnNo'");
    // RelativeLayout for the picture area, checked separately from profilePicture, which is bound
    // as its own id above.
    target.relPicture = Utils.findRequiredViewAsType(source, R.id.relPicture, "field 'relPicture'", RelativeLayout.class);
    // Resource row binds an image, label and read-only text plus two LinearLayouts, and has
    // neither an edit field nor a plain View.
    target.imgResource = Utils.findRequiredViewAsType(source, R.id.imgResource, "field 'imgResource'", ImageView.class);
    target.txtLblResource = Utils.findRequiredViewAsType(source, R.id.txtLblResource, "field 'txtLblResource'", AnyTextView.class);
    target.txtResource = Utils.findRequiredViewAsType(source, R.id.txtResource, "field 'txtResource'", AnyTextView.class);
    target.linResourceDetails = Utils.findRequiredViewAsType(source, R.id.linResourceDetails, "field 'linResourceDetails'", LinearLayout.class);
    target.linCustomResource = Utils.findRequiredViewAsType(source, R.id.linCustomResource, "field 'linCustomResource'", LinearLayout.class);
    // Business extension row repeats the business number pattern with an Extension suffix on every
    // id, including the misspelt linBussiness... and viewBusinees... names.
    target.imgBusinessNoExtension = Utils.findRequiredViewAsType(source, R.id.imgBusinessNoExtension, "field 'imgBusinessNoExtension'", ImageView.class);
    target.txtLblBusinessExtension = Utils.findRequiredViewAsType(source, R.id.txtLblBusinessExtension, "field 'txtLblBusinessExtension'", AnyTextView.class);
    target.txtBusinessNoExtension = Utils.findRequiredViewAsType(source, R.id.txtBusinessNoExtension, "field 'txtBusinessNoExtension'", AnyTextView.class);
    target.edtBusinessNoExtension = Utils.findRequiredViewAsType(source, R.id.edtBusinessNoExtension, "field 'edtBusinessNoExtension'", AnyEditTextView.class);
    target.linBussinessPhoneNoDetailExtension = Utils.findRequiredViewAsType(source, R.id.linBussinessPhoneNoDetailExtension, "field 'linBussinessPhoneNoDetailExtension'", LinearLayout.class);
    target.linBussinessPhoneNoExtension = Utils.findRequiredViewAsType(source, R.id.linBussinessPhoneNoExtension, "field 'linBussinessPhoneNoExtension'", LinearLayout.class);
    target.viewBusineesNoExtension = Utils.findRequiredView(source, R.id.viewBusineesNoExtension, "field 'viewBusineesNoExtension'");
    // Secondary email row repeats the primary email pattern with a Secondary suffix on every id
    // and field.
    target.txtLblEmailAddressSecondary = Utils.findRequiredViewAsType(source, R.id.txtLblEmailAddressSecondary, "field 'txtLblEmailAddressSecondary'", AnyTextView.class);
    target.txtEmailAddressSecondary = Utils.findRequiredViewAsType(source, R.id.txtEmailAddressSecondary, "field 'txtEmailAddressSecondary'", AnyTextView.class);
    target.edtEmailAddressSecondary = Utils.findRequiredViewAsType(source, R.id.edtEmailAddressSecondary, "field 'edtEmailAddressSecondary'", AnyEditTextView.class);
    target.linEmailAddressDetailSecondary = Utils.findRequiredViewAsType(source, R.id.linEmailAddressDetailSecondary, "field 'linEmailAddressDetailSecondary'", LinearLayout.class);
    target.linEmailAddressSecondary = Utils.findRequiredViewAsType(source, R.id.linEmailAddressSecondary, "field 'linEmailAddressSecondary'", LinearLayout.class);
    // Last binding; once it returns, the constructor finishes and the binder holds the fragment in
    // its target field until unbind() is called.
    target.viewEmailAddressSecondary = Utils.findRequiredView(source, R.id.viewEmailAddressSecondary, "field 'viewEmailAddressSecondary'");
  }

  /**
   * Releases the fragment's view references; call it once after the views are no longer needed,
   * because a second call throws.
   */
  @Override
  public void unbind() {
    // Reads the field into a local so the null check and the clearing below both work on one value
    // even after this.target is reset.
    MemberProfileFragment target = this.target;
    // If unbind() already ran, this.target is null and the call fails with this message; for
    // example, a second call after a first successful one always lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this binder stops holding the fragment and any later call hits
    // the guard above.
    this.target = null;

    // Each assignment below sets one fragment field back to null, in the same order the
    // constructor assigned them, so the fragment no longer refers to the views of the layout it
    // was bound to.
    target.linRoot = null;
    target.txtLblDescription = null;
    target.txtDescription = null;
    target.edtDescription = null;
    target.linDescription = null;
    target.viewDescription = null;
    target.txtLblEmailAddress = null;
    target.txtEmailAddress = null;
    target.edtEmailAddress = null;
    target.linEmailAddress = null;
    target.viewEmailAddress = null;
    target.txtLblBusiness = null;
    target.txtBusinessNo = null;
    target.edtBusinessNo = null;
    target.linBussinessPhoneNo = null;
    target.viewBusineesNo = null;
    target.txtLblCellPhone = null;
    target.txtCellPhone = null;
    target.edtCellPhone = null;
    target.linCellPhoneNo = null;
    target.viewCellPhoneNo = null;
    target.txtLblHomePhone = null;
    target.txtHomePhoneNo = null;
    target.edtHomePhoneNo = null;
    target.linHomePhoneNo = null;
    target.viewHomePhoneNo = null;
    target.txtLblFaxPhone = null;
    target.txtFaxPhoneNo = null;
    target.edtFaxPhoneNo = null;
    target.linFaxPhoneNo = null;
    target.viewFaxPhone = null;
    target.txtLblEmployerName = null;
    // The AutoCompleteTextView and ImageView fields are cleared like every other field; nulling
    // needs no type and no lookup.
    target.txtEmployerName = null;
    target.imgAddNewEmployer = null;
    target.linEmployerName = null;
    target.viewEmployerName = null;
    target.txtLblPrefix = null;
    target.txtPrefix = null;
    target.linPrefix = null;
    target.viewPrefix = null;
    target.txtLblSuffix = null;
    target.txtSuffix = null;
    target.linSuffix = null;
    target.viewSuffix = null;
    target.txtLblMemberType = null;
    target.txtMemberType = null;
    target.linMemberType = null;
    target.viewMemberType = null;
    target.txtLblMemberStatus = null;
    target.txtMemberStatus = null;
    target.linMemberStatus = null;
    target.viewMemberStatus = null;
    target.txtLblDateOfBirth = null;
    target.txtDateOfBirth = null;
    target.linDateOfBirth = null;
    target.viewDateOfBirth = null;
    target.txtLblOccupation = null;
    target.txtOccupation = null;
    target.imgAddNewOccupation = null;
    target.linOccupation = null;
    target.viewOccupation = null;
    target.txtLblGender = null;
    target.txtGender = null;
    target.linGender = null;
    target.viewGender = null;
    target.txtLblMeritalStatus = null;
    target.txtMeritalStatus = null;
    target.linMaritalStatus = null;
    target.viewMartitalStatus = null;
    target.txtLblSinceDate = null;
    target.txtSinceDate = null;
    target.linDateSince = null;
    target.viewMemberSince = null;
    // Container and header fields are cleared next, in the same order as their bindings.
    target.linTextFields = null;
    target.scrollPersonal = null;
    target.linScrollParent = null;
    // Clearing profilePicture drops only the fragment's reference; nothing is done to the view or
    // its image here.
    target.profilePicture = null;
    target.imgEdit = null;
    target.prgImage = null;
    target.txtUserName = null;
    target.txtMemberInfo = null;
    target.txtMemberId = null;
    target.txtTypeName = null;
    target.linTopH1 = null;
    target.relRight = null;
    target.linProfile = null;
    target.viewParentDivider = null;
    target.linDescriptionDetail = null;
    target.linEmailAddressDetail = null;
    target.imgBusinessNo = null;
    target.linBussinessPhoneNoDetail = null;
    target.imgCellNo = null;
    target.linCellPhoneNoDetail = null;
    target.imgHomePhone = null;
    target.linHomePhoneNoDetail = null;
    target.imgFaxPhoneNo = null;
    target.linFaxPhoneNoDetail = null;
    target.imgEmployerName = null;
    target.linEmployerNameDetail = null;
    target.imglinPrefix = null;
    target.linPrefixDetail = null;
    target.imglinSuffix = null;
    target.linSuffixDetail = null;
    target.imglinMemberType = null;
    target.linMemberTypeDetail = null;
    target.imglinMemberStatus = null;
    target.linMemberStatusDetail = null;
    target.imglinDateOfBirth = null;
    target.linDateOfBirthDetail = null;
    target.imglinOccupation = null;
    target.linOccupationDetail = null;
    target.imglinGender = null;
    target.linGenderDetail = null;
    target.imglinMaritalStatus = null;
    target.linMaritalStatusDetail = null;
    target.imglinDateSince = null;
    target.linDateSinceDetail = null;
    // The remove images and pickerGeneral are cleared next, in the same order as their bindings.
    target.imgRemoveEmployer = null;
    target.imgRemoveOccupation = null;
    target.pickerGeneral = null;
    // Ghn row fields are cleared, all seven, matching the seven lookups in the constructor.
    target.imgGhnNo = null;
    target.txtLblGhn = null;
    target.txtGhnNo = null;
    target.edtGhnNo = null;
    target.linGhnNoDetail = null;
    target.linGhnNo = null;
    target.viewGhnNo = null;
    target.relPicture = null;
    target.imgResource = null;
    target.txtLblResource = null;
    target.txtResource = null;
    target.linResourceDetails = null;
    target.linCustomResource = null;
    // Business extension fields are cleared, matching the Extension bindings above.
    target.imgBusinessNoExtension = null;
    target.txtLblBusinessExtension = null;
    target.txtBusinessNoExtension = null;
    target.edtBusinessNoExtension = null;
    target.linBussinessPhoneNoDetailExtension = null;
    target.linBussinessPhoneNoExtension = null;
    target.viewBusineesNoExtension = null;
    // Secondary email fields come last, as they do in the constructor.
    target.txtLblEmailAddressSecondary = null;
    target.txtEmailAddressSecondary = null;
    target.edtEmailAddressSecondary = null;
    target.linEmailAddressDetailSecondary = null;
    target.linEmailAddressSecondary = null;
    // After this line every field the constructor set is null again, so fragment code that reads
    // one of them after unbind() gets null.
    target.viewEmailAddressSecondary = null;
  }
}

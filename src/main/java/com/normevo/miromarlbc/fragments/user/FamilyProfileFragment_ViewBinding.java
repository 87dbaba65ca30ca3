/*
 * Attaches each widget of a profile screen's view hierarchy to a field of a FamilyProfileFragment,
 * and later detaches them. The constructor looks up every view by its resource ID under the given
 * source view and writes it straight into the fragment's fields, so the fragment can use them only
 * after this object is built. unbind reverses this by nulling every one of those fields and
 * dropping the link to the fragment, and it succeeds only once per binding. The fragment is the
 * only shared state: this class keeps no views of its own, just the reference to the fragment it
 * filled.
 */
package com.normevo.miromarlbc.fragments.user;

import android.view.View;
import android.widget.Button;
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
import com.normevo.miromarlbc.customviews.CustomNumberPicker;

/**
 * Implements ButterKnife's Unbinder, so whoever creates it can keep the returned object and call
 * unbind later. One instance serves exactly one fragment and one view hierarchy.
 */
public class FamilyProfileFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields were filled. It is non-null from construction until the first
   * unbind, and its null value is what marks the bindings as cleared.
   */
  private FamilyProfileFragment target;

  /**
   * source must contain every ID listed below in its own subtree, because every lookup here is
   * required. The fragment's fields are assigned directly, so they must be visible from this
   * package; making any of them private breaks this class.
   */
  public FamilyProfileFragment_ViewBinding(FamilyProfileFragment target, View source) {
    // If a lookup below throws, the constructor never completes. The fields already assigned on
    // the fragment then keep their views, and there is no Unbinder left to clear them.
    this.target = target;

    // Each lookup searches source's subtree for the ID. If no view is found, or the view is not of
    // the given class, ButterKnife throws IllegalStateException with a message quoting the
    // description string, such as field 'profilePicture'. Keep that string in step with the field
    // name so errors point at the right place.
    target.profilePicture = Utils.findRequiredViewAsType(source, R.id.profilePicture, "field 'profilePicture'", RoundedImageView.class);
    target.viewScroll = Utils.findRequiredViewAsType(source, R.id.viewScroll, "field 'viewScroll'", ImageView.class);
    target.txtUserName = Utils.findRequiredViewAsType(source, R.id.txtUserName, "field 'txtUserName'", AnyTextView.class);
    // btnEditProfile is looked up as AnyTextView, so the widget with this ID in the layout must be
    // an AnyTextView or a subclass. Turning it into a Button in the XML without changing this
    // class argument makes binding throw.
    target.btnEditProfile = Utils.findRequiredViewAsType(source, R.id.btnEditProfile, "field 'btnEditProfile'", AnyTextView.class);
    target.txtLblEmailAddress = Utils.findRequiredViewAsType(source, R.id.txtLblEmailAddress, "field 'txtLblEmailAddress'", AnyTextView.class);
    target.txtEmailAddress = Utils.findRequiredViewAsType(source, R.id.txtEmailAddress, "field 'txtEmailAddress'", AnyTextView.class);
    // Email, business number, cell phone, home phone, date of birth, description and fax each get
    // a pair: a read-only AnyTextView and an AnyEditTextView. Both views of every pair must exist
    // in the layout, since none of these lookups is optional.
    target.edtEmailAddress = Utils.findRequiredViewAsType(source, R.id.edtEmailAddress, "field 'edtEmailAddress'", AnyEditTextView.class);
    target.txtLblBusiness = Utils.findRequiredViewAsType(source, R.id.txtLblBusiness, "field 'txtLblBusiness'", AnyTextView.class);
    target.txtBusinessNo = Utils.findRequiredViewAsType(source, R.id.txtBusinessNo, "field 'txtBusinessNo'", AnyTextView.class);
    target.edtBusinessNo = Utils.findRequiredViewAsType(source, R.id.edtBusinessNo, "field 'edtBusinessNo'", AnyEditTextView.class);
    target.txtLblCellPhone = Utils.findRequiredViewAsType(source, R.id.txtLblCellPhone, "field 'txtLblCellPhone'", AnyTextView.class);
    target.txtCellPhone = Utils.findRequiredViewAsType(source, R.id.txtCellPhone, "field 'txtCellPhone'", AnyTextView.class);
    target.edtCellPhone = Utils.findRequiredViewAsType(source, R.id.edtCellPhone, "field 'edtCellPhone'", AnyEditTextView.class);
    target.txtLblHomePhone = Utils.findRequiredViewAsType(source, R.id.txtLblHomePhone, "field 'txtLblHomePhone'", AnyTextView.class);
    target.txtHomePhoneNo = Utils.findRequiredViewAsType(source, R.id.txtHomePhoneNo, "field 'txtHomePhoneNo'", AnyTextView.class);
    target.edtHomePhoneNo = Utils.findRequiredViewAsType(source, R.id.edtHomePhoneNo, "field 'edtHomePhoneNo'", AnyEditTextView.class);
    target.txtLblDateOfBirth = Utils.findRequiredViewAsType(source, R.id.txtLblDateOfBirth, "field 'txtLblDateOfBirth'", AnyTextView.class);
    target.txtDateOfBirth = Utils.findRequiredViewAsType(source, R.id.txtDateOfBirth, "field 'txtDateOfBirth'", AnyTextView.class);
    target.edtDateOfBirth = Utils.findRequiredViewAsType(source, R.id.edtDateOfBirth, "field 'edtDateOfBirth'", AnyEditTextView.class);
    target.txtLblOccupation = Utils.findRequiredViewAsType(source, R.id.txtLblOccupation, "field 'txtLblOccupation'", AnyTextView.class);
    target.txtOccupation = Utils.findRequiredViewAsType(source, R.id.txtOccupation, "field 'txtOccupation'", AnyTextView.class);
    target.txtLblGender = Utils.findRequiredViewAsType(source, R.id.txtLblGender, "field 'txtLblGender'", AnyTextView.class);
    target.txtGender = Utils.findRequiredViewAsType(source, R.id.txtGender, "field 'txtGender'", AnyTextView.class);
    target.txtLblMeritalStatus = Utils.findRequiredViewAsType(source, R.id.txtLblMeritalStatus, "field 'txtLblMeritalStatus'", AnyTextView.class);
    target.txtMeritalStatus = Utils.findRequiredViewAsType(source, R.id.txtMeritalStatus, "field 'txtMeritalStatus'", AnyTextView.class);
    // Both buttons are bound only as fields. No click listeners are attached here, so any handling
    // must be set up by the fragment itself.
    target.btnUpdate = Utils.findRequiredViewAsType(source, R.id.btnUpdate, "field 'btnUpdate'", Button.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'btnCancel'", Button.class);
    target.linMenuBottom = Utils.findRequiredViewAsType(source, R.id.linMenuBottom, "field 'linMenuBottom'", LinearLayout.class);
    target.linTextFields = Utils.findRequiredViewAsType(source, R.id.linTextFields, "field 'linTextFields'", LinearLayout.class);
    target.scrollPersonal = Utils.findRequiredViewAsType(source, R.id.scrollPersonal, "field 'scrollPersonal'", ScrollView.class);
    // The field name and the resource ID differ here: the field is picker and the ID is
    // picker_generic. The description string follows the field name, so a missing picker_generic
    // view is reported as field 'picker'.
    target.picker = Utils.findRequiredViewAsType(source, R.id.picker_generic, "field 'picker'", CustomNumberPicker.class);
    target.genericSinglePicker = Utils.findRequiredViewAsType(source, R.id.genericSinglePicker, "field 'genericSinglePicker'", LinearLayout.class);
    target.linBottom = Utils.findRequiredViewAsType(source, R.id.linBottom, "field 'linBottom'", LinearLayout.class);
    target.imgEdit = Utils.findRequiredViewAsType(source, R.id.imgEdit, "field 'imgEdit'", ImageView.class);
    target.prgImage = Utils.findRequiredViewAsType(source, R.id.prgImage, "field 'prgImage'", ProgressBar.class);
    target.linEmail = Utils.findRequiredViewAsType(source, R.id.linEmail, "field 'linEmail'", LinearLayout.class);
    // This is an untyped lookup. The view comes back as a plain View with no class check, so the
    // fragment field must be declared as View or a supertype, and any widget type in the layout is
    // accepted under this ID.
    target.viewBusineesNo = Utils.findRequiredView(source, R.id.viewBusineesNo, "field 'viewBusineesNo'");
    target.linBusinessNo = Utils.findRequiredViewAsType(source, R.id.linBusinessNo, "field 'linBusinessNo'", LinearLayout.class);
    target.viewCellPhoneNo = Utils.findRequiredView(source, R.id.viewCellPhoneNo, "field 'viewCellPhoneNo'");
    target.linCellPhone = Utils.findRequiredViewAsType(source, R.id.linCellPhone, "field 'linCellPhone'", LinearLayout.class);
    target.viewCellHomePhoneNo = Utils.findRequiredView(source, R.id.viewCellHomePhoneNo, "field 'viewCellHomePhoneNo'");
    target.linHomePhone = Utils.findRequiredViewAsType(source, R.id.linHomePhone, "field 'linHomePhone'", LinearLayout.class);
    target.viewDateOfBirth = Utils.findRequiredView(source, R.id.viewDateOfBirth, "field 'viewDateOfBirth'");
    target.linDateOfBirth = Utils.findRequiredViewAsType(source, R.id.linDateOfBirth, "field 'linDateOfBirth'", LinearLayout.class);
    target.viewOccupation = Utils.findRequiredView(source, R.id.viewOccupation, "field 'viewOccupation'");
    target.linOccupation = Utils.findRequiredViewAsType(source, R.id.linOccupation, "field 'linOccupation'", LinearLayout.class);
    target.viewGender = Utils.findRequiredView(source, R.id.viewGender, "field 'viewGender'");
    target.linGender = Utils.findRequiredViewAsType(source, R.id.linGender, "field 'linGender'", LinearLayout.class);
    target.viewMaritalStatus = Utils.findRequiredView(source, R.id.viewMaritalStatus, "field 'viewMaritalStatus'");
    // viewLast, like the other view-prefixed fields, is bound with the untyped lookup. Swapping it
    // to a typed lookup would add a class check that the layout must then satisfy.
    target.viewLast = Utils.findRequiredView(source, R.id.viewLast, "field 'viewLast'");
    target.txtLblEmployerName = Utils.findRequiredViewAsType(source, R.id.txtLblEmployerName, "field 'txtLblEmployerName'", AnyTextView.class);
    target.txtEmployerName = Utils.findRequiredViewAsType(source, R.id.txtEmployerName, "field 'txtEmployerName'", AnyTextView.class);
    target.linEmployerName = Utils.findRequiredViewAsType(source, R.id.linEmployerName, "field 'linEmployerName'", LinearLayout.class);
    target.viewEmployerName = Utils.findRequiredView(source, R.id.viewEmployerName, "field 'viewEmployerName'");
    target.imgAddNewOccupation = Utils.findRequiredViewAsType(source, R.id.imgAddNewOccupation, "field 'imgAddNewOccupation'", ImageView.class);
    target.imgAddNewEmployer = Utils.findRequiredViewAsType(source, R.id.imgAddNewEmployer, "field 'imgAddNewEmployer'", ImageView.class);
    target.txtLblSinceDate = Utils.findRequiredViewAsType(source, R.id.txtLblSinceDate, "field 'txtLblSinceDate'", AnyTextView.class);
    target.txtSinceDate = Utils.findRequiredViewAsType(source, R.id.txtSinceDate, "field 'txtSinceDate'", AnyTextView.class);
    target.linDateSince = Utils.findRequiredViewAsType(source, R.id.linDateSince, "field 'linDateSince'", LinearLayout.class);
    target.viewMemberSince = Utils.findRequiredView(source, R.id.viewMemberSince, "field 'viewMemberSince'");
    target.linMaritalStatus = Utils.findRequiredViewAsType(source, R.id.linMaritalStatus, "field 'linMaritalStatus'", LinearLayout.class);
    // relBgColor and relRoot must both be RelativeLayout instances in the layout. Changing either
    // container type in the XML means changing the class argument here and the field type in the
    // fragment together.
    target.relBgColor = Utils.findRequiredViewAsType(source, R.id.relBgColor, "field 'relBgColor'", RelativeLayout.class);
    target.relRoot = Utils.findRequiredViewAsType(source, R.id.relRoot, "field 'relRoot'", RelativeLayout.class);
    target.linScrollParent = Utils.findRequiredViewAsType(source, R.id.linScrollParent, "field 'linScrollParent'", LinearLayout.class);
    // The month, day and year pickers come from three separate IDs, and each one is required. A
    // layout that lacks any of them fails binding, whether or not the fragment ever shows the date
    // picker.
    target.pickerMonths = Utils.findRequiredViewAsType(source, R.id.picker_months, "field 'pickerMonths'", CustomNumberPicker.class);
    target.pickerDays = Utils.findRequiredViewAsType(source, R.id.picker_days, "field 'pickerDays'", CustomNumberPicker.class);
    target.pickerYears = Utils.findRequiredViewAsType(source, R.id.picker_years, "field 'pickerYears'", CustomNumberPicker.class);
    target.linDatePicker = Utils.findRequiredViewAsType(source, R.id.linDatePicker, "field 'linDatePicker'", LinearLayout.class);
    target.txtLblDescription = Utils.findRequiredViewAsType(source, R.id.txtLblDescription, "field 'txtLblDescription'", AnyTextView.class);
    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txtDescription, "field 'txtDescription'", AnyTextView.class);
    target.edtDescription = Utils.findRequiredViewAsType(source, R.id.edtDescription, "field 'edtDescription'", AnyEditTextView.class);
    target.linDescription = Utils.findRequiredViewAsType(source, R.id.linDescription, "field 'linDescription'", LinearLayout.class);
    // viewDescription and viewHomePhoneNo are separate IDs from viewCellHomePhoneNo, which is
    // bound earlier. Each needs its own matching view in the layout.
    target.viewDescription = Utils.findRequiredView(source, R.id.viewDescription, "field 'viewDescription'");
    target.viewHomePhoneNo = Utils.findRequiredView(source, R.id.viewHomePhoneNo, "field 'viewHomePhoneNo'");
    target.txtLblFaxPhone = Utils.findRequiredViewAsType(source, R.id.txtLblFaxPhone, "field 'txtLblFaxPhone'", AnyTextView.class);
    target.txtFaxPhoneNo = Utils.findRequiredViewAsType(source, R.id.txtFaxPhoneNo, "field 'txtFaxPhoneNo'", AnyTextView.class);
    target.edtFaxPhoneNo = Utils.findRequiredViewAsType(source, R.id.edtFaxPhoneNo, "field 'edtFaxPhoneNo'", AnyEditTextView.class);
    target.linFaxPhoneNo = Utils.findRequiredViewAsType(source, R.id.linFaxPhoneNo, "field 'linFaxPhoneNo'", LinearLayout.class);
    target.viewFaxPhone = Utils.findRequiredView(source, R.id.viewFaxPhone, "field 'viewFaxPhone'");
    target.viewPrefix = Utils.findRequiredView(source, R.id.viewPrefix, "field 'viewPrefix'");
    target.txtLblSuffix = Utils.findRequiredViewAsType(source, R.id.txtLblSuffix, "field 'txtLblSuffix'", AnyTextView.class);
    target.txtSuffix = Utils.findRequiredViewAsType(source, R.id.txtSuffix, "field 'txtSuffix'", AnyTextView.class);
    target.linSuffix = Utils.findRequiredViewAsType(source, R.id.linSuffix, "field 'linSuffix'", LinearLayout.class);
    target.viewSuffix = Utils.findRequiredView(source, R.id.viewSuffix, "field 'viewSuffix'");
    target.txtLblPrefix = Utils.findRequiredViewAsType(source, R.id.txtLblPrefix, "field 'txtLblPrefix'", AnyTextView.class);
    target.txtPrefix = Utils.findRequiredViewAsType(source, R.id.txtPrefix, "field 'txtPrefix'", AnyTextView.class);
    // This is the last lookup. Only once it returns is the fragment fully bound and this object
    // handed back to the caller.
    target.linPrefix = Utils.findRequiredViewAsType(source, R.id.linPrefix, "field 'linPrefix'", LinearLayout.class);
  }

  /**
   * Clears every field the constructor set. After it returns, fragment code that reads these
   * fields gets null, so that code must either not run past this point or check for null first.
   */
  @Override
  public void unbind() {
    // The reference is copied to a local so the field can be nulled right away while the fragment
    // is still reachable for the clearing below.
    FamilyProfileFragment target = this.target;
    // Guards against a second call. For example, bind, then unbind, then unbind again: the second
    // call finds this.target already null from the first and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // This is nulled before any view is cleared, so a repeat call is rejected from this point on.
    this.target = null;

    // Nulling drops the fragment's references to the views, so the old hierarchy can be
    // garbage-collected while the fragment object lives on. This list mirrors the constructor
    // field for field, so each binding added above needs a matching line here.
    target.profilePicture = null;
    target.viewScroll = null;
    target.txtUserName = null;
    target.btnEditProfile = null;
    target.txtLblEmailAddress = null;
    target.txtEmailAddress = null;
    target.edtEmailAddress = null;
    target.txtLblBusiness = null;
    target.txtBusinessNo = null;
    target.edtBusinessNo = null;
    target.txtLblCellPhone = null;
    target.txtCellPhone = null;
    target.edtCellPhone = null;
    target.txtLblHomePhone = null;
    target.txtHomePhoneNo = null;
    target.edtHomePhoneNo = null;
    target.txtLblDateOfBirth = null;
    target.txtDateOfBirth = null;
    target.edtDateOfBirth = null;
    target.txtLblOccupation = null;
    target.txtOccupation = null;
    target.txtLblGender = null;
    target.txtGender = null;
    target.txtLblMeritalStatus = null;
    target.txtMeritalStatus = null;
    target.btnUpdate = null;
    target.btnCancel = null;
    target.linMenuBottom = null;
    target.linTextFields = null;
    target.scrollPersonal = null;
    target.picker = null;
    target.genericSinglePicker = null;
    target.linBottom = null;
    target.imgEdit = null;
    target.prgImage = null;
    target.linEmail = null;
    target.viewBusineesNo = null;
    target.linBusinessNo = null;
    target.viewCellPhoneNo = null;
    target.linCellPhone = null;
    target.viewCellHomePhoneNo = null;
    target.linHomePhone = null;
    target.viewDateOfBirth = null;
    target.linDateOfBirth = null;
    target.viewOccupation = null;
    target.linOccupation = null;
    target.viewGender = null;
    target.linGender = null;
    target.viewMaritalStatus = null;
    target.viewLast = null;
    target.txtLblEmployerName = null;
    target.txtEmployerName = null;
    target.linEmployerName = null;
    target.viewEmployerName = null;
    target.imgAddNewOccupation = null;
    target.imgAddNewEmployer = null;
    target.txtLblSinceDate = null;
    target.txtSinceDate = null;
    target.linDateSince = null;
    target.viewMemberSince = null;
    target.linMaritalStatus = null;
    target.relBgColor = null;
    target.relRoot = null;
    target.linScrollParent = null;
    target.pickerMonths = null;
    target.pickerDays = null;
    target.pickerYears = null;
    target.linDatePicker = null;
    target.txtLblDescription = null;
    target.txtDescription = null;
    target.edtDescription = null;
    target.linDescription = null;
    target.viewDescription = null;
    target.viewHomePhoneNo = null;
    target.txtLblFaxPhone = null;
    target.txtFaxPhoneNo = null;
    target.edtFaxPhoneNo = null;
    target.linFaxPhoneNo = null;
    target.viewFaxPhone = null;
    target.viewPrefix = null;
    target.txtLblSuffix = null;
    target.txtSuffix = null;
    target.linSuffix = null;
    target.viewSuffix = null;
    target.txtLblPrefix = null;
    target.txtPrefix = null;
    // This is the last field cleared, matching the final lookup in the constructor. Any field left
    // out of this list would keep holding its old view after unbind.
    target.linPrefix = null;
  }
}

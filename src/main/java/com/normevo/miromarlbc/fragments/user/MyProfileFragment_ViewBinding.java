/*
 * Looks up the views that MyProfileFragment keeps references to inside an inflated view tree and
 * writes each one directly into the matching fragment field, then clears those fields again on
 * request. The constructor performs every lookup at once. A layout that lacks any listed id, or
 * holds that id with a view of the wrong class, therefore fails when the binding is created, not
 * later when the field is first read. The binding keeps the fragment in a single field that unbind
 * reads and then nulls, so unbind works once per binding and throws if called again. Create the
 * binding only after source has been inflated, and call unbind when those views should no longer
 * be reachable from the fragment.
 */
package com.normevo.miromarlbc.fragments.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.customviews.AnyEditTextView;
import com.normevo.miromarlbc.customviews.AnyTextView;
import com.normevo.miromarlbc.customviews.CustomNumberPicker;
import com.normevo.miromarlbc.customviews.ScrollListenerListView;
import com.normevo.miromarlbc.customviews.SlowRecyclerView;

/**
 * Implements ButterKnife's Unbinder, so code that holds only that interface can release every
 * binding below without knowing this class or the fragment's fields.
 */
public class MyProfileFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields are written. It is non-null from construction until the first
     * unbind, and unbind relies on that null state to reject a second call.
     */
    private MyProfileFragment target;

    /**
     * source is the root searched for every id below, and each id must exist somewhere in its
     * hierarchy. Each field is assigned as target.name, so it must be visible from this package;
     * making any of them private in the fragment stops this class from compiling.
     */
    public MyProfileFragment_ViewBinding(MyProfileFragment target, View source) {
        // Saved before any lookup runs. If a later lookup throws, the constructor never finishes
        // and no Unbinder reaches the caller, so any fields assigned before the failing line stay
        // set on the fragment with nothing to clear them.
        this.target = target;

        // Each findRequiredViewAsType call searches source for the id and throws
        // IllegalStateException naming the quoted field if the id is absent. It also throws if the
        // view found cannot be cast to the given class. The quoted text appears only in those
        // messages, so keep it in step with the field name when renaming.
        target.profilePicture = Utils.findRequiredViewAsType(source, R.id.profilePicture, "field 'profilePicture'", RoundedImageView.class);
        // AnyTextView fields need the layout to use that custom class or a subclass of it; a plain
        // framework TextView under one of these ids fails the cast.
        target.txtMemberInfo = Utils.findRequiredViewAsType(source, R.id.txtMemberInfo, "field 'txtMemberInfo'", AnyTextView.class);
        target.txtMemberId = Utils.findRequiredViewAsType(source, R.id.txtMemberId, "field 'txtMemberId'", AnyTextView.class);
        // The personal and family tab labels are bound separately, so both ids must be present
        // even though only one tab may be of interest at a time.
        target.txtPersonalTab = Utils.findRequiredViewAsType(source, R.id.txtPersonalTab, "field 'txtPersonalTab'", AnyTextView.class);
        target.txtFamilyTab = Utils.findRequiredViewAsType(source, R.id.txtFamilyTab, "field 'txtFamilyTab'", AnyTextView.class);
        // Typed as ImageView despite its name, so the view under viewScroll must be an ImageView
        // or a subclass of one, or binding fails.
        target.viewScroll = Utils.findRequiredViewAsType(source, R.id.viewScroll, "field 'viewScroll'", ImageView.class);
        // Both lists here must be ScrollListenerListView instances; a plain ListView under either
        // id fails the cast.
        target.listUserInfo = Utils.findRequiredViewAsType(source, R.id.listUserInfo, "field 'listUserInfo'", ScrollListenerListView.class);
        target.btnEditProfile = Utils.findRequiredViewAsType(source, R.id.btnEditProfile, "field 'btnEditProfile'", AnyTextView.class);
        target.listUserFamilyMember = Utils.findRequiredViewAsType(source, R.id.listUserFamilyMember, "field 'listUserFamilyMember'", ScrollListenerListView.class);
        // The field is linTop but the id looked up is linTopH1. Renaming the layout id means
        // changing only the R.id reference, and renaming the field means changing only the left
        // side and the quoted message.
        target.linTop = Utils.findRequiredViewAsType(source, R.id.linTopH1, "field 'linTop'", LinearLayout.class);
        target.txtLblDescription = Utils.findRequiredViewAsType(source, R.id.txtLblDescription, "field 'txtLblDescription'", AnyTextView.class);
        target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txtDescription, "field 'txtDescription'", AnyTextView.class);
        // Values come in pairs: a txt* view and an edt* AnyEditTextView editor for the same item
        // are looked up separately, and each is required, so neither id can be dropped from the
        // layout on its own.
        target.edtDescription = Utils.findRequiredViewAsType(source, R.id.edtDescription, "field 'edtDescription'", AnyEditTextView.class);
        target.txtBusinessNo = Utils.findRequiredViewAsType(source, R.id.txtBusinessNo, "field 'txtBusinessNo'", AnyTextView.class);
        target.edtBusinessNo = Utils.findRequiredViewAsType(source, R.id.edtBusinessNo, "field 'edtBusinessNo'", AnyEditTextView.class);
        target.txtCellPhone = Utils.findRequiredViewAsType(source, R.id.txtCellPhone, "field 'txtCellPhone'", AnyTextView.class);
        target.edtCellPhone = Utils.findRequiredViewAsType(source, R.id.edtCellPhone, "field 'edtCellPhone'", AnyEditTextView.class);
        target.txtHomePhoneNo = Utils.findRequiredViewAsType(source, R.id.txtHomePhoneNo, "field 'txtHomePhoneNo'", AnyTextView.class);
        target.edtHomePhoneNo = Utils.findRequiredViewAsType(source, R.id.edtHomePhoneNo, "field 'edtHomePhoneNo'", AnyEditTextView.class);
        // Labels such as txtLblFaxPhone are separate required views from their values, so a row
        // needs its label id, value id and, where present, editor id all in the layout.
        target.txtLblFaxPhone = Utils.findRequiredViewAsType(source, R.id.txtLblFaxPhone, "field 'txtLblFaxPhone'", AnyTextView.class);
        target.txtFaxPhoneNo = Utils.findRequiredViewAsType(source, R.id.txtFaxPhoneNo, "field 'txtFaxPhoneNo'", AnyTextView.class);
        target.edtFaxPhoneNo = Utils.findRequiredViewAsType(source, R.id.edtFaxPhoneNo, "field 'edtFaxPhoneNo'", AnyEditTextView.class);
        target.txtLblEmployerName = Utils.findRequiredViewAsType(source, R.id.txtLblEmployerName, "field 'txtLblEmployerName'", AnyTextView.class);
        target.txtEmployerName = Utils.findRequiredViewAsType(source, R.id.txtEmployerName, "field 'txtEmployerName'", AnyTextView.class);
        target.txtLblPrefix = Utils.findRequiredViewAsType(source, R.id.txtLblPrefix, "field 'txtLblPrefix'", AnyTextView.class);
        target.txtPrefix = Utils.findRequiredViewAsType(source, R.id.txtPrefix, "field 'txtPrefix'", AnyTextView.class);
        target.txtLblSuffix = Utils.findRequiredViewAsType(source, R.id.txtLblSuffix, "field 'txtLblSuffix'", AnyTextView.class);
        target.txtSuffix = Utils.findRequiredViewAsType(source, R.id.txtSuffix, "field 'txtSuffix'", AnyTextView.class);
        target.txtLblMemberStatus = Utils.findRequiredViewAsType(source, R.id.txtLblMemberStatus, "field 'txtLblMemberStatus'", AnyTextView.class);
        target.txtMemberStatus = Utils.findRequiredViewAsType(source, R.id.txtMemberStatus, "field 'txtMemberStatus'", AnyTextView.class);
        target.txtOccupation = Utils.findRequiredViewAsType(source, R.id.txtOccupation, "field 'txtOccupation'", AnyTextView.class);
        target.txtMeritalStatus = Utils.findRequiredViewAsType(source, R.id.txtMeritalStatus, "field 'txtMeritalStatus'", AnyTextView.class);
        // A framework ScrollView is accepted here, including any subclass the layout might use.
        target.scrollPersonal = Utils.findRequiredViewAsType(source, R.id.scrollPersonal, "field 'scrollPersonal'", ScrollView.class);
        target.txtLblBusiness = Utils.findRequiredViewAsType(source, R.id.txtLblBusiness, "field 'txtLblBusiness'", AnyTextView.class);
        target.txtLblCellPhone = Utils.findRequiredViewAsType(source, R.id.txtLblCellPhone, "field 'txtLblCellPhone'", AnyTextView.class);
        target.txtLblHomePhone = Utils.findRequiredViewAsType(source, R.id.txtLblHomePhone, "field 'txtLblHomePhone'", AnyTextView.class);
        target.txtLblOccupation = Utils.findRequiredViewAsType(source, R.id.txtLblOccupation, "field 'txtLblOccupation'", AnyTextView.class);
        target.txtGender = Utils.findRequiredViewAsType(source, R.id.txtGender, "field 'txtGender'", AnyTextView.class);
        target.linTextFields = Utils.findRequiredViewAsType(source, R.id.linTextFields, "field 'linTextFields'", LinearLayout.class);
        target.txtAddressTab = Utils.findRequiredViewAsType(source, R.id.txtAddressTab, "field 'txtAddressTab'", AnyTextView.class);
        target.txtLblGender = Utils.findRequiredViewAsType(source, R.id.txtLblGender, "field 'txtLblGender'", AnyTextView.class);
        target.txtLblMeritalStatus = Utils.findRequiredViewAsType(source, R.id.txtLblMeritalStatus, "field 'txtLblMeritalStatus'", AnyTextView.class);
        target.linAddress = Utils.findRequiredViewAsType(source, R.id.linAddress, "field 'linAddress'", LinearLayout.class);
        // picker is filled from the id picker_generic and cast to the custom CustomNumberPicker.
        // The three date pickers below are cast to the framework NumberPicker, so putting the
        // custom picker under a date id passes only if it extends NumberPicker, and the reverse
        // swap fails.
        target.picker = Utils.findRequiredViewAsType(source, R.id.picker_generic, "field 'picker'", CustomNumberPicker.class);
        target.genericSinglePicker = Utils.findRequiredViewAsType(source, R.id.genericSinglePicker, "field 'genericSinglePicker'", LinearLayout.class);
        // Month, day and year pickers are three independent required lookups; each of
        // picker_months, picker_days and picker_years must exist even where the field name does
        // not spell the id the same way.
        target.pickerMonths = Utils.findRequiredViewAsType(source, R.id.picker_months, "field 'pickerMonths'", NumberPicker.class);
        target.pickerDays = Utils.findRequiredViewAsType(source, R.id.picker_days, "field 'pickerDays'", NumberPicker.class);
        target.pickerYears = Utils.findRequiredViewAsType(source, R.id.picker_years, "field 'pickerYears'", NumberPicker.class);
        target.linDatePicker = Utils.findRequiredViewAsType(source, R.id.linDatePicker, "field 'linDatePicker'", LinearLayout.class);
        // RelativeLayout containers such as relativeMain must be that exact framework class or a
        // subclass; a LinearLayout under the same id fails the cast.
        target.relativeMain = Utils.findRequiredViewAsType(source, R.id.relativeMain, "field 'relativeMain'", RelativeLayout.class);
        target.imgEdit = Utils.findRequiredViewAsType(source, R.id.imgEdit, "field 'imgEdit'", ImageView.class);
        target.linMain = Utils.findRequiredViewAsType(source, R.id.linMain, "field 'linMain'", LinearLayout.class);
        target.linBottom = Utils.findRequiredViewAsType(source, R.id.linBottom, "field 'linBottom'", LinearLayout.class);
        // prgImage is cast to ProgressBar, so any progress-bar subclass in the layout is accepted.
        target.prgImage = Utils.findRequiredViewAsType(source, R.id.prgImage, "field 'prgImage'", ProgressBar.class);
        // Cast to the framework TextView, so any TextView subclass passes here, unlike the
        // AnyTextView fields, which demand that custom class.
        target.centerIndicator = Utils.findRequiredViewAsType(source, R.id.centerIndicator, "field 'centerIndicator'", TextView.class);
        // Despite its name, listViewAddress must be a SlowRecyclerView or a subclass of it; a
        // plain list view under this id fails the cast.
        target.listViewAddress = Utils.findRequiredViewAsType(source, R.id.listViewAddress, "field 'listViewAddress'", SlowRecyclerView.class);
        target.linAddressViewGroup = Utils.findRequiredViewAsType(source, R.id.linAddressViewGroup, "field 'linAddressViewGroup'", LinearLayout.class);
        target.txtTypeName = Utils.findRequiredViewAsType(source, R.id.txtTypeName, "field 'txtTypeName'", AnyTextView.class);
        target.txtLblEmailAddress = Utils.findRequiredViewAsType(source, R.id.txtLblEmailAddress, "field 'txtLblEmailAddress'", AnyTextView.class);
        target.txtEmailAddress = Utils.findRequiredViewAsType(source, R.id.txtEmailAddress, "field 'txtEmailAddress'", AnyTextView.class);
        target.edtEmailAddress = Utils.findRequiredViewAsType(source, R.id.edtEmailAddress, "field 'edtEmailAddress'", AnyEditTextView.class);
        target.txtLblDateOfBirth = Utils.findRequiredViewAsType(source, R.id.txtLblDateOfBirth, "field 'txtLblDateOfBirth'", AnyTextView.class);
        target.txtDateOfBirth = Utils.findRequiredViewAsType(source, R.id.txtDateOfBirth, "field 'txtDateOfBirth'", AnyTextView.class);
        // The edit-address containers are separate from the read-only address containers bound
        // above, and all of them are required lookups.
        target.linEditAddressViewGroup = Utils.findRequiredViewAsType(source, R.id.linEditAddressViewGroup, "field 'linEditAddressViewGroup'", LinearLayout.class);
        target.linEditAddress = Utils.findRequiredViewAsType(source, R.id.linEditAddress, "field 'linEditAddress'", LinearLayout.class);
        target.linHeaderH1 = Utils.findRequiredViewAsType(source, R.id.linHeaderH1, "field 'linHeaderH1'", LinearLayout.class);
        target.linScrollParent = Utils.findRequiredViewAsType(source, R.id.linScrollParent, "field 'linScrollParent'", LinearLayout.class);
        target.linDescription = Utils.findRequiredViewAsType(source, R.id.linDescription, "field 'linDescription'", LinearLayout.class);
        // findRequiredView performs the same lookup with no cast, so viewDescription and the other
        // view* and divider fields bound this way accept any View class; only the presence of the
        // id is checked.
        target.viewDescription = Utils.findRequiredView(source, R.id.viewDescription, "field 'viewDescription'");
        target.linEmailAddress = Utils.findRequiredViewAsType(source, R.id.linEmailAddress, "field 'linEmailAddress'", LinearLayout.class);
        target.viewEmailAddress = Utils.findRequiredView(source, R.id.viewEmailAddress, "field 'viewEmailAddress'");
        // Rows follow a pattern of a LinearLayout container bound with a type check plus a
        // companion view bound with presence only. Adding a new row means adding both lookups here
        // and both null assignments in unbind.
        target.linBussinessPhoneNo = Utils.findRequiredViewAsType(source, R.id.linBussinessPhoneNo, "field 'linBussinessPhoneNo'", LinearLayout.class);
        target.viewBusineesNo = Utils.findRequiredView(source, R.id.viewBusineesNo, "field 'viewBusineesNo'");
        target.linCellPhoneNo = Utils.findRequiredViewAsType(source, R.id.linCellPhoneNo, "field 'linCellPhoneNo'", LinearLayout.class);
        target.viewCellPhoneNo = Utils.findRequiredView(source, R.id.viewCellPhoneNo, "field 'viewCellPhoneNo'");
        target.linHomePhoneNo = Utils.findRequiredViewAsType(source, R.id.linHomePhoneNo, "field 'linHomePhoneNo'", LinearLayout.class);
        target.linFaxPhoneNo = Utils.findRequiredViewAsType(source, R.id.linFaxPhoneNo, "field 'linFaxPhoneNo'", LinearLayout.class);
        target.viewFaxPhone = Utils.findRequiredView(source, R.id.viewFaxPhone, "field 'viewFaxPhone'");
        target.linEmployerName = Utils.findRequiredViewAsType(source, R.id.linEmployerName, "field 'linEmployerName'", LinearLayout.class);
        target.viewEmployerName = Utils.findRequiredView(source, R.id.viewEmployerName, "field 'viewEmployerName'");
        target.linPrefix = Utils.findRequiredViewAsType(source, R.id.linPrefix, "field 'linPrefix'", LinearLayout.class);
        target.viewPrefix = Utils.findRequiredView(source, R.id.viewPrefix, "field 'viewPrefix'");
        target.linSuffix = Utils.findRequiredViewAsType(source, R.id.linSuffix, "field 'linSuffix'", LinearLayout.class);
        target.viewSuffix = Utils.findRequiredView(source, R.id.viewSuffix, "field 'viewSuffix'");
        target.linMemberStatus = Utils.findRequiredViewAsType(source, R.id.linMemberStatus, "field 'linMemberStatus'", LinearLayout.class);
        target.viewMemberStatus = Utils.findRequiredView(source, R.id.viewMemberStatus, "field 'viewMemberStatus'");
        target.linDateOfBirth = Utils.findRequiredViewAsType(source, R.id.linDateOfBirth, "field 'linDateOfBirth'", LinearLayout.class);
        target.viewDateOfBirth = Utils.findRequiredView(source, R.id.viewDateOfBirth, "field 'viewDateOfBirth'");
        target.linOccupation = Utils.findRequiredViewAsType(source, R.id.linOccupation, "field 'linOccupation'", LinearLayout.class);
        target.viewOccupation = Utils.findRequiredView(source, R.id.viewOccupation, "field 'viewOccupation'");
        target.linGender = Utils.findRequiredViewAsType(source, R.id.linGender, "field 'linGender'", LinearLayout.class);
        target.viewGender = Utils.findRequiredView(source, R.id.viewGender, "field 'viewGender'");
        target.linMaritalStatus = Utils.findRequiredViewAsType(source, R.id.linMaritalStatus, "field 'linMaritalStatus'", LinearLayout.class);
        // viewMaritalStatus is filled from the id viewMartitalStatus, whose spelling differs from
        // the field's. The lookup resolves only while the R.id reference matches the layout's id
        // exactly, and the error message names the field, not the id.
        target.viewMaritalStatus = Utils.findRequiredView(source, R.id.viewMartitalStatus, "field 'viewMaritalStatus'");
        // viewHomePhoneNo is bound here, not next to linHomePhoneNo. Lookup order does not change
        // any result; it only decides which missing id is reported first when several are absent.
        target.viewHomePhoneNo = Utils.findRequiredView(source, R.id.viewHomePhoneNo, "field 'viewHomePhoneNo'");
        // The personal, dependants and address indicator views are untyped lookups, while their
        // relDependants and relAddress containers below are checked as RelativeLayout.
        target.viewPersonal = Utils.findRequiredView(source, R.id.viewPersonal, "field 'viewPersonal'");
        target.viewDependants = Utils.findRequiredView(source, R.id.viewDependants, "field 'viewDependants'");
        target.viewAddress = Utils.findRequiredView(source, R.id.viewAddress, "field 'viewAddress'");
        target.relDependants = Utils.findRequiredViewAsType(source, R.id.relDependants, "field 'relDependants'", RelativeLayout.class);
        target.relAddress = Utils.findRequiredViewAsType(source, R.id.relAddress, "field 'relAddress'", RelativeLayout.class);
        target.relRight = Utils.findRequiredViewAsType(source, R.id.relRight, "field 'relRight'", RelativeLayout.class);
        target.linProfile = Utils.findRequiredViewAsType(source, R.id.linProfile, "field 'linProfile'", LinearLayout.class);
        // profilePictureRoaster is a second RoundedImageView, separate from profilePicture, and it
        // needs its own id; both lookups must succeed.
        target.profilePictureRoaster = Utils.findRequiredViewAsType(source, R.id.profilePictureRoaster, "field 'profilePictureRoaster'", RoundedImageView.class);
        target.txtUserNameRoaser = Utils.findRequiredViewAsType(source, R.id.txtUserNameRoaser, "field 'txtUserNameRoaser'", AnyTextView.class);
        target.linRoasterProfile = Utils.findRequiredViewAsType(source, R.id.linRoasterProfile, "field 'linRoasterProfile'", LinearLayout.class);
        // The two add buttons are ImageViews, and each requires its own id in the layout.
        target.imgAddNewEmployer = Utils.findRequiredViewAsType(source, R.id.imgAddNewEmployer, "field 'imgAddNewEmployer'", ImageView.class);
        target.imgAddNewOccupation = Utils.findRequiredViewAsType(source, R.id.imgAddNewOccupation, "field 'imgAddNewOccupation'", ImageView.class);
        target.txtLblSinceDate = Utils.findRequiredViewAsType(source, R.id.txtLblSinceDate, "field 'txtLblSinceDate'", AnyTextView.class);
        target.txtSinceDate = Utils.findRequiredViewAsType(source, R.id.txtSinceDate, "field 'txtSinceDate'", AnyTextView.class);
        target.linDateSince = Utils.findRequiredViewAsType(source, R.id.linDateSince, "field 'linDateSince'", LinearLayout.class);
        target.viewMemberSince = Utils.findRequiredView(source, R.id.viewMemberSince, "field 'viewMemberSince'");
        target.imgProfile = Utils.findRequiredViewAsType(source, R.id.imgProfile, "field 'imgProfile'", ImageView.class);
        target.imgFamily = Utils.findRequiredViewAsType(source, R.id.imgFamily, "field 'imgFamily'", ImageView.class);
        // Divider views are presence-only lookups, so the layout may use any View type for them.
        target.viewDivider1 = Utils.findRequiredView(source, R.id.viewDivider1, "field 'viewDivider1'");
        target.imgAddresses = Utils.findRequiredViewAsType(source, R.id.imgAddresses, "field 'imgAddresses'", ImageView.class);
        target.viewDivider2 = Utils.findRequiredView(source, R.id.viewDivider2, "field 'viewDivider2'");
        target.imgCommittees = Utils.findRequiredViewAsType(source, R.id.imgCommittees, "field 'imgCommittees'", ImageView.class);
        target.viewCommittees = Utils.findRequiredView(source, R.id.viewCommittees, "field 'viewCommittees'");
        target.relCommittees = Utils.findRequiredViewAsType(source, R.id.relCommittees, "field 'relCommittees'", RelativeLayout.class);
        target.viewDivider3 = Utils.findRequiredView(source, R.id.viewDivider3, "field 'viewDivider3'");
        target.imgEducation = Utils.findRequiredViewAsType(source, R.id.imgEducation, "field 'imgEducation'", ImageView.class);
        target.viewEducations = Utils.findRequiredView(source, R.id.viewEducations, "field 'viewEducations'");
        target.relEducation = Utils.findRequiredViewAsType(source, R.id.relEducation, "field 'relEducation'", RelativeLayout.class);
        // linNewViews and the bindings after it are still required lookups, so a layout variant
        // lacking them fails at construction like any other missing id.
        target.linNewViews = Utils.findRequiredViewAsType(source, R.id.linNewViews, "field 'linNewViews'", LinearLayout.class);
        target.txtTabDescription = Utils.findRequiredViewAsType(source, R.id.txtTabDescription, "field 'txtTabDescription'", AnyTextView.class);
        target.txtUserName = Utils.findRequiredViewAsType(source, R.id.txtUserName, "field 'txtUserName'", AnyTextView.class);
        // Member type follows the same label, value, container and companion-view pattern as the
        // rows above.
        target.txtLblMemberType = Utils.findRequiredViewAsType(source, R.id.txtLblMemberType, "field 'txtLblMemberType'", AnyTextView.class);
        target.txtMemberType = Utils.findRequiredViewAsType(source, R.id.txtMemberType, "field 'txtMemberType'", AnyTextView.class);
        target.linMemberType = Utils.findRequiredViewAsType(source, R.id.linMemberType, "field 'linMemberType'", LinearLayout.class);
        // Last lookup. If every call above returned, every field listed here holds a view of the
        // expected type from source.
        target.viewMemberType = Utils.findRequiredView(source, R.id.viewMemberType, "field 'viewMemberType'");
    }

    /**
     * Releases the fragment's references to the views found in the constructor. It does not change
     * the views themselves or remove them from source.
     */
    @Override
    public void unbind() {
        // Copied to a local so the instance field can be cleared right away while the method still
        // holds the fragment it must write to.
        MyProfileFragment target = this.target;
        // A second call finds target already null and throws here, so a double unbind surfaces as
        // an error, not a silent no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field writes, so from here on the binding itself no longer keeps the
        // fragment reachable, and any later call reaches the check above.
        this.target = null;

        // Nulls each bound field in the same order the constructor assigned it. After this the
        // fragment holds no reference into source, and fragment code that reads one of these
        // fields gets null, not a stale view. When a lookup is added to or removed from the
        // constructor, the matching line here must change with it.
        target.profilePicture = null;
        target.txtMemberInfo = null;
        target.txtMemberId = null;
        target.txtPersonalTab = null;
        target.txtFamilyTab = null;
        target.viewScroll = null;
        target.listUserInfo = null;
        target.btnEditProfile = null;
        target.listUserFamilyMember = null;
        target.linTop = null;
        target.txtLblDescription = null;
        target.txtDescription = null;
        target.edtDescription = null;
        target.txtBusinessNo = null;
        target.edtBusinessNo = null;
        target.txtCellPhone = null;
        target.edtCellPhone = null;
        target.txtHomePhoneNo = null;
        target.edtHomePhoneNo = null;
        target.txtLblFaxPhone = null;
        target.txtFaxPhoneNo = null;
        target.edtFaxPhoneNo = null;
        target.txtLblEmployerName = null;
        target.txtEmployerName = null;
        target.txtLblPrefix = null;
        target.txtPrefix = null;
        target.txtLblSuffix = null;
        target.txtSuffix = null;
        target.txtLblMemberStatus = null;
        target.txtMemberStatus = null;
        target.txtOccupation = null;
        target.txtMeritalStatus = null;
        target.scrollPersonal = null;
        target.txtLblBusiness = null;
        target.txtLblCellPhone = null;
        target.txtLblHomePhone = null;
        target.txtLblOccupation = null;
        target.txtGender = null;
        target.linTextFields = null;
        target.txtAddressTab = null;
        target.txtLblGender = null;
        target.txtLblMeritalStatus = null;
        target.linAddress = null;
        // The picker fields are cleared like the others. Code that still reads picker,
        // pickerMonths, pickerDays or pickerYears after unbind will hit a null reference.
        target.picker = null;
        target.genericSinglePicker = null;
        target.pickerMonths = null;
        target.pickerDays = null;
        target.pickerYears = null;
        target.linDatePicker = null;
        target.relativeMain = null;
        target.imgEdit = null;
        target.linMain = null;
        target.linBottom = null;
        target.prgImage = null;
        target.centerIndicator = null;
        target.listViewAddress = null;
        target.linAddressViewGroup = null;
        target.txtTypeName = null;
        target.txtLblEmailAddress = null;
        target.txtEmailAddress = null;
        target.edtEmailAddress = null;
        target.txtLblDateOfBirth = null;
        target.txtDateOfBirth = null;
        target.linEditAddressViewGroup = null;
        target.linEditAddress = null;
        target.linHeaderH1 = null;
        target.linScrollParent = null;
        target.linDescription = null;
        // Untyped views bound with findRequiredView are cleared the same way as the typed ones;
        // the cast used at bind time makes no difference here.
        target.viewDescription = null;
        target.linEmailAddress = null;
        target.viewEmailAddress = null;
        target.linBussinessPhoneNo = null;
        target.viewBusineesNo = null;
        target.linCellPhoneNo = null;
        target.viewCellPhoneNo = null;
        target.linHomePhoneNo = null;
        target.linFaxPhoneNo = null;
        target.viewFaxPhone = null;
        target.linEmployerName = null;
        target.viewEmployerName = null;
        target.linPrefix = null;
        target.viewPrefix = null;
        target.linSuffix = null;
        target.viewSuffix = null;
        target.linMemberStatus = null;
        target.viewMemberStatus = null;
        target.linDateOfBirth = null;
        target.viewDateOfBirth = null;
        target.linOccupation = null;
        target.viewOccupation = null;
        target.linGender = null;
        target.viewGender = null;
        target.linMaritalStatus = null;
        target.viewMaritalStatus = null;
        target.viewHomePhoneNo = null;
        target.viewPersonal = null;
        target.viewDependants = null;
        target.viewAddress = null;
        target.relDependants = null;
        target.relAddress = null;
        target.relRight = null;
        target.linProfile = null;
        target.profilePictureRoaster = null;
        target.txtUserNameRoaser = null;
        target.linRoasterProfile = null;
        target.imgAddNewEmployer = null;
        target.imgAddNewOccupation = null;
        target.txtLblSinceDate = null;
        target.txtSinceDate = null;
        target.linDateSince = null;
        target.viewMemberSince = null;
        target.imgProfile = null;
        target.imgFamily = null;
        target.viewDivider1 = null;
        target.imgAddresses = null;
        target.viewDivider2 = null;
        target.imgCommittees = null;
        target.viewCommittees = null;
        target.relCommittees = null;
        target.viewDivider3 = null;
        target.imgEducation = null;
        target.viewEducations = null;
        target.relEducation = null;
        target.linNewViews = null;
        target.txtTabDescription = null;
        target.txtUserName = null;
        target.txtLblMemberType = null;
        target.txtMemberType = null;
        target.linMemberType = null;
        // Final clear. From here the fragment keeps none of the references set in the constructor,
        // and this binding cannot be used again.
        target.viewMemberType = null;
    }
}

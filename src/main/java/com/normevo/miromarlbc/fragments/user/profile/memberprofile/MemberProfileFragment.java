/*
 * Loads one member's details through a ProfilePImpl presenter and shows them as label/value rows,
 * with each row's visibility set by MemberProfileProperties and by whether it has a value. The
 * presenter reports back through the ProfileVOperations methods on this fragment: showMember and
 * updateMember render the member, the load methods fill the pick lists, enableEditProfile unlocks
 * the Edit button and showEditProfile switches the rows to inputs. The fields editing,
 * editEnabled, editDateOfBirth and the six look-up lists are shared by display, edit and save
 * code. Arguments must be read in onCreate before onViewCreated creates the presenter, because the
 * first request uses the member's id.
 */
package com.normevo.miromarlbc.fragments.user.profile.memberprofile;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.coredata.Member;
import com.normevo.miromarlbc.coredata.MemberDetails;
import com.normevo.miromarlbc.customviews.AnyEditTextView;
import com.normevo.miromarlbc.customviews.AnyTextView;
import com.normevo.miromarlbc.customviews.CustomTopBar;
import com.normevo.miromarlbc.dao.Configuration;
import com.normevo.miromarlbc.dao.lookup.LookUpManager;
import com.normevo.miromarlbc.dao.lookup.MaritalStatus;
import com.normevo.miromarlbc.dao.member.MemberManager;
import com.normevo.miromarlbc.fragments.abstracts.BaseFragment;
import com.normevo.miromarlbc.model.Employer;
import com.normevo.miromarlbc.model.MemberPart;
import com.normevo.miromarlbc.model.MemberProfileProperties;
import com.normevo.miromarlbc.model.Occupation;
import com.normevo.miromarlbc.utils.Utilities;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * One member's profile: the personal tab of ProfileAbstractFragment, or a family member's profile
 * opened from the family tab. Fields are shown as the member profile properties allow. The
 * signed-in member (and a family member, when the properties allow editing dependants) can edit
 * the profile: the top bar's text button reads "Edit" once the look-up lists have loaded, then
 * "Save". A member opened from the roster is read-only; tapping a phone row dials it and the email
 * row opens the mail app.
 */
public class MemberProfileFragment extends BaseFragment implements ProfileVOperations, View.OnClickListener {

    /**
     * Pattern used to parse the stored date of birth; the date picker writes the same
     * month/day/year order.
     */
    private static final String DATE_FORMAT = "MM/dd/yyyy";

    @BindView(R.id.linRoot)
    LinearLayout linRoot;

    @BindView(R.id.txtLblDescription)
    AnyTextView txtLblDescription;

    @BindView(R.id.txtDescription)
    AnyTextView txtDescription;

    @BindView(R.id.edtDescription)
    AnyEditTextView edtDescription;

    @BindView(R.id.linDescription)
    LinearLayout linDescription;

    @BindView(R.id.viewDescription)
    View viewDescription;

    @BindView(R.id.txtLblEmailAddress)
    AnyTextView txtLblEmailAddress;

    @BindView(R.id.txtEmailAddress)
    AnyTextView txtEmailAddress;

    @BindView(R.id.edtEmailAddress)
    AnyEditTextView edtEmailAddress;

    @BindView(R.id.linEmailAddress)
    LinearLayout linEmailAddress;

    @BindView(R.id.viewEmailAddress)
    View viewEmailAddress;

    @BindView(R.id.txtLblBusiness)
    AnyTextView txtLblBusiness;

    @BindView(R.id.txtBusinessNo)
    AnyTextView txtBusinessNo;

    @BindView(R.id.edtBusinessNo)
    AnyEditTextView edtBusinessNo;

    @BindView(R.id.linBussinessPhoneNo)
    LinearLayout linBussinessPhoneNo;

    @BindView(R.id.viewBusineesNo)
    View viewBusineesNo;

    @BindView(R.id.txtLblCellPhone)
    AnyTextView txtLblCellPhone;

    @BindView(R.id.txtCellPhone)
    AnyTextView txtCellPhone;

    @BindView(R.id.edtCellPhone)
    AnyEditTextView edtCellPhone;

    @BindView(R.id.linCellPhoneNo)
    LinearLayout linCellPhoneNo;

    @BindView(R.id.viewCellPhoneNo)
    View viewCellPhoneNo;

    @BindView(R.id.txtLblHomePhone)
    AnyTextView txtLblHomePhone;

    @BindView(R.id.txtHomePhoneNo)
    AnyTextView txtHomePhoneNo;

    @BindView(R.id.edtHomePhoneNo)
    AnyEditTextView edtHomePhoneNo;

    @BindView(R.id.linHomePhoneNo)
    LinearLayout linHomePhoneNo;

    @BindView(R.id.viewHomePhoneNo)
    View viewHomePhoneNo;

    @BindView(R.id.txtLblFaxPhone)
    AnyTextView txtLblFaxPhone;

    @BindView(R.id.txtFaxPhoneNo)
    AnyTextView txtFaxPhoneNo;

    @BindView(R.id.edtFaxPhoneNo)
    AnyEditTextView edtFaxPhoneNo;

    @BindView(R.id.linFaxPhoneNo)
    LinearLayout linFaxPhoneNo;

    @BindView(R.id.viewFaxPhone)
    View viewFaxPhone;

    @BindView(R.id.txtLblEmployerName)
    AnyTextView txtLblEmployerName;

    @BindView(R.id.txtEmployerName)
    AutoCompleteTextView txtEmployerName;

    @BindView(R.id.imgAddNewEmployer)
    ImageView imgAddNewEmployer;

    @BindView(R.id.linEmployerName)
    LinearLayout linEmployerName;

    @BindView(R.id.viewEmployerName)
    View viewEmployerName;

    @BindView(R.id.txtLblPrefix)
    AnyTextView txtLblPrefix;

    @BindView(R.id.txtPrefix)
    AutoCompleteTextView txtPrefix;

    @BindView(R.id.linPrefix)
    LinearLayout linPrefix;

    @BindView(R.id.viewPrefix)
    View viewPrefix;

    @BindView(R.id.txtLblSuffix)
    AnyTextView txtLblSuffix;

    @BindView(R.id.txtSuffix)
    AutoCompleteTextView txtSuffix;

    @BindView(R.id.linSuffix)
    LinearLayout linSuffix;

    @BindView(R.id.viewSuffix)
    View viewSuffix;

    @BindView(R.id.txtLblMemberType)
    AnyTextView txtLblMemberType;

    @BindView(R.id.txtMemberType)
    AnyTextView txtMemberType;

    @BindView(R.id.linMemberType)
    LinearLayout linMemberType;

    @BindView(R.id.viewMemberType)
    View viewMemberType;

    @BindView(R.id.txtLblMemberStatus)
    AnyTextView txtLblMemberStatus;

    @BindView(R.id.txtMemberStatus)
    AnyTextView txtMemberStatus;

    @BindView(R.id.linMemberStatus)
    LinearLayout linMemberStatus;

    @BindView(R.id.viewMemberStatus)
    View viewMemberStatus;

    @BindView(R.id.txtLblDateOfBirth)
    AnyTextView txtLblDateOfBirth;

    @BindView(R.id.txtDateOfBirth)
    AnyTextView txtDateOfBirth;

    @BindView(R.id.linDateOfBirth)
    LinearLayout linDateOfBirth;

    @BindView(R.id.viewDateOfBirth)
    View viewDateOfBirth;

    @BindView(R.id.txtLblOccupation)
    AnyTextView txtLblOccupation;

    @BindView(R.id.txtOccupation)
    AutoCompleteTextView txtOccupation;

    @BindView(R.id.imgAddNewOccupation)
    ImageView imgAddNewOccupation;

    @BindView(R.id.linOccupation)
    LinearLayout linOccupation;

    @BindView(R.id.viewOccupation)
    View viewOccupation;

    @BindView(R.id.txtLblGender)
    AnyTextView txtLblGender;

    @BindView(R.id.txtGender)
    AutoCompleteTextView txtGender;

    @BindView(R.id.linGender)
    LinearLayout linGender;

    @BindView(R.id.viewGender)
    View viewGender;

    @BindView(R.id.txtLblMeritalStatus)
    AnyTextView txtLblMeritalStatus;

    @BindView(R.id.txtMeritalStatus)
    AutoCompleteTextView txtMeritalStatus;

    @BindView(R.id.linMaritalStatus)
    LinearLayout linMaritalStatus;

    @BindView(R.id.viewMartitalStatus)
    View viewMartitalStatus;

    @BindView(R.id.txtLblSinceDate)
    AnyTextView txtLblSinceDate;

    @BindView(R.id.txtSinceDate)
    AnyTextView txtSinceDate;

    @BindView(R.id.linDateSince)
    LinearLayout linDateSince;

    @BindView(R.id.viewMemberSince)
    View viewMemberSince;

    @BindView(R.id.linTextFields)
    LinearLayout linTextFields;

    @BindView(R.id.scrollPersonal)
    ScrollView scrollPersonal;

    @BindView(R.id.linScrollParent)
    RelativeLayout linScrollParent;

    @BindView(R.id.profilePicture)
    RoundedImageView profilePicture;

    @BindView(R.id.imgEdit)
    ImageView imgEdit;

    @BindView(R.id.prgImage)
    ProgressBar prgImage;

    @BindView(R.id.txtUserName)
    AnyTextView txtUserName;

    @BindView(R.id.txtMemberInfo)
    AnyTextView txtMemberInfo;

    @BindView(R.id.txtMemberId)
    AnyTextView txtMemberId;

    @BindView(R.id.txtTypeName)
    AnyTextView txtTypeName;

    @BindView(R.id.linTopH1)
    LinearLayout linTopH1;

    @BindView(R.id.relRight)
    RelativeLayout relRight;

    @BindView(R.id.linProfile)
    LinearLayout linProfile;

    @BindView(R.id.viewParentDivider)
    View viewParentDivider;

    @BindView(R.id.linDescriptionDetail)
    LinearLayout linDescriptionDetail;

    @BindView(R.id.linEmailAddressDetail)
    LinearLayout linEmailAddressDetail;

    @BindView(R.id.imgBusinessNo)
    ImageView imgBusinessNo;

    @BindView(R.id.linBussinessPhoneNoDetail)
    LinearLayout linBussinessPhoneNoDetail;

    @BindView(R.id.imgCellNo)
    ImageView imgCellNo;

    @BindView(R.id.linCellPhoneNoDetail)
    LinearLayout linCellPhoneNoDetail;

    @BindView(R.id.imgHomePhone)
    ImageView imgHomePhone;

    @BindView(R.id.linHomePhoneNoDetail)
    LinearLayout linHomePhoneNoDetail;

    @BindView(R.id.imgFaxPhoneNo)
    ImageView imgFaxPhoneNo;

    @BindView(R.id.linFaxPhoneNoDetail)
    LinearLayout linFaxPhoneNoDetail;

    @BindView(R.id.imgEmployerName)
    ImageView imgEmployerName;

    @BindView(R.id.linEmployerNameDetail)
    LinearLayout linEmployerNameDetail;

    @BindView(R.id.imglinPrefix)
    ImageView imglinPrefix;

    @BindView(R.id.linPrefixDetail)
    LinearLayout linPrefixDetail;

    @BindView(R.id.imglinSuffix)
    ImageView imglinSuffix;

    @BindView(R.id.linSuffixDetail)
    LinearLayout linSuffixDetail;

    @BindView(R.id.imglinMemberType)
    ImageView imglinMemberType;

    @BindView(R.id.linMemberTypeDetail)
    LinearLayout linMemberTypeDetail;

    @BindView(R.id.imglinMemberStatus)
    ImageView imglinMemberStatus;

    @BindView(R.id.linMemberStatusDetail)
    LinearLayout linMemberStatusDetail;

    @BindView(R.id.imglinDateOfBirth)
    ImageView imglinDateOfBirth;

    @BindView(R.id.linDateOfBirthDetail)
    LinearLayout linDateOfBirthDetail;

    @BindView(R.id.imglinOccupation)
    ImageView imglinOccupation;

    @BindView(R.id.linOccupationDetail)
    LinearLayout linOccupationDetail;

    @BindView(R.id.imglinGender)
    ImageView imglinGender;

    @BindView(R.id.linGenderDetail)
    LinearLayout linGenderDetail;

    @BindView(R.id.imglinMaritalStatus)
    ImageView imglinMaritalStatus;

    @BindView(R.id.linMaritalStatusDetail)
    LinearLayout linMaritalStatusDetail;

    @BindView(R.id.imglinDateSince)
    ImageView imglinDateSince;

    @BindView(R.id.linDateSinceDetail)
    LinearLayout linDateSinceDetail;

    @BindView(R.id.imgRemoveEmployer)
    ImageView imgRemoveEmployer;

    @BindView(R.id.imgRemoveOccupation)
    ImageView imgRemoveOccupation;

    @BindView(R.id.pickerGeneral)
    LinearLayout pickerGeneral;

    @BindView(R.id.imgGhnNo)
    ImageView imgGhnNo;

    @BindView(R.id.txtLblGhn)
    AnyTextView txtLblGhn;

    @BindView(R.id.txtGhnNo)
    AnyTextView txtGhnNo;

    @BindView(R.id.edtGhnNo)
    AnyEditTextView edtGhnNo;

    @BindView(R.id.linGhnNoDetail)
    LinearLayout linGhnNoDetail;

    @BindView(R.id.linGhnNo)
    LinearLayout linGhnNo;

    @BindView(R.id.viewGhnNo)
    View viewGhnNo;

    @BindView(R.id.relPicture)
    RelativeLayout relPicture;

    @BindView(R.id.imgResource)
    ImageView imgResource;

    @BindView(R.id.txtLblResource)
    AnyTextView txtLblResource;

    @BindView(R.id.txtResource)
    AnyTextView txtResource;

    @BindView(R.id.linResourceDetails)
    LinearLayout linResourceDetails;

    @BindView(R.id.linCustomResource)
    LinearLayout linCustomResource;

    @BindView(R.id.imgBusinessNoExtension)
    ImageView imgBusinessNoExtension;

    @BindView(R.id.txtLblBusinessExtension)
    AnyTextView txtLblBusinessExtension;

    @BindView(R.id.txtBusinessNoExtension)
    AnyTextView txtBusinessNoExtension;

    @BindView(R.id.edtBusinessNoExtension)
    AnyEditTextView edtBusinessNoExtension;

    @BindView(R.id.linBussinessPhoneNoDetailExtension)
    LinearLayout linBussinessPhoneNoDetailExtension;

    @BindView(R.id.linBussinessPhoneNoExtension)
    LinearLayout linBussinessPhoneNoExtension;

    @BindView(R.id.viewBusineesNoExtension)
    View viewBusineesNoExtension;

    @BindView(R.id.txtLblEmailAddressSecondary)
    AnyTextView txtLblEmailAddressSecondary;

    @BindView(R.id.txtEmailAddressSecondary)
    AnyTextView txtEmailAddressSecondary;

    @BindView(R.id.edtEmailAddressSecondary)
    AnyEditTextView edtEmailAddressSecondary;

    @BindView(R.id.linEmailAddressDetailSecondary)
    LinearLayout linEmailAddressDetailSecondary;

    @BindView(R.id.linEmailAddressSecondary)
    LinearLayout linEmailAddressSecondary;

    @BindView(R.id.viewEmailAddressSecondary)
    View viewEmailAddressSecondary;

    /**
     * Null until onCreateView inflates the layout; showMember does nothing while it is null.
     */
    private View view;
    /**
     * Created in initPresenters from onViewCreated, so it is null before the view exists.
     */
    private ProfilePImpl presenter;
    /**
     * Starts from the arguments or the signed-in member, then is replaced by each member passed to
     * showMember.
     */
    private MemberDetails member;
    private MemberProfileProperties memberProfileProperties;
    /**
     * When true the profile is read-only, because isEditableMember returns false.
     */
    private boolean fromRoaster;
    /**
     * Set only by enableEditProfile and never cleared in this class; it gates the Edit button and
     * stops showMember from repeating the supported-resources request.
     */
    private boolean editEnabled;
    /**
     * True from showEditProfile until disableEditProfile; while set, row taps are ignored and the
     * top bar shows Save.
     */
    private boolean editing;
    /**
     * The date of birth being edited, kept as an MM/dd/yyyy string and sent unchanged by
     * saveProfile.
     */
    private String editDateOfBirth;
    /**
     * The six look-up lists are filled by fill() from the load methods and searched by find();
     * until they arrive they are empty, so no typed text matches any entry.
     */
    private final ArrayList<MemberPart> genders = new ArrayList<>();
    private final ArrayList<MemberPart> prefixes = new ArrayList<>();
    private final ArrayList<MemberPart> suffixes = new ArrayList<>();
    private final ArrayList<MaritalStatus> maritalStatuses = new ArrayList<>();
    private final ArrayList<Occupation> occupations = new ArrayList<>();
    private final ArrayList<Employer> employers = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read here so that member and memberProfileProperties are set before onViewCreated calls
        // initPresenters.
        getArgumentsData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_member_profile, container, false);
        // The bound view fields are null until this call, so no view code may run earlier.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The root stays invisible until showMember calls showViews, so empty rows are not seen
        // while loading.
        hideAllViews();
        // Created after binding because the presenter's callbacks write straight into the bound
        // views.
        initPresenters();
    }

    @Override
    public void getArgumentsData() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            fromRoaster = arguments.getBoolean("KEY_FROM_ROASTER", false);
            // The member and properties arrive as JSON strings and are parsed with the inherited
            // gson.
            if (arguments.getString("KEY_MEMBER") != null) {
                member = gson.fromJson(arguments.getString("KEY_MEMBER"), MemberDetails.class);
            }
            if (arguments.getString("key_member_profile_propertie") != null) {
                memberProfileProperties = gson.fromJson(arguments.getString("key_member_profile_propertie"), MemberProfileProperties.class);
            }
        }
        // Without a member argument the profile falls back to the signed-in member.
        if (member == null) {
            member = Utilities.converMemberToMemberDetails(Configuration.getInstance().getMember());
        }
        // Missing properties fall back to a freshly constructed MemberProfileProperties, whose
        // defaults then decide which rows are shown.
        if (memberProfileProperties == null) {
            memberProfileProperties = new MemberProfileProperties();
        }
    }

    @Override
    public void initPresenters() {
        presenter = new ProfilePImpl(getActivity(), this, new MemberManager(getActivity()), new LookUpManager(getActivity()), memberProfileProperties);
        // The presenter was given this fragment as its view, so its results come back through the
        // ProfileVOperations methods.
        presenter.getMemberInfo(member.getMemberId());
    }

    @Override
    protected void setEventListeners() {
    }

    @Override
    protected void applyFragmentTheme() {
    }

    @Override
    public void setCustomTopBar(CustomTopBar customTopBar) {
        super.setCustomTopBar(customTopBar);
        // The title is copied only when the top bar, the main activity and its title are all
        // present.
        if (customTopBar != null && getMainActivity() != null && getMainActivity().getTitleText() != null) {
            customTopBar.setTitle(getMainActivity().getTitleText());
        }
        // Both this method and onResume refresh the button, because either may run first and
        // updateTopBarButton does nothing before the fragment is resumed.
        updateTopBarButton();
    }

    @Override
    public void onResume() {
        super.onResume();
        updateTopBarButton();
    }

    @Override
    public void onPause() {
        super.onPause();
        CustomTopBar topBar = topBar();
        if (topBar != null) {
            // Hiding the right-hand control clears the Edit/Save button bound to this fragment's
            // handlers when it leaves the foreground.
            topBar.hideRightIcon();
        }
    }

    private CustomTopBar topBar() {
        // Null when the fragment has no main activity, which every caller checks.
        return getMainActivity() == null ? null : getMainActivity().getCustomTopBar();
    }

    /** The member shown is the signed-in one, or one of their family when dependants may be edited. */
    private boolean isEditableMember() {
        // Members opened from the roster, or without an id, are never editable.
        if (fromRoaster || member == null || member.getMemberId() == null) {
            return false;
        }
        Member signedIn = Configuration.getInstance().getMember();
        // The signed-in member's own profile is always editable.
        if (signedIn != null && member.getMemberId().equals(signedIn.getMemberId())) {
            return true;
        }
        // Any other member, such as a family member, is editable only when the properties allow
        // editing dependants.
        return memberProfileProperties != null && memberProfileProperties.isEditDependents();
    }

    /** The top bar's text button: Edit or Save on an editable profile, hidden otherwise. */
    private void updateTopBarButton() {
        CustomTopBar topBar = topBar();
        // Calls before onResume are dropped; onResume repeats the update.
        if (topBar == null || !isResumed()) {
            return;
        }
        // Cleared first so that a read-only profile ends up with no button at all.
        topBar.hideRightIcon();
        // Editing takes precedence, so Save is shown whatever editEnabled and isEditableMember
        // say.
        if (editing) {
            topBar.setRightMenuTextViewClickListener(getString(R.string.txt_save), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    saveProfile();
                }
            });
        } else if (editEnabled && isEditableMember()) {
            topBar.setRightMenuTextViewClickListener(getString(R.string.txt_edit), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Edit mode starts only when showEditProfile is called; this tap just hands
                    // the current member and properties to the presenter.
                    presenter.getEditProfile(member, memberProfileProperties);
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        // While editing, row taps do nothing, so touching a field being edited never dials or
        // opens mail.
        if (editing || member == null) {
            return;
        }
        // Rows are matched by identity with the bound detail rows that showMember registers as
        // click targets.
        if (v == linCellPhoneNoDetail) {
            callIfSet(member.getCellPhone());
        } else if (v == linHomePhoneNoDetail) {
            callIfSet(member.getHomePhone());
        } else if (v == linBussinessPhoneNoDetail) {
            callIfSet(member.getBusinessPhone());
        } else if (v == linEmailAddressDetail) {
            // Prefers the primary email and falls back to the plain email field, the same value
            // the email row shows.
            String email = emailOf(member);
            if (!TextUtils.isEmpty(email)) {
                openEmailApp(email);
            }
        }
    }

    private void callIfSet(String phone) {
        // An empty or null number does nothing, so tapping an empty row never starts a call.
        if (!TextUtils.isEmpty(phone)) {
            dialPhone(phone);
        }
    }

    private static String emailOf(Member member) {
        return !TextUtils.isEmpty(member.getPrimaryEmail()) ? member.getPrimaryEmail() : member.getEmail();
    }

    @Override
    public void showMessage(String message) {
        showInfoDialog(message);
    }

    @Override
    public void showLoaders() {
        showLoader();
    }

    @Override
    public void hideLoaders() {
        hideLoader();
    }

    // ---- showing

    @Override
    public void showMember(MemberDetails member, MemberProfileProperties properties) {
        // Ignored before the layout exists or when no member is given.
        if (view == null || member == null) {
            return;
        }
        this.member = member;
        showViews();
        // Each render leaves edit mode, so a member shown after a save returns to the read-only
        // layout.
        disableEditProfile();
        // Properties passed in win; null falls back to those from the arguments.
        MemberProfileProperties p = properties != null ? properties : memberProfileProperties;
        txtUserName.setText(valueOf(member.getDisplayName() != null ? member.getDisplayName() : member.getFullName()));
        txtMemberInfo.setText(valueOf(member.getMemberStatus()));
        // The label is left empty when there is no member number.
        txtMemberId.setText(member.getMemberNumber() == null ? "" : "Member No. " + member.getMemberNumber());
        txtTypeName.setText("");
        Utilities.displayImage(getActivity(), member.getPictureImageURL(), profilePicture);
        // Picture and name follow their flags directly; the other rows go through showRow.
        relPicture.setVisibility(p.isShowPicture() ? View.VISIBLE : View.GONE);
        txtUserName.setVisibility(p.isShowName() ? View.VISIBLE : View.GONE);

        // Description, date of birth, member status and member-since date are always allowed, so
        // they appear whenever they have a value.
        showRow(linDescription, txtDescription, member.getMemberDescription(), true);
        showRow(linEmailAddress, txtEmailAddress, emailOf(member), p.isShowEmail());
        // Secondary email, the GHN row and member type are given no value and are never allowed,
        // so they stay hidden.
        showRow(linEmailAddressSecondary, txtEmailAddressSecondary, null, false);
        showRow(linCellPhoneNo, txtCellPhone, member.getCellPhone(), p.isShowCellPhone());
        showRow(linHomePhoneNo, txtHomePhoneNo, member.getHomePhone(), p.isShowHomePhone());
        showRow(linBussinessPhoneNo, txtBusinessNo, member.getBusinessPhone(), p.isShowBusinessPhone());
        // The extension and fax rows share the business-phone flag; an extension of 204 shows as
        // "204".
        showRow(linBussinessPhoneNoExtension, txtBusinessNoExtension,
                member.getBusinessPhoneExt() == null ? null : String.valueOf(member.getBusinessPhoneExt()), p.isShowBusinessPhone());
        showRow(linFaxPhoneNo, txtFaxPhoneNo, member.getFaxPhone(), p.isShowBusinessPhone());
        showRow(linGhnNo, txtGhnNo, null, false);
        showRow(linPrefix, txtPrefix, member.getPrefixName(), p.isShowPrefix());
        showRow(linSuffix, txtSuffix, member.getSuffixName(), p.isShowSuffix());
        showRow(linGender, txtGender, member.getGender(), p.isShowGender());
        showRow(linDateOfBirth, txtDateOfBirth, member.getDateOfBirth(), true);
        showRow(linMaritalStatus, txtMeritalStatus, member.getMaritalStatus(), p.isShowMaritalStatus());
        showRow(linEmployerName, txtEmployerName, member.getEmployerName(), p.isShowEmployer());
        showRow(linOccupation, txtOccupation, member.getOccupationName(), p.isShowOccupation());
        showRow(linMemberType, txtMemberType, null, false);
        showRow(linMemberStatus, txtMemberStatus, member.getMemberStatus(), true);
        showRow(linDateSince, txtSinceDate, member.getMemberSinceDate(), true);
        linCustomResource.setVisibility(View.GONE);

        // setOnClickListener replaces any earlier listener, so repeated renders do not stack
        // handlers.
        linCellPhoneNoDetail.setOnClickListener(this);
        linHomePhoneNoDetail.setOnClickListener(this);
        linBussinessPhoneNoDetail.setOnClickListener(this);
        linEmailAddressDetail.setOnClickListener(this);

        // Requested only while editing is not yet enabled, so once enableEditProfile has run later
        // renders skip the request.
        if (isEditableMember() && !editEnabled) {
            presenter.getSupportedResources(member.getMemberId());
        }
        // Refreshed last so the button reflects both the member just shown and the editing state
        // just cleared.
        updateTopBarButton();
    }

    /**
     * A row is shown when the properties allow it and, outside editing, when it has a value.
     */
    private void showRow(LinearLayout row, TextView value, String text, boolean allowed) {
        value.setText(valueOf(text));
        // For example, allowed with text "" hides the row, and a row that is not allowed is hidden
        // whatever its text.
        boolean shown = allowed && (editing ? true : !TextUtils.isEmpty(text));
        row.setVisibility(shown ? View.VISIBLE : View.GONE);
    }

    private static String valueOf(String text) {
        return text == null ? "" : text;
    }

    @Override
    public void updateMember(MemberDetails member) {
        // Re-renders with the stored properties, since no properties come with an update.
        showMember(member, memberProfileProperties);
    }

    @Override
    public void enableEditProfile() {
        // Only unlocks the Edit button; edit mode itself begins in showEditProfile.
        editEnabled = true;
        updateTopBarButton();
    }

    /** Leaves edit mode: values shown as text, inputs hidden, pick lists locked. */
    @Override
    public void disableEditProfile() {
        editing = false;
        // The two arrays are parallel: edits[i] and texts[i] must belong to the same field, and
        // both lists hold nine entries.
        AnyEditTextView[] edits = {edtDescription, edtEmailAddress, edtCellPhone, edtHomePhoneNo, edtBusinessNo,
                edtBusinessNoExtension, edtFaxPhoneNo, edtEmailAddressSecondary, edtGhnNo};
        TextView[] texts = {txtDescription, txtEmailAddress, txtCellPhone, txtHomePhoneNo, txtBusinessNo,
                txtBusinessNoExtension, txtFaxPhoneNo, txtEmailAddressSecondary, txtGhnNo};
        for (int i = 0; i < edits.length; i++) {
            edits[i].setVisibility(View.GONE);
            texts[i].setVisibility(View.VISIBLE);
        }
        // Disabled pickers also ignore the dropdown click handler set in fill().
        for (AutoCompleteTextView picker : pickers()) {
            picker.setEnabled(false);
        }
        imgAddNewEmployer.setVisibility(View.GONE);
        imgAddNewOccupation.setVisibility(View.GONE);
        imgRemoveEmployer.setVisibility(View.GONE);
        imgRemoveOccupation.setVisibility(View.GONE);
        // Removing the listener stops the date row from opening the picker outside edit mode.
        txtDateOfBirth.setOnClickListener(null);
    }

    private AutoCompleteTextView[] pickers() {
        return new AutoCompleteTextView[]{txtPrefix, txtSuffix, txtGender, txtMeritalStatus, txtEmployerName, txtOccupation};
    }

    @Override
    public void hideAllViews() {
        if (linRoot != null) {
            // INVISIBLE keeps the layout's space, unlike GONE, so the page does not jump when it
            // is revealed.
            linRoot.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void showViews() {
        if (linRoot != null) {
            linRoot.setVisibility(View.VISIBLE);
        }
    }

    // ---- editing

    @Override
    public void showEditProfile(MemberDetails member, MemberProfileProperties properties) {
        // Set first so the updateTopBarButton call at the end shows Save.
        editing = true;
        MemberProfileProperties p = properties != null ? properties : memberProfileProperties;
        // Seeded from the member so that saving without using the picker keeps the current date.
        editDateOfBirth = member.getDateOfBirth();
        // Each edit row is shown by its flag even when empty, unlike display mode, so a missing
        // value can be entered.
        edit(linDescription, txtDescription, edtDescription, member.getMemberDescription(), true);
        edit(linEmailAddress, txtEmailAddress, edtEmailAddress, emailOf(member), p.isShowEmail());
        edit(linCellPhoneNo, txtCellPhone, edtCellPhone, member.getCellPhone(), p.isShowCellPhone());
        edit(linHomePhoneNo, txtHomePhoneNo, edtHomePhoneNo, member.getHomePhone(), p.isShowHomePhone());
        edit(linBussinessPhoneNo, txtBusinessNo, edtBusinessNo, member.getBusinessPhone(), p.isShowBusinessPhone());
        edit(linBussinessPhoneNoExtension, txtBusinessNoExtension, edtBusinessNoExtension,
                member.getBusinessPhoneExt() == null ? null : String.valueOf(member.getBusinessPhoneExt()), p.isShowBusinessPhone());
        edit(linFaxPhoneNo, txtFaxPhoneNo, edtFaxPhoneNo, member.getFaxPhone(), p.isShowBusinessPhone());
        // Pick-list rows and the date row are shown by flag only, whatever their current value.
        linPrefix.setVisibility(p.isShowPrefix() ? View.VISIBLE : View.GONE);
        linSuffix.setVisibility(p.isShowSuffix() ? View.VISIBLE : View.GONE);
        linGender.setVisibility(p.isShowGender() ? View.VISIBLE : View.GONE);
        linMaritalStatus.setVisibility(p.isShowMaritalStatus() ? View.VISIBLE : View.GONE);
        linEmployerName.setVisibility(p.isShowEmployer() ? View.VISIBLE : View.GONE);
        linOccupation.setVisibility(p.isShowOccupation() ? View.VISIBLE : View.GONE);
        linDateOfBirth.setVisibility(View.VISIBLE);
        // Enabled pickers open their dropdown on tap through the listener set in fill().
        for (AutoCompleteTextView picker : pickers()) {
            picker.setEnabled(true);
        }
        // The remove buttons stay hidden; only the add buttons are shown in edit mode.
        imgAddNewEmployer.setVisibility(View.VISIBLE);
        imgAddNewOccupation.setVisibility(View.VISIBLE);
        imgAddNewEmployer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = txtEmployerName.getText().toString().trim();
                // Only a non-blank name that matches no loaded employer, ignoring case, is sent to
                // the presenter.
                if (!name.isEmpty() && find(employers, name) == null) {
                    presenter.addNewEmployer(new Employer(name));
                }
            }
        });
        imgAddNewOccupation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = txtOccupation.getText().toString().trim();
                // The same check applies to occupations: blank names and names already in the list
                // are not sent.
                if (!name.isEmpty() && find(occupations, name) == null) {
                    presenter.addNewOccupation(new Occupation(name));
                }
            }
        });
        // In edit mode the date text opens the picker instead of being typed into.
        txtDateOfBirth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickDateOfBirth();
            }
        });
        updateTopBarButton();
    }

    private void edit(LinearLayout row, TextView text, AnyEditTextView input, String value, boolean allowed) {
        row.setVisibility(allowed ? View.VISIBLE : View.GONE);
        // The read-only text is hidden so the row shows only its input.
        text.setVisibility(View.GONE);
        input.setVisibility(View.VISIBLE);
        input.setText(valueOf(value));
    }

    private void pickDateOfBirth() {
        // Starts on today's date when there is no date of birth or it cannot be parsed.
        Calendar calendar = Calendar.getInstance();
        if (!TextUtils.isEmpty(editDateOfBirth)) {
            try {
                // "03/07/1985" parses to 7 March 1985; on a ParseException the calendar stays on
                // today.
                calendar.setTime(new java.text.SimpleDateFormat(DATE_FORMAT, Locale.US).parse(editDateOfBirth));
            } catch (java.text.ParseException e) {
                e.printStackTrace();
            }
        }
        new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker picker, int year, int month, int day) {
                // The picker's month is zero-based, so year 1985, month 2, day 7 becomes
                // "03/07/1985", matching DATE_FORMAT.
                editDateOfBirth = String.format(Locale.US, "%02d/%02d/%04d", month + 1, day, year);
                txtDateOfBirth.setText(editDateOfBirth);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /** The item whose name (toString) is the given text, ignoring case; null when none is. */
    private static <T> T find(List<T> items, String text) {
        for (T item : items) {
            // Matching uses each item's toString, the same text the ArrayAdapter shows in the
            // dropdown; only the typed text is trimmed, so " finance " matches an item shown as
            // "Finance".
            if (item.toString().equalsIgnoreCase(text.trim())) {
                return item;
            }
        }
        return null;
    }

    /**
     * Checks the entries (an email address is required and must be valid) and sends the member
     * with the edited fields to the server.
     */
    private void saveProfile() {
        String email = edtEmailAddress.getText().toString().trim();
        // The email is checked only when its row is visible; when the properties hide it, no check
        // runs and the email fields are left as they were.
        if (linEmailAddress.getVisibility() == View.VISIBLE && (email.isEmpty() || !Utilities.isValidEmaill(email))) {
            edtEmailAddress.setError("Please enter a valid email address");
            showMessage("Please enter a valid email address");
            return;
        }
        // A JSON round-trip through gson builds a separate Member, so edits do not touch the
        // displayed member until the presenter returns a new one.
        Member edited = gson.fromJson(gson.toJson(member), Member.class);
        edited.setMemberDescription(edtDescription.getText().toString().trim());
        if (linEmailAddress.getVisibility() == View.VISIBLE) {
            edited.setPrimaryEmail(email);
            edited.setEmail(email);
        }
        edited.setCellPhone(edtCellPhone.getText().toString().trim());
        edited.setHomePhone(edtHomePhoneNo.getText().toString().trim());
        edited.setBusinessPhone(edtBusinessNo.getText().toString().trim());
        String extension = edtBusinessNoExtension.getText().toString().trim();
        // Only an all-digit extension is kept: "204" becomes 204, while "" or "20a" becomes null.
        edited.setBusinessPhoneExt(extension.matches("\\d+") ? Integer.valueOf(extension) : null);
        edited.setFaxPhone(edtFaxPhoneNo.getText().toString().trim());
        edited.setDateOfBirth(editDateOfBirth);
        // An unmatched prefix or suffix, including any text typed before the lists load, clears
        // both the id and the name.
        MemberPart prefix = find(prefixes, txtPrefix.getText().toString());
        edited.setPrefix(prefix == null ? null : prefix.getId());
        edited.setPrefixName(prefix == null ? null : prefix.getName());
        MemberPart suffix = find(suffixes, txtSuffix.getText().toString());
        edited.setSuffix(suffix == null ? null : suffix.getId());
        edited.setSuffixName(suffix == null ? null : suffix.getName());
        MemberPart gender = find(genders, txtGender.getText().toString());
        // An unmatched gender or marital status keeps the member's current value.
        edited.setGender(gender == null ? member.getGender() : gender.getName());
        MaritalStatus maritalStatus = find(maritalStatuses, txtMeritalStatus.getText().toString());
        edited.setMaritalStatus(maritalStatus == null ? member.getMaritalStatus() : maritalStatus.getMaritalStatusName());
        Employer employer = find(employers, txtEmployerName.getText().toString());
        // An unmatched employer or occupation leaves the values copied from the member unchanged.
        if (employer != null) {
            edited.setEmployerId(employer.getEmployerId());
            edited.setEmployerName(employer.getEmployerName());
        }
        Occupation occupation = find(occupations, txtOccupation.getText().toString());
        if (occupation != null) {
            edited.setOccupation(occupation.getOccupationId());
            edited.setOccupationName(occupation.getOccupationName());
        }
        // The keyboard is hidden before the request; the presenter handles the update from here.
        hideKeyboard();
        presenter.updateMemberProfile(edited);
    }

    // ---- look-up lists

    private <T> void fill(AutoCompleteTextView picker, ArrayList<T> target, ArrayList<T> items) {
        // The backing list is cleared and refilled so find() sees only the latest entries; a null
        // list leaves it empty.
        target.clear();
        if (items != null) {
            target.addAll(items);
        }
        // The list is still stored when the fragment has no activity; only the adapter is skipped.
        if (getActivity() == null) {
            return;
        }
        // The adapter gets its own copy, so a later clear() of the backing list does not change
        // what the dropdown shows.
        picker.setAdapter(new ArrayAdapter<T>(getActivity(), android.R.layout.simple_dropdown_item_1line, new ArrayList<T>(target)));
        // A tap opens the full dropdown only while the picker is enabled, that is, in edit mode.
        picker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.isEnabled()) {
                    ((AutoCompleteTextView) v).showDropDown();
                }
            }
        });
    }

    @Override
    public void loadGenders(ArrayList<MemberPart> genders) {
        fill(txtGender, this.genders, genders);
    }

    @Override
    public void loadSuffixes(ArrayList<MemberPart> suffixes) {
        fill(txtSuffix, this.suffixes, suffixes);
    }

    @Override
    public void loadMaritalStatus(ArrayList<MaritalStatus> maritalStatus) {
        fill(txtMeritalStatus, this.maritalStatuses, maritalStatus);
    }

    @Override
    public void loadPrefixes(ArrayList<MemberPart> prefixes) {
        fill(txtPrefix, this.prefixes, prefixes);
    }

    @Override
    public void loadOccupations(ArrayList<Occupation> occupations) {
        fill(txtOccupation, this.occupations, occupations);
    }

    @Override
    public void showNewOccupationAdded(ArrayList<Occupation> occupations) {
        loadOccupations(occupations);
        // The field is set to the first entry of the refreshed list, so whichever item the
        // presenter places first becomes the selection.
        if (!this.occupations.isEmpty()) {
            txtOccupation.setText(this.occupations.get(0).getOccupationName());
            txtOccupation.dismissDropDown();
        }
    }

    @Override
    public void loadEmployers(ArrayList<Employer> employer) {
        fill(txtEmployerName, this.employers, employer);
    }

    @Override
    public void showNewEmployerAdded(ArrayList<Employer> employers) {
        loadEmployers(employers);
        // As with occupations, the first employer in the refreshed list fills the field and the
        // dropdown is closed.
        if (!this.employers.isEmpty()) {
            txtEmployerName.setText(this.employers.get(0).getEmployerName());
            txtEmployerName.dismissDropDown();
        }
    }

    @Override
    public void loadResourcePicker(int index) {
    }
}

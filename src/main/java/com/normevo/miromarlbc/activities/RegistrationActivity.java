/*
 * Builds the sign-up form, fills it with the member types, genders, address types, countries and
 * states that the presenter sends through the view callbacks, and sends the filled-in registration
 * back to the presenter. The presenter is created last in onCreate and asks for the form layout at
 * once. Its show and hide callbacks then set which rows are visible and store the lists the
 * pickers are built from. One shared NextGenPicker serves all five list fields; its type constant
 * tells choose which list and which selected field an index belongs to. submit reads the
 * selections and text fields into a GuestRegistration, and validateFields marks and scrolls to the
 * first field in error.
 */
package com.normevo.miromarlbc.activities;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputLayout;
import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.activities.registration.RegistrationPImpl;
import com.normevo.miromarlbc.activities.registration.RegistrationVOperations;
import com.normevo.miromarlbc.callbacks.OnItemClickCallback;
import com.normevo.miromarlbc.customviews.AnyEditTextView;
import com.normevo.miromarlbc.customviews.AnyTextView;
import com.normevo.miromarlbc.customviews.CustomTopBar;
import com.normevo.miromarlbc.customviews.nextgenpicker.CallbackNextGenPicker;
import com.normevo.miromarlbc.customviews.nextgenpicker.NextGenPicker;
import com.normevo.miromarlbc.dao.lookup.Country;
import com.normevo.miromarlbc.dao.lookup.LookUpManager;
import com.normevo.miromarlbc.dao.lookup.State;
import com.normevo.miromarlbc.dao.member.MemberManager;
import com.normevo.miromarlbc.model.MemberPart;
import com.normevo.miromarlbc.model.member.Address;
import com.normevo.miromarlbc.model.member.AddressType;
import com.normevo.miromarlbc.model.registration.AddressItem;
import com.normevo.miromarlbc.model.registration.GuestRegistration;
import com.normevo.miromarlbc.model.registration.MemberType;
import com.normevo.miromarlbc.model.registration.RegistrationProperties;
import com.normevo.miromarlbc.utils.Utilities;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * The sign-up screen opened from the login screen's sign-up button. The form shows the parts the
 * club's registration properties ask for; member type, gender, address type, country and state are
 * chosen from a picker, the date of birth from a date dialog. The top bar's text button submits the
 * form; a successful registration is confirmed and the screen closes back to the login screen.
 */
public class RegistrationActivity extends DockActivity implements RegistrationVOperations, CallbackNextGenPicker, View.OnClickListener {

    /**
     * Picker type ids passed to NextGenPicker and handed back in its callbacks; choose switches on
     * them, so each must be distinct.
     */
    private static final int PICKER_MEMBER_TYPE = 1;
    private static final int PICKER_GENDER = 2;
    private static final int PICKER_ADDRESS_TYPE = 3;
    private static final int PICKER_COUNTRY = 4;
    private static final int PICKER_STATE = 5;
    /** showDatePicker type for the date of birth. */
    public static final int DATE_OF_BIRTH = 1;

    @BindView(R.id.customTopBar)
    CustomTopBar customTopBar;

    @BindView(R.id.linActionBar)
    LinearLayout linActionBar;

    @BindView(R.id.content_frame)
    FrameLayout contentFrame;

    @BindView(R.id.relativeMain)
    RelativeLayout relativeMain;

    @BindView(R.id.drawerFrame)
    FrameLayout drawerFrame;

    @BindView(R.id.drawer_left)
    LinearLayout drawerLeft;

    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;

    @BindView(R.id.edtFirstName)
    AnyEditTextView edtFirstName;

    @BindView(R.id.edtLastName)
    AnyEditTextView edtLastName;

    @BindView(R.id.linUserNames)
    LinearLayout linUserNames;

    @BindView(R.id.edtEmail)
    AnyEditTextView edtEmail;

    @BindView(R.id.edtPassword)
    AnyEditTextView edtPassword;

    @BindView(R.id.edtConfirmPassword)
    AnyEditTextView edtConfirmPassword;

    @BindView(R.id.edtPhone)
    AnyEditTextView edtPhone;

    @BindView(R.id.txtMemberType)
    AnyTextView txtMemberType;

    @BindView(R.id.edtDateOfBirth)
    AnyTextView edtDateOfBirth;

    @BindView(R.id.txtGender)
    AnyTextView txtGender;

    @BindView(R.id.linContainer5)
    LinearLayout linContainer5;

    @BindView(R.id.txAddressHeader)
    AnyTextView txAddressHeader;

    @BindView(R.id.linContainer6)
    LinearLayout linContainer6;

    @BindView(R.id.edtAddress1)
    AnyEditTextView edtAddress1;

    @BindView(R.id.edtAddress2)
    AnyEditTextView edtAddress2;

    @BindView(R.id.linContainerAddress)
    LinearLayout linContainerAddress;

    @BindView(R.id.txtAddresType)
    AnyTextView txtAddresType;

    @BindView(R.id.txtCountry)
    AnyTextView txtCountry;

    @BindView(R.id.linContainer8)
    LinearLayout linContainer8;

    @BindView(R.id.edtCity)
    AnyEditTextView edtCity;

    @BindView(R.id.edtState)
    AnyEditTextView edtState;

    @BindView(R.id.edtZipCode)
    AnyEditTextView edtZipCode;

    @BindView(R.id.linState)
    LinearLayout linState;

    @BindView(R.id.linRoot)
    LinearLayout linRoot;

    @BindView(R.id.scrollRoot)
    ScrollView scrollRoot;

    @BindView(R.id.pickerGeneral)
    LinearLayout pickerGeneral;

    @BindView(R.id.textInputState)
    TextInputLayout textInputState;

    @BindView(R.id.edtEmailConfirm)
    AnyEditTextView edtEmailConfirm;

    @BindView(R.id.txtState)
    AnyTextView txtState;

    @BindView(R.id.imgClearMemberType)
    ImageView imgClearMemberType;

    @BindView(R.id.linContainerMemberType)
    LinearLayout linContainerMemberType;

    @BindView(R.id.imgClearGender)
    ImageView imgClearGender;

    @BindView(R.id.linContainerGender)
    LinearLayout linContainerGender;

    @BindView(R.id.imgClearAddressType)
    ImageView imgClearAddressType;

    @BindView(R.id.linContainerAddressType)
    LinearLayout linContainerAddressType;

    @BindView(R.id.imgClearCountry)
    ImageView imgClearCountry;

    @BindView(R.id.linContainerCountry)
    LinearLayout linContainerCountry;

    @BindView(R.id.imgClearState)
    ImageView imgClearState;

    @BindView(R.id.linContainerState)
    LinearLayout linContainerState;

    @BindView(R.id.txtLblMemberType)
    AnyTextView txtLblMemberType;

    @BindView(R.id.linContainerInner)
    LinearLayout linContainerInner;

    @BindView(R.id.linContainerMemberType1)
    LinearLayout linContainerMemberType1;

    @BindView(R.id.txtLblDateOfBirth)
    AnyTextView txtLblDateOfBirth;

    @BindView(R.id.txtLblGender)
    AnyTextView txtLblGender;

    @BindView(R.id.linContainerInnerLblGender)
    LinearLayout linContainerInnerLblGender;

    @BindView(R.id.txtLblCountry)
    AnyTextView txtLblCountry;

    @BindView(R.id.linContainerCountryLbl)
    LinearLayout linContainerCountryLbl;

    @BindView(R.id.txtLblState)
    AnyTextView txtLblState;

    @BindView(R.id.linContainerStateInner)
    LinearLayout linContainerStateInner;

    @BindView(R.id.lblFirstName)
    AnyTextView lblFirstName;

    @BindView(R.id.lblLastName)
    AnyTextView lblLastName;

    @BindView(R.id.lblEmail)
    AnyTextView lblEmail;

    @BindView(R.id.lblConfirmEmail)
    AnyTextView lblConfirmEmail;

    @BindView(R.id.lblAddress1)
    AnyTextView lblAddress1;

    @BindView(R.id.lblAddress2)
    AnyTextView lblAddress2;

    @BindView(R.id.lblCity)
    AnyTextView lblCity;

    @BindView(R.id.lblZipCode)
    AnyTextView lblZipCode;

    @BindView(R.id.lblPhone)
    AnyTextView lblPhone;

    @BindView(R.id.txtLblAddressType)
    AnyTextView txtLblAddressType;

    @BindView(R.id.linContainerAddressTypeC)
    LinearLayout linContainerAddressTypeC;

    @BindView(R.id.linContainerAddressTypeB)
    LinearLayout linContainerAddressTypeB;

    @BindView(R.id.imgClearDob)
    ImageView imgClearDob;

    @BindView(R.id.linAddressFields)
    LinearLayout linAddressFields;

    /**
     * Set once in initPresenters; every callback that calls the presenter assumes onCreate has
     * already run.
     */
    private RegistrationPImpl presenter;
    private NextGenPicker nextGenPicker;
    private RegistrationProperties registrationProperties;
    /**
     * The lists the pickers are built from. The show and load callbacks swap a null argument for
     * an empty list, so these are never null, and openPicker can test isEmpty without a null
     * check.
     */
    private ArrayList<MemberType> memberTypes = new ArrayList<>();
    private ArrayList<MemberPart> genders = new ArrayList<>();
    private ArrayList<AddressType> addressTypes = new ArrayList<>();
    private ArrayList<Country> countries = new ArrayList<>();
    private ArrayList<State> states = new ArrayList<>();
    /**
     * The current picks. Null means nothing is chosen; submit then sends 0 for the member type and
     * null for the gender, and leaves the address's type, country and state ids unset.
     */
    private MemberType selectedMemberType;
    private MemberPart selectedGender;
    private AddressType selectedAddressType;
    private Country selectedCountry;
    private State selectedState;
    /**
     * Month/day/year text built in the date dialog, or null until a date is picked or after the
     * date is cleared.
     */
    private String dateOfBirth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: views must be bound before the top bar and picker use them, and the
        // presenter comes last because its first request can call straight back into the show and
        // hide methods that touch the bound views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration);
        ButterKnife.bind(this);
        setTopBar();
        nextGenPicker = new NextGenPicker(this, this, pickerGeneral);
        // pickerGeneral is emptied so the shared picker is its only child.
        pickerGeneral.removeAllViews();
        pickerGeneral.addView(nextGenPicker);
        // One listener serves the five picker fields, the date field and the six clear icons;
        // onClick tells them apart by identity.
        for (View view : new View[]{txtMemberType, txtGender, txtAddresType, txtCountry, txtState, edtDateOfBirth,
                imgClearMemberType, imgClearGender, imgClearAddressType, imgClearCountry, imgClearState, imgClearDob}) {
            view.setOnClickListener(this);
        }
        initPresenters();
    }

    private void setTopBar() {
        customTopBar.setTitle(getString(R.string.txt_sign_up));
        customTopBar.setLeftMenuIcon(R.drawable.ic_top_bar_back, true);
        customTopBar.showLeftNavigation();
        customTopBar.enableLeftNavigation();
        customTopBar.leftMenuClickListner(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        customTopBar.hideRightIcon();
        // The right-hand icon is hidden and replaced by a text button that runs submit.
        customTopBar.setRightMenuTextViewClickListener(getString(R.string.txt_submit), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    @Override
    public int getContentFrameId() {
        return R.id.content_frame;
    }

    @Override
    public void onBackStackChanged() {
    }

    @Override
    public void getArgumentsData() {
    }

    @Override
    public void initPresenters() {
        presenter = new RegistrationPImpl(this, this, new MemberManager(this), new LookUpManager(this));
        // Asks the presenter for the form layout; the answers come back through
        // loadRegistrationProperties and the show and hide callbacks below.
        presenter.getAddressProperties();
    }

    @Override
    public void showLoaders() {
        showLoader();
    }

    @Override
    public void hideLoaders() {
        hideLoader();
    }

    /** A successful registration: confirmed, then back to the login screen. */
    @Override
    public void showMessage(String message) {
        showDialog(message, new OnItemClickCallback() {
            @Override
            public void onItemClicked(Object object) {
                finish();
            }
        });
    }

    @Override
    public void showErrorMessage(String message) {
        // The callback does nothing, so an error dialog leaves the form open with its entries in
        // place.
        showDialog(message, new OnItemClickCallback() {
            @Override
            public void onItemClicked(Object object) {
            }
        });
    }

    // ---- form layout

    @Override
    public void loadRegistrationProperties(RegistrationProperties properties) {
        // Only the date-of-birth row is set here; the other rows follow the separate show and hide
        // callbacks.
        registrationProperties = properties;
        // A null properties object hides the date-of-birth row.
        linContainer5.setVisibility(properties != null && properties.isShowDateOfBirth() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showRootLayout() {
        linRoot.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideMemberType() {
        linContainerMemberType1.setVisibility(View.GONE);
    }

    @Override
    public void showMemberType(ArrayList<MemberType> item) {
        memberTypes = item == null ? new ArrayList<MemberType>() : item;
        // An empty list hides the member-type row, so validateFields does not ask for a member
        // type the user cannot pick.
        linContainerMemberType1.setVisibility(memberTypes.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * In every call, container and label are the same label view. The label keeps its layout text
     * unless the item gives a non-null label.
     */
    private void showField(View container, TextView label, AddressItem item) {
        container.setVisibility(View.VISIBLE);
        if (label != null && item != null && item.getLabel() != null) {
            label.setText(item.getLabel());
        }
    }

    @Override
    public void hideFirstName() {
        lblFirstName.setVisibility(View.GONE);
        edtFirstName.setVisibility(View.GONE);
    }

    @Override
    public void showFirstName(AddressItem item) {
        showField(lblFirstName, lblFirstName, item);
        edtFirstName.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLastName() {
        lblLastName.setVisibility(View.GONE);
        edtLastName.setVisibility(View.GONE);
    }

    @Override
    public void showLastName(AddressItem item) {
        showField(lblLastName, lblLastName, item);
        edtLastName.setVisibility(View.VISIBLE);
    }

    @Override
    public void hidePhone() {
        lblPhone.setVisibility(View.GONE);
        edtPhone.setVisibility(View.GONE);
    }

    @Override
    public void showPhone(AddressItem item) {
        showField(lblPhone, lblPhone, item);
        edtPhone.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideEmail() {
        for (View view : new View[]{lblEmail, edtEmail, lblConfirmEmail, edtEmailConfirm}) {
            view.setVisibility(View.GONE);
        }
    }

    @Override
    public void showEmail(AddressItem item) {
        showField(lblEmail, lblEmail, item);
        edtEmail.setVisibility(View.VISIBLE);
        lblConfirmEmail.setVisibility(View.VISIBLE);
        edtEmailConfirm.setVisibility(View.VISIBLE);
    }

    @Override
    public void hidePassword() {
        edtPassword.setVisibility(View.GONE);
        edtConfirmPassword.setVisibility(View.GONE);
    }

    @Override
    public void showPassword(AddressItem item) {
        // The password has no separate label view, so the item's label becomes the password
        // field's hint, and showError can then quote it.
        edtPassword.setVisibility(View.VISIBLE);
        edtConfirmPassword.setVisibility(View.VISIBLE);
        if (item != null && item.getLabel() != null) {
            edtPassword.setHint(item.getLabel());
        }
    }

    @Override
    public void hideGender() {
        linContainerInnerLblGender.setVisibility(View.GONE);
    }

    @Override
    public void loadGenders(ArrayList<MemberPart> memberParts) {
        // Replaces the list without clearing selectedGender; genders.indexOf then returns -1 if
        // the old pick is not in the new list.
        genders = memberParts == null ? new ArrayList<MemberPart>() : memberParts;
    }

    @Override
    public void showGender(int memberId, ArrayList<MemberPart> genderList) {
        // Only the list is used; memberId is not read here.
        loadGenders(genderList);
        linContainerInnerLblGender.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideAddressFields() {
        linContainer6.setVisibility(View.GONE);
    }

    @Override
    public void showAddressFields() {
        linContainer6.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideAddressTypes() {
        linContainerAddressTypeB.setVisibility(View.GONE);
    }

    @Override
    public void showAddressTypes(ArrayList<AddressType> item) {
        addressTypes = item == null ? new ArrayList<AddressType>() : item;
        // The row is shown even when the list is empty; openPicker then opens nothing.
        linContainerAddressTypeB.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideCountry() {
        // The state row sits under the country and is hidden with it.
        linContainerCountryLbl.setVisibility(View.GONE);
        linState.setVisibility(View.GONE);
    }

    @Override
    public void showCountry(ArrayList<Country> countries) {
        this.countries = countries == null ? new ArrayList<Country>() : countries;
        linContainerCountryLbl.setVisibility(View.VISIBLE);
        // The state row stays hidden until a country is picked and showState is called.
        linState.setVisibility(View.GONE);
    }

    /** The chosen country's states as a picker, or a typed-in state when it has none. */
    @Override
    public void showState(ArrayList<State> states) {
        // Any earlier state pick or typed state is wiped, because it belonged to the previous
        // country.
        this.states = states == null ? new ArrayList<State>() : states;
        selectedState = null;
        txtState.setText("");
        edtState.setText("");
        linState.setVisibility(View.VISIBLE);
        // With a list, the state picker row shows and the text input hides; with an empty list it
        // is the other way round, so exactly one way to enter a state is visible.
        linContainerStateInner.setVisibility(this.states.isEmpty() ? View.GONE : View.VISIBLE);
        textInputState.setVisibility(this.states.isEmpty() ? View.VISIBLE : View.GONE);
    }

    // ---- pickers and date

    @Override
    public void onClick(View v) {
        // Each picker field passes the index of its current pick; indexOf gives -1 when nothing is
        // picked, which openPicker treats as "take the first entry".
        if (v == txtMemberType) {
            openPicker(PICKER_MEMBER_TYPE, memberTypes, memberTypes.indexOf(selectedMemberType));
        } else if (v == txtGender) {
            openPicker(PICKER_GENDER, genders, genders.indexOf(selectedGender));
        } else if (v == txtAddresType) {
            // Address types, countries and states are passed as name strings. Member types and
            // genders are passed as objects, so their picker text is whatever their toString
            // returns.
            ArrayList<String> names = new ArrayList<>();
            for (AddressType type : addressTypes) {
                names.add(type.getAddressTypeName());
            }
            openPicker(PICKER_ADDRESS_TYPE, names, addressTypes.indexOf(selectedAddressType));
        } else if (v == txtCountry) {
            ArrayList<String> names = new ArrayList<>();
            for (Country country : countries) {
                names.add(country.getCountryName());
            }
            openPicker(PICKER_COUNTRY, names, countries.indexOf(selectedCountry));
        } else if (v == txtState) {
            ArrayList<String> names = new ArrayList<>();
            for (State state : states) {
                names.add(state.getStateName());
            }
            openPicker(PICKER_STATE, names, states.indexOf(selectedState));
        } else if (v == edtDateOfBirth) {
            showDatePicker(DATE_OF_BIRTH);
        } else if (v == imgClearMemberType) {
            selectedMemberType = null;
            clear(txtMemberType, imgClearMemberType);
        } else if (v == imgClearGender) {
            selectedGender = null;
            clear(txtGender, imgClearGender);
        } else if (v == imgClearAddressType) {
            selectedAddressType = null;
            clear(txtAddresType, imgClearAddressType);
        } else if (v == imgClearCountry) {
            // Clearing the country also drops the state, whether picked or typed, and hides the
            // state row, since states depend on the country.
            selectedCountry = null;
            clear(txtCountry, imgClearCountry);
            selectedState = null;
            clear(txtState, imgClearState);
            edtState.setText("");
            linState.setVisibility(View.GONE);
        } else if (v == imgClearState) {
            selectedState = null;
            clear(txtState, imgClearState);
        } else if (v == imgClearDob) {
            dateOfBirth = null;
            clear(edtDateOfBirth, imgClearDob);
        }
    }

    /**
     * Clears only the visible text and hides the icon; callers reset the matching selected field
     * themselves.
     */
    private void clear(TextView field, ImageView clearIcon) {
        field.setText("");
        clearIcon.setVisibility(View.GONE);
    }

    /**
     * Shows the shared picker for one list, or hides it if that list's picker type is already set,
     * so tapping the same field again works as a toggle.
     */
    private void openPicker(int type, List<?> items, int selectedIndex) {
        // An empty list opens nothing, which also keeps names[0] below from failing.
        if (items.isEmpty()) {
            return;
        }
        if (nextGenPicker.getType() == type) {
            nextGenPicker.hidePicker();
            return;
        }
        // The names are built in list order, so a picker index is also an index into the list that
        // choose reads.
        String[] names = new String[items.size()];
        for (int i = 0; i < items.size(); i++) {
            names[i] = String.valueOf(items.get(i));
        }
        Utilities.hideKeyboard(this);
        nextGenPicker.setType(type);
        // Negative indexes clamp to 0. For example, with no country picked, indexOf gives -1, the
        // picker starts on entry 0, and the step below takes that entry as the pick.
        nextGenPicker.setValuesWithIndex(names, Math.max(0, selectedIndex));
        nextGenPicker.showPicker();
        // With no earlier pick, the first entry is applied at once, so the field shows a value as
        // soon as the picker opens, even if the user never scrolls.
        if (selectedIndex < 0) {
            choose(type, 0, names[0]);
        }
    }

    /** Takes the picker's entry as the choice for its field. */
    private void choose(int type, int index, String value) {
        // The index must come from a picker built from the current list of that type; after a list
        // is replaced while its picker is open, the same index can point at a different item.
        switch (type) {
            case PICKER_MEMBER_TYPE:
                selectedMemberType = memberTypes.get(index);
                picked(txtMemberType, imgClearMemberType, value);
                break;
            case PICKER_GENDER:
                selectedGender = genders.get(index);
                picked(txtGender, imgClearGender, value);
                break;
            case PICKER_ADDRESS_TYPE:
                selectedAddressType = addressTypes.get(index);
                picked(txtAddresType, imgClearAddressType, value);
                break;
            case PICKER_COUNTRY:
                // The comparison is by reference, so picking the same country again keeps the
                // chosen state and does not ask the presenter for states again.
                if (countries.get(index) != selectedCountry) {
                    selectedCountry = countries.get(index);
                    picked(txtCountry, imgClearCountry, value);
                    // The presenter is asked for the new country's states; showState then resets
                    // the state fields.
                    presenter.getStates(selectedCountry);
                }
                break;
            case PICKER_STATE:
                selectedState = states.get(index);
                picked(txtState, imgClearState, value);
                break;
            default:
                break;
        }
    }

    private void picked(TextView field, ImageView clearIcon, String value) {
        field.setText(value);
        // A pick removes any error mark that validateFields put on the field.
        field.setError(null);
        clearIcon.setVisibility(View.VISIBLE);
    }

    /**
     * Both scrolling and tapping the picker apply the entry, so the field follows the picker as it
     * moves, not only on a final tap.
     */
    @Override
    public void onValueChangedListener(int index, String value, int pickerType) {
        choose(pickerType, index, value);
    }

    @Override
    public void onClickListener(int index, String value, int pickerType) {
        choose(pickerType, index, value);
    }

    @Override
    public void onShowPicker(int pickerType) {
    }

    @Override
    public void onHidePicker(int pickerType) {
    }

    @Override
    public void showDatePicker(int dateType) {
        // The dialog opens on today's date thirty years back; dateType is not read, so every call
        // picks the date of birth.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, -30);
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                // The dialog gives a zero-based month, hence +1. For example, year 1994, month 2,
                // day 7 becomes "03/07/1994".
                dateOfBirth = String.format(Locale.US, "%02d/%02d/%04d", month + 1, day, year);
                picked(edtDateOfBirth, imgClearDob, dateOfBirth);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    @Override
    public void hideDatePicker() {
        nextGenPicker.hidePicker();
    }

    // ---- checking and sending

    private void submit() {
        // The picker is closed first so it does not cover the form while the request runs.
        nextGenPicker.hidePicker();
        GuestRegistration registration = new GuestRegistration();
        // A missing member type is sent as id 0.
        registration.setMemberTypeId(selectedMemberType == null ? 0 : selectedMemberType.getMemberTypeId());
        registration.setFirstName(text(edtFirstName));
        registration.setLastName(text(edtLastName));
        registration.setPrimaryEmail(text(edtEmail));
        registration.setPassword(text(edtPassword));
        registration.setPhone(text(edtPhone));
        registration.setDateOfBirth(dateOfBirth);
        // The gender is sent by its name, not as an id.
        registration.setGender(selectedGender == null ? null : selectedGender.getName());
        // The address is built only when the address block is visible; otherwise the registration
        // is sent without one.
        if (linContainer6.getVisibility() == View.VISIBLE) {
            Address address = new Address();
            address.setAddressLine1(text(edtAddress1));
            address.setAddressLine2(text(edtAddress2));
            address.setCity(text(edtCity));
            address.setPostalCode(text(edtZipCode));
            if (selectedAddressType != null) {
                address.setAddressTypeId(selectedAddressType.getAddressTypeId());
                address.setAddressTypeName(selectedAddressType.getAddressTypeName());
            }
            if (selectedCountry != null) {
                address.setCountryId(selectedCountry.getCountryId());
                address.setCountryName(selectedCountry.getCountryName());
            }
            // A picked state sends its id and name. Typed text sends only a name. With neither, no
            // state is set.
            if (selectedState != null) {
                address.setStateId(selectedState.getStateId());
                address.setStateName(selectedState.getStateName());
            } else if (!text(edtState).isEmpty()) {
                address.setStateName(text(edtState));
            }
            registration.setAddress(address);
        }
        // submit does not call validateFields itself; it passes the registration to the presenter
        // as a TYPE_REGISTER request.
        presenter.registerUser(RegistrationPImpl.TYPE_REGISTER, registration);
    }

    /**
     * The text is trimmed, so a field holding only spaces counts as empty in every check below.
     */
    private static String text(TextView field) {
        return field.getText() == null ? "" : field.getText().toString().trim();
    }

    private static boolean shown(View view) {
        return view.getVisibility() == View.VISIBLE;
    }

    /**
     * Every shown field the properties mark required must be filled in (a member type must be
     * chosen when asked for); the email must be valid and confirmed; the password must be at least
     * six characters and confirmed. The first field in error is shaken and scrolled to.
     */
    @Override
    public boolean validateFields(RegistrationProperties item) {
        // All failing fields are marked, but only the first one in form order is kept for the
        // shake and the scroll. The order is member type, names, phone, email, password, then
        // address.
        View firstError = null;
        // This applies only when the member-type row is visible; showMemberType hides it when
        // there is nothing to pick.
        if (shown(linContainerMemberType1) && selectedMemberType == null) {
            showError(txtMemberType, "Please select a member type");
            firstError = txtMemberType;
        }
        // With null properties, the required checks are skipped. The email, password and
        // visible-address checks still run.
        if (item != null) {
            firstError = required(item.getFirstName(), edtFirstName, firstError);
            firstError = required(item.getLastName(), edtLastName, firstError);
            firstError = required(item.getPhone(), edtPhone, firstError);
            firstError = required(item.getEmail(), edtEmail, firstError);
            firstError = required(item.getPassword(), edtPassword, firstError);
        }
        // An empty email is checked only by required above; format and confirmation are checked
        // only once something is typed.
        if (shown(edtEmail) && !text(edtEmail).isEmpty()) {
            if (!Utilities.isValidEmaill(text(edtEmail))) {
                showError(edtEmail, "Please enter a valid email address");
                firstError = firstError == null ? edtEmail : firstError;
            } else if (!text(edtEmail).equalsIgnoreCase(text(edtEmailConfirm))) {
                showError(edtEmailConfirm, "The email addresses do not match");
                firstError = firstError == null ? edtEmailConfirm : firstError;
            }
        }
        if (shown(edtPassword) && !text(edtPassword).isEmpty()) {
            // The length is counted after trimming; for example, "ab12 " has four characters and
            // fails.
            if (text(edtPassword).length() < 6) {
                showError(edtPassword, "The password must be at least 6 characters");
                firstError = firstError == null ? edtPassword : firstError;
            } else if (!text(edtPassword).equals(text(edtConfirmPassword))) {
                showError(edtConfirmPassword, "The passwords do not match");
                firstError = firstError == null ? edtConfirmPassword : firstError;
            }
        }
        if (item != null && item.isAddressRequired() && shown(linContainer6)) {
            for (AnyEditTextView field : new AnyEditTextView[]{edtAddress1, edtCity, edtZipCode}) {
                if (text(field).isEmpty()) {
                    presenter.validateField(field, text(field));
                    firstError = firstError == null ? field : firstError;
                }
            }
        }
        if (firstError != null) {
            shakeViews(firstError);
            // The top position is clamped at 0 so the scroll never goes negative.
            scrollRoot.smoothScrollTo(0, Math.max(0, firstError.getTop()));
            return false;
        }
        return true;
    }

    /**
     * A field counts only if its item exists, is set to show and to be required, and the field is
     * visible and empty. Marking the error is left to the presenter, and the first error found so
     * far wins.
     */
    private View required(AddressItem item, AnyEditTextView field, View firstError) {
        if (item != null && item.isShow() && item.isRequired() && shown(field) && text(field).isEmpty()) {
            presenter.validateField(field, text(field));
            return firstError == null ? field : firstError;
        }
        return firstError;
    }

    @Override
    public void showError(TextView editText) {
        if (editText != null) {
            // The hint serves as the field's name; for example, a field hinted "City" shows
            // "Please enter City", and one without a hint shows "Please enter a value".
            editText.setError("Please enter " + (editText.getHint() != null ? editText.getHint() : "a value"));
        }
    }

    @Override
    public void showError(TextView textView, String message) {
        if (textView != null) {
            textView.setError(message);
        }
    }

    @Override
    public void shakeViews(View editText) {
        if (editText != null) {
            // A 12-pixel sideways shift of 60 ms, repeated five times with reversal, runs six
            // legs, about 360 ms, and ends back where it started.
            TranslateAnimation shake = new TranslateAnimation(0, 12, 0, 0);
            shake.setDuration(60);
            shake.setRepeatCount(5);
            shake.setRepeatMode(TranslateAnimation.REVERSE);
            editText.startAnimation(shake);
        }
    }
}

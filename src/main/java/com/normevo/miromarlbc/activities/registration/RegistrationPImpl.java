/*
 * Drives the sign-up form through RegistrationVOperations: getAddressProperties fetches the club's
 * registration properties, and manageProperties stores them, hands them to the view, and shows or
 * hides each section. Lookups for member types, genders, address types and countries start only
 * when the properties ask for those sections. Results arrive through OnFetchData callbacks, so
 * each section fills in when its own request returns, in no fixed order. The stored properties are
 * shared state: showItem reads them, and registerUser passes them to the view's validateFields, so
 * both rely on manageProperties having run with non-null properties first.
 */
package com.normevo.miromarlbc.activities.registration;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.callbacks.OnFetchData;
import com.normevo.miromarlbc.dao.Response;
import com.normevo.miromarlbc.dao.lookup.Country;
import com.normevo.miromarlbc.dao.lookup.LookUpManager;
import com.normevo.miromarlbc.dao.member.MemberManager;
import com.normevo.miromarlbc.model.MemberPart;
import com.normevo.miromarlbc.model.member.AddressType;
import com.normevo.miromarlbc.model.registration.GuestRegistration;
import com.normevo.miromarlbc.model.registration.MemberType;
import com.normevo.miromarlbc.model.registration.RegistrationProperties;

import java.util.ArrayList;

/**
 * Presenter of the sign-up screen. It loads the club's registration properties and, for the parts
 * they ask for, the member types, genders, address types and countries; it checks the form through
 * the view and sends the registration.
 */
public class RegistrationPImpl implements RegistrationPOperations {

    /** registerUser type: submit the form's registration. */
    public static final int TYPE_REGISTER = 1;

    private final Context context;
    private final RegistrationVOperations vOperations;
    private final MemberManager memberManager;
    private final LookUpManager lookUpManager;
    /**
     * Set only by manageProperties and stays null until a non-null response arrives; registerUser
     * passes it as it is to validateFields.
     */
    private RegistrationProperties registrationProperties;
    /**
     * Filled by the country lookup in getStates(); it becomes null when that request fails.
     */
    private ArrayList<Country> countries;

    public RegistrationPImpl(Context context, RegistrationVOperations vOperations, MemberManager memberManager, LookUpManager lookUpManager) {
        this.context = context;
        this.vOperations = vOperations;
        this.memberManager = memberManager;
        this.lookUpManager = lookUpManager;
    }

    public RegistrationProperties getRegistrationProperties() {
        return registrationProperties;
    }

    /** Loads the registration properties, then lays the form out by them. */
    @Override
    public void getAddressProperties() {
        // The loader covers the request and is hidden on both the success path and the error path.
        vOperations.showLoaders();
        memberManager.getRegistrationProperties(new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                vOperations.hideLoaders();
                // A valid response with no payload counts as a failure, so the form is never laid
                // out from null properties.
                if (response.isValid() && response.getResponse() != null) {
                    manageProperties((RegistrationProperties) response.getResponse());
                } else {
                    // The server's message is preferred; the generic string resource is used only
                    // when the server sends none.
                    vOperations.showErrorMessage(response.getResponseMessage() != null
                            ? response.getResponseMessage() : context.getString(R.string.str_some_thing_went_wrong));
                }
            }
        });
    }

    @Override
    public void manageProperties(RegistrationProperties properties) {
        // Null is ignored, so registrationProperties keeps its previous value.
        if (properties == null) {
            return;
        }
        // Must be stored before the showItem calls below, because showItem reads this field rather
        // than the argument.
        registrationProperties = properties;
        vOperations.loadRegistrationProperties(properties);
        vOperations.showRootLayout();
        // Member types come from a separate request; a failed request hides the control rather
        // than leaving it empty.
        if (properties.isShowMemberType()) {
            memberManager.getMemberTypes(new OnFetchData() {
                @Override
                public void receivedData(Response response) {
                    if (response.isValid()) {
                        vOperations.showMemberType((ArrayList<MemberType>) response.getResponse());
                    } else {
                        vOperations.hideMemberType();
                    }
                }
            });
        } else {
            vOperations.hideMemberType();
        }
        // The int picks the field in showItem: 0 first name, 1 last name, 2 phone, 3 email, 4
        // password. A field whose settings object is null is hidden, so a null getPhone() leads to
        // hidePhone().
        showItem(properties.getFirstName() != null && properties.getFirstName().isShow(), 0);
        showItem(properties.getLastName() != null && properties.getLastName().isShow(), 1);
        showItem(properties.getPhone() != null && properties.getPhone().isShow(), 2);
        showItem(properties.getEmail() != null && properties.getEmail().isShow(), 3);
        showItem(properties.getPassword() != null && properties.getPassword().isShow(), 4);
        if (properties.isShowGender()) {
            // The genders are requested with 0 as the gender that is later passed to showGender.
            getGenders(0);
        } else {
            vOperations.hideGender();
        }
        // An address section triggers two lookups: address types (null means fetch them) and the
        // country list through getStates(). Without an address section, the address fields, the
        // address types and the country picker are all hidden.
        if (properties.isShowAddress()) {
            vOperations.showAddressFields();
            getAddressTypes(null);
            getStates();
        } else {
            vOperations.hideAddressFields();
            vOperations.hideAddressTypes();
            vOperations.hideCountry();
        }
    }

    /**
     * Dispatches on the field index; any value other than 0 to 3 falls to the password case, which
     * is where the callers' 4 lands.
     */
    private void showItem(boolean shown, int field) {
        RegistrationProperties p = registrationProperties;
        switch (field) {
            case 0:
                if (shown) vOperations.showFirstName(p.getFirstName()); else vOperations.hideFirstName();
                break;
            case 1:
                if (shown) vOperations.showLastName(p.getLastName()); else vOperations.hideLastName();
                break;
            case 2:
                if (shown) vOperations.showPhone(p.getPhone()); else vOperations.hidePhone();
                break;
            case 3:
                if (shown) vOperations.showEmail(p.getEmail()); else vOperations.hideEmail();
                break;
            default:
                if (shown) vOperations.showPassword(p.getPassword()); else vOperations.hidePassword();
                break;
        }
    }

    /** Shows the given address types, or loads them when none are given. */
    @Override
    public void getAddressTypes(ArrayList<AddressType> item) {
        // A non-null list is shown directly without a request, even when it is empty.
        if (item != null) {
            vOperations.showAddressTypes(item);
            return;
        }
        memberManager.getAddressTypes(new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                // An invalid response, a null payload and an empty list all hide the address-type
                // control.
                ArrayList<AddressType> types = response.isValid() ? (ArrayList<AddressType>) response.getResponse() : null;
                if (types != null && !types.isEmpty()) {
                    vOperations.showAddressTypes(types);
                } else {
                    vOperations.hideAddressTypes();
                }
            }
        });
    }

    @Override
    public void getGenders(final int gender) {
        lookUpManager.getGenders(new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                ArrayList<MemberPart> genders = response.isValid() ? (ArrayList<MemberPart>) response.getResponse() : null;
                if (genders != null && !genders.isEmpty()) {
                    vOperations.loadGenders(genders);
                    vOperations.showGender(gender, genders);
                } else {
                    vOperations.hideGender();
                }
            }
        });
    }

    /** Loads the countries for the address. */
    @Override
    public void getStates() {
        // This overload fetches countries; the states themselves come from the chosen Country in
        // getStates(Country).
        lookUpManager.getCountries(new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                // The field is overwritten on every reply, so a failed request also drops any
                // earlier list.
                countries = response.isValid() ? (ArrayList<Country>) response.getResponse() : null;
                if (countries != null && !countries.isEmpty()) {
                    vOperations.showCountry(countries);
                } else {
                    vOperations.hideCountry();
                }
            }
        });
    }

    /** Shows the chosen country's states; a country without states gets a typed-in state. */
    @Override
    public void getStates(Country country) {
        // A null country passes null to showState.
        vOperations.showState(country == null ? null : country.getStates());
    }

    @Override
    public void registerUser(int type, Object object) {
        // Any other type or payload class is ignored without feedback; registration is sent only
        // after the view's validateFields returns true for the stored properties.
        if (type == TYPE_REGISTER && object instanceof GuestRegistration) {
            if (vOperations.validateFields(registrationProperties)) {
                registerMember((GuestRegistration) object);
            }
        }
    }

    /** Marks an empty field as needing a value. */
    @Override
    public void validateField(TextView textView, String value) {
        // Null and whitespace-only values count as empty: for example, "  " trims to "" and the
        // view is marked and shaken.
        if (TextUtils.isEmpty(value == null ? null : value.trim())) {
            vOperations.showError(textView);
            vOperations.shakeViews(textView);
        }
    }

    @Override
    public void registerMember(GuestRegistration guestRegistration) {
        // A null registration returns before the loader is shown, so no loader is left on screen.
        if (guestRegistration == null) {
            return;
        }
        vOperations.showLoaders();
        memberManager.registerMember(guestRegistration, new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                vOperations.hideLoaders();
                // On success, an empty server message is replaced by the default thanks; on
                // failure, only a null message falls back, so an empty error string is shown as it
                // is.
                if (response.isValid()) {
                    vOperations.showMessage(response.getResponseMessage() != null && !response.getResponseMessage().isEmpty()
                            ? response.getResponseMessage() : "Thank you for registering.");
                } else {
                    vOperations.showErrorMessage(response.getResponseMessage() != null
                            ? response.getResponseMessage() : "Unable to register, please try again.");
                }
            }
        });
    }
}

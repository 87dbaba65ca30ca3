/*
 * Presenter for a member's address screens: it fetches addresses, address display settings,
 * address types and countries through the DAO managers and forwards each result to the view. The
 * fields act as a cache shared between calls. addressTypes and countriesList decide in
 * getAddressTypes which requests still need to run, and the two lists back the selected-item
 * lookups. addressDetailProperties decides whether addNewAddress checks the email. Requests finish
 * in OnFetchData callbacks, and several chain: getAddressDetailProperties into getMemberAddresses
 * into getHeaderAddresses, and getAddressTypes into getCountries into handleAddressTypes.
 */
package com.normevo.miromarlbc.fragments.user.profile.address;

import android.content.Context;

import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.adapters.AddressHolder;
import com.normevo.miromarlbc.callbacks.OnFetchData;
import com.normevo.miromarlbc.dao.Configuration;
import com.normevo.miromarlbc.dao.Constants;
import com.normevo.miromarlbc.dao.Response;
import com.normevo.miromarlbc.dao.dining.model.RequestHeader;
import com.normevo.miromarlbc.dao.lookup.Country;
import com.normevo.miromarlbc.dao.lookup.LookUpManager;
import com.normevo.miromarlbc.dao.lookup.State;
import com.normevo.miromarlbc.dao.member.MemberManager;
import com.normevo.miromarlbc.model.member.Address;
import com.normevo.miromarlbc.model.member.AddressDetailProperties;
import com.normevo.miromarlbc.model.member.AddressType;
import com.normevo.miromarlbc.model.member.MemberAddress;
import com.normevo.miromarlbc.utils.Utilities;

import java.util.ArrayList;

public class AddressPImpl implements AddressesPOperations {
    private final Context context;
    private final AddressesVOperations vOperations;
    private final MemberManager memberManager;

    private final LookUpManager lookUpManager;

    /**
     * Cached address types; null means not loaded yet, which makes getAddressTypes request them.
     * An empty list from a valid response is stored too, and being non-null it makes later calls
     * skip the request.
     */
    public ArrayList<AddressType> addressTypes;
    /**
     * Cached countries from getCountries. getSelectedCountry searches this list, and
     * getAddressTypes skips the country request while it is non-empty.
     */
    private ArrayList<Country> countriesList;
    private ArrayList<Address> addresses;
    /**
     * Set by getAddressDetailProperties; while it is null, addNewAddress does not check the email
     * format.
     */
    private AddressDetailProperties addressDetailProperties;
    private Address address;
    public AddressPImpl (final Context context, final AddressesVOperations vOperations, final MemberManager
            memberManager, final LookUpManager lookUpManager) {
        this.context=context;
        this.vOperations=vOperations;
        this.memberManager=memberManager;
        this.lookUpManager=lookUpManager;
    }

    @Override
    public void getMemberAddresses(int memberId, boolean fromRoaster) {
        try {
            vOperations.showLoaders();
            int memberType= Constants.MEMBER_PROFILE;
            if(fromRoaster) memberType= Constants.MEMBER_ROASTER;
            memberManager.getAddressList(memberId, memberType,new OnFetchData() {
                @Override
                public void receivedData(Response response) {
                    vOperations.hideLoaders();
                    if(response.isValid()){
                        addresses= (ArrayList<Address>) response.getResponse();
                        if(addresses!=null){
                            vOperations.loadAddresses(addresses);
                            getHeaderAddresses(addresses);
                        }else{
                            vOperations.hideAddress();
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            vOperations.hideAddress();
        }
    }

    @Override
    public void getAddressDetailProperties(int memberId, boolean fromRoaster) {
        try {
            vOperations.showLoaders();
            int memberType= Constants.MEMBER_PROFILE;
            if(fromRoaster) memberType= Constants.MEMBER_ROASTER;
            memberManager.getAddressDetailProperties(memberId, memberType, new OnFetchData() {
                @Override
                public void receivedData(Response response) {
                    vOperations.hideLoaders();
                    if(response.isValid()){
                        addressDetailProperties = (AddressDetailProperties) response.getResponse();
                        if(addressDetailProperties!=null) {
                            vOperations.loadMemberAddressProperties(addressDetailProperties);
                            getMemberAddresses(memberId,fromRoaster);
                        }

                    }
                }
            });
        }catch (Exception e){
            e.printStackTrace();
            vOperations.showMessage("Address properties not found");
        }

    }

    @Override
    public void getHeaderAddresses(ArrayList<Address> addresses) {
        try {
            ArrayList<AddressHolder> addressHolders = new ArrayList<>();
            if ((addresses == null || addresses.isEmpty())) {
                return;
            }
            for (Address address : addresses) {
                if (address != null && (address.getTitle() != null && !address.getTitle().isEmpty())) {
                    addressHolders.add(new AddressHolder(address.getTitle(), false));
                } else if (address != null && (address.getAddressTypeName() != null && !address.getAddressTypeName().isEmpty())) {
                        addressHolders.add(new AddressHolder(address.getAddressTypeName(), false));
                }
            }
            // The view is only called when at least one label was built, and the first label is
            // always the selected one.
            if(!addressHolders.isEmpty()){
                addressHolders.get(0).setSelected(true);
                vOperations.showHeaderAddresses(addressHolders);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void addNewAddress(Address address, Country country) {
        try {
            if (address.getAddressLine1() == null || (address.getAddressLine1() != null && address.getAddressLine1().isEmpty())) {
                vOperations.showMessage("Address Line 1 is mandatory");
                return;
            }
            if (address.getAddressTypeName() == null) {
                vOperations.showMessage("Address Type is mandatory");
                return;
            }
            // The email is checked only when the settings are loaded, they say emails are shown,
            // and an email is present; an address with no email passes.
            if(addressDetailProperties!=null && addressDetailProperties.isShowEmail() && address.getEmail()!=null){
                if (!Utilities.isValidEmaill(address.getEmail())) {
                    vOperations.showMessage("Invalid Email format");
                    return;
                }
            }
            if (address.getCountryName() == null) {
                vOperations.showMessage("Country is mandatory");
                return;
            }
            // Country name is already known to be non-null here, so this reduces to: the country
            // has a non-empty state list and no state name is set. A country with no states never
            // needs one.
            if (country.getStates()!=null && !country.getStates().isEmpty() && ((address.getCountryName() != null) && (country.getStates() != null) && (address.getStateName() == null))) {
                vOperations.showMessage("Please select state ");
                return;
            }

            if (!Utilities.isValidZipCode(address.getPostalCode(), country)) {
                vOperations.showMessage("Invalid zip code format");
                return;
            }

            // The header's member id comes from the member held by the Configuration singleton,
            // not from a parameter as in deleteAddress.
            RequestHeader requestHeader = new RequestHeader((int) Configuration.getInstance().getMember().getMemberId(), 2);
            vOperations.showLoaders();
            MemberAddress memberAddress = new MemberAddress(address, requestHeader);
            // A valid response shows the server's message and returns to the address view; an
            // invalid one only hides the loaders.
            memberManager.saveAddress(memberAddress, new OnFetchData() {
                @Override
                public void receivedData(Response response) {
                    vOperations.hideLoaders();
                    if (response.isValid()) {
                        String message = response.getResponseMessage();
                        vOperations.showMessage(message);
                        vOperations.showAddress();
                    }
                }
            });

        } catch (Exception e) {
            // A null address or country throws in the checks above and ends here with the generic
            // error message.
            e.printStackTrace();
            vOperations.showMessage(context.getString(R.string.str_some_thing_went_wrong));
        }
    }

    @Override
    public void getAddressTypes(int addressScreenType,Address address) {
        try {
            if (addressTypes == null) {
                vOperations.showLoaders();
                memberManager.getAddressTypes(new OnFetchData() {
                    @Override
                    public void receivedData(Response response) {
                        vOperations.hideLoaders();
                        if (response.isValid()) {
                            addressTypes = (ArrayList<AddressType>) response.getResponse();
                            // With no address types, the type, country and state pickers are all
                            // hidden and countries are not requested.
                            if ((addressTypes != null) && (!addressTypes.isEmpty())) {
                                vOperations.loadAddressTypes(addressTypes);
                                getCountries(addressScreenType,address);
                            } else {
                                vOperations.hideAddressTypes();
                                vOperations.hideCountries();
                                vOperations.hideStates();
                            }
                        }
                    }
                });
            } else if (countriesList != null && !countriesList.isEmpty()) {
                handleAddressTypes(addressScreenType,address);
            } else {
                getCountries(addressScreenType,address);
            }
        }catch (Exception e){
            e.printStackTrace();
            vOperations.hideAddressTypes();
            vOperations.hideCountries();
            vOperations.hideStates();
        }
    }

    @Override
    public void getCountries(int addressScreenType,Address address) {
        try {
            vOperations.showLoaders();
            lookUpManager.getCountries(new OnFetchData() {
                @Override
                public void receivedData(Response response) {
                    vOperations.hideLoaders();
                    if (response.isValid()) {
                        countriesList = (ArrayList<Country>) response.getResponse();
                        if ((addressTypes != null) && (countriesList != null) && (!countriesList.isEmpty())) {
                            vOperations.loadCountries(countriesList);
                            handleAddressTypes(addressScreenType,address);
                        }
                    }
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void handleAddressTypes(int addressScreenType, Address address) {
        // Stored before the switch, so even a screen type that opens nothing still updates the
        // address.
        this.address = address;
        // 1 opens the add screen, 2 the edit screen
        switch (addressScreenType) {
            case 1:
                vOperations.addNewAddress(address);
                break;
            case 2:
                vOperations.showEditAddress(address);
                break;
        }
    }

    @Override
    public void handleNewAddress(Address address) {

    }

    @Override
    public void handleEditAddress(Address address) {

    }

    public ArrayList<Country> getCountriesList() {
        return countriesList;
    }

    /**
     * Setting a non-empty list here lets getAddressTypes open the screen without a country request
     * once types are cached.
     */
    public void setCountriesList(ArrayList<Country> countriesList) {
        this.countriesList = countriesList;
    }

    public Address getAddress() {
        return address;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    @Override
    public void getSelectedCountry(int countryId) {
    try {
        if (getCountriesList() != null) {
            int i = 0;
            for (Country country : getCountriesList()) {
                if (country.getCountryId() == countryId) {
                    vOperations.loadSelectedCountry(country, i);
                    break;
                }
                i++;
            }
        } else {
            vOperations.hideCountries();
        }
    }catch (Exception e){
        e.printStackTrace();
    }
    }

    @Override
    public void getSelectedAddressType(int addressTypeId) {
    try {
        if (addressTypes != null) {
            int i = 0;
            for (AddressType addressType : addressTypes) {
                if (addressType.getAddressTypeId() == addressTypeId) {
                    vOperations.loadSelectedAddressType(addressType, i);
                    break;
                }
                i++;
            }
        } else {
            vOperations.hideAddressTypes();
        }
    }catch (Exception e){
        e.printStackTrace();
    }
    }

    @Override
    public void getSelectedState(Country country, int stateId) {
    try {
        if (country.getStates() != null && !country.getStates().isEmpty()) {
            int i = 0;
            for (State state : country.getStates()) {
                if (state.getStateId() == stateId) {
                    vOperations.loadSelectedState(state, i);
                    break;
                }
                i++;
            }
        } else {
            vOperations.hideStates();
        }
    }catch (Exception e){
        e.printStackTrace();
    }
    }

    @Override
    public void deleteAddress(Address address, int memberId) {
        if(address!=null){
            try{
                RequestHeader requestHeader=new RequestHeader(memberId,2);
                vOperations.showLoaders();
                MemberAddress memberAddress=new MemberAddress(address,requestHeader);
                memberManager.deleteAddress(memberAddress,new OnFetchData() {
                    @Override
                    public void receivedData(Response response) {
                        vOperations.hideLoaders();
                        if(response.isValid()){
                            String message=response.getResponseMessage();
                            vOperations.showMessage(message);
                            vOperations.showAddress();
                        }
                    }
                });
            }catch (Exception e){
                e.printStackTrace();
                vOperations.showMessage("Something went wrong");
            }
        }
    }
}

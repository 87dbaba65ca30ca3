/*
 * Describes the sign-up form. Five AddressItem entries each say how one text field appears. Five
 * plain booleans switch the member type, gender, date of birth and address parts on or off, and
 * mark the address as required.
 */
package com.normevo.miromarlbc.model.registration;

/**
 * What the club asks for when a new member signs up: the name, phone, email and password fields, and
 * whether the member type, gender, date of birth and an address are asked for.
 */
public class RegistrationProperties {
    /**
     * False until set. The offered types themselves come as MemberType objects, not from here.
     */
    private boolean showMemberType;
    /**
     * These five entries are null until set. Calling isShow, isRequired or getLabel on a missing
     * one throws NullPointerException, so callers check each entry for null first.
     */
    private AddressItem firstName;
    private AddressItem lastName;
    private AddressItem phone;
    private AddressItem email;
    private AddressItem password;
    /**
     * Gender and date of birth only have a shown flag, with no required flag of their own in this
     * class.
     */
    private boolean showGender;
    private boolean showDateOfBirth;
    /**
     * showAddress and addressRequired are separate flags, and nothing here stops addressRequired
     * being true while showAddress is false. With show false and required true, the form has to
     * decide which flag wins.
     */
    private boolean showAddress;
    private boolean addressRequired;

    public boolean isShowMemberType() {
        return showMemberType;
    }

    public void setShowMemberType(boolean showMemberType) {
        this.showMemberType = showMemberType;
    }

    public AddressItem getFirstName() {
        return firstName;
    }

    public void setFirstName(AddressItem firstName) {
        this.firstName = firstName;
    }

    public AddressItem getLastName() {
        return lastName;
    }

    public void setLastName(AddressItem lastName) {
        this.lastName = lastName;
    }

    public AddressItem getPhone() {
        return phone;
    }

    public void setPhone(AddressItem phone) {
        this.phone = phone;
    }

    public AddressItem getEmail() {
        return email;
    }

    public void setEmail(AddressItem email) {
        this.email = email;
    }

    public AddressItem getPassword() {
        return password;
    }

    public void setPassword(AddressItem password) {
        this.password = password;
    }

    public boolean isShowGender() {
        return showGender;
    }

    public void setShowGender(boolean showGender) {
        this.showGender = showGender;
    }

    public boolean isShowDateOfBirth() {
        return showDateOfBirth;
    }

    public void setShowDateOfBirth(boolean showDateOfBirth) {
        this.showDateOfBirth = showDateOfBirth;
    }

    public boolean isShowAddress() {
        return showAddress;
    }

    public void setShowAddress(boolean showAddress) {
        this.showAddress = showAddress;
    }

    public boolean isAddressRequired() {
        return addressRequired;
    }

    public void setAddressRequired(boolean addressRequired) {
        this.addressRequired = addressRequired;
    }
}

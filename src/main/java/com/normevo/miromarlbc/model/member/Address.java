/*
 * Holds one postal address with its type, state and country, each carried as both an id and a
 * name, plus phone, fax and e-mail. Besides getters and setters it has an empty constructor and a
 * copy constructor. MemberAddress wraps an Address together with a request header for sending.
 */
package com.normevo.miromarlbc.model.member;

/**
 * A postal address of a member or guest, as the server sends and takes it.
 */
public class Address {
    /**
     * A String, unlike the int type, state and country ids.
     */
    private String addressId;
    /**
     * Matches AddressType.addressTypeId; addressTypeName repeats the type's name, and this class
     * does not keep the two in step.
     */
    private int addressTypeId;
    private String addressTypeName;
    private String title;
    private String companyName;
    private String addressLine1;
    private String addressLine2;
    private String city;
    /**
     * stateId and stateName, like countryId and countryName, are set separately, so changing one
     * does not update the other.
     */
    private int stateId;
    private String stateName;
    private int countryId;
    private String countryName;
    private String postalCode;
    private String phone;
    private String fax;
    private String email;

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public int getAddressTypeId() {
        return addressTypeId;
    }

    public void setAddressTypeId(int addressTypeId) {
        this.addressTypeId = addressTypeId;
    }

    public String getAddressTypeName() {
        return addressTypeName;
    }

    public void setAddressTypeName(String addressTypeName) {
        this.addressTypeName = addressTypeName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getAddressLine1() {
        return addressLine1;
    }

    public void setAddressLine1(String addressLine1) {
        this.addressLine1 = addressLine1;
    }

    public String getAddressLine2() {
        return addressLine2;
    }

    public void setAddressLine2(String addressLine2) {
        this.addressLine2 = addressLine2;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public int getStateId() {
        return stateId;
    }

    public void setStateId(int stateId) {
        this.stateId = stateId;
    }

    public String getStateName() {
        return stateName;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    public int getCountryId() {
        return countryId;
    }

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getFax() {
        return fax;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * Needed explicitly because declaring the copy constructor removes Java's default one; every
     * field starts as null or 0.
     */
    public Address() {
    }

    /**
     * A copy of the given address, so that later changes to one leave the other as it was.
     */
    public Address(Address address) {
        // Reads the other instance's private fields directly, which Java allows within the class;
        // a null argument throws NullPointerException here.
        this.addressId = address.addressId;
        // Every field is an int or an immutable String, so copying values and references one field
        // at a time already gives a copy independent of the original.
        this.addressTypeId = address.addressTypeId;
        this.addressTypeName = address.addressTypeName;
        this.title = address.title;
        this.companyName = address.companyName;
        this.addressLine1 = address.addressLine1;
        this.addressLine2 = address.addressLine2;
        this.city = address.city;
        this.stateId = address.stateId;
        this.stateName = address.stateName;
        this.countryId = address.countryId;
        this.countryName = address.countryName;
        this.postalCode = address.postalCode;
        this.phone = address.phone;
        this.fax = address.fax;
        // A field added to the class must also be copied here, or copies will silently carry its
        // default value.
        this.email = address.email;
    }
}

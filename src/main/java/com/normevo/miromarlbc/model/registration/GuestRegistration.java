/*
 * Collects the values a sign-up carries: the chosen member type id, first and last name, email,
 * password, phone, date of birth, gender and an Address. Every field is stored exactly as given,
 * with no checks, trimming or formatting.
 */
package com.normevo.miromarlbc.model.registration;

import com.normevo.miromarlbc.model.member.Address;

/**
 * A sign-up sent from the registration screen, for a new member or a guest (by the member type
 * chosen).
 */
public class GuestRegistration {
    /**
     * The id of the chosen MemberType; it is 0 until set.
     */
    private int memberTypeId;
    private String firstName;
    private String lastName;
    /**
     * Kept as typed; nothing here checks its form or its case.
     */
    private String primaryEmail;
    /**
     * Held as a plain String in this object for as long as the object lives.
     */
    private String password;
    private String phone;
    /**
     * A String, so its date format is whatever the caller puts in; nothing here parses it.
     */
    private String dateOfBirth;
    /**
     * Free text, with no fixed set of values enforced here.
     */
    private String gender;
    /**
     * An Address object from the member model; it is null until set.
     */
    private Address address;

    public int getMemberTypeId() {
        return memberTypeId;
    }

    public void setMemberTypeId(int memberTypeId) {
        this.memberTypeId = memberTypeId;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getPrimaryEmail() {
        return primaryEmail;
    }

    public void setPrimaryEmail(String primaryEmail) {
        this.primaryEmail = primaryEmail;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public Address getAddress() {
        return address;
    }

    public void setAddress(Address address) {
        this.address = address;
    }
}

/*
 * Holds one provider as read from the server: an id, first and last name, gender text, and a
 * single site id and spa type id. Each field is a plain value set through its setter, with no
 * check.
 */
package com.normevo.miromarlbc.dao.spa;

/**
 * A spa therapist: the sites and spa types they work in. Id 0 with the name "Any" stands for any provider.
 */
public class Provider {
    /**
     * Id 0, the any-provider value, matches the providerId 0 that SlotSearchCriteria reads as any
     * provider.
     */
    private int providerId;
    private String firstName;
    private String lastName;
    /**
     * Free text. ProviderPreference uses "Male", "Female" or "Any", but nothing here restricts
     * this field.
     */
    private String gender;
    private int siteId;
    private int spaTypeId;

    public int getProviderId() {
        return providerId;
    }

    public void setProviderId(int providerId) {
        this.providerId = providerId;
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

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public int getSiteId() {
        return siteId;
    }

    public void setSiteId(int siteId) {
        this.siteId = siteId;
    }

    public int getSpaTypeId() {
        return spaTypeId;
    }

    public void setSpaTypeId(int spaTypeId) {
        this.spaTypeId = spaTypeId;
    }
}

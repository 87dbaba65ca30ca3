package com.normevo.miromarlbc.dao.lookup;

/**
 * A marital status the member can pick in the profile.
 */
public class MaritalStatus {
    private String maritalStatusId;
    private String maritalStatusName;

    public String getMaritalStatusId() {
        return maritalStatusId;
    }

    public void setMaritalStatusId(String maritalStatusId) {
        this.maritalStatusId = maritalStatusId;
    }

    public String getMaritalStatusName() {
        return maritalStatusName;
    }

    public void setMaritalStatusName(String maritalStatusName) {
        this.maritalStatusName = maritalStatusName;
    }

    /** The name, as an auto-complete list shows it. */
    @Override
    public String toString() {
        return maritalStatusName == null ? "" : maritalStatusName;
    }
}

package com.normevo.miromarlbc.model;

/**
 * An occupation the member can pick or add in the profile.
 */
public class Occupation {
    private String occupationId;
    private String occupationName;

    public Occupation() {
    }

    public Occupation(String occupationName) {
        this.occupationName = occupationName;
    }

    public String getOccupationId() {
        return occupationId;
    }

    public void setOccupationId(String occupationId) {
        this.occupationId = occupationId;
    }

    public String getOccupationName() {
        return occupationName;
    }

    public void setOccupationName(String occupationName) {
        this.occupationName = occupationName;
    }

    /** The name, as an auto-complete list shows it. */
    @Override
    public String toString() {
        return occupationName == null ? "" : occupationName;
    }
}

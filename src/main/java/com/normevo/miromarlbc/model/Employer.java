package com.normevo.miromarlbc.model;

/**
 * An employer the member can pick or add in the profile.
 */
public class Employer {
    private int employerId;
    private String employerName;

    public Employer() {
    }

    public Employer(String employerName) {
        this.employerName = employerName;
    }

    public int getEmployerId() {
        return employerId;
    }

    public void setEmployerId(int employerId) {
        this.employerId = employerId;
    }

    public String getEmployerName() {
        return employerName;
    }

    public void setEmployerName(String employerName) {
        this.employerName = employerName;
    }

    /** The name, as an auto-complete list shows it. */
    @Override
    public String toString() {
        return employerName == null ? "" : employerName;
    }
}

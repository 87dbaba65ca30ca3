/*
 * Holds one country and its states in a single object, so picking a country gives its states
 * straight from it. states is null until set, and its getter returns the stored list, not a copy.
 */
package com.normevo.miromarlbc.dao.lookup;

import java.util.ArrayList;

/**
 * A country with its states, for address forms.
 */
public class Country {
    private int countryId;
    private String countryName;
    private ArrayList<State> states;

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

    public ArrayList<State> getStates() {
        return states;
    }

    public void setStates(ArrayList<State> states) {
        this.states = states;
    }
}

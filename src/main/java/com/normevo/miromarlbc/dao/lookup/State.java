/*
 * Holds a state's numeric id and its display name as a plain mutable bean. Neither setter checks
 * its value.
 */
package com.normevo.miromarlbc.dao.lookup;

/**
 * A state of a country, for address forms.
 */
public class State {
    private int stateId;
    private String stateName;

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
}

/*
 * Holds an id and a display name through plain accessors with no checks.
 */
package com.normevo.miromarlbc.model;

/**
 * A location of the club, for filtering events.
 */
public class Location {
    /**
     * An int, so it reads 0 until set.
     */
    private int locationId;
    private String locationName;

    public int getLocationId() {
        return locationId;
    }

    public void setLocationId(int locationId) {
        this.locationId = locationId;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }
}

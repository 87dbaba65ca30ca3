/*
 * Holds one location as the dining data describes it. siteId ties it to the site whose id was
 * passed to loadDiningLocations, and locationId is the number a slot or reservation uses to point
 * back at it.
 */
package com.normevo.miromarlbc.dao.dining.model;

/**
 * A dining room or outlet of a site; description is shown under the slot list.
 */
public class DiningLocation {
    private int locationId;
    private int siteId;
    private String locationName;
    private String description;

    public int getLocationId() {
        return locationId;
    }

    public void setLocationId(int locationId) {
        this.locationId = locationId;
    }

    public int getSiteId() {
        return siteId;
    }

    public void setSiteId(int siteId) {
        this.siteId = siteId;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}

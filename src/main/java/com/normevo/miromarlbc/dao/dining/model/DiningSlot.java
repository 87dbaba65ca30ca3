/*
 * Holds one slot as returned for loadDiningSlots. It repeats the site, location and date, so each
 * entry stands alone in a list. Date and time are kept as the server's strings, not parsed.
 */
package com.normevo.miromarlbc.dao.dining.model;

/**
 * A free table time at a dining location on a date; a party of minCapacity to maxCapacity fits it.
 */
public class DiningSlot {
    /**
     * The number a DiningReservation's slotId refers to.
     */
    private int slotId;
    private int siteId;
    private int locationId;
    private String locationName;
    private String reservationDate;
    private String startTime;
    /**
     * A party fits when minCapacity <= partySize <= maxCapacity. With 2 and 6, a party of 4 fits
     * and a party of 7 does not; nothing in this class checks it.
     */
    private int minCapacity;
    private int maxCapacity;

    public int getSlotId() {
        return slotId;
    }

    public void setSlotId(int slotId) {
        this.slotId = slotId;
    }

    public int getSiteId() {
        return siteId;
    }

    public void setSiteId(int siteId) {
        this.siteId = siteId;
    }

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

    public String getReservationDate() {
        return reservationDate;
    }

    public void setReservationDate(String reservationDate) {
        this.reservationDate = reservationDate;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public int getMinCapacity() {
        return minCapacity;
    }

    public void setMinCapacity(int minCapacity) {
        this.minCapacity = minCapacity;
    }

    public int getMaxCapacity() {
        return maxCapacity;
    }

    public void setMaxCapacity(int maxCapacity) {
        this.maxCapacity = maxCapacity;
    }
}

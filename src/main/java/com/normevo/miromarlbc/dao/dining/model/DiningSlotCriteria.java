package com.normevo.miromarlbc.dao.dining.model;

/**
 * Asks for the free slots of a site (and location, 0 for all) on a date (MM/dd/yyyy) from a time (hh:mm a) on, for a party size.
 */
public class DiningSlotCriteria {
    private int memberId;
    private int siteId;
    private int locationId;
    private String reservationDate;
    private String startTime;
    private int partySize;

    public int getMemberId() {
        return memberId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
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

    public int getPartySize() {
        return partySize;
    }

    public void setPartySize(int partySize) {
        this.partySize = partySize;
    }
}

/*
 * Carries a dining reservation both ways: it is filled in and passed to createDiningReservation,
 * and read back from the reply to that call or to loadDiningReservation. Its slot fields share
 * names and types with DiningSlot.
 */
package com.normevo.miromarlbc.dao.dining.model;

import java.util.ArrayList;

/**
 * A member's table at a dining slot: party size, the other members and named guests, comments.
 */
public class DiningReservation {
    /**
     * The same number that loadDiningReservation takes to fetch this reservation back.
     */
    private int reservationId;
    private int memberId;
    private int siteId;
    private int locationId;
    private String locationName;
    private int slotId;
    private String reservationDate;
    private String startTime;
    private int partySize;
    private String comments;
    /**
     * Status is free text as the server sends it; no values are defined here.
     */
    private String status;
    /**
     * Guests stays null until set, so code reading it must check for null before iterating.
     */
    private ArrayList<DiningGuest> guests;

    public int getReservationId() {
        return reservationId;
    }

    public void setReservationId(int reservationId) {
        this.reservationId = reservationId;
    }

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

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public int getSlotId() {
        return slotId;
    }

    public void setSlotId(int slotId) {
        this.slotId = slotId;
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

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing guests through it changes
     * this reservation.
     */
    public ArrayList<DiningGuest> getGuests() {
        return guests;
    }

    public void setGuests(ArrayList<DiningGuest> guests) {
        this.guests = guests;
    }
}

/*
 * Holds one member's current location result: the Member, the Venue, the time spent there as text,
 * and a list of ConciergeReservation entries. loadMemberLocations parses its replies into this
 * type. No field is validated, and each stays null until set.
 */
package com.normevo.miromarlbc.dao.member.model;

import com.normevo.miromarlbc.coredata.Member;
import com.normevo.miromarlbc.dao.tracker.model.Venue;
import com.normevo.miromarlbc.model.concierge.ConciergeReservation;

import java.util.ArrayList;

/**
 * Where a member is in the club now (club activity): the venue, how long they have been
 * there, and their reservations.
 */
public class MemberLocation {
    private Member member;
    private Venue venue;
    /**
     * This is kept as a String, so no duration arithmetic or parsing happens here.
     */
    private String timeAtCurrentLocation;
    /**
     * This may be null when no list was set, so callers should check before iterating.
     */
    private ArrayList<ConciergeReservation> reservations;

    public Member getMember() {
        return member;
    }

    public void setMember(Member member) {
        this.member = member;
    }

    public Venue getVenue() {
        return venue;
    }

    public void setVenue(Venue venue) {
        this.venue = venue;
    }

    public String getTimeAtCurrentLocation() {
        return timeAtCurrentLocation;
    }

    public void setTimeAtCurrentLocation(String timeAtCurrentLocation) {
        this.timeAtCurrentLocation = timeAtCurrentLocation;
    }

    public ArrayList<ConciergeReservation> getReservations() {
        return reservations;
    }

    public void setReservations(ArrayList<ConciergeReservation> reservations) {
        this.reservations = reservations;
    }
}

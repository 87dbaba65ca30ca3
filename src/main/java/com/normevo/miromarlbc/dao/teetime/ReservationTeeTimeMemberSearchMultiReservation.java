/*
 * Bundles a reservation with a member and guest search query and its paging, all set through the
 * constructor and the setters, with no logic of its own. Being Serializable lets it be passed
 * along together with the ReservationTeeTime it holds.
 */
package com.normevo.miromarlbc.dao.teetime;

import java.io.Serializable;

/**
 * Searches members and guests to add to a tee time reservation, one page of each at a time; handed
 * to the search screen in its arguments.
 */
public class ReservationTeeTimeMemberSearchMultiReservation implements Serializable {
    private ReservationTeeTime reservation;
    /**
     * Unlike in ReservationTeeTimeMemberSearch, query has no default; it is whatever the
     * constructor received, null included.
     */
    private String query;
    private int numberOfRecords;
    private int pageNumber;
    /**
     * A page counter kept apart from pageNumber. The constructor sets only pageNumber, so this one
     * starts at 0 whatever page is passed in.
     */
    private int pageNumberMember;
    /**
     * showMembers and showGuests start false and the constructor leaves them that way; only their
     * setters change them.
     */
    private boolean showMembers;
    private boolean showGuests;

    public ReservationTeeTime getReservation() {
        return reservation;
    }

    public void setReservation(ReservationTeeTime reservation) {
        this.reservation = reservation;
    }

    public String getQuery() {
        return query;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public int getNumberOfRecords() {
        return numberOfRecords;
    }

    public void setNumberOfRecords(int numberOfRecords) {
        this.numberOfRecords = numberOfRecords;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public int getPageNumberMember() {
        return pageNumberMember;
    }

    public void setPageNumberMember(int pageNumberMember) {
        this.pageNumberMember = pageNumberMember;
    }

    public boolean isShowMembers() {
        return showMembers;
    }

    public void setShowMembers(boolean showMembers) {
        this.showMembers = showMembers;
    }

    public boolean isShowGuests() {
        return showGuests;
    }

    public void setShowGuests(boolean showGuests) {
        this.showGuests = showGuests;
    }

    public ReservationTeeTimeMemberSearchMultiReservation(ReservationTeeTime reservation, String query, int numberOfRecords, int pageNumber) {
        this.reservation = reservation;
        this.query = query;
        this.numberOfRecords = numberOfRecords;
        this.pageNumber = pageNumber;
    }
}

/*
 * Carries paging and text criteria for a member lookup made while filling in a reservation. It is
 * built from an existing ActivityReservation, which is passed to the SportsReservation
 * constructor, and ReservationActivitiesMemberSearchRequest wraps it with a request header.
 */
package com.normevo.miromarlbc.dao.activities;

public class ActivityReservationMemberSearch extends SportsReservation {

    /**
     * Page numbering starts at 0 unless a caller sets another page.
     */
    private int pageNumber = 0;
    private String query = "";
    /**
     * Defaults to three records per page; being an Integer, it can also be set to null.
     */
    private Integer numberOfRecords = 3;
    private boolean allowMemberIncludeInSearch = true;
    private int referenceId = 0;

    public ActivityReservationMemberSearch(ActivityReservation activityReservation) {
        super(activityReservation);
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public String getQuery() {
        return query;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public Integer getNumberOfRecords() {
        return numberOfRecords;
    }

    public void setNumberOfRecords(Integer numberOfRecords) {
        this.numberOfRecords = numberOfRecords;
    }

    public boolean isAllowMemberIncludeInSearch() {
        return allowMemberIncludeInSearch;
    }

    public void setAllowMemberIncludeInSearch(boolean allowMemberIncludeInSearch) {
        this.allowMemberIncludeInSearch = allowMemberIncludeInSearch;
    }

    public int getReferenceId() {
        return referenceId;
    }

    public void setReferenceId(int referenceId) {
        this.referenceId = referenceId;
    }
}

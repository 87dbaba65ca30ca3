/*
 * Holds the filter values passed to getUpComingEventsByFilter. The location is an Integer, so it
 * can be left null, while eventType is an int that reads 0 when unset. Dates are kept as strings
 * in whatever format the caller sets.
 */
package com.normevo.miromarlbc.dao.events;

/**
 * Filters the upcoming events of a member by title, location, type and dates.
 */
public class UpcomingEventCriteria {
    private int memberId;
    private String eventTitle;
    /**
     * Unboxing a null value here into an int throws a NullPointerException, so readers must check
     * for null first.
     */
    private Integer eventLocationId;
    private int eventType;
    private String fromDate;
    private String toDate;

    public int getMemberId() {
        return memberId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public String getEventTitle() {
        return eventTitle;
    }

    public void setEventTitle(String eventTitle) {
        this.eventTitle = eventTitle;
    }

    public Integer getEventLocationId() {
        return eventLocationId;
    }

    public void setEventLocationId(Integer eventLocationId) {
        this.eventLocationId = eventLocationId;
    }

    public int getEventType() {
        return eventType;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }

    public String getFromDate() {
        return fromDate;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public String getToDate() {
        return toDate;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }
}

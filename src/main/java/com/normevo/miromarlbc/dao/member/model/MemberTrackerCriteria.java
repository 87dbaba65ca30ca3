/*
 * Holds the filter for loadMemberLocations: a member, an optional venue and a start and end time.
 * The times are plain Strings whose format is not checked here.
 */
package com.normevo.miromarlbc.dao.member.model;

/**
 * Asks where members were at a venue between two times.
 */
public class MemberTrackerCriteria {
    private int memberId;
    /**
     * This is an Integer, unlike memberId, so it can be null to leave the venue unset.
     */
    private Integer venueId;
    private String startingTime;
    private String endingTime;

    public int getMemberId() {
        return memberId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public Integer getVenueId() {
        return venueId;
    }

    public void setVenueId(Integer venueId) {
        this.venueId = venueId;
    }

    public String getStartingTime() {
        return startingTime;
    }

    public void setStartingTime(String startingTime) {
        this.startingTime = startingTime;
    }

    public String getEndingTime() {
        return endingTime;
    }

    public void setEndingTime(String endingTime) {
        this.endingTime = endingTime;
    }
}

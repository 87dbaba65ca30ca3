package com.normevo.miromarlbc.dao.activities;

/**
 * Asks for the activities of the club for a member on a date.
 */
public class ActivityAreaCriteria {
    private int memberId;
    private String date;

    public int getMemberId() {
        return memberId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}

package com.normevo.miromarlbc.dao.teetime;

import java.io.Serializable;

/**
 * Searches members to add to a tee time, one page at a time; handed to the search screens in
 * their arguments.
 */
public class ReservationTeeTimeMemberSearch implements Serializable {
    private int memberId;
    private String query = "";
    private int pageNumber;

    public int getMemberId() {
        return memberId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public String getQuery() {
        return query;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }
}

package com.normevo.miromarlbc.dao.member.model;

/**
 * Searches the member roster, one page at a time.
 */
public class MemberRosterQuery {
    private String query;
    private int pageNumber;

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

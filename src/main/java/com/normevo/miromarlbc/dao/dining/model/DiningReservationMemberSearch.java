/*
 * Holds one member search request. The query text and page size are fixed by the constructor,
 * while pageNumber and siteId stay 0 until set, so a caller can move to later pages by setting
 * pageNumber on the same object.
 */
package com.normevo.miromarlbc.dao.dining.model;

/**
 * Searches members to add to a dining reservation, one page at a time.
 */
public class DiningReservationMemberSearch {
    private String query;
    private int numberOfRecords;
    private int pageNumber;
    private int siteId;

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

    public int getSiteId() {
        return siteId;
    }

    public void setSiteId(int siteId) {
        this.siteId = siteId;
    }

    /**
     * There is no no-argument constructor, so every search starts with a query and a page size.
     */
    public DiningReservationMemberSearch(String query, int numberOfRecords) {
        this.query = query;
        this.numberOfRecords = numberOfRecords;
    }
}

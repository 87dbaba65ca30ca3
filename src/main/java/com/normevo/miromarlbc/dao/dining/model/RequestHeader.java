/*
 * Holds the member id and the app context id of a request. The one-argument constructor leaves
 * applicationContextId at 0, and the two-argument one sets both.
 */
package com.normevo.miromarlbc.dao.dining.model;

/**
 * Names the member a request is made for; applicationContextId tells which app context sends it.
 */
public class RequestHeader {
    private int memberId;
    private int applicationContextId;

    public int getMemberId() {
        return memberId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public int getApplicationContextId() {
        return applicationContextId;
    }

    public void setApplicationContextId(int applicationContextId) {
        this.applicationContextId = applicationContextId;
    }

    /**
     * For requests that send no context; the context id then stays 0.
     */
    public RequestHeader(int memberId) {
        this.memberId = memberId;
    }

    public RequestHeader(int memberId, int applicationContextId) {
        this.memberId = memberId;
        this.applicationContextId = applicationContextId;
    }
}

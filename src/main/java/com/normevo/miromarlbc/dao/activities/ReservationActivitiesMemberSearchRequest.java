/*
 * Request body for a member search made during activity booking, pairing a dining RequestHeader
 * with the ActivityReservationMemberSearch criteria. It is marked Serializable, and both fields
 * stay null until their setters are called.
 */
package com.normevo.miromarlbc.dao.activities;

import com.normevo.miromarlbc.dao.dining.model.RequestHeader;

import java.io.Serializable;

public class ReservationActivitiesMemberSearchRequest implements Serializable{
    private RequestHeader requestHeader;
    private ActivityReservationMemberSearch resActivitiesMemberSearch;


    public RequestHeader getRequestHeader() {
        return requestHeader;
    }

    public void setRequestHeader(RequestHeader requestHeader) {
        this.requestHeader = requestHeader;
    }

    public ActivityReservationMemberSearch getResActivitiesMemberSearch() {
        return resActivitiesMemberSearch;
    }

    public void setResActivitiesMemberSearch(ActivityReservationMemberSearch resActivitiesMemberSearch) {
        this.resActivitiesMemberSearch = resActivitiesMemberSearch;
    }
}

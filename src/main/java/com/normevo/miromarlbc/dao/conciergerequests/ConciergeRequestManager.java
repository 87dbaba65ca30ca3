/*
 * Screens use it to list a member's concierge requests, load the request types and areas offered,
 * and create a request. It looks up the ConciergeRequestsOperations once in the constructor and
 * forwards each call unchanged, so every result comes back only through the given callback.
 */
package com.normevo.miromarlbc.dao.conciergerequests;

import android.content.Context;

import com.normevo.miromarlbc.callbacks.OnFetchData;
import com.normevo.miromarlbc.dao.Operations;

/**
 * Facade over ConciergeRequestsOperations for the current club.
 */
public class ConciergeRequestManager {
    private final Context context;
    ConciergeRequestsOperations conciergeRequestsOperations;

    public ConciergeRequestManager(Context context) {
        this.context = context;
        conciergeRequestsOperations = Operations.getConciergeRequestOperations();
    }

    public void getRequests(ConciergeRequest conciergeRequest, OnFetchData callback) {
        conciergeRequestsOperations.getRequests(conciergeRequest, callback);
    }

    /**
     * The RequestTypeCriteria is passed on as is; which types come back is decided by the
     * operations implementation and the server.
     */
    public void getRequestTypes(RequestTypeCriteria requestTypeCriteria, OnFetchData callback) {
        conciergeRequestsOperations.getRequestTypes(requestTypeCriteria, callback);
    }

    public void getRequestAreas(OnFetchData callback) {
        conciergeRequestsOperations.getRequestAreas(callback);
    }

    /**
     * The response is the server's message as text.
     */
    public void createServiceRequest(ConciergeRequest conciergeRequest, OnFetchData callback) {
        conciergeRequestsOperations.createServiceRequest(conciergeRequest, callback);
    }
}

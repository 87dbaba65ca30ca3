package com.normevo.miromarlbc.dao.conciergerequests;

import com.normevo.miromarlbc.callbacks.OnFetchData;

/**
 * Concierge request data operations: a member's requests, the types and areas to choose from,
 * and making a new request.
 */
public interface ConciergeRequestsOperations {
    void getRequests(ConciergeRequest conciergeRequest, OnFetchData callback);

    void getRequestTypes(RequestTypeCriteria requestTypeCriteria, OnFetchData callback);

    void getRequestAreas(OnFetchData callback);

    void createServiceRequest(ConciergeRequest conciergeRequest, OnFetchData callback);
}

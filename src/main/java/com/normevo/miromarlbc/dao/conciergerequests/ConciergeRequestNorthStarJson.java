package com.normevo.miromarlbc.dao.conciergerequests;

import com.normevo.miromarlbc.callbacks.OnFetchData;
import com.normevo.miromarlbc.coredata.Client;
import com.normevo.miromarlbc.dao.NetworkOperations;

import static com.normevo.miromarlbc.utils.NorthstarJSON.parsingTo;

/**
 * ConciergeRequestsOperations over the club server's JSON services.
 */
public class ConciergeRequestNorthStarJson extends NetworkOperations implements ConciergeRequestsOperations {

    public ConciergeRequestNorthStarJson(Client client) {
        super(client);
    }

    /**
     * The requests of the member the given request names; the response is a list of
     * ConciergeRequest.
     */
    @Override
    public void getRequests(ConciergeRequest conciergeRequest, OnFetchData callback) {
        super.get(callback).getServiceRequests(conciergeRequest).enqueue(super.getCallBack(parsingTo(ConciergeRequest.class, callback)));
    }

    @Override
    public void getRequestTypes(RequestTypeCriteria requestTypeCriteria, OnFetchData callback) {
        super.get(callback).getServiceRequestTypes(requestTypeCriteria).enqueue(super.getCallBack(parsingTo(RequestType.class, callback)));
    }

    @Override
    public void getRequestAreas(OnFetchData callback) {
        super.get(callback).getServiceRequestAreas().enqueue(super.getCallBack(parsingTo(RequestArea.class, callback)));
    }

    /**
     * The reply carries only the server's message, so it is handed on unchanged.
     */
    @Override
    public void createServiceRequest(ConciergeRequest conciergeRequest, OnFetchData callback) {
        super.get(callback).createServiceRequest(conciergeRequest).enqueue(super.getCallBack(callback));
    }
}

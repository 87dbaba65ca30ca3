/*
 * Implements the shuttle calls: each gets the service from NetworkOperations.get(callback), calls
 * the endpoint and enqueues it with getCallBack. The two look-ups wrap the callback with parsingTo
 * for Shuttle or ShuttleLocation. Acquiring and leaving pass the callback straight through.
 */
package com.normevo.miromarlbc.dao.shuttledriver;

import com.normevo.miromarlbc.callbacks.OnFetchData;
import com.normevo.miromarlbc.coredata.Client;
import com.normevo.miromarlbc.dao.NetworkOperations;

import static com.normevo.miromarlbc.utils.NorthstarJSON.parsingTo;

/**
 * ShuttleDriverOperations over the club server's JSON services.
 */
public class ShuttleDriverNorthStarJson extends NetworkOperations implements ShuttleDriverOperations {

    /**
     * Keeps no state; the client goes to NetworkOperations.
     */
    public ShuttleDriverNorthStarJson(Client client) {
        super(client);
    }

    @Override
    public void getShuttles(int memberId, OnFetchData callback) {
        super.get(callback).getShuttles(memberId).enqueue(super.getCallBack(parsingTo(Shuttle.class, callback)));
    }

    @Override
    public void getShuttleLocations(int memberId, OnFetchData callback) {
        // Parsed with ShuttleLocation as the target, and each ShuttleLocation nests a Shuttle.
        super.get(callback).getShuttleLocations(memberId).enqueue(super.getCallBack(parsingTo(ShuttleLocation.class, callback)));
    }

    /**
     * The reply carries only the server's message, so it is handed on unchanged.
     */
    @Override
    public void acquireShuttle(ShuttleRequest shuttleRequest, OnFetchData callback) {
        super.get(callback).acquireShuttle(shuttleRequest).enqueue(super.getCallBack(callback));
    }

    @Override
    public void leaveShuttle(ShuttleRequest shuttleRequest, OnFetchData callback) {
        // Like acquireShuttle, the reply is not parsed into a model.
        super.get(callback).leaveShuttle(shuttleRequest).enqueue(super.getCallBack(callback));
    }
}

package com.normevo.miromarlbc.dao.shuttledriver;

import android.content.Context;

import com.normevo.miromarlbc.callbacks.OnFetchData;
import com.normevo.miromarlbc.dao.Operations;

/**
 * Facade over ShuttleDriverOperations for the current club.
 */
public class ShuttleDriverManager {
    private final Context context;
    ShuttleDriverOperations shuttleDriverOperations;

    public ShuttleDriverManager(Context context) {
        this.context = context;
        shuttleDriverOperations = Operations.getShuttleDriverOperations();
    }

    /**
     * The club's shuttles with their status; the response is a list of Shuttle.
     */
    public void getShuttles(int memberId, OnFetchData callback) {
        shuttleDriverOperations.getShuttles(memberId, callback);
    }

    /**
     * Where the shuttles are now; the response is a list of ShuttleLocation.
     */
    public void getShuttleLocations(int memberId, OnFetchData callback) {
        shuttleDriverOperations.getShuttleLocations(memberId, callback);
    }

    public void acquireShuttle(ShuttleRequest shuttleRequest, OnFetchData callback) {
        shuttleDriverOperations.acquireShuttle(shuttleRequest, callback);
    }

    public void leaveShuttle(ShuttleRequest shuttleRequest, OnFetchData callback) {
        shuttleDriverOperations.leaveShuttle(shuttleRequest, callback);
    }
}

package com.normevo.miromarlbc.dao.shuttledriver;

import com.normevo.miromarlbc.callbacks.OnFetchData;

/**
 * Shuttle driver data operations: the club's shuttles, where they are, and a driver taking or
 * leaving one.
 */
public interface ShuttleDriverOperations {
    void getShuttles(int memberId, OnFetchData callback);

    void getShuttleLocations(int memberId, OnFetchData callback);

    void acquireShuttle(ShuttleRequest shuttleRequest, OnFetchData callback);

    void leaveShuttle(ShuttleRequest shuttleRequest, OnFetchData callback);
}

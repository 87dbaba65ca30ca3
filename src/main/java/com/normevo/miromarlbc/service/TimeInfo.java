package com.normevo.miromarlbc.service;

/**
 * When a beacon was first seen and when that sighting expires, in elapsedRealtime milliseconds.
 */
public class TimeInfo {
    private long startTime;
    private long expiryTime;

    public TimeInfo(long startTime, long expiryTime) {
        this.startTime = startTime;
        this.expiryTime = expiryTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getExpiryTime() {
        return expiryTime;
    }

    public void setExpiryTime(long expiryTime) {
        this.expiryTime = expiryTime;
    }
}

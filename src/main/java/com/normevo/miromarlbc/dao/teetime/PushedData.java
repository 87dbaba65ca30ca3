/*
 * Carries one pushed change of a sheet slot as plain fields, with no parsing or checks;
 * requestForUpdates in TeeTimeOperationsNorthstarJson reads its reply into this class.
 */
package com.normevo.miromarlbc.dao.teetime;

/**
 * A change of a sheet slot pushed over the socket: the venue, date, times and block status.
 */
public class PushedData {
    private int venueId;
    /**
     * date, startTime and endTime stay Strings in whatever form they arrive; nothing here parses
     * or compares them.
     */
    private String date;
    private String startTime;
    private String endTime;
    private String blockStatus;

    public int getVenueId() {
        return venueId;
    }

    public void setVenueId(int venueId) {
        this.venueId = venueId;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getBlockStatus() {
        return blockStatus;
    }

    public void setBlockStatus(String blockStatus) {
        this.blockStatus = blockStatus;
    }
}

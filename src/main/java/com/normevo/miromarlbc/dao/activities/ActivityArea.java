/*
 * Plain holder with a getter and setter per field; the setters store values as given, with no
 * checks.
 */
package com.normevo.miromarlbc.dao.activities;

/**
 * A place (court, lane) where an activity is played, with its booking rules.
 */
public class ActivityArea {
    private int areaId;
    private String areaName;
    /**
     * Both int fields read 0 until set, so a getter cannot tell an unset value from a real 0.
     */
    private int advanceBookingDays;
    private int defaultNoOfPlayers;

    public int getAreaId() {
        return areaId;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public int getAdvanceBookingDays() {
        return advanceBookingDays;
    }

    public void setAdvanceBookingDays(int advanceBookingDays) {
        this.advanceBookingDays = advanceBookingDays;
    }

    public int getDefaultNoOfPlayers() {
        return defaultNoOfPlayers;
    }

    public void setDefaultNoOfPlayers(int defaultNoOfPlayers) {
        this.defaultNoOfPlayers = defaultNoOfPlayers;
    }
}

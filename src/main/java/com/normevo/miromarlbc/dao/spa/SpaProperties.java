package com.normevo.miromarlbc.dao.spa;

/**
 * Spa booking settings of the club: how many days ahead a member may book, and the opening hours ("HH:mm").
 */
public class SpaProperties {
    private int daysInAdvance;
    private String openTime;
    private String closeTime;

    public int getDaysInAdvance() {
        return daysInAdvance;
    }

    public void setDaysInAdvance(int daysInAdvance) {
        this.daysInAdvance = daysInAdvance;
    }

    public String getOpenTime() {
        return openTime;
    }

    public void setOpenTime(String openTime) {
        this.openTime = openTime;
    }

    public String getCloseTime() {
        return closeTime;
    }

    public void setCloseTime(String closeTime) {
        this.closeTime = closeTime;
    }
}

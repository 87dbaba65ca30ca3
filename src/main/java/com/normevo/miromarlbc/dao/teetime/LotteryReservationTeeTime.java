package com.normevo.miromarlbc.dao.teetime;

import java.util.ArrayList;

/**
 * A lottery request for a tee time, as posted to the server: the reservation asked for, the
 * alternate times the member would also take and the earliest and latest time of the window.
 */
public class LotteryReservationTeeTime extends ReservationTeeTimeExtended {

    private ArrayList<String> alternateTimes;
    private String earliestTime;
    private String latestTime;

    public ArrayList<String> getAlternateTimes() {
        return alternateTimes;
    }

    public void setAlternateTimes(ArrayList<String> alternateTimes) {
        this.alternateTimes = alternateTimes;
    }

    public String getEarliestTime() {
        return earliestTime;
    }

    public void setEarliestTime(String earliestTime) {
        this.earliestTime = earliestTime;
    }

    public String getLatestTime() {
        return latestTime;
    }

    public void setLatestTime(String latestTime) {
        this.latestTime = latestTime;
    }
}

package com.normevo.miromarlbc.dao.teetime;

import android.widget.LinearLayout;

/**
 * Tag of a tee-sheet cell that shows a booked player: the cell's status panel, the slot it belongs
 * to and the player's position in the slot's reservation.
 */
public class TeeSheetStatusHolder {
    private LinearLayout statusLayout;
    private TimeSlotTeeTime timeSlotTeeTime;
    private int playerPosition;

    public TeeSheetStatusHolder(LinearLayout statusLayout, TimeSlotTeeTime timeSlotTeeTime, int playerPosition) {
        this.statusLayout = statusLayout;
        this.timeSlotTeeTime = timeSlotTeeTime;
        this.playerPosition = playerPosition;
    }

    public LinearLayout getStatusLayout() {
        return statusLayout;
    }

    public TimeSlotTeeTime getTimeSlotTeeTime() {
        return timeSlotTeeTime;
    }

    public int getPlayerPosition() {
        return playerPosition;
    }
}

package com.normevo.miromarlbc.dao.activities.extend;

/**
 * A start time offered for an area or a trainer, with the minutes free from it.
 */
public class AvailableTime {
    private String time;
    private int duration;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
}

/*
 * Holds three int counters with no normalisation, so values such as 90 minutes or negative seconds
 * are stored as given.
 */
package com.normevo.miromarlbc.model;

/**
 * Hours, minutes and seconds left before a booking opens; the activity sheet counts it down.
 */
public class TTime {
    private int hours;
    private int minutes;
    private int seconds;

    /**
     * Leaves all three fields at 0.
     */
    public TTime() {
    }

    /**
     * Stores each argument as is; for example (1, 75, 0) keeps 75 minutes rather than carrying
     * over to 2 hours 15.
     */
    public TTime(int hours, int minutes, int seconds) {
        this.hours = hours;
        this.minutes = minutes;
        this.seconds = seconds;
    }

    public int getHours() {
        return hours;
    }

    public void setHours(int hours) {
        this.hours = hours;
    }

    public int getMinutes() {
        return minutes;
    }

    public void setMinutes(int minutes) {
        this.minutes = minutes;
    }

    public int getSeconds() {
        return seconds;
    }

    public void setSeconds(int seconds) {
        this.seconds = seconds;
    }
}

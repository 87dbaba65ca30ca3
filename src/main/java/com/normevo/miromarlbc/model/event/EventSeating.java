/*
 * Holds one seating of an event day: its id, the day it belongs to, its start and end times, and
 * whether the date or the session has passed. scheduleId links it to an EventSchedule, and
 * seatingId links it to an EventSeatingCounts entry.
 */
package com.normevo.miromarlbc.model.event;

/**
 * A seating (time) of an event day; seatingDisabled and selected are kept on the device.
 */
public class EventSeating {
    private int seatingId;
    private int scheduleId;
    /**
     * Repeats a date also held on EventSchedule; this class does not keep the two in step.
     */
    private String scheduleDate;
    /**
     * Start and end times are plain strings, so comparing or ordering them needs parsing
     * elsewhere.
     */
    private String startTime;
    private String endTime;
    /**
     * datePassed and sessionPast are set independently, and nothing here derives one from the
     * other.
     */
    private boolean datePassed;
    private boolean sessionPast;
    /**
     * Both device-side flags default to false, so a new seating starts enabled and unselected.
     */
    private boolean seatingDisabled;
    private boolean selected;

    public int getSeatingId() {
        return seatingId;
    }

    public void setSeatingId(int seatingId) {
        this.seatingId = seatingId;
    }

    public int getScheduleId() {
        return scheduleId;
    }

    public void setScheduleId(int scheduleId) {
        this.scheduleId = scheduleId;
    }

    public String getScheduleDate() {
        return scheduleDate;
    }

    public void setScheduleDate(String scheduleDate) {
        this.scheduleDate = scheduleDate;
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

    public boolean isDatePassed() {
        return datePassed;
    }

    public void setDatePassed(boolean datePassed) {
        this.datePassed = datePassed;
    }

    public boolean isSessionPast() {
        return sessionPast;
    }

    public void setSessionPast(boolean sessionPast) {
        this.sessionPast = sessionPast;
    }

    public boolean isSeatingDisabled() {
        return seatingDisabled;
    }

    public void setSeatingDisabled(boolean seatingDisabled) {
        this.seatingDisabled = seatingDisabled;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}

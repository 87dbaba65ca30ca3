/*
 * Holds one event day with its id, its date, whether it has passed, and a selected flag. Its
 * scheduleId is the id that EventSeating.scheduleId and EventSeatingCounts.eventScheduleId hold.
 */
package com.normevo.miromarlbc.model.event;

/**
 * One day of an event; selected is kept on the device.
 */
public class EventSchedule {
    private int scheduleId;
    /**
     * Kept as text; nothing here parses it or checks its format.
     */
    private String scheduleDate;
    private boolean datePassed;
    private boolean selected;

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

    public boolean isDatePassed() {
        return datePassed;
    }

    public void setDatePassed(boolean datePassed) {
        this.datePassed = datePassed;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}

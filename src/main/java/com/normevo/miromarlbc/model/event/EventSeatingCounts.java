/*
 * Holds the seats left in one seating, identified by the pair of eventScheduleId and seatingId.
 */
package com.normevo.miromarlbc.model.event;

/**
 * The seats still available in one seating of an event day.
 */
public class EventSeatingCounts {
    private int eventScheduleId;
    private int seatingId;
    /**
     * Boxed, so null (no count given) stays distinct from 0 (no seats left); unboxing it without a
     * check throws NullPointerException.
     */
    private Integer available;

    public int getEventScheduleId() {
        return eventScheduleId;
    }

    public void setEventScheduleId(int eventScheduleId) {
        this.eventScheduleId = eventScheduleId;
    }

    public int getSeatingId() {
        return seatingId;
    }

    public void setSeatingId(int seatingId) {
        this.seatingId = seatingId;
    }

    public Integer getAvailable() {
        return available;
    }

    public void setAvailable(Integer available) {
        this.available = available;
    }
}

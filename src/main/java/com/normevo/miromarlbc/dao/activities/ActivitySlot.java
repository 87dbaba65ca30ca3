/*
 * Represents one time slot on an activity sheet: start and end time strings, an availability
 * string, the event id, a numeric slot type with its text, and the reservation booked into it.
 * ActivityView holds a list of these for one date. Times stay as text throughout this class.
 */
package com.normevo.miromarlbc.dao.activities;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Jackson skips the position property, so it is neither read from nor written to JSON and holds
 * only what local code sets.
 */
@JsonIgnoreProperties(value = {"position"})
public class ActivitySlot {
    private String startTime = "";
    private String endTime = "";
    // A new slot starts with availability "unblock" and empty start and end times rather than null
    // values.
    private String availability = "unblock";
    private int eventId;
    // Stays null until setReservationActivities is called.
    private ActivityReservation reservationActivities;
    private int slotType;
    // Text form of slotType; nothing in this class keeps the two in step, so callers must set
    // both.
    private String slotTypeText;
    private int position;
    private boolean defaultSelection;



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

    public String getAvailability() {
        return availability;
    }

    public void setAvailability(String availability) {
        this.availability = availability;
    }



    public ActivityReservation getReservationActivities() {
        return reservationActivities;
    }

    public void setReservationActivities(ActivityReservation reservationActivities) {
        this.reservationActivities = reservationActivities;
    }



    public int getSlotType() {
        return slotType;
    }

    public void setSlotType(int slotType) {
        this.slotType = slotType;
    }

    public int getEventId() {
        return eventId;
    }

    public void setEventId(int eventId) {
        this.eventId = eventId;
    }



    public String getSlotTypeText() {
        return slotTypeText;
    }

    public void setSlotTypeText(String slotTypeText) {
        this.slotTypeText = slotTypeText;
    }

    public String endTimeAfterMinutes(Double forMinutes) {
        return null;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isDefaultSelection() {
        return this.defaultSelection;
    }

    public void setDefaultSelection(boolean defaultSelection) {
        this.defaultSelection = defaultSelection;
    }
}

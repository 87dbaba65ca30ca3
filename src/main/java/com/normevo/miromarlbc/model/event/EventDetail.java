/*
 * Groups what an event offers for booking: its days, the seatings on those days, the seats left in
 * each seating, and the questions and waivers that go with a reservation. Each EventSeating
 * carries a scheduleId, and each EventSeatingCounts carries an eventScheduleId and a seatingId;
 * these ids tie the three lists together. Lists are stored and returned by reference, so changes a
 * caller makes to them, such as selected flags, show through here.
 */
package com.normevo.miromarlbc.model.event;

import com.normevo.miromarlbc.dao.events.Question;
import java.util.ArrayList;

/**
 * The details of an event: its schedules (days), seatings and the seats left per seating.
 */
public class EventDetail {
    private ArrayList<EventSchedule> eventSchedules;
    private ArrayList<EventSeating> eventSeatings;
    private ArrayList<EventSeatingCounts> eventSeatingCounts;
    private boolean isMultiDayEvent;
    private boolean enforceResForEntireSchedule;
    private String publishPage;
    /**
     * Has no setter in this class, like eventWaivers, so both are only read through their getters
     * and stay null unless something outside this class fills them.
     */
    private ArrayList<Question> eventQuestions;
    private ArrayList<Waiver> eventWaivers;

    public ArrayList<EventSchedule> getEventSchedules() {
        return eventSchedules;
    }

    public void setEventSchedules(ArrayList<EventSchedule> eventSchedules) {
        this.eventSchedules = eventSchedules;
    }

    public ArrayList<EventSeating> getEventSeatings() {
        return eventSeatings;
    }

    public void setEventSeatings(ArrayList<EventSeating> eventSeatings) {
        this.eventSeatings = eventSeatings;
    }

    public ArrayList<EventSeatingCounts> getEventSeatingCounts() {
        return eventSeatingCounts;
    }

    public void setEventSeatingCounts(ArrayList<EventSeatingCounts> eventSeatingCounts) {
        this.eventSeatingCounts = eventSeatingCounts;
    }

    public boolean getIsMultiDayEvent() {
        return isMultiDayEvent;
    }

    public void setIsMultiDayEvent(boolean isMultiDayEvent) {
        this.isMultiDayEvent = isMultiDayEvent;
    }

    public boolean getEnforceResForEntireSchedule() {
        return enforceResForEntireSchedule;
    }

    public void setEnforceResForEntireSchedule(boolean enforceResForEntireSchedule) {
        this.enforceResForEntireSchedule = enforceResForEntireSchedule;
    }

    public String getPublishPage() {
        return publishPage;
    }

    public void setPublishPage(String publishPage) {
        this.publishPage = publishPage;
    }

    public ArrayList<Question> getEventQuestions() {
        return eventQuestions;
    }

    public ArrayList<Waiver> getEventWaivers() {
        return eventWaivers;
    }
}

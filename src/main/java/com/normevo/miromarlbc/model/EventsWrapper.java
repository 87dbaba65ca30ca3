/*
 * Holds two independent lists side by side; nothing here links a reservation to its event or
 * checks that the lists match, so any pairing is up to the code that reads them.
 */
package com.normevo.miromarlbc.model;

import com.normevo.miromarlbc.dao.events.EventReservation;
import com.normevo.miromarlbc.model.event.Event;
import java.util.ArrayList;

/**
 * The events of a list together with the member's reservations for them.
 */
public class EventsWrapper {
    /**
     * Stays null until setEvents is called.
     */
    private ArrayList<Event> events;
    private ArrayList<EventReservation> memberReservations;

    public ArrayList<Event> getEvents() {
        return events;
    }

    public void setEvents(ArrayList<Event> events) {
        this.events = events;
    }

    public ArrayList<EventReservation> getMemberReservations() {
        return memberReservations;
    }

    public void setMemberReservations(ArrayList<EventReservation> memberReservations) {
        this.memberReservations = memberReservations;
    }
}

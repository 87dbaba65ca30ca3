package com.normevo.miromarlbc.model.event;

import java.util.ArrayList;

/**
 * The attendees of an event reservation as the server answers a validation or a quick select.
 */
public class EventAttendeeWrapper {
    private ArrayList<EventAttendee> eventAttendees;

    public ArrayList<EventAttendee> getEventAttendees() {
        return eventAttendees;
    }
}

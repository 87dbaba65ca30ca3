package com.normevo.miromarlbc.model.event;

/**
 * The attendees of an event reservation as the server answers a validation or a quick select.
 */
public class EventAttendeeWrapper {
}

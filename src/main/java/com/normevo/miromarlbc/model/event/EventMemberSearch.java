package com.normevo.miromarlbc.model.event;

/**
 * Searches members to add to an event reservation.
 */
public class EventMemberSearch {
}

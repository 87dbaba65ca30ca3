package com.normevo.miromarlbc.model.event;

/**
 * Searches members to add to an event reservation.
 */
public class EventMemberSearch {
    private int eventId;
    private String searchText;

    public void setEventId(int eventId) {
        this.eventId = eventId;
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }
}

/*
 * Holds one event type as an id and a display name.
 */
package com.normevo.miromarlbc.model.event;

/**
 * A kind of event, for filtering the event list.
 */
public class EventType {
    /**
     * Primitive, so an unset id reads as 0.
     */
    private int eventTypeId;
    private String eventTypeName;

    public int getEventTypeId() {
        return eventTypeId;
    }

    public void setEventTypeId(int eventTypeId) {
        this.eventTypeId = eventTypeId;
    }

    public String getEventTypeName() {
        return eventTypeName;
    }

    public void setEventTypeName(String eventTypeName) {
        this.eventTypeName = eventTypeName;
    }
}

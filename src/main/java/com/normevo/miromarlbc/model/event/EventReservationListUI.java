/*
 * Holds one row of a flat list built from an event's reservations. Each row carries the
 * reservation it belongs to and, for attendee rows, the member's id, name and status. The four
 * boolean flags mark which kind of row it is. Nothing in the class keeps them exclusive, so
 * whoever builds the rows must set only the flag that applies.
 */
package com.normevo.miromarlbc.model.event;

import com.normevo.miromarlbc.dao.events.EventReservation;

/**
 * One row of the reservations list of an event: a reservation heading (section), the heading of
 * its attendees (sub-section) or one attendee (sub-section row).
 */
public class EventReservationListUI {
    /**
     * Kept as text; nothing here parses it or checks its format.
     */
    private String date;
    /**
     * Stored by reference, so several rows can point at one EventReservation object.
     */
    private EventReservation eventReservation;
    private int memberId;
    private String name;
    /**
     * A count kept with the row, defaulting to 0; this class neither computes nor checks it.
     */
    private int sectionCount;
    private String status;
    private boolean section;
    private boolean subSection;
    /**
     * Defaults to false like the other row flags and is set independently of subSection.
     */
    private boolean subSectionIndexZero;
    private boolean subSectionRow;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public EventReservation getEventReservation() {
        return eventReservation;
    }

    public void setEventReservation(EventReservation eventReservation) {
        this.eventReservation = eventReservation;
    }

    public int getMemberId() {
        return memberId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSectionCount() {
        return sectionCount;
    }

    public void setSectionCount(int sectionCount) {
        this.sectionCount = sectionCount;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public boolean isSection() {
        return section;
    }

    public void setSection(boolean section) {
        this.section = section;
    }

    public boolean isSubSection() {
        return subSection;
    }

    public void setSubSection(boolean subSection) {
        this.subSection = subSection;
    }

    public boolean isSubSectionIndexZero() {
        return subSectionIndexZero;
    }

    public void setSubSectionIndexZero(boolean subSectionIndexZero) {
        this.subSectionIndexZero = subSectionIndexZero;
    }

    public boolean isSubSectionRow() {
        return subSectionRow;
    }

    public void setSubSectionRow(boolean subSectionRow) {
        this.subSectionRow = subSectionRow;
    }
}

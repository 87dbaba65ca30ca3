/*
 * Holds one waiver of an event as a name and a note; EventDetail keeps an event's waivers in a
 * list.
 */
package com.normevo.miromarlbc.model.event;

/**
 * A waiver the member must accept before reserving.
 */
public class Waiver {
    private String waiverName;
    /**
     * May be null; this class sets no default.
     */
    private String note;

    public String getWaiverName() {
        return waiverName;
    }

    public void setWaiverName(String waiverName) {
        this.waiverName = waiverName;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }
}

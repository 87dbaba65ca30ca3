package com.normevo.miromarlbc.dao.teetime;

/**
 * A tee-time reservation as the multi-reservation screens and the member's reservation lists use it.
 */
public class ReservationTeeTimeExtended extends ReservationTeeTime {

    /**
     * The member's notes on the booking.
     */
    private String notes;

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }
}

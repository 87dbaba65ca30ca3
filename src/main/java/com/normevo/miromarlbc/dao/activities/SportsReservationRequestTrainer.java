/*
 * Body of loadTrainers; unlike SportsReservationRequest, it pairs the reservation with the dining
 * package's RequestHeader instead of a SheetRequestHeader.
 */
package com.normevo.miromarlbc.dao.activities;

import com.normevo.miromarlbc.dao.dining.model.RequestHeader;

/**
 * Asks for the trainers free for an activity reservation.
 */
public class SportsReservationRequestTrainer {
    /**
     * The setters keep the given objects themselves, so later edits to the reservation change what
     * is sent.
     */
    private ActivityReservation reservationActivities;
    private RequestHeader requestHeader;

    public ActivityReservation getReservationActivities() {
        return reservationActivities;
    }

    public void setReservationActivities(ActivityReservation reservationActivities) {
        this.reservationActivities = reservationActivities;
    }

    public RequestHeader getRequestHeader() {
        return requestHeader;
    }

    public void setRequestHeader(RequestHeader requestHeader) {
        this.requestHeader = requestHeader;
    }
}

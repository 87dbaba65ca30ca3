/*
 * Extends Reservation by carrying one nested ActivityReservation, which is sent by reserve,
 * cancel, duration and trainer-area requests.
 */
package com.normevo.miromarlbc.dao.activities;

public class ActivitiesReservationRequest extends Reservation {
    private ActivityReservation reservationActivities;

    public ActivityReservation getReservationActivities() {
        return reservationActivities;
    }

    public void setReservationActivities(ActivityReservation reservationActivities) {
        this.reservationActivities = reservationActivities;
    }
}

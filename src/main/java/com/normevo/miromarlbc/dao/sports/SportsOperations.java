/*
 * Declares the asynchronous sports reservation calls: fetching pushed sheet updates, checking,
 * taking, continuing and releasing a reservation lock, and loading an activity reservation view.
 * Every method returns void and reports through its OnFetchData callback. unlockForReservation is
 * overloaded, so an implementation must handle both the sports request type and the activities
 * request type.
 */
package com.normevo.miromarlbc.dao.sports;

import com.normevo.miromarlbc.callbacks.OnFetchData;
import com.normevo.miromarlbc.dao.activities.ActivitiesReservationRequest;
import com.normevo.miromarlbc.dao.activities.SportsReservationRequest;
import com.normevo.miromarlbc.dao.activities.extend.ActivityReservationViewSearchCriteria;
import com.normevo.miromarlbc.dao.teetime.SheetRequestHeader;

public interface SportsOperations {
    void requestForUpdates(SheetRequestHeader requestHeader, OnFetchData callBack);
    void checkReservationLockAvailability(SportsReservationRequest reservationRequest, OnFetchData callBack);
    void lockForReservation(SportsReservationRequest reservationRequest, OnFetchData callBack);
    void continueReservation(SportsReservationRequest reservationRequest, OnFetchData callBack);
    void unlockForReservation(SportsReservationRequest reservationRequest, OnFetchData callBack);
    void getActivityReservationView(ActivityReservationViewSearchCriteria searchCriteria, OnFetchData callBack);
    void unlockForReservation(ActivitiesReservationRequest activitiesReservationRequest, OnFetchData callBack);
}

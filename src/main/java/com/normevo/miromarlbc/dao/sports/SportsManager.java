/*
 * Wraps the sports reservation network calls behind a Context-holding class. The constructor gets
 * a SportsOperations implementation from Operations, and each method passes its request and
 * callback straight to it. Results come back later through the OnFetchData callback, not as return
 * values. The caller decides the order of the check, lock, continue and unlock calls, usually by
 * making the next call from inside the previous callback.
 */
package com.normevo.miromarlbc.dao.sports;

import android.content.Context;

import com.normevo.miromarlbc.callbacks.OnFetchData;
import com.normevo.miromarlbc.dao.Operations;
import com.normevo.miromarlbc.dao.activities.ActivitiesReservationRequest;
import com.normevo.miromarlbc.dao.activities.SportsReservationRequest;
import com.normevo.miromarlbc.dao.activities.extend.ActivityReservationViewSearchCriteria;
import com.normevo.miromarlbc.dao.teetime.SheetRequestHeader;

public class SportsManager {

    /**
     * Set once in the constructor, so every call on this manager goes to the same implementation.
     */
    SportsOperations sportsOperationsProtocol;
    Context context;

    public SportsManager(Context context) {
        this.context = context;
        sportsOperationsProtocol = Operations.getSportsOperations();
    }

    /**
     * Returns at once; the pushed updates reach the caller only when OnFetchData is invoked.
     */
    public void requestForUpdates(SheetRequestHeader requestHeader, OnFetchData OnFetchData) {
        sportsOperationsProtocol.requestForUpdates(requestHeader, OnFetchData);
    }

    public void checkReservationLockAvailability(SportsReservationRequest lockRequest, OnFetchData callBack) {
        sportsOperationsProtocol.checkReservationLockAvailability(lockRequest,callBack);
    }

    public void lockForReservation(SportsReservationRequest lockRequest, OnFetchData callBack) {
        sportsOperationsProtocol.lockForReservation(lockRequest,callBack);
    }

    public void continueReservation(SportsReservationRequest reservationRequest, OnFetchData callBack) {
        sportsOperationsProtocol.continueReservation(reservationRequest,callBack);
    }

    public void unlockForReservation(SportsReservationRequest reservationRequest, OnFetchData callBack) {
        sportsOperationsProtocol.unlockForReservation(reservationRequest,callBack);
    }


    public void getActivityReservationView(ActivityReservationViewSearchCriteria searchCriteria, OnFetchData callBack) {
        sportsOperationsProtocol.getActivityReservationView(searchCriteria,callBack);
    }

    /**
     * The overload is picked at compile time from the argument type, so an
     * ActivitiesReservationRequest reaches the interface method for that type rather than the
     * SportsReservationRequest version above.
     */
    public void unlockForReservation(ActivitiesReservationRequest activitiesReservationRequest, OnFetchData callback) {
        sportsOperationsProtocol.unlockForReservation(activitiesReservationRequest,callback);
    }
}

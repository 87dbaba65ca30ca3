/*
 * Gives screens one object for dining data. Each method hands its arguments and callback straight
 * to the DiningOperations taken from Operations when the manager is built. The result arrives only
 * through that callback, never as a return value. The manager keeps no state of its own beyond
 * that reference.
 */
package com.normevo.miromarlbc.dao.dining;

import android.content.Context;

import com.normevo.miromarlbc.callbacks.OnFetchData;
import com.normevo.miromarlbc.dao.Operations;
import com.normevo.miromarlbc.dao.dining.model.DiningReservation;
import com.normevo.miromarlbc.dao.dining.model.DiningSlotCriteria;

/**
 * Thin facade over the DiningOperations returned by Operations.getDiningOperations(); every call
 * is forwarded unchanged.
 */
public class DiningManager {
    private final DiningOperations diningOperations;
    private final Context context;

    public DiningManager(Context context) {
        this.context = context;
        // Fetched once per manager, so every call on this instance goes through the same
        // operations object.
        diningOperations = Operations.getDiningOperations();
    }

    public void loadDiningSites(int memberId, OnFetchData callback) {
        diningOperations.loadDiningSites(memberId, callback);
    }

    public void loadDiningLocations(int siteId, OnFetchData callback) {
        diningOperations.loadDiningLocations(siteId, callback);
    }

    public void loadDiningSlots(DiningSlotCriteria criteria, OnFetchData callback) {
        diningOperations.loadDiningSlots(criteria, callback);
    }

    public void createDiningReservation(DiningReservation reservation, OnFetchData callback) {
        diningOperations.createDiningReservation(reservation, callback);
    }

    public void loadDiningReservation(int reservationId, OnFetchData callback) {
        diningOperations.loadDiningReservation(reservationId, callback);
    }
}

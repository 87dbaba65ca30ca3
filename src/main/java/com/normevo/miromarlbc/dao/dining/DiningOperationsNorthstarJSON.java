/*
 * Carries out each dining operation as one network call built the same way. The object returned by
 * get(callback) from NetworkOperations provides the service method for the operation, and enqueue
 * sends the request. The reply goes to getCallBack, which wraps parsingTo with the model class of
 * that operation. The caller's callback therefore gets DiningSite, DiningLocation, DiningSlot or
 * DiningReservation objects rather than raw JSON. Each method returns at once, and results come
 * later only through the callback.
 */
package com.normevo.miromarlbc.dao.dining;

import com.normevo.miromarlbc.callbacks.OnFetchData;
import com.normevo.miromarlbc.coredata.Client;
import com.normevo.miromarlbc.dao.NetworkOperations;
import com.normevo.miromarlbc.dao.dining.model.DiningLocation;
import com.normevo.miromarlbc.dao.dining.model.DiningReservation;
import com.normevo.miromarlbc.dao.dining.model.DiningSite;
import com.normevo.miromarlbc.dao.dining.model.DiningSlot;
import com.normevo.miromarlbc.dao.dining.model.DiningSlotCriteria;

import static com.normevo.miromarlbc.utils.NorthstarJSON.parsingTo;

/**
 * DiningOperations over the club server's JSON services. A valid reply's payload is read into the
 * dining model (a list for a JSON array) before the caller's callback gets it.
 */
public class DiningOperationsNorthstarJSON extends NetworkOperations implements DiningOperations {

    /**
     * Hands the client to NetworkOperations; this class keeps no fields of its own.
     */
    public DiningOperationsNorthstarJSON(Client client) {
        super(client);
    }

    @Override
    public void loadDiningSites(int memberId, OnFetchData callback) {
        super.get(callback).getDiningSites(memberId).enqueue(super.getCallBack(parsingTo(DiningSite.class, callback)));
    }

    @Override
    public void loadDiningLocations(int siteId, OnFetchData callback) {
        super.get(callback).getDiningLocations(siteId).enqueue(super.getCallBack(parsingTo(DiningLocation.class, callback)));
    }

    @Override
    public void loadDiningSlots(DiningSlotCriteria criteria, OnFetchData callback) {
        super.get(callback).getDiningSlots(criteria).enqueue(super.getCallBack(parsingTo(DiningSlot.class, callback)));
    }

    @Override
    public void createDiningReservation(DiningReservation reservation, OnFetchData callback) {
        // The reply to a create is read as a DiningReservation, the same class
        // loadDiningReservation reads its reply into.
        super.get(callback).createDiningReservation(reservation).enqueue(super.getCallBack(parsingTo(DiningReservation.class, callback)));
    }

    @Override
    public void loadDiningReservation(int reservationId, OnFetchData callback) {
        super.get(callback).getDiningReservation(reservationId).enqueue(super.getCallBack(parsingTo(DiningReservation.class, callback)));
    }
}

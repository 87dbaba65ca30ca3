/*
 * Screens call it with a member id or a reservation and an OnFetchData, and results arrive only
 * through that callback, as the operations object produces them.
 */
package com.normevo.miromarlbc.dao.concierge;

import android.content.Context;

import com.normevo.miromarlbc.callbacks.OnFetchData;
import com.normevo.miromarlbc.dao.Operations;
import com.normevo.miromarlbc.model.concierge.ConciergeReservation;

/**
 * Thin facade over the ConciergeOperations returned by Operations.getConciergeOperations(); every
 * call is forwarded unchanged.
 */
public class ConciergeManager {
    private final ConciergeOperations conciergeOperations;
    private final Context context;

    public ConciergeManager(Context context) {
        this.context = context;
        // Looked up once; the field is final, so this manager keeps the same operations object for
        // its whole lifetime.
        conciergeOperations = Operations.getConciergeOperations();
    }

    public void getMemberReservations(int memberId, OnFetchData callback) {
        conciergeOperations.getMemberReservations(memberId, callback);
    }

    public void getMemberLotteryRequests(int memberId, OnFetchData callback) {
        conciergeOperations.getMemberLotteryRequests(memberId, callback);
    }

    public void getClubActivityReservations(int memberId, OnFetchData callback) {
        conciergeOperations.getClubActivityReservations(memberId, callback);
    }

    /**
     * In the JSON implementation the callback receives the server's cancellation reply rather than
     * a refreshed list, so the reservations have to be fetched again to show the change.
     */
    public void cancelReservation(ConciergeReservation reservation, OnFetchData callback) {
        conciergeOperations.cancelReservation(reservation, callback);
    }
}

/*
 * Each method follows the same path: NetworkOperations.get(callback) supplies the service, the
 * matching request is built and enqueued, and getCallBack wraps a parsingTo adapter so the reply
 * is turned into the named model type before it reaches the caller. The three list calls differ
 * only in their endpoint.
 */
package com.normevo.miromarlbc.dao.concierge;

import com.normevo.miromarlbc.callbacks.OnFetchData;
import com.normevo.miromarlbc.coredata.Client;
import com.normevo.miromarlbc.dao.NetworkOperations;
import com.normevo.miromarlbc.dao.teetime.TeeSheetReservationResponse;
import com.normevo.miromarlbc.model.concierge.ConciergeReservation;

import static com.normevo.miromarlbc.utils.NorthstarJSON.parsingTo;

/**
 * ConciergeOperations over the club server's JSON services. Reservation lists arrive as lists of
 * ConciergeReservation; a cancellation answers with a TeeSheetReservationResponse (its messages
 * and whether the member may confirm past a warning).
 */
public class ConciergeOperationsNorthstarJSON extends NetworkOperations implements ConciergeOperations {

    public ConciergeOperationsNorthstarJSON(Client client) {
        super(client);
    }

    @Override
    public void getMemberReservations(int memberId, OnFetchData callback) {
        super.get(callback).getMemberReservations(memberId).enqueue(super.getCallBack(parsingTo(ConciergeReservation.class, callback)));
    }

    @Override
    public void getMemberLotteryRequests(int memberId, OnFetchData callback) {
        super.get(callback).getMemberLotteryRequests(memberId).enqueue(super.getCallBack(parsingTo(ConciergeReservation.class, callback)));
    }

    @Override
    public void getClubActivityReservations(int memberId, OnFetchData callback) {
        super.get(callback).getClubActivityReservations(memberId).enqueue(super.getCallBack(parsingTo(ConciergeReservation.class, callback)));
    }

    @Override
    public void cancelReservation(ConciergeReservation reservation, OnFetchData callback) {
        // Shares its reply type with the tee-time package, so changing TeeSheetReservationResponse
        // changes what concierge cancellation callers get; the whole ConciergeReservation is sent
        // as the request body.
        super.get(callback).cancelConciergeReservation(reservation).enqueue(super.getCallBack(parsingTo(TeeSheetReservationResponse.class, callback)));
    }
}

package com.normevo.miromarlbc.dao.concierge;

import com.normevo.miromarlbc.callbacks.OnFetchData;
import com.normevo.miromarlbc.model.concierge.ConciergeReservation;

/**
 * Concierge data operations: the member's reservations of every area, and cancelling one.
 */
public interface ConciergeOperations {

    void getMemberReservations(int memberId, OnFetchData callback);

    void getMemberLotteryRequests(int memberId, OnFetchData callback);

    void getClubActivityReservations(int memberId, OnFetchData callback);

    void cancelReservation(ConciergeReservation reservation, OnFetchData callback);
}

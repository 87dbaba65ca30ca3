package com.normevo.miromarlbc.dao.dining;

import com.normevo.miromarlbc.callbacks.OnFetchData;
import com.normevo.miromarlbc.dao.dining.model.DiningReservation;
import com.normevo.miromarlbc.dao.dining.model.DiningSlotCriteria;

/**
 * Dining data operations: sites and locations, free slots, and the member's dining reservations.
 * Each answers only through the callback given.
 */
public interface DiningOperations {

    void loadDiningSites(int memberId, OnFetchData callback);

    void loadDiningLocations(int siteId, OnFetchData callback);

    void loadDiningSlots(DiningSlotCriteria criteria, OnFetchData callback);

    void createDiningReservation(DiningReservation reservation, OnFetchData callback);

    void loadDiningReservation(int reservationId, OnFetchData callback);
}

package com.normevo.miromarlbc.dao.spa;

import com.normevo.miromarlbc.callbacks.OnFetchData;

/**
 * Spa data operations: sites, spa types, providers, services and settings, free time slots for a
 * search, and booking (a reservation with an id is updated).
 */
public interface SpaOperationsProtocol {

    void getAllSpaSites(OnFetchData callback);

    void getSpaSites(int spaModule, OnFetchData callback);

    void getSpaSitesByModuleId(int moduleId, OnFetchData callback);

    void getSpaTypesByMemberId(int memberId, OnFetchData callback);

    void getAllProviders(int memberId, OnFetchData callback);

    void getAllServices(int memberId, OnFetchData callback);

    void getSpaProperties(OnFetchData callback);

    void getSpaTimeSlots(SlotSearchCriteria searchCriteria, OnFetchData callback);

    void createSpaReservation(SpaReservationModelRequest request, OnFetchData callback);
}

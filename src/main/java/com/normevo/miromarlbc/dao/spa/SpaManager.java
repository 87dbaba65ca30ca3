/*
 * Gives screens one object for spa calls. The constructor takes the SpaOperationsProtocol from
 * Operations once, and each method forwards its arguments and callback to it. In the JSON
 * implementation, ids are sent as strings and replies are converted before the callback is
 * reached.
 */
package com.normevo.miromarlbc.dao.spa;

import android.content.Context;

import com.normevo.miromarlbc.callbacks.OnFetchData;
import com.normevo.miromarlbc.dao.Operations;

/**
 * Thin facade over the SpaOperationsProtocol returned by Operations.getSpaOperations(). Every call
 * is forwarded unchanged and answers only through the callback given.
 */
public class SpaManager {
    /**
     * Assigned only in the constructor, so a manager keeps the implementation it got when it was
     * created.
     */
    private SpaOperationsProtocol spaOperationsProtocol;
    private final Context context;

    public SpaManager(Context context) {
        this.context = context;
        spaOperationsProtocol = Operations.getSpaOperations();
    }

    public void getAllSpaSites(OnFetchData callback) {
        spaOperationsProtocol.getAllSpaSites(callback);
    }

    /**
     * Takes an int that the JSON implementation sends as a string; it calls a different endpoint
     * from getSpaSitesByModuleId.
     */
    public void getSpaSites(int spaModule, OnFetchData callback) {
        spaOperationsProtocol.getSpaSites(spaModule, callback);
    }

    public void getSpaSitesByModuleId(int moduleId, OnFetchData callback) {
        spaOperationsProtocol.getSpaSitesByModuleId(moduleId, callback);
    }

    public void getSpaTypesByMemberId(int memberId, OnFetchData callback) {
        spaOperationsProtocol.getSpaTypesByMemberId(memberId, callback);
    }

    /**
     * Named getAllProviders here, but the JSON implementation calls getAllSpaProviders on the
     * service.
     */
    public void getAllProviders(int memberId, OnFetchData callback) {
        spaOperationsProtocol.getAllProviders(memberId, callback);
    }

    public void getAllServices(int memberId, OnFetchData callback) {
        spaOperationsProtocol.getAllServices(memberId, callback);
    }

    public void getSpaProperties(OnFetchData callback) {
        spaOperationsProtocol.getSpaProperties(callback);
    }

    /**
     * The criteria object is forwarded unchanged, so its date and time strings must already be in
     * the formats SlotSearchCriteria describes.
     */
    public void getSpaTimeSlots(SlotSearchCriteria searchCriteria, OnFetchData callback) {
        spaOperationsProtocol.getSpaTimeSlots(searchCriteria, callback);
    }

    public void createSpaReservation(SpaReservationModelRequest request, OnFetchData callback) {
        spaOperationsProtocol.createSpaReservation(request, callback);
    }
}

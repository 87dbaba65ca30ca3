/*
 * Each method gets the service from NetworkOperations.get(callback), calls an endpoint with any
 * int id turned into a string, and enqueues it with getCallBack around a converting callback. The
 * look-ups use listOf to build a list. getSpaProperties and createSpaReservation convert to a
 * single object instead. Conversion runs only when the response is valid. An invalid response
 * reaches the caller with its payload as received, so a caller must check isValid before casting
 * the payload.
 */
package com.normevo.miromarlbc.dao.spa;

import com.normevo.miromarlbc.callbacks.OnFetchData;
import com.normevo.miromarlbc.coredata.Client;
import com.normevo.miromarlbc.dao.NetworkOperations;
import com.normevo.miromarlbc.dao.Response;
import com.normevo.miromarlbc.utils.NorthstarJSON;

import java.util.ArrayList;

/**
 * SpaOperationsProtocol over the club server's JSON services. Each reply's payload is turned into
 * the model the screens read (a list for the look-ups) before the caller's callback gets it.
 */
public class SpaOperationsNorthStarJson extends NetworkOperations implements SpaOperationsProtocol {

    /**
     * Keeps no state of its own; the client goes to NetworkOperations.
     */
    public SpaOperationsNorthStarJson(Client client) {
        super(client);
    }

    /**
     * A callback that converts the payload into a list of the given class, then hands it on.
     */
    private OnFetchData listOf(final Class<?> type, final OnFetchData callback) {
        // The returned callback replaces the payload in place, so the caller receives the same
        // Response object it would have received, now holding the converted list.
        return new OnFetchData() {
            public void receivedData(Response response) {
                if (response.isValid()) {
                    // The result is cast to ArrayList, so getJsonEncodedObjectGson must return a
                    // list for this type.
                    response.setResponse((ArrayList) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), type));
                }
                // Runs on both branches, so the caller hears back once for each reply that reaches
                // this wrapper, valid or not.
                callback.receivedData(response);
            }
        };
    }

    @Override
    public void getAllSpaSites(OnFetchData callback) {
        super.get(callback).getAllSpaSites().enqueue(super.getCallBack(listOf(Site.class, callback)));
    }

    @Override
    public void getSpaSites(int spaModule, OnFetchData callback) {
        // The module number is sent as its decimal string; for example, 3 becomes "3".
        super.get(callback).getSpaSites(Integer.toString(spaModule)).enqueue(super.getCallBack(listOf(Site.class, callback)));
    }

    @Override
    public void getSpaSitesByModuleId(int moduleId, OnFetchData callback) {
        super.get(callback).getSpaSitesByModuleId(Integer.toString(moduleId)).enqueue(super.getCallBack(listOf(Site.class, callback)));
    }

    @Override
    public void getSpaTypesByMemberId(int memberId, OnFetchData callback) {
        super.get(callback).getSpaTypesByMemberId(Integer.toString(memberId)).enqueue(super.getCallBack(listOf(SpaType.class, callback)));
    }

    @Override
    public void getAllProviders(int memberId, OnFetchData callback) {
        // Calls getAllSpaProviders on the service, and the list is built with Provider as the
        // target class.
        super.get(callback).getAllSpaProviders(Integer.toString(memberId)).enqueue(super.getCallBack(listOf(Provider.class, callback)));
    }

    @Override
    public void getAllServices(int memberId, OnFetchData callback) {
        super.get(callback).getAllSpaServices(Integer.toString(memberId)).enqueue(super.getCallBack(listOf(Service.class, callback)));
    }

    @Override
    public void getSpaProperties(final OnFetchData callback) {
        // Written inline rather than with listOf because this payload is a single SpaProperties,
        // not a list.
        OnFetchData fetchData = new OnFetchData() {
            public void receivedData(Response response) {
                if (response.isValid()) {
                    response.setResponse((SpaProperties) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), SpaProperties.class));
                }
                callback.receivedData(response);
            }
        };
        // get still receives the caller's callback, while the reply itself goes through fetchData.
        super.get(callback).getSpaProperties().enqueue(super.getCallBack(fetchData));
    }

    @Override
    public void getSpaTimeSlots(SlotSearchCriteria searchCriteria, OnFetchData callback) {
        // The criteria go to the endpoint as an object, not as a string id, and the slots come
        // back as a list of SpaTimeSlot.
        super.get(callback).getSpaTimeSlots(searchCriteria).enqueue(super.getCallBack(listOf(SpaTimeSlot.class, callback)));
    }

    @Override
    public void createSpaReservation(SpaReservationModelRequest request, final OnFetchData callback) {
        OnFetchData fetchData = new OnFetchData() {
            public void receivedData(Response response) {
                if (response.isValid()) {
                    // A valid reply becomes one SpaReservation. callback is declared final so this
                    // inner class can use it.
                    response.setResponse((SpaReservation) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), SpaReservation.class));
                }
                callback.receivedData(response);
            }
        };
        super.get(callback).createSpaReservation(request).enqueue(super.getCallBack(fetchData));
    }
}

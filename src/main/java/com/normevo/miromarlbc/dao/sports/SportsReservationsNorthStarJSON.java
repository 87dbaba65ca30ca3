/*
 * Implements SportsOperations on top of the network base class. Each method builds a request
 * through super.get, queues it, and handles the reply with a local OnFetchData wrapper. The
 * wrapper decodes the raw payload with NorthstarJSON into the type that call expects, writes the
 * decoded value back into the same Response, and then passes that Response to the caller's
 * callback. Five calls decode a Boolean, the update request decodes a list of PushedData, and the
 * view request decodes an ActivityReservationView.
 */
package com.normevo.miromarlbc.dao.sports;

import com.normevo.miromarlbc.callbacks.OnFetchData;
import com.normevo.miromarlbc.coredata.Client;
import com.normevo.miromarlbc.dao.NetworkOperations;
import com.normevo.miromarlbc.dao.Response;
import com.normevo.miromarlbc.dao.activities.ActivitiesReservationRequest;
import com.normevo.miromarlbc.dao.activities.SportsReservationRequest;
import com.normevo.miromarlbc.dao.activities.extend.ActivityReservationView;
import com.normevo.miromarlbc.dao.activities.extend.ActivityReservationViewSearchCriteria;
import com.normevo.miromarlbc.dao.teetime.PushedData;
import com.normevo.miromarlbc.dao.teetime.SheetRequestHeader;
import com.normevo.miromarlbc.utils.NorthstarJSON;

import java.util.ArrayList;

public class SportsReservationsNorthStarJSON extends NetworkOperations implements SportsOperations {

    public SportsReservationsNorthStarJSON(Client client1) {
        super(client1);
    }


    public void requestForUpdates(SheetRequestHeader requestHeader, OnFetchData callBack) {
        // Runs when the reply arrives and swaps the raw payload for the decoded list, so the
        // caller reads a ready-made ArrayList from response.getResponse().
        OnFetchData cb = new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                // The cast assumes the helper returns an ArrayList when given PushedData.class for
                // this reply. Any other return type throws ClassCastException here, before the
                // caller's callback runs.
                ArrayList<PushedData> list = (ArrayList<PushedData>) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), PushedData.class);
                response.setResponse(list);
                callBack.receivedData(response);
            }
        };
        // The decoding wrapper, not the caller's callback, is what getCallBack adapts for the
        // queued request. The caller's callback is passed to get separately.
        super.get(callBack).requestForUpdates(requestHeader
        ).enqueue(super.getCallBack(cb));
    }

    public void checkReservationLockAvailability(SportsReservationRequest reservationRequest, OnFetchData callBack) {
        OnFetchData cb = new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                // A null from the helper passes through the cast and is stored as the payload
                // unchanged, so the caller must expect a null Boolean as well as true or false.
                Boolean dataObject = (Boolean) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), Boolean.class);
                response.setResponse(dataObject);
                callBack.receivedData(response);
            }
        };
        super.get(callBack).checkReservationLockAvailability(reservationRequest
        ).enqueue(super.getCallBack(cb));
    }

    public void lockForReservation(SportsReservationRequest reservationRequest, OnFetchData callBack) {
        OnFetchData cb = new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                Boolean dataObject = (Boolean) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), Boolean.class);
                response.setResponse(dataObject);
                callBack.receivedData(response);
            }
        };
        // Decodes the same way as the availability check; only the request method reached through
        // get differs.
        super.get(callBack).lockForReservation(reservationRequest
        ).enqueue(super.getCallBack(cb));
    }

    public void continueReservation(SportsReservationRequest reservationRequest, OnFetchData callBack) {
        OnFetchData cb = new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                Boolean dataObject = (Boolean) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), Boolean.class);
                response.setResponse(dataObject);
                callBack.receivedData(response);
            }
        };
        super.get(callBack).continueReservation(reservationRequest
        ).enqueue(super.getCallBack(cb));
    }

    @Override
    public void unlockForReservation(SportsReservationRequest reservationRequest, OnFetchData callBack) {
        OnFetchData cb = new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                Boolean dataObject = (Boolean) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), Boolean.class);
                response.setResponse(dataObject);
                callBack.receivedData(response);
            }
        };
        // This overload takes a SportsReservationRequest; the one below sends an
        // ActivitiesReservationRequest but decodes its reply the same way.
        super.get(callBack).unlockForReservation(reservationRequest
        ).enqueue(super.getCallBack(cb));
    }

    @Override
    public void unlockForReservation(ActivitiesReservationRequest activitiesReservationRequest, OnFetchData callBack) {
        OnFetchData cb = new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                Boolean dataObject = (Boolean) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), Boolean.class);
                response.setResponse(dataObject);
                callBack.receivedData(response);
            }
        };
        // Calls the get-side method that takes an ActivitiesReservationRequest, so this overload
        // and the one above can reach different request methods.
        super.get(callBack).unlockForReservation(activitiesReservationRequest
        ).enqueue(super.getCallBack(cb));
    }

    @Override
    public void getActivityReservationView(ActivityReservationViewSearchCriteria searchCriteria, OnFetchData callBack) {
        OnFetchData cb = new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                // Decodes a single ActivityReservationView object rather than a list, so the
                // caller casts the payload to that type.
                ActivityReservationView dataObject = (ActivityReservationView) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), ActivityReservationView.class);
                response.setResponse(dataObject);
                callBack.receivedData(response);
            }
        };
        super.get(callBack).getActivityReservationView(searchCriteria
        ).enqueue(super.getCallBack(cb));
    }


}

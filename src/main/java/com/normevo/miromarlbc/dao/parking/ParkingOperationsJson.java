/*
 * Implements the parking calls over the inherited network service and decodes each reply with
 * NorthstarJSON before passing it on. Each method wraps the caller's callback and enqueues the
 * endpoint with that wrapper. When the reply arrives, the wrapper replaces the raw payload in the
 * Response with the decoded value and then calls the caller.
 */
package com.normevo.miromarlbc.dao.parking;

import com.normevo.miromarlbc.callbacks.OnFetchData;
import com.normevo.miromarlbc.coredata.Client;
import com.normevo.miromarlbc.dao.NetworkOperations;
import com.normevo.miromarlbc.dao.Response;
import com.normevo.miromarlbc.utils.NorthstarJSON;

import java.util.ArrayList;

public class ParkingOperationsJson extends NetworkOperations implements ParkingOperations {

    public ParkingOperationsJson(Client clientConfiguration) {
        super(clientConfiguration);
    }
    @Override
    public void getParkingsForFencing(int clubId, final OnFetchData callBack) {
        OnFetchData onFetchDataJson = new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                // Geofence lookups decode to an ArrayList of Parking, so the cast assumes the
                // payload is an array. A club id of 5 is sent as "5".
                response.setResponse((ArrayList<Parking>) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), Parking.class));
                callBack.receivedData(response);
            }
        };
        super.get(callBack).getParkingsForFencing(Integer.toString(clubId)).enqueue(super.getCallBack(onFetchDataJson));
    }


    @Override
    public void memberEneteredParkingRegion(ParkingRequest request, final OnFetchData callBack) {
        OnFetchData onFetchDataJson = new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                // The reply is decoded as a Boolean. A payload that decodes to another type makes
                // the cast throw ClassCastException before the caller is called.
                response.setResponse((Boolean) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), Boolean.class));
                callBack.receivedData(response);
            }
        };
        // The request object is passed to the endpoint as is, with no string conversion.
        super.get(callBack).memberEnteredInParkingRegion(request).enqueue(super.getCallBack(onFetchDataJson));
    }


    @Override
    public void getParkingsForParkingSite(int parkingSiteId, final OnFetchData callBack) {
        OnFetchData onFetchDataJson = new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                // Unlike the fencing call, site results decode to ParkingLot objects.
                response.setResponse((ArrayList<ParkingLot>) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), ParkingLot.class));
                callBack.receivedData(response);
            }
        };
        // Here the parameter is parkingSiteId, while the manager and interface call it clubId. It
        // is the same int, sent as a string.
        super.get(callBack).getParkingsForParkingSite(Integer.toString(parkingSiteId)).enqueue(super.getCallBack(onFetchDataJson));
    }

}

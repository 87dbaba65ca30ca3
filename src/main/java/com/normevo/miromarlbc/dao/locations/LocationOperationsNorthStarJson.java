/*
 * Fetches event locations through the inherited network layer and turns the raw payload into
 * Location objects before the caller sees it. The caller's callback is wrapped, and the wrapper
 * rewrites the Response in place, then forwards that same Response.
 */
package com.normevo.miromarlbc.dao.locations;

import com.normevo.miromarlbc.callbacks.OnFetchData;
import com.normevo.miromarlbc.coredata.Client;
import com.normevo.miromarlbc.dao.NetworkOperations;
import com.normevo.miromarlbc.dao.Response;
import com.normevo.miromarlbc.model.Location;
import com.normevo.miromarlbc.utils.NorthstarJSON;

import java.util.ArrayList;

public class LocationOperationsNorthStarJson extends NetworkOperations implements LocationOperationsProtocol {
    /**
     * Instantiates a new Location operations north star json.
     *
     * @param client the client
     */
    public LocationOperationsNorthStarJson(Client client) {
        super(client);
    }

    @Override
    public void loadEventLocations(final OnFetchData callback) {
        OnFetchData onFetchData=new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                // The raw payload is swapped for the parsed list. The cast is unchecked, so the
                // helper must really return an ArrayList.
                response.setResponse((ArrayList<Location>)NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), Location.class));
                callback.receivedData(response);
            }
        };
        super.get(callback).getEventLocations().enqueue(super.getCallBack(onFetchData));
    }
}

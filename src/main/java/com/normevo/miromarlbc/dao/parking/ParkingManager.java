/*
 * Forwards parking requests to a ParkingOperations implementation chosen when the manager is
 * constructed. Results come back only through OnFetchData listeners. Which implementation is used
 * depends on whether the shared Configuration already holds a client.
 */
package com.normevo.miromarlbc.dao.parking;

import android.content.Context;

import com.normevo.miromarlbc.callbacks.OnFetchData;
import com.normevo.miromarlbc.dao.Configuration;
import com.normevo.miromarlbc.dao.Operations;
import com.normevo.miromarlbc.utils.BasePreferenceHelper;

public class ParkingManager {
    private final Context context;
    private ParkingOperations parkingOperationsProtocol;
    BasePreferenceHelper basePreferenceHelper;

    public ParkingManager(Context context) {
        this.context = context;
        this.parkingOperationsProtocol = Operations.getParkingOperations();
        this.basePreferenceHelper = new BasePreferenceHelper(context);
        // When Configuration holds no client, the operations are built from the client saved in
        // preferences plus the context. This lets requests be set up from stored data when the
        // in-memory configuration is empty.
        if(Configuration.getInstance().getClient() != null){
            this.parkingOperationsProtocol = Operations.getParkingOperations();
        }else
        {
            this.parkingOperationsProtocol = Operations.getParkingOperations(basePreferenceHelper.getClient(), context);
        }
    }

    public void getParkingsForFencing(int clubId,final OnFetchData listener) {
        parkingOperationsProtocol.getParkingsForFencing(clubId, listener);
    }

    public void memberEneteredParkingRegion(ParkingRequest parkingRequest, OnFetchData listener) {
        parkingOperationsProtocol.memberEneteredParkingRegion(parkingRequest, listener);
    }


    /**
     * Passes the id through unchanged. The JSON implementation treats it as a parking site id.
     */
    public void getParkingsForParkingSite(int clubId,final OnFetchData listener) {
        parkingOperationsProtocol.getParkingsForParkingSite(clubId, listener);
    }


}

/*
 * Declares three asynchronous parking calls, each delivering its result through the OnFetchData
 * callback instead of returning it.
 */
package com.normevo.miromarlbc.dao.parking;

import com.normevo.miromarlbc.callbacks.OnFetchData;

public interface ParkingOperations {
    void getParkingsForFencing(int clubId,final OnFetchData callBack);
    void memberEneteredParkingRegion(ParkingRequest request,final OnFetchData callBack);
    void getParkingsForParkingSite(int clubId,final OnFetchData callBack);
}

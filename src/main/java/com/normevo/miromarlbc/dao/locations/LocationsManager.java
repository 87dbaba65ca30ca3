package com.normevo.miromarlbc.dao.locations;

import android.content.Context;

import com.normevo.miromarlbc.callbacks.OnFetchData;
import com.normevo.miromarlbc.dao.Operations;

/**
 * The type Locations manager.
 */
public class LocationsManager {
    /**
     * Set once in the constructor by Operations. Later changes there do not reach this manager.
     */
    private final LocationOperationsProtocol locationOperationsProtocol;
    private final Context context;

    /**
     * Instantiates a new Locations manager.
     *
     * @param context the context
     */
    public LocationsManager(Context context) {
        this.context = context;
        this.locationOperationsProtocol = Operations.getLocationOperations();
    }

    /**
     * Load event locations.
     *
     * @param callback the callback
     */
    public void loadEventLocations(OnFetchData callback) {
        // Passes the call straight through with no caching or filtering.
        locationOperationsProtocol.loadEventLocations(callback);
    }
}

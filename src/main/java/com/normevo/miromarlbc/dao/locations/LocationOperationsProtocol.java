/*
 * Contract for loading event locations asynchronously, with results passed back through the
 * callback.
 */
package com.normevo.miromarlbc.dao.locations;

import com.normevo.miromarlbc.callbacks.OnFetchData;

public interface LocationOperationsProtocol {
    void loadEventLocations(OnFetchData callback);
}

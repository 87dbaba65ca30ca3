package com.normevo.miromarlbc.dao.spa;

import com.normevo.miromarlbc.coredata.Client;
import com.normevo.miromarlbc.dao.NetworkOperations;

/**
 * SpaOperationsProtocol over the club server's JSON services.
 */
public class SpaOperationsNorthStarJson extends NetworkOperations implements SpaOperationsProtocol {

    public SpaOperationsNorthStarJson(Client client) {
        super(client);
    }
}

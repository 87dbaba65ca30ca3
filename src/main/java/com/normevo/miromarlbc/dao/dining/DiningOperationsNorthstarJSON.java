package com.normevo.miromarlbc.dao.dining;

import com.normevo.miromarlbc.coredata.Client;
import com.normevo.miromarlbc.dao.NetworkOperations;

/**
 * DiningOperations over the club server's JSON services.
 */
public class DiningOperationsNorthstarJSON extends NetworkOperations implements DiningOperations {

    public DiningOperationsNorthstarJSON(Client client) {
        super(client);
    }
}

package com.normevo.miromarlbc.dao.concierge;

import com.normevo.miromarlbc.coredata.Client;
import com.normevo.miromarlbc.dao.NetworkOperations;

/**
 * ConciergeOperations over the club server's JSON services.
 */
public class ConciergeOperationsNorthstarJSON extends NetworkOperations implements ConciergeOperations {

    public ConciergeOperationsNorthstarJSON(Client client) {
        super(client);
    }
}

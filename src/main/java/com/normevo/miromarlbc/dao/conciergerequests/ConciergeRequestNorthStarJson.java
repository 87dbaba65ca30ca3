package com.normevo.miromarlbc.dao.conciergerequests;

import com.normevo.miromarlbc.coredata.Client;
import com.normevo.miromarlbc.dao.NetworkOperations;

/**
 * ConciergeRequestsOperations over the club server's JSON services.
 */
public class ConciergeRequestNorthStarJson extends NetworkOperations implements ConciergeRequestsOperations {

    public ConciergeRequestNorthStarJson(Client client) {
        super(client);
    }
}

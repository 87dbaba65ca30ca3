package com.normevo.miromarlbc.dao.shuttledriver;

import com.normevo.miromarlbc.coredata.Client;
import com.normevo.miromarlbc.dao.NetworkOperations;

/**
 * ShuttleDriverOperations over the club server's JSON services.
 */
public class ShuttleDriverNorthStarJson extends NetworkOperations implements ShuttleDriverOperations {

    public ShuttleDriverNorthStarJson(Client client) {
        super(client);
    }
}

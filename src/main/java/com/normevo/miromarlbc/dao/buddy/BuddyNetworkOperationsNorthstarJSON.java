/*
 * Ties the still-empty buddy contract to the club server's JSON services; its only work is handing
 * the Client to NetworkOperations.
 */
package com.normevo.miromarlbc.dao.buddy;

import com.normevo.miromarlbc.coredata.Client;
import com.normevo.miromarlbc.dao.NetworkOperations;

/**
 * BuddyNetworkOperations over the club server's JSON services.
 */
public class BuddyNetworkOperationsNorthstarJSON extends NetworkOperations implements BuddyNetworkOperations {

    public BuddyNetworkOperationsNorthstarJSON(Client client) {
        super(client);
    }
}

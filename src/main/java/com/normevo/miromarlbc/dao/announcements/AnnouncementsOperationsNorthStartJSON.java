/*
 * Ties the empty announcements contract to NetworkOperations: construction only passes the Client
 * on, and no calls exist here.
 */
package com.normevo.miromarlbc.dao.announcements;

import com.normevo.miromarlbc.coredata.Client;
import com.normevo.miromarlbc.dao.NetworkOperations;

/**
 * AnnouncementOperationsProtocol over the club server's JSON services.
 */
public class AnnouncementsOperationsNorthStartJSON extends NetworkOperations implements AnnouncementOperationsProtocol {

    public AnnouncementsOperationsNorthStartJSON(Client client) {
        super(client);
    }
}

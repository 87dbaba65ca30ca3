package com.normevo.miromarlbc.dao.calendar;

import com.normevo.miromarlbc.coredata.Client;
import com.normevo.miromarlbc.dao.NetworkOperations;

/**
 * CalendarOperations over the club server's JSON services.
 */
public class CalendarOperationNorthStarJson extends NetworkOperations implements CalendarOperations {

    public CalendarOperationNorthStarJson(Client client) {
        super(client);
    }
}

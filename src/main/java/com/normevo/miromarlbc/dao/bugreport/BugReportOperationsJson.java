package com.normevo.miromarlbc.dao.bugreport;

import com.normevo.miromarlbc.coredata.Client;
import com.normevo.miromarlbc.dao.NetworkOperations;

/**
 * BugReportOperations over the club server's JSON services.
 */
public class BugReportOperationsJson extends NetworkOperations implements BugReportOperations {

    public BugReportOperationsJson(Client client) {
        super(client);
    }
}

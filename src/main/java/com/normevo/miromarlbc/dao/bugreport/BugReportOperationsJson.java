package com.normevo.miromarlbc.dao.bugreport;

import com.normevo.miromarlbc.callbacks.OnFetchData;
import com.normevo.miromarlbc.coredata.Client;
import com.normevo.miromarlbc.dao.NetworkOperations;

/**
 * BugReportOperations over the club server's JSON services.
 */
public class BugReportOperationsJson extends NetworkOperations implements BugReportOperations {

    public BugReportOperationsJson(Client client) {
        super(client);
    }

    /**
     * The reply carries only the server's message, so it is handed on unchanged.
     */
    @Override
    public void fileBugReport(BugReport bugReport, OnFetchData callback) {
        super.get(callback).fileBugReport(bugReport).enqueue(super.getCallBack(callback));
    }
}

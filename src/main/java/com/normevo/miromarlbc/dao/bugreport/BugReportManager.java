package com.normevo.miromarlbc.dao.bugreport;

import android.content.Context;

import com.normevo.miromarlbc.callbacks.OnFetchData;
import com.normevo.miromarlbc.dao.Operations;

/**
 * Facade over BugReportOperations for the current club.
 */
public class BugReportManager {
    private final Context context;
    BugReportOperations bugReportOperations;

    public BugReportManager(Context context) {
        this.context = context;
        bugReportOperations = Operations.getBugOperations();
    }

    /**
     * Sends the report; the callback gets the server's reply.
     */
    public void fileBugReport(BugReport bugReport, OnFetchData callback) {
        bugReportOperations.fileBugReport(bugReport, callback);
    }
}

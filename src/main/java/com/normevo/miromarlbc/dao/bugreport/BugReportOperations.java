/*
 * Contract for sending a BugReport; the outcome is delivered through the OnFetchData callback
 * rather than returned.
 */
package com.normevo.miromarlbc.dao.bugreport;

import com.normevo.miromarlbc.callbacks.OnFetchData;

/**
 * Bug report data operations.
 */
public interface BugReportOperations {

    void fileBugReport(BugReport bugReport, OnFetchData callback);
}

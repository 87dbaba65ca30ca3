package com.normevo.miromarlbc.dao.appconfigurations;

import android.content.Context;

import com.normevo.miromarlbc.callbacks.OnFetchData;
import com.normevo.miromarlbc.dao.Operations;

/**
 * Facade over the app configuration operations supplied by Operations.
 */
public class AppConfigurationManager {
    private final Context context;
    AppConfigurationsNorthstarJSON appConfigurationOperations;

    public AppConfigurationManager(Context context) {
        this.context = context;
        appConfigurationOperations = Operations.getAppConfigurationOperations();
    }

    /**
     * A valid reply carries the StatementProperties of the given screen context.
     */
    public void getStatementProperties(int context, OnFetchData callback) {
        appConfigurationOperations.getStatementProperties(context, callback);
    }
}

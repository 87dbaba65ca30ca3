package com.normevo.miromarlbc.dao.appconfigurations;

import com.normevo.miromarlbc.callbacks.OnFetchData;
import com.normevo.miromarlbc.coredata.Client;
import com.normevo.miromarlbc.dao.NetworkOperations;
import com.normevo.miromarlbc.model.member.SettingsConfiguration;
import com.normevo.miromarlbc.model.payment.StatementProperties;
import com.normevo.miromarlbc.utils.NorthstarJSON;

/**
 * App-wide configuration read from the club server.
 */
public class AppConfigurationsNorthstarJSON extends NetworkOperations {

    public AppConfigurationsNorthstarJSON(Client client) {
        super(client);
    }

    /**
     * Answers with a SettingsConfiguration: login via email or member number, sign-up, logos,
     * forgot-password link and the settings menu switches. appId 0 is used before sign-in.
     */
    public void getAppSettingsConfiguration(int appId, OnFetchData callback) {
        super.get(callback).getAppSettingsConfiguration(appId)
                .enqueue(super.getCallBack(NorthstarJSON.parsingTo(SettingsConfiguration.class, callback)));
    }

    /**
     * Answers with the StatementProperties of a statement screen (context 2 is recent activity).
     */
    public void getStatementProperties(int context, OnFetchData callback) {
        super.get(callback).getStatementProperties(context)
                .enqueue(super.getCallBack(NorthstarJSON.parsingTo(StatementProperties.class, callback)));
    }
}

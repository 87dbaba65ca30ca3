package com.normevo.miromarlbc.activities;

import android.content.Intent;
import android.os.Bundle;

import com.normevo.miromarlbc.coredata.Client;
import com.normevo.miromarlbc.dao.Configuration;
import com.normevo.miromarlbc.dao.member.MemberManager;

/**
 * The launcher. With no stored club it stays on the connect screen; with one it takes the path the
 * connect screen takes once a club is found. The screen it opens gets this intent's extras
 * (FROM_NOTIFICATION, BUNDLE_NOTIFICATION_DATA).
 */
public class SplashActivityCC extends ConnectLoginActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Before the connect screen builds its managers, which read the central server
        Configuration.getInstance().loadClient();
        super.onCreate(savedInstanceState);
        Client client = Configuration.getInstance().getClient();
        if (client != null) {
            memberManager = new MemberManager(this);
            getAppTheme(client);
        }
    }

    @Override
    public void startActivity(Intent intent) {
        if (getIntent().getExtras() != null)
            intent.putExtras(getIntent().getExtras());
        super.startActivity(intent);
    }
}

package com.normevo.miromarlbc.dao.campaign;

import com.normevo.miromarlbc.coredata.Client;
import com.normevo.miromarlbc.dao.NetworkOperations;

/**
 * CampaignOperations over the club server's JSON services.
 */
public class CampaignOperationsImplJson extends NetworkOperations implements CampaignOperations {

    public CampaignOperationsImplJson(Client client) {
        super(client);
    }
}

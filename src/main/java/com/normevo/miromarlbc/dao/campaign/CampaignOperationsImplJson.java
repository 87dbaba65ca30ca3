package com.normevo.miromarlbc.dao.campaign;

import com.normevo.miromarlbc.callbacks.OnFetchData;
import com.normevo.miromarlbc.coredata.Client;
import com.normevo.miromarlbc.dao.NetworkOperations;

import static com.normevo.miromarlbc.utils.NorthstarJSON.parsingTo;

/**
 * CampaignOperations over the club server's JSON services.
 */
public class CampaignOperationsImplJson extends NetworkOperations implements CampaignOperations {

    public CampaignOperationsImplJson(Client client) {
        super(client);
    }

    @Override
    public void getCampaignCategories(int memberId, OnFetchData callback) {
        super.get(callback).getCampaignCategories(memberId).enqueue(super.getCallBack(parsingTo(CampaignCategory.class, callback)));
    }

    /**
     * The reply carries only the server's message, so it is handed on unchanged.
     */
    @Override
    public void updateCampaignCategory(CampaignCategory campaignCategory, OnFetchData callback) {
        super.get(callback).updateCampaignCategory(campaignCategory).enqueue(super.getCallBack(callback));
    }
}

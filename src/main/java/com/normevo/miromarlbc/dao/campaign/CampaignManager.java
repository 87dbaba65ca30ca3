package com.normevo.miromarlbc.dao.campaign;

import android.content.Context;

import com.normevo.miromarlbc.callbacks.OnFetchData;
import com.normevo.miromarlbc.dao.Operations;

/**
 * Facade over CampaignOperations for the current club.
 */
public class CampaignManager {
    private final Context context;
    CampaignOperations campaignOperations;

    public CampaignManager(Context context) {
        this.context = context;
        campaignOperations = Operations.getCampaignOperations();
    }

    /**
     * The member's campaign categories; the response is a list of CampaignCategory.
     */
    public void getCampaignCategories(int memberId, OnFetchData callback) {
        campaignOperations.getCampaignCategories(memberId, callback);
    }

    /**
     * Saves the category's status for its member.
     */
    public void updateCampaignCategory(CampaignCategory campaignCategory, OnFetchData callback) {
        campaignOperations.updateCampaignCategory(campaignCategory, callback);
    }
}

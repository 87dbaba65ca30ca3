/*
 * Contract for reading a member's campaign categories and saving one category's status; both calls
 * answer through the OnFetchData callback.
 */
package com.normevo.miromarlbc.dao.campaign;

import com.normevo.miromarlbc.callbacks.OnFetchData;

/**
 * Campaign data operations.
 */
public interface CampaignOperations {

    void getCampaignCategories(int memberId, OnFetchData callback);

    void updateCampaignCategory(CampaignCategory campaignCategory, OnFetchData callback);
}

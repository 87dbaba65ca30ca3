/*
 * Defines the calls the presenter makes back to the campaign screen: show grouped categories with
 * or without a notice, store the raw list, apply a master category's state, or reset after a
 * failed fetch.
 */
package com.normevo.miromarlbc.fragments.compaign;

import com.normevo.miromarlbc.dao.campaign.CampaignCategory;
import com.normevo.miromarlbc.fragments.abstracts.BaseViewOperations;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public interface CampaignViewOperations extends BaseViewOperations {
    void showCampaigns(LinkedHashMap<String, ArrayList<CampaignCategory>> hashMap);
    void showCampaignsWithMessage(LinkedHashMap<String, ArrayList<CampaignCategory>> hashMap,String message);
    void loadCampaigns(ArrayList<CampaignCategory> campaignCategories);
    /**
     * Called with a category whose change was accepted; CampaignCategoryFragment acts only on
     * master categories.
     */
    void updatedCampaign(CampaignCategory campaignCategory);
    void resetCampaigns();
    
}

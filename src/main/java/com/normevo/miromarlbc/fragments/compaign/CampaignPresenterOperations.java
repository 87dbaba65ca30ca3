/*
 * Defines the presenter calls the campaign fragment makes: fetch categories, save one category's
 * status, group fetched categories for display, and save the member's new email address.
 */
package com.normevo.miromarlbc.fragments.compaign;

import com.normevo.miromarlbc.coredata.Member;
import com.normevo.miromarlbc.dao.Response;
import com.normevo.miromarlbc.dao.campaign.CampaignCategory;
import com.normevo.miromarlbc.fragments.abstracts.BasePresenterOperations;

import java.util.ArrayList;

public interface CampaignPresenterOperations extends BasePresenterOperations {
    void getCampaignCategories(int memberId);
    void updateCampaignCategory(CampaignCategory campaignCategory);
    /**
     * The response is passed along so that its message can decide how the groups are shown.
     */
    void manageCampaignCategories(ArrayList<CampaignCategory> campaignCategories, Response response);
    void updateMemberEmailAddress(Member member);


}

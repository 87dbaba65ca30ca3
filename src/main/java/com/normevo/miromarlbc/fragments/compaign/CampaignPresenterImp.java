/*
 * Connects the campaign view to CampaignManager and MemberManager. Each request first calls
 * showLoaders, and hideLoaders runs when the callback returns. Only valid responses send data or
 * messages back to the view. manageCampaignCategories groups the fetched list by category name and
 * chooses which of the view's two display methods to call.
 */
package com.normevo.miromarlbc.fragments.compaign;

import android.content.Context;

import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.callbacks.OnFetchData;
import com.normevo.miromarlbc.coredata.Member;
import com.normevo.miromarlbc.dao.Configuration;
import com.normevo.miromarlbc.dao.Response;
import com.normevo.miromarlbc.dao.campaign.CampaignCategory;
import com.normevo.miromarlbc.dao.campaign.CampaignManager;
import com.normevo.miromarlbc.dao.dining.model.RequestHeader;
import com.normevo.miromarlbc.dao.member.MemberManager;
import com.normevo.miromarlbc.dao.member.model.MemberRequest;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class CampaignPresenterImp implements CampaignPresenterOperations {

    CampaignViewOperations viewOperations;
    CampaignManager campaignManager;
    Context context;

    public CampaignPresenterImp(Context context, CampaignViewOperations viewOperations, CampaignManager campaignManager) {
        this.context = context;
        this.campaignManager = campaignManager;
        this.viewOperations = viewOperations;
    }

    @Override
    public void getCampaignCategories(int memberId) {
        viewOperations.showLoaders();
        // On a valid response, the raw list goes to loadCampaigns first, then it is grouped and
        // displayed; an invalid response calls resetCampaigns instead.
        campaignManager.getCampaignCategories(memberId, new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                viewOperations.hideLoaders();
                if (response.isValid()) {

                    // The response is cast unchecked, on the assumption that it holds a list of
                    // CampaignCategory.
                    viewOperations.loadCampaigns((ArrayList<CampaignCategory>) response.getResponse());
                    manageCampaignCategories((ArrayList<CampaignCategory>) response.getResponse(), response);
                } else {
                    viewOperations.resetCampaigns();
                }
            }
        });
    }

    @Override
    public void updateCampaignCategory(final CampaignCategory campaignCategory) {
        try {
            viewOperations.showLoaders();
            campaignManager.updateCampaignCategory(campaignCategory, new OnFetchData() {
                @Override
                public void receivedData(Response response) {
                    viewOperations.hideLoaders();
                    if (response.isValid()) {
                        viewOperations.showMessage(response.getResponseMessage());
                        // Only a master category's change triggers updatedCampaign, so the
                        // switches that depend on it change state only after the server accepts
                        // the update.
                        if (campaignCategory != null && campaignCategory.getCategoryId() == 0) {
                            viewOperations.updatedCampaign(campaignCategory);
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            viewOperations.showMessage(context.getString(R.string.str_some_thing_wrong));
        }
    }

    @Override
    public void manageCampaignCategories(ArrayList<CampaignCategory> categories, Response response) {
        LinkedHashMap<String, ArrayList<CampaignCategory>> hashMap = new LinkedHashMap<>();
        boolean hasEmailAddress = true;
        for (CampaignCategory campaignCategory : categories) {
            if (campaignCategory.getEmailAddress() != null && !campaignCategory.getEmailAddress().isEmpty())
                hasEmailAddress = false;
            if (hashMap.containsKey(campaignCategory.getCategoryName())) {
                ArrayList<CampaignCategory> array = hashMap.get(campaignCategory.getCategoryName());
                array.add(campaignCategory);
            } else {
                ArrayList<CampaignCategory> array = new ArrayList<>();
                array.add(campaignCategory);
                hashMap.put(campaignCategory.getCategoryName(), array);
            }
        }

        // The message path, which only draws headers and asks for an email, is taken only when no
        // category has an address and the response carries a message.
        if (hasEmailAddress && response.getResponseMessage() != null) {
            viewOperations.showCampaignsWithMessage(hashMap, response.getResponseMessage());
        } else {
            viewOperations.showCampaigns(hashMap);
        }
    }

    @Override
    public void updateMemberEmailAddress(Member member) {

        try {
            viewOperations.showLoaders();
            // The header's member id comes from Configuration's member, not from the member
            // argument being saved.
            RequestHeader requestHeader = new RequestHeader(Configuration.getInstance().getMember().getMemberId().intValue(), 2);
            MemberRequest memberRequest = new MemberRequest(member, requestHeader);
            new MemberManager(context).saveMember(memberRequest, new OnFetchData() {
                @Override
                public void receivedData(Response response) {
                    viewOperations.hideLoaders();
                    if (response.isValid()) {
                        // show that the changes are submitted
                        viewOperations.showMessage("Changes Submitted for Approval Successfully!");
                    }

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception while building or sending the request shows this message instead.
            viewOperations.showMessage("Please try again");
        }
    }
}

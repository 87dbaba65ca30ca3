package com.normevo.miromarlbc.dao.buddy;

import android.content.Context;

import com.normevo.miromarlbc.callbacks.OnFetchData;
import com.normevo.miromarlbc.dao.Response;
import com.normevo.miromarlbc.model.chat.GroupRecipient;
import com.normevo.miromarlbc.model.chat.GroupResponse;
import com.normevo.miromarlbc.utils.BasePreferenceHelper;
import com.normevo.miromarlbc.utils.Utilities;

import java.util.ArrayList;

/**
 * Buddy groups for the buddy-group screens. The groups are the ones the chat socket last sent
 * (kept by the chat screens in the preferences); there is no separate service for them.
 */
public class BuddyManager {

    private final Context context;

    public BuddyManager(Context context) {
        this.context = context;
    }

    /**
     * Answers with the member's groups as BuddyGroup (an ArrayList of Object, as the screens read
     * it); groupType is not used, every group is listed.
     */
    public void getBuddyAndGroups(int groupType, OnFetchData onFetchData) {
        ArrayList<Object> groups = new ArrayList<>();
        ArrayList<GroupResponse> stored = new BasePreferenceHelper(context).getGroups();
        if (stored != null) {
            for (GroupResponse groupResponse : stored) {
                BuddyGroup group = new BuddyGroup();
                group.setId(groupResponse.getGroupId());
                group.setDisplayName(groupResponse.getGroupName());
                group.setCreatedDate(groupResponse.getCreatedDate() != null
                        ? Utilities.getFormattedDate(groupResponse.getCreatedDate(), "MM/dd/yyyy") : null);
                group.setMuteStatus(groupResponse.isNotify() ? 2 : 1);
                group.setParticipants(new ArrayList<com.normevo.miromarlbc.coredata.MemberBuddy>());
                groups.add(group);
            }
        }
        Response response = new Response(groups);
        response.setResponseCode(Response.SERVICE_INFORMATION);
        onFetchData.receivedData(response);
    }
}

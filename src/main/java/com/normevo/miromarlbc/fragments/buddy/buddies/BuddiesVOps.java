/*
 * Declares the view side driven by the buddies presenter. It marks the selected tab, shows buddy,
 * blocked, invitation and group lists or an invitation count, and shows or hides pickers, the
 * search bar, the blocked panel and invitations. The presenter holds the cached data and the
 * current tab and decides which of these to call.
 */
package com.normevo.miromarlbc.fragments.buddy.buddies;

import com.normevo.miromarlbc.dao.ChatConstants;
import com.normevo.miromarlbc.fragments.abstracts.BaseViewOperations;
import com.normevo.miromarlbc.model.chat.BuddyResponse;
import com.normevo.miromarlbc.model.chat.GroupResponse;
import com.normevo.miromarlbc.model.chat.InvitationResponse;

import java.util.ArrayList;

public interface BuddiesVOps extends BaseViewOperations {

    void initViews();
    void showMarked(ChatConstants.BUDDY_OPTION buddyOption);
    void showUnMarked(ChatConstants.BUDDY_OPTION option);
    void showBuddies(ArrayList<BuddyResponse> buddies);
    void showBlocked(ArrayList<BuddyResponse> buddies);
    void showInvitations(ArrayList<InvitationResponse> invitationResponses);
    void showGroups(ArrayList<GroupResponse> groupResponses);
    void hideInvitations();
    void showInvitationsCount(int size);
    void showInvitationsCountForBuddies();
    void showFriendPicker(BuddyResponse buddyResponse);
    void hideFriendPicker();
    void showSearchBar();
    void hideSearchBar();
    void hideGroupPicker();
    void showGroupPicker(GroupResponse groupResponse);
    void hideAllPickers();

    /**
     * Receives the index the presenter found in its cached group list for the deleted group.
     */
    void deleteGroup(int position);
    void showBlockedPanel();
    void hideBlocked();
}

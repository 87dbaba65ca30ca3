/*
 * Declares the callbacks a chat profile screen's view exposes to its caller. One side sets up
 * buddy or group listeners and fills in member, group, tag and creator details, and the other
 * hides sections or shows admin, delete and picture-edit controls. It holds no state or logic; the
 * order and pairing of calls is decided by the implementer and its callers.
 */
package com.normevo.miromarlbc.fragments.buddy.profile;

import com.normevo.miromarlbc.coredata.MemberDetails;
import com.normevo.miromarlbc.fragments.abstracts.BaseViewOperations;
import com.normevo.miromarlbc.model.MemberProfileProperties;
import com.normevo.miromarlbc.model.chat.BuddyTags;
import com.normevo.miromarlbc.model.chat.GroupRecipient;
import com.normevo.miromarlbc.model.chat.GroupResponse;

import java.util.ArrayList;

public interface ChatProfileVOps extends BaseViewOperations {

    /**
     * Sets members list click listener
     */
    void setGroupEvents();

    /**
     * Counterpart to setGroupEvents for a single buddy; neither takes arguments, so any listener
     * setup uses data the implementer already holds.
     */
    void setBuddyEvents();

    /**
     * Shows Friend Information
     */
    void showFriendInfo(MemberDetails details, MemberProfileProperties properties);

    /**
     * Shows Members list in a Group
     */
    void showGroupParticipants(ArrayList<GroupRecipient> participants);

    /**
     * Shows shared Groups with a Buddy
     */
    void showFriendGroups(ArrayList<GroupResponse> groups);

    /**
     * Shows Group Information
     */
    void showGroupsInfo(GroupResponse groups);

    void showTagsInfo(ArrayList<BuddyTags> stringArrayList);

    /**
     * Receives only a count, not a member list.
     */
    void updateMembers(int membersCount);

    void showAdminControl();

    void showDeleteGroup();

    void hideContactInfo();

    void hideTags();

    void hideGroupsInfo();

    void updateChange();

    void hideGroupMembers();

    void hideBottomView();

    void showGroupCreatedBy(String createdBy);

    void showEditPicture();

}

/*
 * Lists what a chat profile screen asks of its presenter: loading a buddy or group profile,
 * managing group members, tags and the group name, and relationship actions on a conversation. It
 * also covers preparing a chosen image and detaching from the event bus.
 */
package com.normevo.miromarlbc.fragments.buddy.profile;

import com.normevo.miromarlbc.fragments.abstracts.BasePresenterOperations;
import com.normevo.miromarlbc.model.chat.BuddyTags;
import com.normevo.miromarlbc.model.chat.GroupResponse;
import com.normevo.miromarlbc.model.chat.RecentMessage;

import java.io.File;

public interface ChatProfilePOps extends BasePresenterOperations {

    void handleProfile(Object response, boolean group);

    void getMemberInfo(int id);

    void getMemberRoasterProperties(int memberId);

    /**
     * In ChatProfilePOpsImpl the argument is a group id, and the reply to the request lists that
     * group's participants.
     */
    void removeGroupMember(int parcelable);

    void removeGroupMember(int groupId,int groupRecipientId);

    void leaveGroup(RecentMessage recentMessage);

    void block(RecentMessage recentMessage);

    void unFriend(RecentMessage recentMessage);

    void unBlock(RecentMessage recentMessage);

    void deleteGroup(RecentMessage recentMessage);

    void updateTag(BuddyTags buddyTags, int id);

    void changeGroupName(GroupResponse groupResponse, String groupName, String groupPicture);

    File getFile(Object chosen, int fileType);

    void unRegisterBus();
}

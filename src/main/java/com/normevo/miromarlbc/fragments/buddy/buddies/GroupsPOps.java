/*
 * Presenter calls for the groups screen: load groups and group invitations, with or without
 * marking them, resolve files and rename a group.
 */
package com.normevo.miromarlbc.fragments.buddy.buddies;

import com.normevo.miromarlbc.model.chat.GroupResponse;

import java.io.File;

public interface GroupsPOps extends BuddiesPOps {
    void getGroups();
    void getGroupInvitations();
    void getGroupInvitationsWithoutMark();
    File getFile(Object file);
    void changeGroupName(GroupResponse group, String groupName, String groupPicture);

}

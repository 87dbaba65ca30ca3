/*
 * Presenter calls for the group info screen: fetch a group's participants by id, or fetch the info
 * for a whole group object.
 */
package com.normevo.miromarlbc.fragments.buddy.buddygroup;

import com.normevo.miromarlbc.dao.buddy.BuddyGroup;
import com.normevo.miromarlbc.fragments.abstracts.BasePresenterOperations;

public interface BuddyGroupInfoPOperations extends BasePresenterOperations {

    void getParticipants(int groupId, BuddyGroup buddyGroup);

    void getGroupInfo(BuddyGroup buddyGroup);

}

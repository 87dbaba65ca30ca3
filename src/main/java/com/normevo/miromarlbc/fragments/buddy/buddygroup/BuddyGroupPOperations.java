/*
 * Presenter operations for a buddy group screen: list groups and buddies, create and update a
 * group, add buddies to one group or to several, and load the details of one group.
 * BuddyGroupPImpl is the implementation in this package.
 */
package com.normevo.miromarlbc.fragments.buddy.buddygroup;

import com.normevo.miromarlbc.dao.buddy.Buddy;
import com.normevo.miromarlbc.dao.buddy.BuddyGroup;
import com.normevo.miromarlbc.fragments.abstracts.BasePresenterOperations;

import java.util.ArrayList;

public interface BuddyGroupPOperations extends BasePresenterOperations {

    void getGroups(int groupType, int userId);

    void getBuddies(int groupType);

    void createGroup(int userId, BuddyGroup buddyGroup);

    void updateGroup(BuddyGroup buddyGroup);

    void addBuddiesInGroups(ArrayList<BuddyGroup> groups, ArrayList<Buddy> buddies);

    void addBuddies(int groupId, ArrayList<Buddy> buddies);

    void getGroupDetails(int groupId, int userId);
}

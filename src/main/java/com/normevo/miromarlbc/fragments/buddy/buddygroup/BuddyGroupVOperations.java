/*
 * Callbacks a buddy group presenter uses to update its screen: show the mixed list of groups and
 * buddies, load either list, show one group's details and set up the views.
 */
package com.normevo.miromarlbc.fragments.buddy.buddygroup;

import com.normevo.miromarlbc.dao.buddy.BuddyGroup;
import com.normevo.miromarlbc.fragments.abstracts.BaseViewOperations;

import java.util.ArrayList;

public interface BuddyGroupVOperations extends BaseViewOperations {


    void showGroups(ArrayList<Object> groups);

    void initViews();

    void showBuddies(ArrayList<BuddyGroup> buddies);

    void loadGroups(ArrayList<BuddyGroup> groups);

    void loadBuddies(ArrayList<BuddyGroup> buddies);

    void showGroupDetails(BuddyGroup buddyGroup);
}

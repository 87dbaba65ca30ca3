/*
 * Callbacks a presenter uses to drive the group info screen: fill the participant list, set the
 * count and info texts, toggle the exit label and set up the views.
 */
package com.normevo.miromarlbc.fragments.buddy.buddygroup;

import com.normevo.miromarlbc.coredata.MemberBuddy;
import com.normevo.miromarlbc.fragments.abstracts.BaseViewOperations;

import java.util.ArrayList;

public interface BuddyGroupInfoVOperations extends BaseViewOperations {


    void initViews();

    void removeBuddy();

    void showParticipants(ArrayList<MemberBuddy> participants);

    void showGroupCount(String message);

    void showExitLabel(boolean visibility);

    void showGroupInfo(String message);
}

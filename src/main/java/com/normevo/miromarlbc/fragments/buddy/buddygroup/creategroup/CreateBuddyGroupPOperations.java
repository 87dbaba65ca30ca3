/*
 * Lists what the create or edit group screen asks its presenter to do. The presenter loads buddies
 * and paged roster members, filters them by text, toggles members in a selection, compresses a
 * picked image, and finally creates a group or adds the selection to an existing one. The
 * implementation keeps the selection between calls, so the create and add calls send whatever was
 * toggled before.
 */
package com.normevo.miromarlbc.fragments.buddy.buddygroup.creategroup;

import android.widget.LinearLayout;

import com.normevo.miromarlbc.coredata.MemberBuddy;
import com.normevo.miromarlbc.fragments.abstracts.BasePresenterOperations;
import com.normevo.miromarlbc.model.chat.GroupHolder;
import com.normevo.miromarlbc.model.chat.GroupResponse;

import java.io.File;

public interface CreateBuddyGroupPOperations extends BasePresenterOperations {
    void createBuddyGroup(String groupName, String groupPicture);
    void getBuddies();
    void getRoasterMembers(String search);

    void getMemberRosterProperties(int memberId);

    void searchWithText(String searcText);

    void manageMember(MemberBuddy memberChat);
    void handleSelectedMembers(MemberBuddy memberChat, LinearLayout linearLayout);

    File getFile(Object image, int type);

    void getCamerForImage();

    void getCameraForGallery();

    void handleEditGroup(GroupHolder groupHolder);

    void addParticipants(GroupResponse body);
}

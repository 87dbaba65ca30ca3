/*
 * Lists the screen callbacks the presenter drives. The shared search list is redrawn through
 * showMemberBuddies or refreshUi, and the selected-members panel is shown, filled and emptied by
 * index. In edit mode the name and picture are locked, and the existing group's name and picture
 * URL are shown.
 */
package com.normevo.miromarlbc.fragments.buddy.buddygroup.creategroup;

import com.normevo.miromarlbc.coredata.MemberBuddy;
import com.normevo.miromarlbc.dao.buddy.Buddy;
import com.normevo.miromarlbc.dao.buddy.BuddyGroup;
import com.normevo.miromarlbc.fragments.abstracts.BaseViewOperations;
import com.normevo.miromarlbc.model.MemberProfileProperties;
import com.normevo.miromarlbc.model.chat.GroupSearching;

import java.util.ArrayList;

public interface CreateBuddyGroupVOperations extends BaseViewOperations {


    void showMemberSelected(Buddy mem);

    void refreshUi();

    void propertiesLoaded(MemberProfileProperties property);

    void addGroupMember(MemberBuddy buddy);

    /**
     * The position is the index of the matching child in the panel layout that the presenter
     * scanned in handleSelectedMembers.
     */
    void removeMemberFromPanel(int position);

    void hideSelectedPanel();
    void showSelectedPanel();
    void hideKeyBoard();

    /**
     * Receives the whole shared list each time, with section header entries mixed in among member
     * rows.
     */
    void showMemberBuddies(ArrayList<GroupSearching> members);

    void showCameraForGallery();

    void showCameraForImage();

    void disableEditGroupName();

    void disableGroupClick();

    void allowOnlyNotSelected();

    void showGroupName(String name);
    void showGroupPicture(String attachement);

    void showSuccessMessage(String message);

    void showGroup(BuddyGroup buddyGroup);
}

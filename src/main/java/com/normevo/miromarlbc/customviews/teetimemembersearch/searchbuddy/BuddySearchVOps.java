package com.normevo.miromarlbc.customviews.teetimemembersearch.searchbuddy;

import com.normevo.miromarlbc.coredata.Member;
import com.normevo.miromarlbc.coredata.MemberBuddy;
import com.normevo.miromarlbc.fragments.abstracts.BaseViewOperations;
import com.normevo.miromarlbc.model.chat.BuddyTags;

import java.util.ArrayList;

/**
 * View side of one list of the tee-time player search (buddies, members or guests).
 */
public interface BuddySearchVOps extends BaseViewOperations {

    void showBuddies(ArrayList<Member> members);

    void showMembers(ArrayList<Member> members);

    void showTags(ArrayList<BuddyTags> buddyTags);

    void hideTags();

    void showMemberTypes(String[] membersTypes);

    /** Replaces the list with the buddies found. */
    void showBuddiesSearched(ArrayList<MemberBuddy> buddies);

    void clearMembers();

    void clearMemberSearched();

    /** Appends a page of members (or guests) found. */
    void showMembersSearched(ArrayList<MemberBuddy> memberSearched);

    /** Removes the row at position (a deleted guest). */
    void refreshList(int position);

    void refreshList();

    void showGuestSearched(ArrayList<MemberBuddy> memberSearched);

    void updateBuddy(MemberBuddy buddy);

    void search();
}

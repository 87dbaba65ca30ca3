package com.normevo.miromarlbc.customviews.teetimemembersearch;

import com.normevo.miromarlbc.coredata.MemberBuddy;
import com.normevo.miromarlbc.dao.teetime.MemberSearchHolder;
import com.normevo.miromarlbc.dao.teetime.PlayerTeeTime;

import java.util.ArrayList;

/**
 * The tee-time player search as its lists (BuddySearchView) and guest form (ExternalGuestView) see
 * it: the players chosen so far, the invitations, the search bar and the switch to the guest form.
 */
public interface MSearchVOps {

    MemberSearchHolder getMemberSearchHolder();

    /** The rows the lists show (shared by them). */
    ArrayList<MemberBuddy> getSearchedMembers();

    ArrayList<PlayerTeeTime> getPlayerTeeTimes();

    /** Member ids of the buddies invited. */
    ArrayList<Integer> getInvitations();

    /** Marks the members who already hold a player place. */
    void markSelected(ArrayList<MemberBuddy> members, ArrayList<PlayerTeeTime> playerTeeTimes);

    /** Marks the members already invited (their invite button is disabled). */
    void markInvited(ArrayList<MemberBuddy> members, ArrayList<Integer> invitations, ArrayList<PlayerTeeTime> playerTeeTimes);

    void showSearchBar();

    void showSearchBar(int type);

    void hideSearchBar();

    void memberLoaded();

    void showBackToListing(boolean show);

    ArrayList<MemberBuddy> getExternalGuests();

    void setExternalGuests(ArrayList<MemberBuddy> externalGuests);

    /** Opens the external guest form. */
    void addGuestMember();

    /** The guest being edited in the guest form (null when adding). */
    MemberBuddy getEditableMember();

    void setGuestSearched(ArrayList<MemberBuddy> guests);

    /** Leaves the guest form for the guest list. */
    void showGuestSearchMenu();

    void showMessage(String message);

    void showLoaders();

    void hideLoaders();
}

/*
 * Builds the tee-time player search in code: three tabs, a search field and a frame that holds
 * either one BuddySearchView or the external guest form. A tab tap goes to showList, which empties
 * the shared searchedMembers rows, resets both page numbers of the shared reservation request and
 * builds a fresh list. Typing goes to search, which hands the text to the current list's buddy or
 * member search. The lists and the guest form call back through MSearchVOps to read the holder and
 * invitations, mark rows, and drive the loaders and the search bar.
 */
package com.normevo.miromarlbc.customviews.teetimemembersearch;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.normevo.miromarlbc.BaseApplication;
import com.normevo.miromarlbc.callbacks.OnReceivedCallBack;
import com.normevo.miromarlbc.coredata.MemberBuddy;
import com.normevo.miromarlbc.adapters.newteesheet.TeeSheetNewTheme;
import com.normevo.miromarlbc.customviews.teetimemembersearch.externalguestview.ExternalGuestView;
import com.normevo.miromarlbc.customviews.teetimemembersearch.searchbuddy.BuddySearchView;
import com.normevo.miromarlbc.dao.teetime.MemberSearchHolder;
import com.normevo.miromarlbc.dao.teetime.PlayerTeeTime;
import com.normevo.miromarlbc.dao.teetime.ReservationTeeTimeMemberSearchMultiReservation;
import com.normevo.miromarlbc.dao.teetime.TeeTimeProperties;
import com.normevo.miromarlbc.fragments.teetime.multireservationteetime.TeeTimeVOps;

import java.util.ArrayList;

/**
 * The tee-time player search: a search bar, three lists (buddies, members, guests; each a
 * BuddySearchView of type 0, 1 and 3) and the external guest form (ExternalGuestView). The players
 * chosen so far and the invitations are kept in the MemberSearchHolder and the invitation list the
 * booking screen hands in.
 */
public class MemberSearchTeeTimeView extends LinearLayout implements MSearchVOps {

    /**
     * These values are passed as the list type to BuddySearchView and ExternalGuestView and kept
     * in currentType, which search and showSearchBar(int) compare against.
     */
    public static final int TYPE_BUDDIES = 0;
    public static final int TYPE_MEMBERS = 1;
    public static final int TYPE_GUESTS = 3;
    /** showInviteButton values of a row. */
    private static final int SHOW_INVITE_BUTTON = 1;
    /**
     * markInvited writes one of these two values to every row it gets.
     */
    private static final int DISABLE_INVITE_BUTTON = 3;

    private final TeeTimeVOps reservationVOps;
    private final int memberId;
    private final TeeSheetNewTheme theme;
    private final TeeTimeProperties teeTimeProperties;
    private final OnReceivedCallBack callBack;
    private final ReservationTeeTimeMemberSearchMultiReservation reservation;
    /**
     * Never null after construction, because a missing holder is replaced by an empty one, so
     * getPlayerTeeTimes reads it without a check.
     */
    private final MemberSearchHolder memberSearchHolder;
    /**
     * When the booking screen passes a list, this is that same list object, so invitations added
     * through getInvitations are visible to that screen as well.
     */
    private final ArrayList<Integer> invitations;
    /**
     * The same object for the view's whole life; showList clears it in place, so a reference taken
     * from getSearchedMembers stays current.
     */
    private final ArrayList<MemberBuddy> searchedMembers = new ArrayList<>();
    private ArrayList<MemberBuddy> externalGuests = new ArrayList<>();
    private ArrayList<MemberBuddy> guestSearched = new ArrayList<>();
    private MemberBuddy editableMember;

    private final EditText edtSearch;
    private final FrameLayout frameContent;
    private BuddySearchView currentList;
    /**
     * Holds -1 only until the constructor's showList call sets it.
     */
    private int currentType = -1;

    public MemberSearchTeeTimeView(Context context, TeeTimeVOps reservationVOps, int memberId, TeeSheetNewTheme theme,
                                   TeeTimeProperties teeTimeProperties, OnReceivedCallBack callBack,
                                   ReservationTeeTimeMemberSearchMultiReservation reservation,
                                   MemberSearchHolder memberSearchHolder, ArrayList<Integer> invitations) {
        super(context);
        this.reservationVOps = reservationVOps;
        this.memberId = memberId;
        this.theme = theme;
        this.teeTimeProperties = teeTimeProperties;
        this.callBack = callBack;
        this.reservation = reservation;
        this.memberSearchHolder = memberSearchHolder == null ? new MemberSearchHolder() : memberSearchHolder;
        this.invitations = invitations == null ? new ArrayList<Integer>() : invitations;
        setOrientation(VERTICAL);

        LinearLayout tabs = new LinearLayout(context);
        tabs.setOrientation(HORIZONTAL);
        addTab(tabs, "Buddies", TYPE_BUDDIES);
        addTab(tabs, "Members", TYPE_MEMBERS);
        addTab(tabs, "Guests", TYPE_GUESTS);
        addView(tabs, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        edtSearch = new EditText(context);
        edtSearch.setHint("Search");
        edtSearch.setSingleLine(true);
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit, so each keystroke reaches the current list; the text is
                // passed untrimmed, unlike getSearchText.
                search(s.toString());
            }
        });
        addView(edtSearch, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        frameContent = new FrameLayout(context);
        addView(frameContent, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Has to come last, because showList uses frameContent and edtSearch; the view opens on
        // the buddies list.
        showList(TYPE_BUDDIES);
    }

    private void addTab(LinearLayout tabs, String title, final int type) {
        TextView tab = new TextView(getContext());
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        tab.setPadding(0, 24, 0, 24);
        tab.setTag(type);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                showList(type);
            }
        });
        // With a width of 0 and a weight of 1 each, the three tabs share the row equally.
        tabs.addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    /** Shows the list of a type (0 buddies, 1 members, 3 guests). */
    public void showList(int type) {
        currentType = type;
        searchedMembers.clear();
        // Both page counters go back to 0 so the new list starts at its first page;
        // manageMemberSearch clears its rows only when pageNumber is 0 or less.
        reservation.setPageNumber(0);
        reservation.setPageNumberMember(0);
        // Drops the old list or the guest form and builds a new BuddySearchView, even when the tab
        // already shown is tapped again.
        frameContent.removeAllViews();
        currentList = new BuddySearchView(getContext(), reservationVOps, this, memberId, type, theme, teeTimeProperties,
                callBack, reservation, false, null);
        frameContent.addView(currentList);
        // Brings back the field that addGuestMember hides.
        edtSearch.setVisibility(VISIBLE);
    }

    private void search(String text) {
        if (currentList == null) {
            return;
        }
        // The buddy search leaves the paging alone; a member or guest search resets only
        // pageNumber, not pageNumberMember, so a new query starts again from the first page.
        if (currentType == TYPE_BUDDIES) {
            currentList.searchBuddy(text);
        } else {
            reservation.setPageNumber(0);
            currentList.searchMember(text);
        }
    }

    public String getSearchText() {
        return edtSearch.getText().toString().trim();
    }

    public BuddySearchView getCurrentList() {
        return currentList;
    }

    public void setEditableMember(MemberBuddy editableMember) {
        this.editableMember = editableMember;
    }

    @Override
    public MemberSearchHolder getMemberSearchHolder() {
        return memberSearchHolder;
    }

    @Override
    public ArrayList<MemberBuddy> getSearchedMembers() {
        return searchedMembers;
    }

    @Override
    public ArrayList<PlayerTeeTime> getPlayerTeeTimes() {
        return memberSearchHolder.getPlayerTeeTimes();
    }

    @Override
    public ArrayList<Integer> getInvitations() {
        return invitations;
    }

    @Override
    public void markSelected(ArrayList<MemberBuddy> members, ArrayList<PlayerTeeTime> playerTeeTimes) {
        if (members == null) {
            return;
        }
        for (MemberBuddy member : members) {
            boolean selected = false;
            // A row is selected when any player place has a referenceId equal to its memberId; a
            // row with no memberId, or a null player list, ends up unselected, so every row's flag
            // is rewritten.
            if (member.getMemberId() != null && playerTeeTimes != null) {
                for (PlayerTeeTime player : playerTeeTimes) {
                    if (player != null && player.getReferenceId() == member.getMemberId()) {
                        selected = true;
                    }
                }
            }
            member.setSelected(selected);
        }
    }

    @Override
    public void markInvited(ArrayList<MemberBuddy> members, ArrayList<Integer> invitations, ArrayList<PlayerTeeTime> playerTeeTimes) {
        if (members == null) {
            return;
        }
        for (MemberBuddy member : members) {
            // For example, with invitations [12, 40] a row with memberId 40 gets
            // DISABLE_INVITE_BUTTON (3) and a row with memberId 7 gets SHOW_INVITE_BUTTON (1); a
            // row with no memberId always gets 1.
            boolean invited = member.getMemberId() != null && invitations != null && invitations.contains(member.getMemberId());
            member.setShowInviteButton(invited ? DISABLE_INVITE_BUTTON : SHOW_INVITE_BUTTON);
        }
    }

    @Override
    public void showSearchBar() {
        edtSearch.setVisibility(VISIBLE);
    }

    @Override
    public void showSearchBar(int type) {
        // A call naming a type other than the one shown leaves the bar as it is.
        if (type == currentType) {
            edtSearch.setVisibility(VISIBLE);
        }
    }

    @Override
    public void hideSearchBar() {
        edtSearch.setVisibility(GONE);
    }

    @Override
    public void memberLoaded() {
        hideLoaders();
    }

    @Override
    public void showBackToListing(boolean show) {
        // The guest form shows its own back link (txtBack); nothing to do here.
    }

    @Override
    public ArrayList<MemberBuddy> getExternalGuests() {
        return externalGuests;
    }

    @Override
    public void setExternalGuests(ArrayList<MemberBuddy> externalGuests) {
        // Stores a copy, so later changes to the caller's list do not appear here; null becomes an
        // empty list.
        this.externalGuests = externalGuests == null ? new ArrayList<MemberBuddy>() : new ArrayList<>(externalGuests);
    }

    @Override
    public void addGuestMember() {
        // Replaces the current list with the guest form and hides the search field;
        // showGuestSearchMenu or a tab tap brings back a list and the field.
        frameContent.removeAllViews();
        edtSearch.setVisibility(GONE);
        frameContent.addView(new ExternalGuestView(getContext(), reservationVOps, this, memberId, TYPE_GUESTS, theme,
                teeTimeProperties, callBack, reservation));
    }

    @Override
    public MemberBuddy getEditableMember() {
        return editableMember;
    }

    @Override
    public void setGuestSearched(ArrayList<MemberBuddy> guests) {
        // Keeps the caller's list object as it is, unlike setExternalGuests, so it may be null.
        this.guestSearched = guests;
    }

    public ArrayList<MemberBuddy> getGuestSearched() {
        return guestSearched;
    }

    @Override
    public void showGuestSearchMenu() {
        // Clears the guest being edited, so the next guest form sees null, which the interface
        // treats as adding a guest.
        editableMember = null;
        showList(TYPE_GUESTS);
    }

    @Override
    public void showMessage(String message) {
        // Any error from showing the dialog, such as mainActivity not being set, is only printed,
        // so a failed message never reaches the caller.
        try {
            BaseApplication.mainActivity.showDialog(message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showLoaders() {
        // Without a booking screen, showing and hiding the loaders does nothing.
        if (reservationVOps != null) {
            reservationVOps.showLoaders();
        }
    }

    @Override
    public void hideLoaders() {
        if (reservationVOps != null) {
            reservationVOps.hideLoaders();
        }
    }
}

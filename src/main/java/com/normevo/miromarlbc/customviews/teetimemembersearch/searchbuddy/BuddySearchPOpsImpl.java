package com.normevo.miromarlbc.customviews.teetimemembersearch.searchbuddy;

import android.content.Context;

import com.google.gson.Gson;
import com.normevo.miromarlbc.callbacks.OnFetchData;
import com.normevo.miromarlbc.callbacks.OnReceivedCallBack;
import com.normevo.miromarlbc.coredata.Member;
import com.normevo.miromarlbc.coredata.MemberBuddy;
import com.normevo.miromarlbc.dao.Response;
import com.normevo.miromarlbc.dao.member.MemberManager;
import com.normevo.miromarlbc.dao.teetime.ReservationTeeTimeMemberSearchMultiReservation;
import com.normevo.miromarlbc.dao.teetime.TeeTimeManager;
import com.normevo.miromarlbc.dao.teetime.TeeTimeProperties;
import com.normevo.miromarlbc.model.chat.BuddiesRequestForReservation;
import com.normevo.miromarlbc.model.chat.ModuleBuddiesSearch;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter of a list of the tee-time player search: the member's buddies (filtered on the device),
 * the club's members or the member's guests (searched on the server, a page at a time), and the
 * deletion of a saved guest.
 */
public class BuddySearchPOpsImpl {

    private final Context context;
    private final BuddySearchVOps view;
    private final TeeTimeProperties teeTimeProperties;
    private final OnReceivedCallBack callBack;
    private final MemberManager memberManager;
    private final TeeTimeManager teeTimeManager;
    private final Gson gson = new Gson();
    /** The buddies as loaded, for the local search. */
    private final ArrayList<MemberBuddy> buddies = new ArrayList<>();

    public BuddySearchPOpsImpl(Context context, BuddySearchVOps view, TeeTimeProperties teeTimeProperties, OnReceivedCallBack callBack) {
        this.context = context;
        this.view = view;
        this.teeTimeProperties = teeTimeProperties;
        this.callBack = callBack;
        this.memberManager = new MemberManager(context);
        this.teeTimeManager = new TeeTimeManager(context);
    }

    /**
     * Loads the member's buddies for a module (21 is tee times) and shows them all.
     */
    public void getBuddies(int moduleId, int memberId, int mode) {
        view.showLoaders();
        memberManager.getBuddiesForReservationTeeTime(new BuddiesRequestForReservation(memberId, moduleId, mode), new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                view.hideLoaders();
                buddies.clear();
                if (response.isValid() && response.getResponse() instanceof ModuleBuddiesSearch) {
                    ModuleBuddiesSearch found = (ModuleBuddiesSearch) response.getResponse();
                    buddies.addAll(toBuddies(found.getModuleAndTypeMatchingBuddies()));
                    buddies.addAll(toBuddies(found.getModuleMatchingBuddies()));
                    buddies.addAll(toBuddies(found.getOtherBuddies()));
                } else if (!response.isValid()) {
                    view.showMessage(response.getResponseMessage());
                }
                view.showBuddiesSearched(new ArrayList<>(buddies));
            }
        });
    }

    /**
     * Shows the loaded buddies whose name holds the text (all of them for an empty text).
     */
    public void getLocalBuddySearch(String text) {
        String query = text == null ? "" : text.trim().toLowerCase();
        ArrayList<MemberBuddy> found = new ArrayList<>();
        for (MemberBuddy buddy : buddies) {
            String name = buddy.getName() != null ? buddy.getName() : buddy.getDisplayName();
            if (query.isEmpty() || (name != null && name.toLowerCase().contains(query))) {
                found.add(buddy);
            }
        }
        view.showBuddiesSearched(found);
    }

    /**
     * Searches members or guests (as the request's showMembers/showGuests say) for the text. The
     * first page replaces the list; later pages are appended.
     */
    public void manageMemberSearch(final ReservationTeeTimeMemberSearchMultiReservation reservation, String text) {
        reservation.setQuery(text == null ? "" : text);
        if (reservation.getPageNumber() <= 0) {
            view.clearMemberSearched();
        }
        view.showLoaders();
        memberManager.loadMembersForTeeTimeReservationSearch(reservation, new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                view.hideLoaders();
                if (!response.isValid()) {
                    view.showMessage(response.getResponseMessage());
                    return;
                }
                ArrayList<MemberBuddy> found = response.getResponse() instanceof List
                        ? toBuddies((List<?>) response.getResponse()) : new ArrayList<MemberBuddy>();
                view.showMembersSearched(found);
                if (reservation.isShowGuests()) {
                    view.showGuestSearched(found);
                }
            }
        });
    }

    /**
     * Deletes a saved guest, then searches again.
     */
    public void deleteGuest(MemberBuddy memberBuddy) {
        view.showLoaders();
        teeTimeManager.deleteGuestFromTeetime(memberBuddy, new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                view.hideLoaders();
                if (response.isValid()) {
                    view.clearMemberSearched();
                    view.search();
                } else {
                    view.showMessage(response.getResponseMessage());
                }
            }
        });
    }

    /** Members as MemberBuddy rows (same JSON fields). */
    private ArrayList<MemberBuddy> toBuddies(List<?> members) {
        ArrayList<MemberBuddy> result = new ArrayList<>();
        if (members != null) {
            for (Object member : members) {
                if (member instanceof MemberBuddy) {
                    result.add((MemberBuddy) member);
                } else if (member != null) {
                    result.add(gson.fromJson(gson.toJson(member), MemberBuddy.class));
                }
            }
        }
        return result;
    }
}

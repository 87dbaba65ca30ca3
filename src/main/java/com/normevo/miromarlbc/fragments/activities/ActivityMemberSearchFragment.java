/*
 * Reads the search criteria and already-picked members from JSON arguments when created, and puts
 * those picks back into the selection once the view exists. Each search request copies the current
 * query and page into the criteria and asks for 20 records. The reply refreshes the adapter's
 * list. Done builds the final list and leaves the screen.
 */
package com.normevo.miromarlbc.fragments.activities;

import android.os.Bundle;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.normevo.miromarlbc.callbacks.OnFetchData;
import com.normevo.miromarlbc.coredata.Member;
import com.normevo.miromarlbc.customviews.CustomTopBar;
import com.normevo.miromarlbc.dao.Response;
import com.normevo.miromarlbc.dao.activities.ActivityReservationMemberSearch;
import com.normevo.miromarlbc.dao.activities.ReservationActivitiesMemberSearchRequest;
import com.normevo.miromarlbc.dao.dining.model.RequestHeader;
import com.normevo.miromarlbc.fragments.MemberSearchFragment;
import com.normevo.miromarlbc.fragments.activities.activitiesdecoupled.ActivitiesDetailsFragmentExtendedView;

import java.util.ArrayList;
import java.util.List;

/**
 * Member search for an activity reservation: members are searched for the reservation's
 * activity, area and time, and "Done" hands the picked ones back to the reservation screen.
 */
public class ActivityMemberSearchFragment extends MemberSearchFragment {
    /**
     * Both keys hold JSON strings in the arguments: the member list under the first and an
     * ActivityReservationMemberSearch under the second.
     */
    public static final String KEY_SELECTED_MEMBERS = "key_selected_members";
    public static final String KEY_SEARCH_CRITERIA = "key_search_criteria";

    /**
     * True while a contact is being picked from the phone book, when leaving the screen must not
     * close it.
     */
    public boolean contactPick = false;

    private ActivityReservationMemberSearch memberSearch;
    private ArrayList<Member> preSelected = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing argument bundle or unparsable JSON is caught here. That leaves memberSearch
        // null, so searches do nothing, and preSelected empty.
        try {
            memberSearch = gson.fromJson(getArguments().getString(KEY_SEARCH_CRITERIA), ActivityReservationMemberSearch.class);
            ArrayList<Member> selected = gson.fromJson(getArguments().getString(KEY_SELECTED_MEMBERS), new TypeToken<ArrayList<Member>>() {
            }.getType());
            // Gson gives null for a missing string, so the empty list is kept and the loop in
            // onViewCreated still runs safely.
            if (selected != null) {
                preSelected = selected;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        for (Member member : preSelected) {
            // The signed-in member is skipped because done() always puts them first; re-adding
            // them here would list them twice.
            if (member != null && member.getMemberId() != null && member.getMemberId() != getMemberId()) {
                addSelectedMember(member);
            }
        }
        // The try keeps the screen usable if any of these inherited views is missing from the
        // layout.
        try {
            btnAddGuestNew.setVisibility(View.GONE);
            linForFutureUsage.setVisibility(View.GONE);
            relAddExtGuest.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setCustomTopBar(CustomTopBar customTopBar) {
        super.setCustomTopBar(customTopBar);
        customTopBar.setTitle("Add Players");
        customTopBar.setRightMenuTextViewClickListener("Done", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                done();
            }
        });
    }

    @Override
    protected void onRequestSearchQuery() {
        // With no criteria from the arguments there is nothing to search for.
        if (memberSearch == null) {
            return;
        }
        // The page size is fixed at 20 each time, whatever the criteria arrived with.
        memberSearch.setQuery(getSearchText());
        memberSearch.setPageNumber(getPageNumber());
        memberSearch.setNumberOfRecords(20);
        ReservationActivitiesMemberSearchRequest request = new ReservationActivitiesMemberSearchRequest();
        request.setRequestHeader(new RequestHeader(getMemberId()));
        request.setResActivitiesMemberSearch(memberSearch);
        memberManager.loadMembersForActivityReservation(request, new OnFetchData() {
            @Override
            public void receivedData(Response responseData) {
                if (responseData.isValid() && responseData.getResponse() instanceof List) {
                    // A typed query or page 1 replaces the list, while later pages with an empty
                    // query append. For example, page 2 with no text adds its 20 members after
                    // page 1's.
                    if (!getSearchText().isEmpty() || getPageNumber() <= 1) {
                        members.clear();
                    }
                    members.addAll((ArrayList<Member>) responseData.getResponse());
                    removeSelf(members);
                    recyclerAdapter2.setMembers(members);
                    recyclerAdapter2.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Hands the picked members, the signed-in member first, to the reservation screen and closes.
     */
    private void done() {
        ArrayList<Member> picked = new ArrayList<>();
        // Added before the selections so the reservation screen receives the signed-in member at
        // index 0.
        picked.add(getMember());
        picked.addAll(getSelectedMembers());
        // Only a target of the reservation-details type receives the list; any other caller simply
        // sees the screen close.
        if (getTargetFragment() instanceof ActivitiesDetailsFragmentExtendedView) {
            ((ActivitiesDetailsFragmentExtendedView) getTargetFragment()).onMembersPicked(picked);
        }
        goBack();
    }

    public void goBack() {
        onBackPressed();
    }
}

/*
 * Tee time member search with two tabs: MEMBER searches all members page by page, and BUDDY lists
 * buddies. onCreate reads the reservation search object, the tee time settings and an optional
 * KEY_FROM flag from the arguments. Clicking the Members or Buddies tab switches memberSearchType,
 * swaps the visible indicators, clears the list and calls onRequestSearchQuery, which picks the
 * service call by that type. Member results are added to the shared members list, while buddy
 * results replace it. A goBack flag makes the next pause navigate back.
 */
package com.normevo.miromarlbc.fragments.teetime;

import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.normevo.miromarlbc.callbacks.OnFetchData;
import com.normevo.miromarlbc.coredata.Member;
import com.normevo.miromarlbc.dao.Response;
import com.normevo.miromarlbc.dao.teetime.ReservationTeeTimeMemberSearch;
import com.normevo.miromarlbc.dao.teetime.TeeTimeProperties;
import com.normevo.miromarlbc.fragments.MemberSearchFragment;

import java.util.ArrayList;
import java.util.List;

public class TeeTimeMemberSearchFragment extends MemberSearchFragment {

    private ReservationTeeTimeMemberSearch teetimeReservationMemberSearch;

    private TeeTimeProperties teeTimeProperties;

    /**
     * The selected tab; it starts as MEMBER in onCreate and decides which service
     * onRequestSearchQuery calls.
     */
    TeeTimeMemberSearchFragment.MemberSearchType memberSearchType;

    public enum MemberSearchType {
        MEMBER,
        BUDDY
    }

    /**
     * True when the arguments' KEY_FROM flag is set, in which case onViewCreated hides the Buddies
     * tab.
     */
    private boolean navigationFromBuddy;

    public boolean isNavigationFromBuddy() {
        return navigationFromBuddy;
    }

    public void setNavigationFromBuddy(boolean navigationFromBuddy) {
        this.navigationFromBuddy = navigationFromBuddy;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        searchType=SearchType.TEETIME;
        memberSearchType =MemberSearchType.MEMBER;
        //initializing the Reservation information to request the service.
        if(getArguments()!=null) {
            teetimeReservationMemberSearch = (ReservationTeeTimeMemberSearch) getArguments().getSerializable("teetime_reservation");
            // The member id is written only here; the search paths below update only the query and
            // the page.
            teetimeReservationMemberSearch.setMemberId(getMemberId());
            String tee_time_properties =getArguments().getString("key_tee_time_properties");
            teeTimeProperties=new Gson().fromJson(tee_time_properties,TeeTimeProperties.class);
            // Checked with containsKey, so a missing flag leaves navigationFromBuddy at its
            // default of false.
            if(getArguments().containsKey("KEY_FROM")) {
                setNavigationFromBuddy(getArguments().getBoolean("KEY_FROM"));
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The screen opens on the Members tab: its indicator and the Buddies tab button are shown,
        // and the buddy indicator and the add-guest button are hidden.
        linSegments.setVisibility(View.VISIBLE);
        viewMembersTab.setVisibility(View.VISIBLE);
        viewBuddies.setVisibility(View.GONE);
        relBuddies.setVisibility(View.VISIBLE);
        btnAddGuestNew.setVisibility(View.GONE);
        // Applied after the defaults above, so arriving from the buddy flow overrides them and
        // removes the Buddies tab.
        if(isNavigationFromBuddy()) {
            relBuddies.setVisibility(View.GONE);
            viewBuddies.setVisibility(View.GONE);
        }
    }


    @Override
    protected void applyFragmentTheme() {
        super.applyFragmentTheme();
    }


    @Override
    protected void setEventListeners() {
        super.setEventListeners();

        relBuddies.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The type must change before onRequestSearchQuery below, because that method
                    // reads it to choose the buddy request.
                    memberSearchType = MemberSearchType.BUDDY;
                    viewMembersTab.setVisibility(View.GONE);
                    viewBuddies.setVisibility(View.VISIBLE);
                    linAdditionalGuests.setVisibility(View.GONE);

                    // Clearing first keeps rows from the previous tab off screen while the new
                    // request is pending.
                    recyclerAdapter2.clearList();
                    onRequestSearchQuery();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        relMembers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Additional guests are offered only on the Members tab; the Buddies handler
                    // hides them.
                    linAdditionalGuests.setVisibility(View.VISIBLE);

                    memberSearchType = MemberSearchType.MEMBER;
                    viewMembersTab.setVisibility(View.VISIBLE);
                    viewBuddies.setVisibility(View.GONE);

                    recyclerAdapter2.clearList();
                    onRequestSearchQuery();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

    }

    @Override
    protected void onRequestSearchQuery() {
        switch (memberSearchType) {
            case BUDDY:
                showLoader();
                // The buddy request sets only the query, so the page number keeps whatever value
                // it had and the results are not paged.
                teetimeReservationMemberSearch.setQuery(getSearchText());
                memberManager.loadMembersForTeeTimeReservationBuddy(teetimeReservationMemberSearch, new OnFetchData() {
                    @Override
                    public void receivedData(Response object) {
                        hideLoader();
                        if(object.isValid()){
                            // The whole response replaces members, and a null response becomes an
                            // empty list, so members is not left null on this path.
                            members=(ArrayList<Member>)object.getResponse();
                            if(members==null){
                                members=new ArrayList<>();
                            }
                            if(members!=null && !members.isEmpty()){
                                recyclerAdapter2.setMembers(members);
                                recyclerAdapter2.notifyDataSetChanged();
                            }
                            else{
                                recyclerAdapter2.clearList();
                            }
                        }

                    }
                });
                break;
            case MEMBER:
                showLoader();
                teetimeReservationMemberSearch.setQuery(getSearchText());
                // Only the member search sends the page number, which lets later calls fetch
                // further pages.
                teetimeReservationMemberSearch.setPageNumber(getPageNumber());
                memberManager.loadMembersForTeeTimeReservation(teetimeReservationMemberSearch, new OnFetchData() {
                    @Override
                    public void receivedData(Response object) {
                        // The loader is hidden before validity is checked, so it also goes away
                        // when a response is invalid.
                        hideLoader();
                        if(object.isValid()){
                            // a non-empty query replaces the list, an empty one appends the next page
                            if(!teetimeReservationMemberSearch.getQuery().isEmpty()){
                                members.clear();
                            }
                            if(object.getResponse()!=null  && object.getResponse() instanceof List){
                                ArrayList<Member> list=(ArrayList<Member>)object.getResponse();
                                if(list!=null){
                                    // addAll keeps earlier pages. For example, with an empty
                                    // query, a first page of 20 and a second page of 20 leave 40
                                    // rows, while a non-empty query was cleared above and shows
                                    // only this response.
                                    members.addAll(list);
                                    if(members!=null && !members.isEmpty()){
                                        recyclerAdapter2.setMembers(members);
                                        recyclerAdapter2.notifyDataSetChanged();
                                    }
                                    else{
                                        // Reached only when both the earlier members and the
                                        // received list are empty.
                                        recyclerAdapter2.clearList();
                                    }
                                }
                            }


                        }
                    }
                });

                break;
        }
    }

    private boolean goBack;

    public boolean isGoBack() {
        return goBack;
    }

    public void setGoBack(boolean goBack) {
        this.goBack = goBack;
    }

    public void goBack() {
        setGoBack(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Set through goBack(); the fragment then navigates back on its next pause.
        if(isGoBack()){
            onBackPressed();
        }
    }
}

/*
 * Reuses the generic member search screen to pick buddies for a tee time reservation. onCreate
 * reads the reservation search object and the tee time settings from the fragment arguments. Each
 * search request fills that object with the current text, member id and page, fetches buddies and
 * shows them through recyclerAdapter2. The segment and additional-guest areas are hidden, so only
 * the result list is used. A goBack flag set by callers makes the next pause trigger a back
 * navigation.
 */
package com.normevo.miromarlbc.fragments.teetime;

import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.normevo.miromarlbc.callbacks.OnFetchData;
import com.normevo.miromarlbc.coredata.Member;
import com.normevo.miromarlbc.dao.Constants;
import com.normevo.miromarlbc.dao.Response;
import com.normevo.miromarlbc.dao.teetime.ReservationTeeTimeMemberSearch;
import com.normevo.miromarlbc.dao.teetime.TeeTimeProperties;
import com.normevo.miromarlbc.fragments.MemberSearchFragment;

import java.util.ArrayList;
import java.util.List;

public class TeeTimeBuddiesSearchFragment extends MemberSearchFragment {

    /**
     * Search request read from the arguments under teetime_reservation; onRequestSearchQuery
     * writes into it, so it must be present before any search runs.
     */
    private ReservationTeeTimeMemberSearch teetimeReservationMemberSearch;

    TeeTimeProperties teeTimeProperties;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        searchType=SearchType.TEETIME;
        //initializing the Reservation information to request the service.
        if(getArguments()!=null) {
            teetimeReservationMemberSearch = (ReservationTeeTimeMemberSearch) getArguments().getSerializable("teetime_reservation");
            String tee_time_properties =getArguments().getString("key_tee_time_properties");
            // When there is no key_tee_time_properties string, Gson returns null here, so
            // teeTimeProperties can be null.
            teeTimeProperties=new Gson().fromJson(tee_time_properties,TeeTimeProperties.class);
        }
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        linSegments.setVisibility(View.GONE);
        linAdditionalGuests.setVisibility(View.GONE);
    }


    @Override
    protected void applyFragmentTheme() {
        super.applyFragmentTheme();
    }

    @Override
    protected void onRequestSearchQuery() {
        // Query, member id and page number are all refreshed on every call, so each request
        // carries the current search state.
        teetimeReservationMemberSearch.setQuery(getSearchText());
        teetimeReservationMemberSearch.setMemberId(getMemberId());
        teetimeReservationMemberSearch.setPageNumber(getPageNumber());
        memberManager.loadMembersForTeeTimeReservationBuddy(teetimeReservationMemberSearch, new OnFetchData() {
            @Override
            public void receivedData(Response object) {
                if(object.isValid() && object.getResponse()!=null  && object.getResponse() instanceof List){
                    ArrayList<Member> list=(ArrayList<Member>)object.getResponse();
                    if(list!=null){
                        // The received list replaces members rather than being appended, so each
                        // response shows only its own results.
                        members=list;
                        if(members!=null && !members.isEmpty()){
                            for(Member member:members){
                                // Drops the first placeholder entry whose id equals
                                // Constants.TBD_ID. The loop breaks right after the removal
                                // because continuing to iterate a list changed under it would
                                // throw ConcurrentModificationException.
                                if((int)member.getMemberId()==Constants.TBD_ID){
                                    members.remove(member);
                                    break;
                                }
                            }
                            TeeTimeBuddiesSearchFragment.this.recyclerAdapter2.setMembers(members);
                            TeeTimeBuddiesSearchFragment.this.recyclerAdapter2.notifyDataSetChanged();
                        }
                        else{
                            // An empty result clears the list; an invalid or non-list response
                            // leaves the current list unchanged.
                            TeeTimeBuddiesSearchFragment.this.recyclerAdapter2.clearList();
                        }
                    }


                }
            }
        });
    }

    private void manageBuddies(){
        if(teeTimeProperties!=null && teeTimeProperties.getAllowedInviteBuddies()==1){
            for(int i=0;i<members.size();i++){
                addSelectedMember(members.get(i));
            }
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
        // Set through goBack(), so the fragment leaves as soon as it is paused, for example when
        // another screen covers it.
        if(isGoBack()){
            onBackPressed();
        }
    }
}

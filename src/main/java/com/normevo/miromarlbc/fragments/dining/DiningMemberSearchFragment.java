/*
 * Adapts the shared member search to dining reservations: it adds a site filter, hides two
 * controls, and sends the chosen members back to the fragment that opened it. onCreate reads the
 * site from the arguments as JSON and copies its id into the search request, which is kept for the
 * fragment's lifetime. Each search from the base class calls onRequestSearchQuery, which puts the
 * current text and page number into that request and loads results asynchronously. The results are
 * merged into members and handed to recyclerAdapter2.
 */
package com.normevo.miromarlbc.fragments.dining;

import android.os.Bundle;
import android.view.View;

import com.normevo.miromarlbc.callbacks.OnFetchData;
import com.normevo.miromarlbc.callbacks.OnItemClickCallback;
import com.normevo.miromarlbc.coredata.Member;
import com.normevo.miromarlbc.customviews.CustomTopBar;
import com.normevo.miromarlbc.dao.Response;
import com.normevo.miromarlbc.dao.dining.model.DiningReservationMemberSearch;
import com.normevo.miromarlbc.dao.spa.Site;
import com.normevo.miromarlbc.fragments.MemberSearchFragment;

import java.util.ArrayList;
import java.util.List;

public class DiningMemberSearchFragment extends MemberSearchFragment {

    /**
     * A single request object is reused for every search, so the site id set in onCreate stays on
     * all later queries.
     */
    private DiningReservationMemberSearch diningReservationMemberSearch = new DiningReservationMemberSearch("", 20);

    private Site site;

    ArrayList<Member> members = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        searchType = SearchType.DINNING;
        // Null arguments or unparsable JSON are only logged, leaving site null and the site id
        // unset, and the search still runs.
        try {
            if (getArguments().containsKey("dining_ste")) {
                String strSite = getArguments().getString("dining_ste");
                setSite(gson.fromJson(strSite, Site.class));
                diningReservationMemberSearch.setSiteId(getSite().getSiteId());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            // Failures here are only logged, so the screen still opens with these controls shown.
            btnAddGuestNew.setVisibility(View.GONE);
            linForFutureUsage.setVisibility(View.GONE);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    protected void onRequestSearchQuery() {
        diningReservationMemberSearch.setQuery(getSearchText());
        diningReservationMemberSearch.setPageNumber(getPageNumber());
        memberManager.loadMembersForDiningReservation(diningReservationMemberSearch, new OnFetchData() {
            @Override
            public void receivedData(Response responseData) {
                if (responseData.isValid()) {
                    // With a query, each response replaces the list. With an empty query, pages
                    // append: two pages of 20 give 40 members.
                    if (!diningReservationMemberSearch.getQuery().isEmpty() && members != null && !members.isEmpty()) {
                        members.clear();

                    }
                    if (responseData.getResponse() != null && responseData.getResponse() instanceof List) {
                        ArrayList<Member> memberArrayList = (ArrayList<Member>) responseData.getResponse();
                        if (memberArrayList != null) {
                            members.addAll(memberArrayList);
                            // removeSelf runs on the merged list before it reaches the adapter, so
                            // anything it drops is left out of every page shown.
                            removeSelf(members);
                            recyclerAdapter2.setMembers(members);
                            recyclerAdapter2.notifyDataSetChanged();
                        }

                    }
                }
            }
        });
    }


    @Override
    public void setCustomTopBar(CustomTopBar customTopBar) {
        super.setCustomTopBar(customTopBar);
        // "Done" hands each picked member to the reservation screen (its onItemClicked) and closes.
        customTopBar.setRightMenuTextViewClickListener("Done", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the target fragment does not implement the callback, no members are
                // delivered, but the screen still closes.
                if (getTargetFragment() instanceof OnItemClickCallback) {
                    for (Member member : getSelectedMembers()) {
                        ((OnItemClickCallback) getTargetFragment()).onItemClicked(member);
                    }
                }
                onBackPressed();
            }
        });
    }

    public Site getSite() {
        return site;
    }

    public void setSite(Site site) {
        this.site = site;
    }
}

/*
 * Shows the current member's concierge requests in a vertical list. onCreate creates the request
 * manager, and onCreateView inflates the layout and binds the RecyclerView field. onViewCreated
 * then configures the list before starting the fetch, so the RecyclerView is ready when results
 * arrive. getRequests shows a loader and passes the manager a request carrying the member id; on a
 * valid response it hands the list to loadData, which builds and attaches an adapter. The top
 * bar's add button replaces this fragment with a CreateNewRequestFragment.
 */
package com.normevo.miromarlbc.fragments.myrequests;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.adapters.ConciergeRequestsAdapter;
import com.normevo.miromarlbc.callbacks.OnFetchData;
import com.normevo.miromarlbc.customviews.CustomTopBar;
import com.normevo.miromarlbc.dao.Response;
import com.normevo.miromarlbc.dao.conciergerequests.ConciergeRequest;
import com.normevo.miromarlbc.dao.conciergerequests.ConciergeRequestManager;
import com.normevo.miromarlbc.fragments.abstracts.BaseFragment;
import com.normevo.miromarlbc.utils.VerticalSpaceItemDecoration;

import java.util.ArrayList;

public class MyRequestsFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.listRecyclerRequests)
    RecyclerView listRecyclerRequests;

    /**
     * Root view inflated in onCreateView and returned to the framework.
     */
    View view;

    private ConciergeRequestsAdapter adapterConciergeRequests;

    ConciergeRequestManager conciergeRequestManager;

    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // The manager is created here, before the view callbacks, so getRequests in onViewCreated
        // can rely on it being set.
        conciergeRequestManager = new ConciergeRequestManager(getActivity());

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_my_requests, container, false);
        // Fills listRecyclerRequests from the inflated layout; initViews would fail on a null
        // field without this step.
        ButterKnife.bind(this, view);
        return view;

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews runs before getRequests so the layout manager and decoration are in place
        // before any adapter is attached.
        initViews();
        getRequests();
    }


    private void initViews() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        listRecyclerRequests.setLayoutManager(layoutManager);
        listRecyclerRequests.addItemDecoration(new VerticalSpaceItemDecoration(1));
    }


    private void loadData(ArrayList<ConciergeRequest> conciergeRequestList) {

        // A null or empty result returns early without attaching an adapter, so the list shows no
        // rows for that fetch.
        if (conciergeRequestList == null || conciergeRequestList.isEmpty()) return;

        // A new adapter is built for each non-empty result, with this fragment passed in as its
        // click listener.
        adapterConciergeRequests = new ConciergeRequestsAdapter(getActivity(), conciergeRequestList, this);
        listRecyclerRequests.setAdapter(adapterConciergeRequests);
        adapterConciergeRequests.notifyDataSetChanged();


    }

    private void getRequests() {

        // A fresh request object serves only to carry the member id to the manager.
        ConciergeRequest conciergeRequest = new ConciergeRequest();
        conciergeRequest.setMemberId(getMemberId());
        showLoader();
        conciergeRequestManager.getRequests(conciergeRequest, new OnFetchData() {
            @Override
            public void receivedData(Response myResponse) {
                // The loader is hidden before the validity check, so it is dismissed whether or
                // not the response is valid.
                hideLoader();
                if (myResponse.isValid()) {
                    // The payload must be an ArrayList here; at run time the cast checks only the
                    // list type, not the type of its elements.
                    ArrayList<ConciergeRequest> conciergeRequestList = (ArrayList<ConciergeRequest>) myResponse.getResponse();
                    loadData(conciergeRequestList);
                }

            }
        });


    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
    }



    public static BaseFragment newInstance() {

        return new MyRequestsFragment();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected void setEventListeners() {

    }

    @Override
    protected void applyFragmentTheme() {

    }


    /**
     * Registers the add-icon handler on the bar and copies the main activity's title when it has
     * one; a null title leaves the bar's current title unchanged.
     */
    @Override
    public void setCustomTopBar(CustomTopBar customTopBar) {
        super.setCustomTopBar(customTopBar);
        CustomTopBar topBar = customTopBar;

        topBar.setRightMenuClickListener(R.drawable.ic_add_white, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseFragment baseFragment = null;
                // Each tap creates a new fragment instance rather than reusing one.
                baseFragment = CreateNewRequestFragment.newInstance();
                replaceFragment(baseFragment);
            }
        });

        if (getMainActivity().getTitleText() != null) {
            topBar.setTitle(getMainActivity().getTitleText());

        }
    }

    /**
     * This fragment is the click listener handed to each ConciergeRequestsAdapter in loadData.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {


        }

    }


}

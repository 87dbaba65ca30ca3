/*
 * Fragment for the buddy invitations screen, marked deprecated. onCreateView inflates the layout
 * and binds the RecyclerView through ButterKnife. onViewCreated then configures that list with a
 * vertical layout and the adapter field, and after that creates the presenter, which requests all
 * invitations for the current member id. Presenter callbacks for loaders and messages are passed
 * on to the base fragment's loader and info-dialog helpers. The top bar gets a fixed title with
 * its right icons hidden.
 */
package com.normevo.miromarlbc.fragments.buddy.buddyinvitations;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.adapters.BuddiesInvitationsAdapter;
import com.normevo.miromarlbc.customviews.CustomTopBar;
import com.normevo.miromarlbc.dao.buddy.Buddy;
import com.normevo.miromarlbc.dao.buddy.Invitation;
import com.normevo.miromarlbc.fragments.abstracts.BaseFragment;
import com.normevo.miromarlbc.model.chat.InvitationResponse;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class BuddyInvitationsFragment extends BaseFragment implements BuddyInvitationsVOperations, View.OnClickListener {


    /**
     * Assigned by ButterKnife.bind in onCreateView through the generated binding class; it is null
     * before that call and again after the binding is unbound.
     */
    @BindView(R.id.recyclerBuddiesInviatations)
    RecyclerView recyclerBuddiesInviatations;

    SwipeRefreshLayout swipeToRefresh;
    View view;
    BuddyInvitationsPImpl presenter;

    private ArrayList<Buddy> buddies;

    private ArrayList<InvitationResponse> invitations = new ArrayList<>();
    private BuddiesInvitationsAdapter buddiesAdapter;


    @Override
    public void getArgumentsData() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view itself;
        // binding has to follow inflation, since the binder looks up the ids in this view and
        // throws if one is missing.
        view = inflater.inflate(R.layout.buddy_invitations_fragment, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The list is configured before the presenter is created, so it is ready before the
        // invitations request starts.
        iniViews();
        initPresenters();
    }

    private void iniViews() {
        // Vertical and not reversed, so items run top to bottom in adapter order.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerBuddiesInviatations.setLayoutManager(layoutManager);
        recyclerBuddiesInviatations.setAdapter(buddiesAdapter);
        // Tells RecyclerView that adapter changes do not alter its own size, so it can skip a full
        // relayout when items change.
        recyclerBuddiesInviatations.setHasFixedSize(true);
    }

    @Override
    protected void setEventListeners() {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    /**
     * No arguments bundle is set, which matches the empty getArgumentsData.
     */
    public static BaseFragment newInstance() {
        return new BuddyInvitationsFragment();
    }


    @Override
    protected void applyFragmentTheme() {
        //To Implement when required
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void setCustomTopBar(CustomTopBar customTopBar) {
        super.setCustomTopBar(customTopBar);
        customTopBar.hideRightIcons();
        // The title is a fixed literal rather than a string resource.
        customTopBar.setTitle("Buddy Invitations");
        customTopBar.hideRightIcons();
    }

    @Override
    public void feedNotFound() {
    }

    @Override
    public void showAllInvitations(List<Invitation> reservationsArrayList) {

    }

    @Override
    public void removeInvitation(Buddy remove) {

    }

    /**
     * Runs on every onViewCreated, so each view creation builds a new presenter and sends a new
     * request for the member id from the base fragment.
     */
    @Override
    public void initPresenters() {
        presenter = new BuddyInvitationsPImpl(getActivity(), this);
        presenter.getAllInvitations(getMemberId());
    }

    @Override
    public void showLoaders() {
        showLoader();
    }

    @Override
    public void hideLoaders() {
        hideLoader();
    }

    /**
     * Every presenter message is shown as a blocking info dialog from the base fragment.
     */
    @Override
    public void showMessage(String messages) {
        showInfoDialog(messages);
    }

    @Override
    public void onClick(View v) {

    }

    public ArrayList<Buddy> getBuddies() {
        return buddies;
    }

    public void setBuddies(ArrayList<Buddy> buddies) {
        this.buddies = buddies;
    }
}

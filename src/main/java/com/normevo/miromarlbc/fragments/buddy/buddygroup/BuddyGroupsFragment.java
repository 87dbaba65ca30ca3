/*
 * Shows a vertical list of buddy groups and a slide-out action panel for one chosen group. After
 * the view is inflated and bound, the presenter is created before initViews builds the adapter
 * over the buddyGroups list and asks the presenter for groups; results come back through
 * showGroups, which appends them to the adapter. A single click handler dispatches on view id: row
 * taps open a chat or the roster, and the notifications action stores the tapped group in
 * selectedGroup and expands the panel. The panel's buttons then act on that stored group and
 * collapse the panel.
 */
package com.normevo.miromarlbc.fragments.buddy.buddygroup;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.adapters.BuddyGroupsAdapter;
import com.normevo.miromarlbc.callbacks.OnItemClickCallback;
import com.normevo.miromarlbc.customviews.AnyTextView;
import com.normevo.miromarlbc.customviews.CustomTopBar;
import com.normevo.miromarlbc.dao.buddy.BuddyGroup;
import com.normevo.miromarlbc.fragments.abstracts.BaseFragment;
import com.normevo.miromarlbc.fragments.apiai.ApiAiChatFragment;
import com.normevo.miromarlbc.fragments.buddy.buddygroup.creategroup.CreateBuddyGroupFragment;
import com.normevo.miromarlbc.fragments.user.buddiesroaster.BuddiesRosterFragment;

import java.util.ArrayList;

public class BuddyGroupsFragment extends BaseFragment implements BuddyGroupVOperations, View.OnClickListener {
    View view;
    @BindView(R.id.rootView)
    RelativeLayout rootView;
    @BindView(R.id.addBuddies)
    ImageView addBuddies;
    @BindView(R.id.txtAddGuests)
    AnyTextView txtAddGuests;
    @BindView(R.id.linHeader)
    LinearLayout linHeader;
    @BindView(R.id.recyclerViewBuddies)
    RecyclerView recyclerViewBuddies;
    @BindView(R.id.txtMute)
    AnyTextView txtMute;
    @BindView(R.id.txtContactInfo)
    AnyTextView txtContactInfo;
    @BindView(R.id.txtDeleteChat)
    AnyTextView txtDeleteChat;
    @BindView(R.id.txtCancel)
    AnyTextView txtCancel;
    @BindView(R.id.linGroupInfo)
    LinearLayout linGroupInfo;

    private BuddyGroupsAdapter adapter;

    BuddyGroupPImpl presenter;
    /**
     * Type codes sent as the "KEY_TYPE" argument to the chat screen; BUDDY_GROUP is also the first
     * argument of the groups request in initViews.
     */
    public static final int BUDDY_GROUP = 1;
    public static final int BUDDY = 2;

    /**
     * Group whose action panel is open; set from the tapped view's tag by the notifications action
     * and read by the mute and contact-info buttons.
     */
    private BuddyGroup selectedGroup;
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Inflates without attaching to the container, then binds the annotated fields, so those
     * fields are usable from onViewCreated on.
     */
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.buddy_groups_fragment, container, false);
        ButterKnife.bind(this, view);
        return this.view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter must exist before initViews, because initViews calls presenter.getGroups.
        initPresenters();
        initViews();
    }

    @Override
    protected void setEventListeners() {
        // This fragment is the one listener for all five views; onClick tells them apart by id.
        linHeader.setOnClickListener(this);
        txtMute.setOnClickListener(this);
        txtContactInfo.setOnClickListener(this);
        txtCancel.setOnClickListener(this);
        txtDeleteChat.setOnClickListener(this);
    }

    @Override
    protected void applyFragmentTheme() {
        themeManager.applySecondaryColor(linHeader);
        themeManager.applyBoldStyle(txtAddGuests);
        themeManager.applyIconsColorFilter(addBuddies, theme.getTypography().
                getFontColor().getFontSecondaryColor().getColorCode());
        themeManager.applyPrimaryFontColor(txtAddGuests);
        themeManager.applySecondaryColor(linGroupInfo);
        themeManager.applySecondaryFontColor(txtContactInfo);
        // Delete alone takes the palette accent colour; the other panel actions take the secondary
        // font colour.
        themeManager.applyCustomFontColor(txtDeleteChat, theme.getPalette().getAccentColor().getColorCode());
        themeManager.applySecondaryFontColor(txtCancel);
        themeManager.applySecondaryFontColor(txtMute);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    public static BaseFragment newInstance() {
        BaseFragment fragment = new BuddyGroupsFragment();
        return fragment;
    }

    @Override
    public void loadGroups(ArrayList<BuddyGroup> resultData) {

    }

    @Override
    public void loadBuddies(ArrayList<BuddyGroup> resultData) {

    }

    @Override
    public void showBuddies(ArrayList<BuddyGroup> buddies) {

    }

    @Override
    public void showGroupDetails(BuddyGroup group) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void setCustomTopBar(CustomTopBar customTopBar) {
        super.setCustomTopBar(customTopBar);
        // Right icons are cleared first, then an add icon is set whose click opens the
        // group-creation screen with a null argument.
        customTopBar.hideRightIcons();
        customTopBar.setTitle("Group Info");
        customTopBar.setRightMenuClickListener(R.drawable.ic_add_white, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                replaceFragment(CreateBuddyGroupFragment.newInstance(null));
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.actionNotifications:
                // The tapped view carries its group in its tag, and the label offers the opposite
                // state: a status of 1 shows "Un Mute", any other value shows "Mute".
                selectedGroup = (BuddyGroup) v.getTag();
                if(selectedGroup.getMuteStatus()== 1) {
                    txtMute.setText("Un Mute");
                }else{
                    txtMute.setText("Mute");
                }
                expand(linGroupInfo);
                break;
            case R.id.linHeader:
                replaceFragment(BuddiesRosterFragment.newInstance(0, 0));
                break;
            case R.id.linParent:
                Bundle bundle = new Bundle();
                // A row tagged with a BuddyGroup opens the chat as a group (KEY_TYPE 1); any other
                // tag opens it as a single buddy (2). Either way the tag is serialised with Gson
                // under KEY_GROUP for the chat screen.
                if (v.getTag() instanceof BuddyGroup) {
                    bundle.putInt("KEY_TYPE", BUDDY_GROUP);
                } else {
                    bundle.putInt("KEY_TYPE", BUDDY);
                }
                BaseFragment fragment = ApiAiChatFragment.newInstance();
                bundle.putString("KEY_GROUP", gson.toJson(v.getTag()));
                fragment.setArguments(bundle);
                replaceFragment(fragment);
                break;
            case R.id.txtMute:
                // 1 = muted: toggle the mute state
                if(selectedGroup.getMuteStatus()== 1){
                    selectedGroup.setMuteStatus(2);
                }else{
                    selectedGroup.setMuteStatus(1);
                }
                // For example, status 1 becomes 2 and 2 becomes 1; the panel then closes and
                // notifyDataSetChanged redraws every row so the new status shows.
                collapse(linGroupInfo);
                adapter.notifyDataSetChanged();
                break;
            case R.id.txtContactInfo:
                // Without a selected group nothing opens, but the panel still collapses.
                if (selectedGroup != null) {
                    bundle = new Bundle();
                    fragment = BuddyGroupInfoFragment.newInstance();
                    bundle.putString("KEY_GROUP", gson.toJson(selectedGroup));
                    fragment.setArguments(bundle);
                    replaceFragment(fragment);
                }
                collapse(linGroupInfo);
                break;
            case R.id.txtCancel:
                collapse(linGroupInfo);
                break;

            case R.id.txtDeleteChat:
                // The first callback collapses the panel and reports the deletion; the second does
                // nothing.
                showInfoDialog("", "Do you want to delete the chat?", "Okay", "Cancel", new OnItemClickCallback() {
                    @Override
                    public void onItemClicked(Object object) {
                        collapse(linGroupInfo);
                        showInfoDialog("Group Chat Deleted");
                    }
                }, new OnItemClickCallback() {
                    @Override
                    public void onItemClicked(Object object) {

                    }
                });

                break;
        }
    }

    /**
     * List handed to BuddyGroupsAdapter when initViews creates it; items are typed as Object, and
     * row clicks test whether a tag is a BuddyGroup.
     */
    private ArrayList<Object> buddyGroups = new ArrayList<>();

    @Override
    public void initViews() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false);
        recyclerViewBuddies.setLayoutManager(layoutManager);
        adapter = new BuddyGroupsAdapter(getActivity(), getBuddyGroups(), this);
        recyclerViewBuddies.setAdapter(adapter);
        // Tells RecyclerView that item changes will not alter its own size, so it can skip
        // relayout of itself on updates.
        recyclerViewBuddies.setHasFixedSize(true);
        // Requests groups of type BUDDY_GROUP; the presenter delivers them through showGroups.
        presenter.getGroups(BUDDY_GROUP, 1);
    }

    @Override
    public void getArgumentsData() {

    }

    @Override
    public void showGroups(ArrayList<Object> groups) {
        // Null or empty results are ignored, so the list keeps the rows it already has.
        if (groups != null && !groups.isEmpty()) {
            adapter.addAll(groups);
        }
    }

    @Override
    public void initPresenters() {
        presenter = new BuddyGroupPImpl(getActivity(), this);
    }

    /**
     * Presenter callbacks forward to BaseFragment's loader and dialog helpers.
     */
    @Override
    public void showLoaders() {
        showLoader();
    }

    @Override
    public void hideLoaders() {
        hideLoader();
    }

    @Override
    public void showMessage(String message) {
        showInfoDialog(message);
    }

    public ArrayList<Object> getBuddyGroups() {
        return buddyGroups;
    }

    /**
     * Replacing the list after initViews does not reach the adapter, which still holds the list it
     * was given.
     */
    public void setBuddyGroups(ArrayList<Object> buddyGroups) {
        this.buddyGroups = buddyGroups;
    }
}

/*
 * Shows one buddy group's information: its participant list, a participant count, a creation text
 * and an exit option. When the view is created, the group is read as JSON from the fragment
 * arguments, a BuddyGroupInfoPImpl presenter is built, and the views are set up. The presenter is
 * then asked for the group info and reports back through the show callbacks and the loader and
 * message calls. The buddyGroup field must be set before initViews runs, and the participant
 * adapter is built either in initViews or later in showParticipants.
 */
package com.normevo.miromarlbc.fragments.buddy.buddygroup;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.estimote.sdk.repackaged.gson_v2_3_1.com.google.gson.Gson;
import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.adapters.BuddyGroupParticipantsAdapter;
import com.normevo.miromarlbc.callbacks.OnItemClickCallback;
import com.normevo.miromarlbc.coredata.MemberBuddy;
import com.normevo.miromarlbc.customviews.AnyTextView;
import com.normevo.miromarlbc.customviews.CustomTopBar;
import com.normevo.miromarlbc.dao.buddy.BuddyGroup;
import com.normevo.miromarlbc.dao.buddy.Participant;
import com.normevo.miromarlbc.fragments.abstracts.BaseFragment;
import com.normevo.miromarlbc.fragments.buddy.buddygroup.groupinfo.BuddyGroupInfoPImpl;

import java.util.ArrayList;

/**
 * The BindView fields are filled by BuddyGroupInfoFragment_ViewBinding when onCreateView calls
 * ButterKnife.bind.
 */
public class BuddyGroupInfoFragment extends BaseFragment implements BuddyGroupInfoVOperations, View.OnClickListener {


    @BindView(R.id.txtParticipantsCount)
    AnyTextView txtParticipantsCount;

    @BindView(R.id.linParticipantsCount)
    LinearLayout linParticipantsCount;

    @BindView(R.id.recyclerViewBuddies)
    RecyclerView recyclerViewBuddies;

    @BindView(R.id.txtExit)
    AnyTextView txtExit;

    @BindView(R.id.txtCreationDate)
    AnyTextView txtCreationDate;

    @BindView(R.id.linExit)
    LinearLayout linExit;

    @BindView(R.id.rootView)
    RelativeLayout rootView;


    View view;
    /**
     * Null until initViews finds participants or showParticipants receives a non-empty list.
     * showParticipants checks it for null before building one.
     */
    private BuddyGroupParticipantsAdapter adapter;
    private BuddyGroupInfoPImpl presenter;
    /**
     * Parsed from the KEY_GROUP argument in getArgumentsData. initViews dereferences it, so a null
     * value fails there with NullPointerException.
     */
    private BuddyGroup buddyGroup;
    private ArrayList<Participant> participants = new ArrayList<>();


    public BuddyGroupInfoFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching to container, because the fragment manager adds the returned
        // view itself.
        view = inflater.inflate(R.layout.buddy_group_info_fragment, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The order matters. initViews reads buddyGroup, which getArgumentsData sets, and calls
        // presenter.getGroupInfo, which needs the presenter from initPresenters.
        getArgumentsData();
        initPresenters();
        initViews();
    }

    @Override
    protected void setEventListeners() {
        txtExit.setOnClickListener(this);
    }

    @Override
    protected void applyFragmentTheme() {
        themeManager.applyPrimaryColor(txtParticipantsCount);
        themeManager.applyPrimaryFontColor(txtParticipantsCount);

        themeManager.applyAccentColor(txtExit);
        themeManager.applyAccentFontColor(txtExit);
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * The returned fragment has no arguments. A caller must attach a bundle holding a KEY_GROUP
     * JSON string before the view is created, because getArgumentsData reads it.
     */
    public static BaseFragment newInstance() {
        BuddyGroupInfoFragment fragment = new BuddyGroupInfoFragment();
        return fragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @Override
    public void setCustomTopBar(CustomTopBar customTopBar) {
        super.setCustomTopBar(customTopBar);
        customTopBar.hideRightIcons();
        customTopBar.setTitle("Group Info");
        customTopBar.hideRightIcons();
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.txtExit) {
            // Confirming calls onBackPressed on this fragment. The cancel callback has an empty
            // body.
            showInfoDialog("", "Do you want to leaveGroup this group?", "Okay", "Cancel", new OnItemClickCallback() {
                @Override
                public void onItemClicked(Object object) {
                    BuddyGroupInfoFragment.this.onBackPressed();
                }
            }, new OnItemClickCallback() {
                @Override
                public void onItemClicked(Object object) {

                }
            });
        }
    }


    @Override
    public void initViews() {
        // An adapter is built here only when the parsed group already lists participants. A null
        // or empty list leaves adapter null so that showParticipants builds it later. The
        // presenter is asked for the group info in both cases.
        if (buddyGroup.getParticipants() != null && !buddyGroup.getParticipants().isEmpty()) {

            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
            recyclerViewBuddies.setLayoutManager(layoutManager);
            adapter = new BuddyGroupParticipantsAdapter(getActivity(), buddyGroup.getParticipants(), this);
            recyclerViewBuddies.setAdapter(adapter);
            // Tells the RecyclerView that its own size does not depend on the adapter contents, so
            // it can skip a relayout when items change.
            recyclerViewBuddies.setHasFixedSize(true);
        }
        presenter.getGroupInfo(getBuddyGroup());
    }


    @Override
    public void removeBuddy() {
    }


    @Override
    public void showParticipants(ArrayList<MemberBuddy> participants) {
        // Null or empty lists are ignored. New participants are appended through the adapter built
        // in initViews, or built here when initViews had no participants to build it with.
        if (participants != null && !participants.isEmpty()) {
            if (adapter == null) {
                recyclerViewBuddies.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
                adapter = new BuddyGroupParticipantsAdapter(getActivity(), new ArrayList<>(), this);
                recyclerViewBuddies.setAdapter(adapter);
            }
            adapter.addAll(participants);
        }
    }

    @Override
    public void showGroupCount(String message) {
        txtParticipantsCount.setText(message);
    }

    @Override
    public void showExitLabel(boolean visibility) {
        // GONE rather than INVISIBLE, so the hidden label takes no space in the layout.
        if (visibility) {
            txtExit.setVisibility(View.VISIBLE);
        } else {
            txtExit.setVisibility(View.GONE);
        }

    }

    @Override
    public void showGroupInfo(String message) {
        // The Html.fromHtml overload with a mode flag exists from API 24. Older devices use the
        // one-argument form, which the legacy mode matches.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            txtCreationDate.setText(Html.fromHtml(message, Html.FROM_HTML_MODE_LEGACY));
        } else {
            txtCreationDate.setText(Html.fromHtml(message));
        }
    }

    @Override
    public void getArgumentsData() {
        // If no bundle was set, getArguments() returns null and this line throws. If the bundle
        // lacks KEY_GROUP, json is null, Gson returns null, and the failure moves to initViews.
        String json = getArguments().getString("KEY_GROUP");
        BuddyGroup buddyGroup = new Gson().fromJson(json, BuddyGroup.class);
        setBuddyGroup(buddyGroup);
    }

    @Override
    public void initPresenters() {
        // The presenter receives this fragment as its view, so its results arrive in the show
        // methods below.
        presenter = new BuddyGroupInfoPImpl(getActivity(), this);
    }

    /**
     * The loader and message operations forward to the BaseFragment helpers.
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

    public ArrayList<Participant> getParticipants() {
        return participants;
    }

    public void setParticipants(ArrayList<Participant> participants) {
        this.participants = participants;
    }

    public BuddyGroup getBuddyGroup() {
        return buddyGroup;
    }

    public void setBuddyGroup(BuddyGroup buddyGroup) {
        this.buddyGroup = buddyGroup;
    }




}

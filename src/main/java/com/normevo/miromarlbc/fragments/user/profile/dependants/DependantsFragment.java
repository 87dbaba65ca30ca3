/*
 * Shows the dependants of the member held by the parent profile fragment in a list, and lets the
 * user open, call, email or delete them. onCreate copies the member, roster flag, member manager
 * and profile properties from the parent. onViewCreated builds the adapter and then a
 * DependantsPImpl that loads the list, and the presenter reports back through showDependants,
 * removeMember and showMessage. Row views send taps to onClick, with the row's Member stored in
 * each view's tag. A local broadcast receiver is registered in onResume and removed in onPause, so
 * it refreshes the top bar only while the fragment is resumed.
 */
package com.normevo.miromarlbc.fragments.user.profile.dependants;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.adapters.abstracts.ArrayListAdapter;
import com.normevo.miromarlbc.callbacks.OnItemClickCallback;
import com.normevo.miromarlbc.coredata.Member;
import com.normevo.miromarlbc.customviews.CustomTopBar;
import com.normevo.miromarlbc.customviews.ScrollListenerListView;
import com.normevo.miromarlbc.dao.member.MemberManager;
import com.normevo.miromarlbc.fragments.abstracts.BaseFragment;
import com.normevo.miromarlbc.fragments.user.profile.ProfileAbstractFragment;
import com.normevo.miromarlbc.fragments.user.profile.memberprofile.MemberProfileFragment;
import com.normevo.miromarlbc.model.MemberProfileProperties;
import com.normevo.miromarlbc.utils.Utilities;
import com.normevo.miromarlbc.viewbinders.MyProfileFamilyBinder;

import java.util.ArrayList;

public class DependantsFragment extends BaseFragment implements DependantsVOperations, View.OnClickListener, View.OnTouchListener {




    @BindView(R.id.linRoot)
     LinearLayout linRoot;


    @BindView(R.id.listMembers)
     ScrollListenerListView listMembers;


    /**
     * Set in initPresenters, which runs from onViewCreated.
     */
    DependantsPImpl presenter;
    private Member member;
    private boolean fromRoster;
    private ArrayList<Member> members;
    private ArrayListAdapter<Member> adapterDependants;
    View view;
    public static final String KEY_MEMBER = "member";
    MemberManager memberManager;
    private boolean editMode;
    MemberProfileProperties profileProperties;
    /**
     * Copy of profileProperties with dependant editing switched off. It is handed to the row
     * binder, and the parent's object stays unchanged.
     */
    MemberProfileProperties profilePropertiesLocal;

    @Override
    protected void applyFragmentTheme() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The parent fragment must be a ProfileAbstractFragment. Any other parent, or none, makes
        // these lines throw before the fragment is usable.
        memberManager=((ProfileAbstractFragment) getParentFragment()).memberManager;
        profileProperties=((ProfileAbstractFragment) getParentFragment()).getProperties();
        // Round-trips the properties through JSON to get a separate object. Switching off
        // editDependents on the next line therefore does not alter the parent's properties, which
        // are still passed on unchanged when a dependant's profile is opened.
        profilePropertiesLocal=gson.fromJson(gson.toJson(profileProperties),MemberProfileProperties.class);
        profilePropertiesLocal.setEditDependents(false);
        member = ((ProfileAbstractFragment) getParentFragment()).getMember();
        fromRoster = ((ProfileAbstractFragment) getParentFragment()).isFromRoaster();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_dependants, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter starts empty and must exist before initPresenters, because the presenter's
        // result goes to showDependants, which adds to this adapter.
        adapterDependants = new ArrayListAdapter<Member>(getActivity(), new ArrayList<Member>(), new MyProfileFamilyBinder(getActivity(), this,true,profilePropertiesLocal));
        listMembers.setAdapter(adapterDependants);
        initPresenters();
    }

    @Override
    public void onResume() {
        super.onResume();
        registerBroadCastReceiver();
    }

    @Override
    protected void setEventListeners() {
        view.setOnTouchListener(this);
        listMembers.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
        // Only this second listener stays attached, since setOnItemClickListener keeps just the
        // last one set.
        listMembers.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Taps arriving while clickedAgain() reports true are dropped. Otherwise the
                // current time is recorded through setmLastClickTime before navigating.
                if (clickedAgain()) {
                    return;
                }
                setmLastClickTime(getSystemClockTime());
                // Roster views never open a profile. Otherwise the tapped member is serialized
                // into the arguments along with the roster flag and the parent's original profile
                // properties, not the local copy.
                if(!fromRoster){
                    Member member=(Member) adapterDependants.getItem(position);
                    MemberProfileFragment memberProfileFragment=new MemberProfileFragment();
                    Bundle bundle=new Bundle();
                    bundle.putString("KEY_MEMBER", gson.toJson(member));
                    bundle.putBoolean("KEY_FROM_ROASTER", fromRoster);
                    bundle.putString("key_member_profile_propertie",gson.toJson(profileProperties));
                    memberProfileFragment.setArguments(bundle);
                    replaceFragment(memberProfileFragment);
                }

            }
        });
    }

    public static BaseFragment newInstance() {
        BaseFragment fragment = new DependantsFragment();
        return fragment;
    }

    @Override
    public void getArgumentsData() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void setCustomTopBar(CustomTopBar customTopBar) {
        super.setCustomTopBar(customTopBar);
        // Hides the right-hand icons each time the top bar is applied, including when the refresh
        // broadcast re-applies it.
        customTopBar.hideRightIcons();
    }

    @Override
    public void onClick(View v) {
        // Each handled view carries its row's Member as its tag. Views with any other id are
        // ignored.
        switch (v.getId()) {
            case R.id.imgDeleteDependant:
                Member member = (Member) v.getTag();
                showWarningForDeletion(member);
                break;
            case R.id.txtCellPhone:
                Member memberCell = (Member) v.getTag();
                // Dials only when a cell number is present and non-empty, trimming surrounding
                // spaces first.
                if(memberCell.getCellPhone()!=null && !memberCell.getCellPhone().isEmpty()) {
                    dialPhone(memberCell.getCellPhone().trim());
                }
                break;
            case R.id.txtPhone:
                Member member1 = (Member) v.getTag();
                if(member1.getHomePhone()!=null && !member1.getHomePhone().isEmpty()) {
                    dialPhone(member1.getHomePhone().trim());
                }
                break;
            case R.id.txtFamilyMemberEmail:
                Member memberEmail = (Member) v.getTag();
                // A null tag is skipped, and the email address itself is passed on as is.
                if(memberEmail!=null){
                    openEmailApp(memberEmail.getEmail());
                }
                break;
        }
    }


    /**
     * Asks for confirmation first. Yes hands the member to the presenter's deleteDependant and No
     * does nothing. A null member, or any exception while building the dialog, shows a generic
     * error instead.
     */
    private void showWarningForDeletion(final Member member){
        try {
            if(member!=null){
                showInfoDialog("Alert!", "Are you sure to delete?", "Yes", "No", new OnItemClickCallback() {
                    @Override
                    public void onItemClicked(Object selectedObject) {
                        presenter.deleteDependant(member);
                    }
                }, new OnItemClickCallback() {
                    @Override
                    public void onItemClicked(Object selectedObject) {

                    }
                });
            }else {
                showInfoDialog("Something went wrong");
            }
        }catch (Exception ex){
            ex.printStackTrace();
            showInfoDialog("Something went wrong");
        }
    }

    @Override
    public void showDependants(ArrayList<Member> members) {
        try {
            // Keeps the list for getMembers, appends it to whatever the adapter already holds,
            // then refreshes the list view. Any failure is only logged.
            this.members=members;
            adapterDependants.addAll(members);
            adapterDependants.notifyDataSetChanged();
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    @Override
    public void initPresenters() {
        // Uses the parent's member manager and loads dependants for the current member, choosing
        // the roster or profile source from fromRoster.
        presenter = new DependantsPImpl(getActivity(),this,((ProfileAbstractFragment) getParentFragment()).memberManager);
        presenter.getMemberDependants(member.getMemberId(), isFromRoster());


    }

    @Override
    public void showMessage(String message) {
        // Null messages are ignored, so a response without text shows no dialog.
        if(message!=null){
            showInfoDialog(message);
        }
    }


    /**
     * The presenter calls this when the fetch returns no dependants, and the list then stays as it
     * was.
     */
    @Override
    public void hideDependants() {
    }

    @Override
    public void showLoaders() {
    }

    @Override
    public void hideLoaders() {
    }

    public Member getMember() {
        return member;
    }

    public void setMember(Member member) {
        this.member = member;
    }

    public boolean isFromRoster() {
        return fromRoster;
    }

    public void setFromRoster(boolean fromRoster) {
        this.fromRoster = fromRoster;
    }

    public ArrayList<Member> getMembers() {
        return members;
    }

    public void setMembers(ArrayList<Member> members) {
        this.members = members;
    }

    public boolean isEditMode() {
        return editMode;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    @Override
    public void removeMember(Member member) {
        try {
            // Called after a successful delete. It removes the member from the adapter and
            // refreshes, and any error is swallowed without logging.
            adapterDependants.removeItem(member);
            adapterDependants.notifyDataSetChanged();
        }catch (Exception ex){

        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        try {
            Utilities.hideKeyboard(getActivity());
        }catch (Exception ex){
            ex.printStackTrace();
        }
        return false;
    }
    /**
     * Re-applies the current top bar when a local refresh broadcast arrives, which hides its right
     * icons again.
     */
    private BroadcastReceiver refreshBroadCastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                setCustomTopBar(getCustomTopBar());
            }catch (Exception ex){
                ex.printStackTrace();
            }

        }
    };


    private void registerBroadCastReceiver(){
        try {
            // Registers for the refresh action through LocalBroadcastManager, so only broadcasts
            // sent inside this app reach it. Failures are ignored.
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(refreshBroadCastReceiver,
                    new IntentFilter("com.miromarlbc.refresh"));
        }catch (Exception ex){
        }
    }


    private void unRegisterBroadCastReceiver(){
        try {
            if(refreshBroadCastReceiver!=null){
                LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(refreshBroadCastReceiver);
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        // Pairs with the registration in onResume, so the receiver is active only between resume
        // and pause.
        super.onPause();
        try {
            unRegisterBroadCastReceiver();
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }
}

/*
 * Presenter for a member profile screen with up to five tabs: it loads the member's profile
 * settings through MemberManager, then tells the view which tabs to show and which tab is
 * selected. getMemberProfileProperties and getMemberProfilePropertiesRoster both go through
 * getMemberProperties, whose callback stores the result and hands it to manageProperties.
 * manageProperties resets selectedType to the profile tab. handleTabClick uses that shared field
 * to ignore clicks on the tab already selected and to switch the selection otherwise.
 */
package com.normevo.miromarlbc.fragments.user.profile;

import android.content.Context;

import com.normevo.miromarlbc.callbacks.OnFetchData;
import com.normevo.miromarlbc.dao.Constants;
import com.normevo.miromarlbc.dao.Response;
import com.normevo.miromarlbc.dao.lookup.LookUpManager;
import com.normevo.miromarlbc.dao.member.MemberManager;
import com.normevo.miromarlbc.model.MemberProfileProperties;

public class ProfilePresenterImpl implements ProfileBasePresenterOperations {
    private final LookUpManager lookUpManager;
    private final MemberManager memberManager;
    private ProfileBaseViewOperations viewOperations;
    /**
     * Last settings received with a valid, non-null response; replaced on each successful load.
     */
    private MemberProfileProperties profileProperties;
    /**
     * Currently selected tab constant, set to the profile tab by manageProperties and changed
     * otherwise only by handleTabClick.
     */
    private int selectedType;
    private Context context;
    public ProfilePresenterImpl(final Context context, final ProfileBaseViewOperations viewOperations, final  MemberManager memberManager, final LookUpManager lookUpManager) {
        this.context = context;
        this.viewOperations = viewOperations;
        this.memberManager = memberManager;
        this.lookUpManager = lookUpManager;
    }

    @Override
    public void getMemberProfileProperties(int memberId) {
        getMemberProperties(false, memberId);
    }

    @Override
    public void getMemberProfilePropertiesRoster(int memberId) {
        getMemberProperties(true,memberId);
    }

    @Override
    public void manageProperties(MemberProfileProperties properties) {
        // Hidden first so a description shown for earlier settings does not stay visible when the
        // new count is below three.
        viewOperations.hideTabDescription();
        int tabCount=0;
        boolean bShowDescription=false;
        if(properties.isShowDependents()){
            tabCount++;
        }
        if(properties.isShowAddress()){
            tabCount++;
        }
        if(properties.isShowMemberCommittee()){
            tabCount++;
        }
        if(properties.isShowMemberEducation()){
            tabCount++;
        }
        if(tabCount>=3) {
            bShowDescription=true;
        }
        if(bShowDescription) {
            viewOperations.showTabDescription();
        }
        if(bShowDescription) {
            viewOperations.showProfile(true);
        }else viewOperations.showProfile(false);

        // A disabled tab gets its hide call instead of a show call, so each of the four tabs
        // receives exactly one of the two on every run.
        if(properties.isShowDependents()){
            if(bShowDescription) {
                viewOperations.showDependants(true);
            }else viewOperations.showDependants(false);
        }else{
            viewOperations.hideDependants();
        }

        if(properties.isShowAddress()){
            if(bShowDescription) {
                viewOperations.showAddresses(true);
            }else viewOperations.showAddresses(false);
        }else {
            viewOperations.hideAddresses();
        }

        if(properties.isShowMemberCommittee()){
            if(bShowDescription) {
                viewOperations.showCommittees(true);
            }else viewOperations.showCommittees(false);
        }else {
            viewOperations.hideCommittees();
        }

        if(properties.isShowMemberEducation()){
            if(bShowDescription) {
                viewOperations.showEducation(true);
            }else viewOperations.showEducation(false);
        }else {
            viewOperations.hideEducation();
        }

        // 1 is the profile tab
        selectedType=ProfileAbstractFragment.TAB_PROFILE;
        // Every load selects the profile tab, so a later click on the profile tab is ignored by
        // handleTabClick until another tab is chosen.
        viewOperations.selectProfile();
        viewOperations.showTabClick(selectedType);
    }

    /**
     * Shows the loaders, asks MemberManager for settings of the chosen member type, and handles
     * the answer in the callback, where loaders are hidden whatever the answer.
     */
    private void getMemberProperties(boolean fromRoster, int memberId) {


        viewOperations.showLoaders();
        int memberType=Constants.MEMBER_PROFILE;
        if(fromRoster) memberType=Constants.MEMBER_ROASTER;
        memberManager.getMemberSettings(memberId,memberType, new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                viewOperations.hideLoaders();
                // Stays false both for an invalid response and for a valid one with no payload, so
                // both end in the same message and hidden views.
                boolean bShowSettings=false;
                if(response.isValid()){
                    // The payload is cast directly, so a payload of another type throws
                    // ClassCastException here.
                    MemberProfileProperties profileProperties= (MemberProfileProperties) response.getResponse();
                    if(profileProperties!=null){
                        viewOperations.showMainView();
                        bShowSettings=true;
                        // Qualified with the outer class because the local variable of the same
                        // name shadows the field. The settings are loaded into the view before
                        // manageProperties applies tab visibility.
                        ProfilePresenterImpl.this.profileProperties =profileProperties;
                        viewOperations.loadMemberProperties(ProfilePresenterImpl.this.profileProperties);
                        manageProperties(ProfilePresenterImpl.this.profileProperties);
                    }
                }
                if(!bShowSettings){
                    viewOperations.showMessage("Unable to load properties");
                    viewOperations.hideAllViews();
                }

            }
        });

    }

    @Override
    public void handleTabClick(int tabClicked) {
        // A click on the already selected tab changes nothing. Any other value becomes
        // selectedType even if no case matches it, and in that case no view call is made.
        if(selectedType!=tabClicked) {
            selectedType = tabClicked;
            // tabs: 1 profile, 2 dependants, 3 addresses, 4 committees, 5 education
            switch (selectedType) {
                // Each case selects exactly one tab, unselects the other four, then passes the new
                // tab to showTabClick.
                case ProfileAbstractFragment.TAB_PROFILE:
                    viewOperations.selectProfile();
                    viewOperations.unSelectDependants();
                    viewOperations.unSelectAddresses();
                    viewOperations.unSelectCommittee();
                    viewOperations.unSelectEducation();
                    viewOperations.showTabClick(selectedType);
                    break;
                case ProfileAbstractFragment.TAB_DEPENDANTS:
                    viewOperations.unSelectProfile();
                    viewOperations.selectDependants();
                    viewOperations.unSelectAddresses();
                    viewOperations.unSelectCommittee();
                    viewOperations.unSelectEducation();
                    viewOperations.showTabClick(selectedType);
                    break;
                case ProfileAbstractFragment.TAB_ADDRESSES:
                    viewOperations.unSelectProfile();
                    viewOperations.unSelectDependants();
                    viewOperations.selectAddresses();
                    viewOperations.unSelectCommittee();
                    viewOperations.unSelectEducation();
                    viewOperations.showTabClick(selectedType);
                    break;
                case ProfileAbstractFragment.TAB_COMMITEE:
                    viewOperations.unSelectProfile();
                    viewOperations.unSelectDependants();
                    viewOperations.unSelectAddresses();
                    viewOperations.selectCommittee();
                    viewOperations.unSelectEducation();
                    viewOperations.showTabClick(selectedType);
                    break;
                case ProfileAbstractFragment.TAB_EDUCATION:
                    viewOperations.unSelectProfile();
                    viewOperations.unSelectDependants();
                    viewOperations.unSelectAddresses();
                    viewOperations.unSelectCommittee();
                    viewOperations.selectEduction();
                    viewOperations.showTabClick(selectedType);
                    break;
            }
        }
    }



}

/*
 * Shows a member's profile as a tab bar (personal, dependants, addresses, committees, education)
 * over a child frame that holds the selected tab's fragment. onCreate builds the managers and
 * picks the member, either from JSON arguments or from the Configuration singleton. onViewCreated
 * then builds the presenter with this fragment as its view and asks it for profile properties. The
 * presenter drives the screen through the show/hide, select/unselect and showTabClick callbacks.
 * Each manage* method swaps a new child fragment into frame_child_content and updates the
 * description label and tabbedProfile flag.
 */
package com.normevo.miromarlbc.fragments.user.profile;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.callbacks.OnFetchData;
import com.normevo.miromarlbc.coredata.Member;
import com.normevo.miromarlbc.coredata.MemberDetails;
import com.normevo.miromarlbc.customviews.AnyTextView;
import com.normevo.miromarlbc.customviews.CustomTopBar;
import com.normevo.miromarlbc.customviews.nextgenpicker.NextGenPicker;
import com.normevo.miromarlbc.dao.Configuration;
import com.normevo.miromarlbc.dao.Response;
import com.normevo.miromarlbc.dao.lookup.LookUpManager;
import com.normevo.miromarlbc.dao.member.MemberManager;
import com.normevo.miromarlbc.fragments.abstracts.BaseFragment;
import com.normevo.miromarlbc.fragments.user.profile.address.AddressesFragment;
import com.normevo.miromarlbc.fragments.user.profile.dependants.DependantsFragment;
import com.normevo.miromarlbc.fragments.user.profile.memberprofile.MemberProfileFragment;
import com.normevo.miromarlbc.model.MemberProfileProperties;
import com.normevo.miromarlbc.utils.Utilities;

import java.util.ArrayList;

/**
 * Acts as the view side of ProfilePresenterImpl: the presenter decides which tabs appear and which
 * is selected, and this class only changes visibility, labels and the child fragment. It also
 * handles view clicks, although its own onClick does nothing.
 */
public class ProfileAbstractFragment extends
    BaseFragment implements ProfileBaseViewOperations, View.OnClickListener {
    /**
     * Tab ids passed to presenter.handleTabClick by each tab's click listener and routed by
     * showTabClick; the five values 1 to 5 are distinct, and any other value reaches the default
     * branch and does nothing.
     */
    public static final int TAB_ADDRESSES = 3;
    public static final int TAB_COMMITEE = 4;
    public static final int TAB_DEPENDANTS = 2;
    public static final int TAB_EDUCATION = 5;
    public static final int TAB_PROFILE = 1;
    
    @BindView(R.id.frame_child_content)
    FrameLayout frameChildContent;
    /**
     * Set from the KEY_FROM_ROASTER argument; it chooses the roster or own-profile fetch in
     * initPresenters and is passed on to the personal tab's child fragment.
     */
    private boolean fromRoaster;
    
    @BindView(R.id.imgAddress)
    ImageView imgAddress;
    
    @BindView(R.id.imgCommittees)
    ImageView imgCommittees;
    
    @BindView(R.id.imgDependants)
    ImageView imgDependants;
    
    @BindView(R.id.imgEducation)
    ImageView imgEducation;
    
    @BindView(R.id.imgProfile)
    ImageView imgProfile;
    
    /**
     * Header strip holding the tab bar; hidden by initViews and hideAllViews and shown only by
     * showMainView.
     */
    @BindView(R.id.linH1Bg)
    LinearLayout linH1Bg;
    public LookUpManager lookUpManager;
    /**
     * Member whose profile is shown; set in onCreate before the presenter reads its id, and
     * serialized to the personal tab.
     */
    private MemberDetails member;
    public MemberManager memberManager;
    public NextGenPicker nextGenPicker;
    
    @BindView(R.id.pickerGeneral)
    public LinearLayout pickerGeneral;
    /**
     * Created in onViewCreated; every tab click listener calls it, so those listeners must only
     * fire after initPresenters has run.
     */
    private ProfilePresenterImpl presenter;
    /**
     * Stays null until the presenter calls loadMemberProperties, so every read of the dependants
     * label checks for null first.
     */
    private MemberProfileProperties properties;
    
    @BindView(R.id.relAddresses)
    RelativeLayout relAddresses;
    
    @BindView(R.id.relCommittees)
    RelativeLayout relCommittees;
    
    @BindView(R.id.relDependantsTab)
    RelativeLayout relDependantsTab;
    
    @BindView(R.id.relEducation)
    RelativeLayout relEducation;
    
    @BindView(R.id.relPersonalTab)
    RelativeLayout relPersonalTab;
    /**
     * Holds the last tab id written by a select* method; unSelect* methods leave it unchanged.
     */
    private int selectedTab;
    
    @BindView(R.id.txtAddress)
    AnyTextView txtAddress;
    
    @BindView(R.id.txtCommettees)
    AnyTextView txtCommettees;
    
    @BindView(R.id.txtDependants)
    AnyTextView txtDependants;
    
    @BindView(R.id.txtEducation)
    AnyTextView txtEducation;
    
    @BindView(R.id.txtPersonal)
    AnyTextView txtPersonal;

    @BindView(R.id.txtTabDescription)
    AnyTextView txtTabDescription;
    View view;

    @BindView(R.id.viewAddressTab)
    View viewAddressTab;

    @BindView(R.id.viewCommittees)
    View viewCommittees;

    @BindView(R.id.viewDependantsTab)
    View viewDependantsTab;

    @BindView(R.id.viewDividerCommittees)
    View viewDividerCommittees;

    @BindView(R.id.viewDividerEducation)
    View viewDividerEducation;

    @BindView(R.id.viewEducations)
    View viewEducations;

    @BindView(R.id.viewPerosonalTab)
    View viewPerosonalTab;

    @BindView(R.id.viewProfile)
    View viewProfile;

    @BindView(R.id.viewScroll)
    ImageView viewScroll;

    @BindView(R.id.viewTab)
    View viewTab;
    /**
     * True only while the personal tab's fragment is the current child; every other manage* method
     * sets it back to false.
     */
    private boolean tabbedProfile = false;

    /**
     * Builds the fragment with no arguments, so getArgumentsData falls back to the signed-in
     * member.
     */
    public static BaseFragment newInstance() {
        return new ProfileAbstractFragment();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The managers are created here, before onViewCreated hands them to the presenter; if the
        // order were reversed, the presenter would get null managers.
        this.memberManager = new MemberManager(getActivity());
        this.lookUpManager = new LookUpManager(getActivity());
        // Runs in onCreate so that member is set before initPresenters calls
        // getMember().getMemberId().
        getArgumentsData();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater,
                             ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        View inflate = layoutInflater.inflate(R.layout.fragment_profile_base, viewGroup, false);
        this.view = inflate;
        // Fills every @BindView field; before this call all of them are null.
        ButterKnife.bind(this, inflate);
        return this.view;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The presenter is made before initViews hides the header, so a showMainView call made
        // synchronously inside initPresenters would be undone by initViews.
        initPresenters();
        initViews();
    }
    
    private void initViews() {
        // The header stays hidden until the presenter calls showMainView.
        this.linH1Bg.setVisibility(View.GONE);
    }

    @Override
    protected void setEventListeners() {
    }

    @Override
    protected void applyFragmentTheme() {
        // The two arrow icons are tinted with the font background color, and the five tab icons
        // below with the secondary font color.
        this.themeManager.getColoredDrawable(getDrawable(R.drawable.ic_up_arrow), this.theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());

        this.themeManager.getColoredDrawable(getDrawable(R.drawable.ic_down_arrow), this.theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());

        Drawable drawable = getDrawable(R.drawable.ic_personal);
        this.themeManager.getColoredDrawable(drawable, this.theme.getTypography().getFontColor().getFontSecondaryColor().getColorCode());
        
        Drawable drawable2 = getDrawable(R.drawable.ic_family);
        this.themeManager.getColoredDrawable(drawable2, this.theme.getTypography().getFontColor().getFontSecondaryColor().getColorCode());

        Drawable drawable3 = getDrawable(R.drawable.ic_addresses);
        this.themeManager.getColoredDrawable(drawable3, this.theme.getTypography().getFontColor().getFontSecondaryColor().getColorCode());
        
        Drawable drawable4 = getDrawable(R.drawable.ic_commetee);
        this.themeManager.getColoredDrawable(drawable4, this.theme.getTypography().getFontColor().getFontSecondaryColor().getColorCode());
        
        Drawable drawable5 = getDrawable(R.drawable.ic_education);
        this.themeManager.getColoredDrawable(drawable5, this.theme.getTypography().getFontColor().getFontSecondaryColor().getColorCode());

        // The header background and the five text labels take the secondary colors, the four
        // divider views take the divider color, and the five underline views take the accent
        // color.
        this.themeManager.applySecondaryColor(this.linH1Bg);

        // The five tab labels are passed as one group so they all get the same secondary font
        // color.
        ArrayList arrayList = new ArrayList();
        arrayList.add(this.txtPersonal);
        arrayList.add(this.txtDependants);
        arrayList.add(this.txtAddress);
        arrayList.add(this.txtEducation);
        arrayList.add(this.txtCommettees);
        this.themeManager.applyGroupSecondaryFontColor(arrayList);
        this.themeManager.applyDividerColor(this.viewTab);
        this.themeManager.applyDividerColor(this.viewProfile);
        this.themeManager.applyDividerColor(this.viewDividerCommittees);
        this.themeManager.applyDividerColor(this.viewDividerEducation);
        // These are the underline views that the select* and unSelect* methods show and hide.
        this.themeManager.applyAccentColor(this.viewPerosonalTab);
        this.themeManager.applyAccentColor(this.viewDependantsTab);
        this.themeManager.applyAccentColor(this.viewAddressTab);
        this.themeManager.applyAccentColor(this.viewCommittees);
        this.themeManager.applyAccentColor(this.viewEducations);
        // The description label gets both the secondary font color and the secondary color.
        this.themeManager.applySecondaryFontColor(this.txtTabDescription);
        this.themeManager.applySecondaryColor(txtTabDescription);
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
    }
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void setCustomTopBar(CustomTopBar customTopBar) {
        super.setCustomTopBar(customTopBar);
        // The right icon is always hidden; the title is replaced only when the activity has a
        // title, otherwise the bar keeps its current title.
        customTopBar.hideRightIcon();
        if (getMainActivity().getTitleText() != null) {
            customTopBar.setTitle(getMainActivity().getTitleText());
        }
    }

    @Override
    public void onClick(View view) {
        view.getId();
    }

    public boolean isFromRoaster() {
        return this.fromRoaster;
    }

    public void setFromRoaster(boolean fromRoaster) {
        this.fromRoaster = fromRoaster;
    }

    @Override
    public void loadMemberProperties(MemberProfileProperties properties) {
        this.properties = properties;
    }

    @Override
    public void getArgumentsData() {
        // A member opened from the roster arrives as JSON; otherwise the signed-in member is shown.
        if (getArguments() != null && getArguments().containsKey("KEY_FROM_ROASTER")) {
            this.fromRoaster = getArguments().getBoolean("KEY_FROM_ROASTER");
            String memberJson = getArguments().getString("KEY_MEMBER");
            Gson gson = this.gson;
            // The JSON is parsed into a Member and then converted to MemberDetails; the instanceof
            // test only chooses between a direct Gson call and the instrumented wrapper, and both
            // return a Member.
            setMember(Utilities.converMemberToMemberDetails((!(gson instanceof Gson) ? gson.fromJson(memberJson, Member.class) : GsonInstrumentation.fromJson(gson, memberJson, Member.class))));
            return;
        }
        // Without the roster key, the member comes from the Configuration singleton and goes
        // through the same conversion.
        setMember(Utilities.converMemberToMemberDetails(Configuration.getInstance().getMember()));
    }

    @Override
    public void initPresenters() {
        // The presenter gets this fragment as its view, so everything it decides comes back
        // through the override methods below.
        this.presenter = new ProfilePresenterImpl(getActivity(), this, this.memberManager, this.lookUpManager);
        // Both fetches use the same member id; only the source differs, depending on whether the
        // member came from the roster.
        if (!isFromRoaster()) {
            this.presenter.getMemberProfileProperties(getMember().getMemberId());
        } else {
            this.presenter.getMemberProfilePropertiesRoster(getMember().getMemberId());
        }
    }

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

    /**
     * With showIcon the tab shows its icon instead of the text label; the click listener is set
     * either way, and any exception is printed and swallowed.
     */
    @Override
    public void showProfile(boolean showIcon) {
        try {
            if (showIcon) {
                // With an icon, the icon replaces the text label.
                this.imgProfile.setVisibility(View.VISIBLE);
                this.txtPersonal.setVisibility(View.GONE);
            }
            this.relPersonalTab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ProfileAbstractFragment.this.presenter.handleTabClick(TAB_PROFILE);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void hideProfile() {
        this.relPersonalTab.setVisibility(View.GONE);
    }

    @Override
    public void showDependants(boolean showIcon) {
        try  {
            // A non-empty custom dependants label replaces both the tab text and the shared
            // description; with null properties, the default text stays.
            if (getProperties() != null && getProperties().getDependentLabel() != null && !getProperties().getDependentLabel().isEmpty()) {
                this.txtDependants.setText(getProperties().getDependentLabel());
                this.txtTabDescription.setText(getProperties().getDependentLabel());
            }
            if (showIcon) {
                this.imgDependants.setVisibility(View.VISIBLE);
                this.txtDependants.setVisibility(View.GONE);
            }
            this.relDependantsTab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ProfileAbstractFragment.this.presenter.handleTabClick(TAB_DEPENDANTS);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void hideDependants() {
        RelativeLayout relativeLayout = this.relDependantsTab;
        if (relativeLayout != null) {
            relativeLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showAddresses(boolean showIcon) {
        try {
            if (showIcon) {
                this.imgAddress.setVisibility(View.VISIBLE);
                this.txtAddress.setVisibility(View.GONE);
                // The description label changes only when showIcon is true; without an icon, only
                // the listener and the address-type check run.
                this.txtTabDescription.setText(getString(R.string.txt_address));
            }
            this.relAddresses.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ProfileAbstractFragment.this.presenter.handleTabClick(TAB_ADDRESSES);
                }
            });
            // Hide the addresses tab when no address types are configured.
            this.memberManager.getAddressTypes(new OnFetchData() {
                @Override
                public void receivedData(Response response) {
                    ArrayList arrayList = (ArrayList) response.getResponse();
                    if (arrayList == null) {
                        ProfileAbstractFragment.this.hideAddresses();
                    } else if (arrayList.isEmpty()) {
                        ProfileAbstractFragment.this.hideAddresses();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void hideAddresses() {
        // The null check makes the call do nothing when the binding has not been filled.
        RelativeLayout relativeLayout = this.relAddresses;
        if (relativeLayout != null) {
            relativeLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showCommittees(boolean showIcon) {
        try {
            if (showIcon) {
                this.imgCommittees.setVisibility(View.VISIBLE);
                this.txtCommettees.setVisibility(View.GONE);
                this.txtTabDescription.setText(getString(R.string.txt_commettee));
            }
            this.relCommittees.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ProfileAbstractFragment.this.presenter.handleTabClick(TAB_COMMITEE);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void hideCommittees() {
        // Hides the committees tab and also the education divider.
        try {
            this.relCommittees.setVisibility(View.GONE);
            this.viewDividerEducation.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showEducation(boolean showIcon) {
        try {
            if (showIcon) {
                this.imgEducation.setVisibility(View.VISIBLE);
                this.txtEducation.setVisibility(View.GONE);
                this.txtTabDescription.setText(getString(R.string.str_education));
            }
            this.relEducation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ProfileAbstractFragment.this.presenter.handleTabClick(TAB_EDUCATION);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void hideEducation() {
        try {
            // Hides the education tab together with its divider; exceptions are printed and
            // swallowed.
            this.relEducation.setVisibility(View.GONE);
            this.viewDividerEducation.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void hideAllViews() {
        try {
            // Hides only the header strip; the child frame and its current fragment are left as
            // they are.
            this.linH1Bg.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public MemberDetails getMember() {
        return this.member;
    }

    public void setMember(MemberDetails memberDetails) {
        this.member = memberDetails;
    }

    public int getSelectedTab() {
        return this.selectedTab;
    }

    public void setSelectedTab(int selectedTab) {
        this.selectedTab = selectedTab;
    }

    @Override
    public void showTabClick(int tab) {
        // Maps a tab id to its manage* method; for example, TAB_ADDRESSES (3) opens
        // AddressesFragment, and 0 or 6 does nothing.
        switch (tab) {
            case TAB_PROFILE:
                manageProfile();
                return;
            case TAB_DEPENDANTS:
                manageDependants();
                return;
            case TAB_ADDRESSES:
                manageAddresses();
                return;
            case TAB_COMMITEE:
                manageCommittee();
                return;
            case TAB_EDUCATION:
                manageEducation();
                return;
            default:
                return;
        }
    }

    public void sendRefreshBroadCast() {
        try {
            // Sent through LocalBroadcastManager, so only receivers registered in this process for
            // this action get it; failures are printed and ignored.
            Intent intent = new Intent("com.miromarlbc.refresh");
            LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void manageProfile() {
        try {
            // Unlike the other tabs, the personal tab passes data to its child: the member JSON,
            // the roster flag and the properties JSON go into its arguments.
            this.txtTabDescription.setText(getString(R.string.txt_personal));
            MemberProfileFragment memberProfileFragment = new MemberProfileFragment();
            Bundle bundle = new Bundle();
            Gson gson = this.gson;
            MemberDetails memberDetails = this.member;
            bundle.putString("KEY_MEMBER", !(gson instanceof Gson) ? gson.toJson(memberDetails) : GsonInstrumentation.toJson(gson, memberDetails));
            bundle.putBoolean("KEY_FROM_ROASTER", this.fromRoaster);
            MemberProfileProperties memberProfileProperties = this.properties;
            // The properties are serialized in their current state, so opening this tab before
            // loadMemberProperties passes whatever null serializes to.
            bundle.putString("key_member_profile_propertie", !(gson instanceof Gson) ? gson.toJson(memberProfileProperties) : GsonInstrumentation.toJson(gson, memberProfileProperties));
            memberProfileFragment.setArguments(bundle);
            replaceFragment(memberProfileFragment, this.frameChildContent.getId(), false);
            // tabbedProfile is set only after the replace call returns; if an exception is thrown
            // earlier, the flag keeps its old value.
            setTabbedProfile(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void manageDependants() {
        // Uses the same label rule as showDependants, but falls back to the default dependants
        // string instead of leaving the text unchanged.
        if (getProperties() != null && getProperties().getDependentLabel() != null && !getProperties().getDependentLabel().isEmpty()) {
            this.txtTabDescription.setText(getProperties().getDependentLabel());
        } else {
            this.txtTabDescription.setText(getString(R.string.txt_dependants));
        }
        setTabbedProfile(false);
        // The dependants, addresses, committees and education children are created with no
        // arguments, unlike the personal tab.
        replaceFragment(DependantsFragment.newInstance(), this.frameChildContent.getId(), false);
    }

    @Override
    public void manageAddresses() {
        this.txtTabDescription.setText(getString(R.string.txt_address));
        setTabbedProfile(false);
        replaceFragment(AddressesFragment.newInstance(), this.frameChildContent.getId(), false);
    }

    @Override
    public void manageCommittee() {
        this.txtTabDescription.setText(getString(R.string.txt_commettee));
        setTabbedProfile(false);
        replaceFragment(CommitteeFragment.newInstance(), this.frameChildContent.getId(), false);
    }

    @Override
    public void manageEducation() {
        this.txtTabDescription.setText(getString(R.string.str_education));
        setTabbedProfile(false);
        replaceFragment(EducationFragment.newInstance(), this.frameChildContent.getId(), false);
    }

    @Override
    public void selectProfile() {
        try {
            // Records the tab and shows its underline; unselecting the previous tab is left to the
            // presenter's separate unSelect* calls.
            setSelectedTab(TAB_PROFILE);
            this.viewPerosonalTab.setVisibility(View.VISIBLE);
        } catch (Exception e) { e.printStackTrace(); }
    }

    @Override
    public void unSelectProfile() {
        // Hides only the underline; selectedTab still holds the old id.
        this.viewPerosonalTab.setVisibility(View.GONE);
    }

    @Override
    public void selectDependants() {
        setSelectedTab(TAB_DEPENDANTS);
        this.viewDependantsTab.setVisibility(View.VISIBLE);
    }

    @Override
    public void unSelectDependants() {
        this.viewDependantsTab.setVisibility(View.GONE);
    }

    @Override
    public void selectAddresses() {
        setSelectedTab(TAB_ADDRESSES);
        this.viewAddressTab.setVisibility(View.VISIBLE);
    }

    @Override
    public void unSelectAddresses() {
        this.viewAddressTab.setVisibility(View.GONE);
    }

    @Override
    public void selectCommittee() {
        setSelectedTab(TAB_COMMITEE);
        this.viewCommittees.setVisibility(View.VISIBLE);
    }

    @Override
    public void unSelectCommittee() {
        this.viewCommittees.setVisibility(View.GONE);
    }

    @Override
    public void selectEduction() {
        setSelectedTab(TAB_EDUCATION);
        this.viewEducations.setVisibility(View.VISIBLE);
    }

    @Override
    public void unSelectEducation() {
        this.viewEducations.setVisibility(View.GONE);
    }


    /**
     * Only the setter assigns this field; nothing in this class reads it apart from this getter.
     */
    public NextGenPicker getNextGenPicker() {
        return this.nextGenPicker;
    }

    public void setNextGenPicker(NextGenPicker nextGenPicker) {
        this.nextGenPicker = nextGenPicker;
    }

    @Override
    public void showMainView() {
        try {
            // This is the only place the header strip becomes visible again after initViews hides
            // it.
            linH1Bg.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public MemberProfileProperties getProperties() {
        return this.properties;
    }

    public void setProperties(MemberProfileProperties memberProfileProperties) {
        this.properties = memberProfileProperties;
    }

    @Override
    public void showTabDescription() {
          // Unlike hideTabDescription, this call is not wrapped in a try, so an unbound label
          // would throw here.
          this.txtTabDescription.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideTabDescription() {
        try {
            this.txtTabDescription.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first: it re-applies the top bar title and icon,
        // then sends the refresh broadcast.
        setCustomTopBar(getCustomTopBar());
        sendRefreshBroadCast();
    }

    /**
     * Lets callers tell whether the personal tab's fragment is the current child.
     */
    public boolean isTabbedProfile() {
        return this.tabbedProfile;
    }

    public void setTabbedProfile(boolean tabbedProfile) {
        this.tabbedProfile = tabbedProfile;
    }
}

/*
 * Lists a member's campaign email subscriptions as on/off switches grouped under headers, and
 * sends each toggle to the server. onCreate makes the CampaignManager, and onViewCreated builds
 * the presenter and asks it for the member's categories. The presenter answers through
 * loadCampaigns, which stores the list, and then through either showCampaigns or
 * showCampaignsWithMessage. showCampaigns inflates a header and switch rows into rootView and
 * records every switch in listSwitches. Categories with id 0 act as master switches: they enable
 * or disable the other switches that share their email type.
 */
package com.normevo.miromarlbc.fragments.compaign;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.callbacks.OnClickListenerWithData;
import com.normevo.miromarlbc.callbacks.OnItemClickCallback;
import com.normevo.miromarlbc.customviews.AnyTextView;
import com.normevo.miromarlbc.customviews.CustomTopBar;
import com.normevo.miromarlbc.customviews.SwitchPlus;
import com.normevo.miromarlbc.dao.campaign.CampaignCategory;
import com.normevo.miromarlbc.dao.campaign.CampaignManager;
import com.normevo.miromarlbc.fragments.abstracts.BaseFragment;
import com.normevo.miromarlbc.utils.Utilities;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class CampaignCategoryFragment extends BaseFragment implements CampaignViewOperations, View.OnClickListener, View.OnTouchListener{
    /**
     * Created in onViewCreated by initPresenters, so it is null before the view exists.
     */
    CampaignPresenterImp presenter;
    View view;
    CampaignManager campaignManager;
    /**
     * Set by loadCampaigns and only read back through the getter.
     */
    private ArrayList<CampaignCategory> campaignCategories;
    @BindView(R.id.rootView)
    LinearLayout rootView;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.parentView)
    LinearLayout parentView;
    @BindView(R.id.txtSection)
    AnyTextView txtSection;
    @BindView(R.id.linSectionInfo)
    LinearLayout linSectionInfo;
    /**
     * Holds every switch built by showCampaigns, in build order, each tagged with its category;
     * nothing here clears it, so a second showCampaigns call adds to it and to rootView.
     */
    private ArrayList<SwitchPlus> listSwitches = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built here because onCreate runs before onViewCreated, where initPresenters hands this
        // manager to the presenter.
        campaignManager = new CampaignManager(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.campaign_fragment, container, false);
        // Fills the @BindView fields through CampaignCategoryFragment_ViewBinding; rootView and
        // the other fields must be bound before the presenter's callbacks draw into them.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter has to exist before the next line uses it.
        initPresenters();
        // The categories come back through loadCampaigns and then showCampaigns or
        // showCampaignsWithMessage, not as a return value.
        presenter.getCampaignCategories(getMemberId());
    }

    @Override
    public void getArgumentsData() {

    }

    @Override
    protected void applyFragmentTheme() {
        themeManager.applySecondaryColor(linSectionInfo);
        themeManager.applyH2TextStyle(txtSection);
        themeManager.applySecondaryFontColor(txtSection);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    public static BaseFragment newInstance() {
        CampaignCategoryFragment campaignCategoryFragment = new CampaignCategoryFragment();
        return campaignCategoryFragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void setCustomTopBar(CustomTopBar headerBar) {
        super.setCustomTopBar(headerBar);
        headerBar.hideRightIcons();
        headerBar.setTitle("Campaigns");
    }

    @Override
    protected void setEventListeners() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    @Override
    public void showCampaigns(LinkedHashMap<String, ArrayList<CampaignCategory>> dataList) {
        try {
            if (dataList != null) {
                if (!dataList.isEmpty()) {

                    // The LinkedHashMap keeps the presenter's insertion order, so headers appear
                    // in the order their category names were first seen.
                    for (Iterator<Map.Entry<String, ArrayList<CampaignCategory>>> it = dataList.entrySet().iterator(); it.hasNext(); ) {
                        LayoutInflater vi = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        // Inflated with no parent and added straight to rootView, so headers and
                        // switch rows are siblings in one vertical list, not nested.
                        View conVerView = vi.inflate(R.layout.list_item_campaign_header, null);
                        rootView.addView(conVerView);
                        LinearLayout linBackground = (LinearLayout) conVerView.findViewById(R.id.linBackground);
                        // onTouch returns false, so these listeners never consume the touch.
                        linBackground.setOnTouchListener(this);
                        TextView txtCampaignHeader = (TextView) conVerView.findViewById(R.id.txtCampaignHeader);
                        txtCampaignHeader.setOnTouchListener(this);
                        themeManager.applyH2TextStyle(txtCampaignHeader);
                        themeManager.applySecondaryFontColor(txtCampaignHeader);
                        themeManager.applySecondaryColor(linBackground);
                        Map.Entry<String, ArrayList<CampaignCategory>> pair = it.next();

                        txtCampaignHeader.setText(pair.getKey());
                        ArrayList<CampaignCategory> categoryArrayList = pair.getValue();
                        if (categoryArrayList != null && !categoryArrayList.isEmpty()) {

                            for (CampaignCategory category : categoryArrayList) {
                                View settingView = vi.inflate(R.layout.list_item_general_settings, null);
                                rootView.addView(settingView);
                                SwitchPlus switchPlus = (SwitchPlus) settingView.findViewById(R.id.switchGeneralSettings);
                                LinearLayout linMember = (LinearLayout)settingView.findViewById(R.id.linParentSection);
                                linMember.setVisibility(View.GONE);
                                // A status of 1 shows the switch on; any other value shows it off.
                                switchPlus.setChecked(category.getStatus() == 1);
                                switchPlus.setText(category.getEmailAddress());
                                themeManager.applyBackgroundFontColor(switchPlus);
                                // The tag carries the category so that the listener and
                                // updatedCampaign can read it back; toggling changes this same
                                // object.
                                switchPlus.setTag(category);
                                listSwitches.add(switchPlus);
                                // The listener is attached after setChecked, so setting the
                                // starting state does not send an update.
                                switchPlus.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                    @Override
                                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                                        CampaignCategory campaignCategory = (CampaignCategory) compoundButton.getTag();
                                        if (campaignCategory != null) {
                                            // The status is written to the tagged object before
                                            // sending, so it matches the switch even if the server
                                            // call fails.
                                            if (b) {
                                                campaignCategory.setStatus(1);
                                            } else
                                                campaignCategory.setStatus(0);

                                            presenter.updateCampaignCategory(campaignCategory);
                                        }
                                    }
                                });

                            }
                        }

                    }
                    // Runs after all rows exist, so each master applies to every switch; for
                    // example, a master with status 0 disables the other switches of its email
                    // type right away.
                    if (listSwitches != null && !listSwitches.isEmpty()) {
                        for (SwitchPlus switchPlus : listSwitches) {
                            CampaignCategory campaignCategory = (CampaignCategory) switchPlus.getTag();
                            if (campaignCategory != null && campaignCategory.getCategoryId() == 0) {
                                updatedCampaign(campaignCategory);
                            }
                        }
                    }

                }
            }

        } catch (Exception e) {
            // An exception stops the build partway; rows already added stay in rootView.
            e.printStackTrace();
        }
    }

    @Override
    public void showCampaignsWithMessage(LinkedHashMap<String, ArrayList<CampaignCategory>> dataList, String message) {

        try {
            // Shows the presenter's message, built by Utilities.getSpannableString, in the notice
            // area, then expands it.
            txtSection.setText(Utilities.getSpannableString(message));
            expand(linSectionInfo);
            // Tapping the notice opens the email prompt.
            linSectionInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showAddNewEmail();
                }
            });

            if (dataList != null) {
                if (!dataList.isEmpty()) {

                    // Only header rows are built on this path; the category lists in the map are
                    // not read and no switches are made.
                    for (Iterator<Map.Entry<String, ArrayList<CampaignCategory>>> it = dataList.entrySet().iterator(); it.hasNext(); ) {
                        LayoutInflater vi = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        View conVerView = vi.inflate(R.layout.list_item_campaign_header, null);
                        rootView.addView(conVerView);
                        LinearLayout linBackground = (LinearLayout) conVerView.findViewById(R.id.linBackground);
                        View viewDivider = (View)conVerView.findViewById(R.id.viewDivider);

                        TextView txtCampaignHeader = (TextView) conVerView.findViewById(R.id.txtCampaignHeader);
                        themeManager.applyH2TextStyle(txtCampaignHeader);
                        themeManager.applySecondaryFontColor(txtCampaignHeader);
                        themeManager.applySecondaryColor(linBackground);
                        themeManager.applyDividerColor(viewDivider);

                        Map.Entry<String, ArrayList<CampaignCategory>> pair = it.next();

                        txtCampaignHeader.setText(pair.getKey());
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Asks for an email address. A valid entry goes to the member as both email and primary email,
     * and is then saved through the presenter. An invalid entry shows a dialog whose callback
     * reopens this prompt, so the user is asked again until the entry is valid or the prompt is
     * cancelled. A null or empty entry does nothing.
     */
    private void showAddNewEmail() {

        getMainActivity().showWarningWithEditText("Alert!", "Please add email address", "Email", "Cancel", "Save", new OnClickListenerWithData() {
            @Override
            public void onOkayPressed(Object object) {
                String email = (String) object;
                if (email != null && !email.isEmpty()) {

                    if (Utilities.isValidEmaill(email)) {
                        try {
                            getMember().setEmail(email);
                            getMember().setPrimaryEmail(email);
                            presenter.updateMemberEmailAddress(getMember());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        showInfoDialog("Invalid email address", new OnItemClickCallback() {
                            @Override
                            public void onItemClicked(Object object) {
                                showAddNewEmail();
                            }
                        });
                    }
                }
            }

            @Override
            public void onCancelledPressed() {
                return;
            }

            @Override
            public void onCrossClicked() {
                return;
            }
        });
    }

    @Override
    public void loadCampaigns(ArrayList<CampaignCategory> categories) {

        // A null or empty list leaves the stored categories as they were.
        if (categories != null && !categories.isEmpty()) {
            setCampaignCategories(categories);
        }
    }

    // A category with id 0 enables or disables every other switch of the same email type.
    @Override
    public void updatedCampaign(CampaignCategory campaignCategory) {

        try {

            if (campaignCategory.getCategoryId() == 0) {
                if (!listSwitches.isEmpty()) {
                    for (int i = 0; i < listSwitches.size(); i++) {
                        CampaignCategory category = (CampaignCategory) listSwitches.get(i).getTag();
                        if (category != null && category.getCategoryId() != 0) {
                            if (campaignCategory.getStatus() == 0) {
                                if (campaignCategory.getEmailType().equalsIgnoreCase(category.getEmailType())) {
                                    listSwitches.get(i).setEnabled(false);
                                }
                            } else {
                                if (campaignCategory.getEmailType().equalsIgnoreCase(category.getEmailType())) {
                                    listSwitches.get(i).setEnabled(true);
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initPresenters() {
        // Passes this fragment as the view, so the presenter's results come back to the methods
        // above.
        presenter = new CampaignPresenterImp(getActivity(), this, campaignManager);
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

    public ArrayList<CampaignCategory> getCampaignCategories() {
        return campaignCategories;
    }

    public void setCampaignCategories(ArrayList<CampaignCategory> campaignCategories) {
        this.campaignCategories = campaignCategories;
    }
    @Override
    public void resetCampaigns() {
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return false;
    }

}

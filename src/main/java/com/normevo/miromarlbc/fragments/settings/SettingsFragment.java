/*
 * Shows a settings menu whose entries depend on a per-member configuration, and routes a tap on an
 * entry to the matching screen. Once the view exists, getAppConfigurationSettings asks
 * MemberManager for the configuration. A valid result goes to loadMenus, which rebuilds
 * listSettings and calls initViews to attach a SettingsAdapter over that same list, with this
 * fragment as the click listener. Taps come back through onClick, and loadContextualSettings picks
 * the destination by comparing the entry name with the label constants.
 */
package com.normevo.miromarlbc.fragments.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.adapters.SettingsAdapter;
import com.normevo.miromarlbc.callbacks.OnFetchData;
import com.normevo.miromarlbc.customviews.CustomTopBar;
import com.normevo.miromarlbc.dao.Constants;
import com.normevo.miromarlbc.dao.Response;
import com.normevo.miromarlbc.dao.member.MemberManager;
import com.normevo.miromarlbc.fragments.abstracts.BaseFragment;
import com.normevo.miromarlbc.fragments.compaign.CampaignCategoryFragment;
import com.normevo.miromarlbc.model.AppSetting;
import com.normevo.miromarlbc.model.member.SettingsConfiguration;
import com.normevo.miromarlbc.utils.Utilities;
import com.normevo.miromarlbc.utils.VerticalSpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class SettingsFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Each label is both the name given to an AppSetting in loadMenus and the value
     * loadContextualSettings compares against, so one constant drives both creation and routing.
     */
    private final String SETTINGS_CLUBS= "Clubs";
    private final String SETTINGS_LOCATION_SERVICES= "Location Services";
    private final String SETTINGS_NOTIFICATIONS= "Notifications";
    private final String SETTINGS_PREFERENCES= "Preferences";
    private final String SETTINGS_CAMPAIGNS= "Campaigns";


    @BindView(R.id.listRecyclerSettings)
    RecyclerView listRecyclerSettings;
    @BindView(R.id.imgEmpty)
    ImageView imgEmpty;
    /**
     * Created once in onCreate and handed to the adapter; loadMenus clears and refills it in place
     * rather than replacing it.
     */
    private List<AppSetting> listSettings;
    private SettingsAdapter adapterSettings;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        listSettings=new ArrayList();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_settings, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getAppConfigurationSettings(getMemberId());
    }

    @Override
    protected void applyFragmentTheme() {

    }

    @Override
    protected void setEventListeners() {

    }

    private void getAppConfigurationSettings(int memberId) {
        showLoader();
        MemberManager memberManager= new MemberManager(getActivity());
        memberManager.getAppSettingsConfigurations(memberId, new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                // The loader is hidden for every response, valid or not; an invalid one leaves the
                // menu as it was.
                hideLoader();
                if (response.isValid()){

                    // A null configuration is skipped by loadMenus, so the list then stays
                    // unchanged.
                    SettingsConfiguration settingsConfiguration= (SettingsConfiguration) response.getResponse();
                    loadMenus(settingsConfiguration);
                }

            }
        });
    }

    /**
     * Rebuilds the entries in a fixed order (clubs, location services, notifications, preferences,
     * campaigns), each only when its flag is set, with the app info entry always last. For
     * example, a configuration with only the notification and general flags set yields
     * Notifications, Preferences, then app info.
     */
    private void loadMenus(SettingsConfiguration configuration) {
        if (configuration!=null){
            listSettings.clear();

            if (configuration.isClub()){
                listSettings.add(new AppSetting(SETTINGS_CLUBS));
            }
            if (configuration.isLocation()){
                listSettings.add(new AppSetting(SETTINGS_LOCATION_SERVICES));
            }
            if (configuration.isNotification()){
                listSettings.add(new AppSetting(SETTINGS_NOTIFICATIONS));
            }
            if (configuration.isGeneral()){

                listSettings.add(new AppSetting(SETTINGS_PREFERENCES));
            }
            if (configuration.isCampaignCategories()){

                listSettings.add(new AppSetting(SETTINGS_CAMPAIGNS));
            }
           listSettings.add(new AppSetting(Constants.SETTINGS_APP_INFO));
            initViews();
        }
    }

    /**
     * Lays the rows out vertically with a 1-unit spacing decoration and passes this fragment to
     * the adapter as its click listener.
     */
    private void initViews() {

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        listRecyclerSettings.setLayoutManager(mLayoutManager);
        listRecyclerSettings.addItemDecoration(new VerticalSpaceItemDecoration(1));
        adapterSettings = new SettingsAdapter(getActivity(), listSettings, this);
        listRecyclerSettings.setAdapter(adapterSettings);
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        handleBottomMenu(SettingsFragment.class.getSimpleName());
    }


    public static com.normevo.miromarlbc.fragments.abstracts.BaseFragment newInstance() {
        return new SettingsFragment();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void setCustomTopBar(CustomTopBar customTopBar) {
        super.setCustomTopBar(customTopBar);
        customTopBar.hideRightIcon();
        customTopBar.setTitle("Settings");
    }

    @Override
    public void onClick(View view) {
        // A tap that clickedAgain rejects is dropped; an accepted tap stores the current clock
        // time through setmLastClickTime, which the next check compares against.
        if (clickedAgain()) {
            return;
        }
        setmLastClickTime(getSystemClockTime());

        switch (view.getId()) {
            case R.id.linParentB:
                // The tapped row's tag is read as the AppSetting it shows.
                AppSetting setting = (AppSetting) view.getTag();
                loadContextualSettings(setting);
                break;
        }
    }

    /**
     * Four labels open another fragment, location services opens the device GPS settings instead,
     * and the app info entry flips its expanded flag in place and redraws every row. A name
     * matching no label does nothing.
     */
    private void loadContextualSettings(AppSetting setting) {
        if (SETTINGS_CLUBS.equals(setting.getName())) {
            replaceFragment(ClubSettingsFragment.newInstance());
        } else if (SETTINGS_NOTIFICATIONS.equals(setting.getName())) {
            replaceFragment(NotificationSettingsFragment.newInstance());
        } else if (SETTINGS_LOCATION_SERVICES.equals(setting.getName())) {
            Utilities.showGpsSettings(getActivity());
        } else if (SETTINGS_PREFERENCES.equals(setting.getName())) {
            replaceFragment(GeneralSettingsFragment.newInstance());
        }
        else if (SETTINGS_CAMPAIGNS.equals(setting.getName())) {
            replaceFragment(CampaignCategoryFragment.newInstance());

        }
        else if (Constants.SETTINGS_APP_INFO.equals(setting.getName())) {
            setting.setExpanded(!setting.isExpanded());
            adapterSettings.notifyDataSetChanged();
        }
    }
}

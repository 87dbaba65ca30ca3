/*
 * Loads the member's settings tree, flattens it into listOfsettings and shows it through a
 * GeneralSettingsAdapter, then saves each switch toggle back. onViewCreated sets up the list first
 * and then starts getMemberSettings. Its callback clears listOfsettings, refills it with
 * traverselOfSetting and builds a new adapter over it. A switch click flips the setting locally
 * and sends it with the id chain recorded during traversal. If the reply is invalid, the old value
 * is restored. Tapping txtInfo replaces this screen with SettingsNotificationsTutorialFragment.
 */
package com.normevo.miromarlbc.fragments.settings;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.adapters.GeneralSettingsAdapter;
import com.normevo.miromarlbc.callbacks.OnFetchData;
import com.normevo.miromarlbc.customviews.CustomTopBar;
import com.normevo.miromarlbc.dao.Response;
import com.normevo.miromarlbc.dao.dining.model.RequestHeader;
import com.normevo.miromarlbc.dao.member.MemberManager;
import com.normevo.miromarlbc.dao.notification.NotificationManagerNS;
import com.normevo.miromarlbc.dao.settings.Settings;
import com.normevo.miromarlbc.fragments.abstracts.BaseFragment;
import com.normevo.miromarlbc.model.member.MemberSettingRequest;
import com.normevo.miromarlbc.model.member.MemberSettingValue;
import com.normevo.miromarlbc.utils.VerticalSpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class GeneralSettingsFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.imgEmpty)
    ImageView imgEmpty;
    @BindView(R.id.listRecyclerSettings)
    RecyclerView listRecyclerSettings;
    private List<Settings> listNotificationSettings;
    @BindView(R.id.txtInfo)
    TextView txtInfo;
    @BindView(R.id.linNotificationSettings)
    LinearLayout linNotificationSettings;
    View view;
    private NotificationManagerNS notificationManagerNS;
    private GeneralSettingsAdapter adapterNotificationSettings;
    private MemberManager memberManager;
    /**
     * Root of the last loaded settings tree.
     */
    private Settings settings;
    ArrayList<Integer> listIds = new ArrayList<>();

    public ArrayList<Settings> getListOfsettings() {
        return listOfsettings;
    }

    public void setListOfsettings(ArrayList<Settings> listOfsettings) {
        this.listOfsettings = listOfsettings;
    }

    /**
     * Shared flat list: filled by traverselOfSetting and handed to the adapter in
     * getMemberSettings.
     */
    ArrayList<Settings> listOfsettings = new ArrayList<>();

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        listNotificationSettings = new ArrayList<>();
        notificationManagerNS = new NotificationManagerNS(getActivity());
        memberManager = new MemberManager(getActivity());
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_notification_settings, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        getMemberSettings();

    }

    private void initViews() {
        // The linNotificationSettings block is hidden on this screen.
        linNotificationSettings.setVisibility(View.GONE);
        LinearLayoutManager lm = new LinearLayoutManager(getActivity());
        lm.setOrientation(RecyclerView.VERTICAL);
        listRecyclerSettings.setLayoutManager(lm);
        listRecyclerSettings.addItemDecoration(new VerticalSpaceItemDecoration(1));
    }

    @Override
    protected void setEventListeners() {
        // Only txtInfo is wired here; switch clicks reach onClick with their Settings in the view
        // tag.
        txtInfo.setOnClickListener(this);
    }

    @Override
    protected void applyFragmentTheme() {
        themeManager.applyB1TextStyle(txtInfo);
    }

    public static BaseFragment newInstance() {
        return new GeneralSettingsFragment();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void setCustomTopBar(final CustomTopBar customTopBar) {
        super.setCustomTopBar(customTopBar);
        customTopBar.hideRightIcon();
        customTopBar.setTitle("Preferences");
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.switchGeneralSettings:
                Settings setting = (Settings) view.getTag();
                handleNotificationsSettings(setting);
                break;
            case R.id.txtInfo:
                replaceFragment(SettingsNotificationsTutorialFragment.newInstance());
                break;
        }
    }

    private void handleNotificationsSettings(final Settings setting) {
        // Optimistic update: previousValue is kept so the callback can undo the change.
        final int previousValue = setting.getSettingValue();
        // Any value other than 1 becomes 1 and 1 becomes 0, e.g. 0 -> 1, 1 -> 0, 2 -> 1.
        setting.setSettingValue(setting.getSettingValue() == 1 ? 0 : 1);
        MemberSettingValue msv = new MemberSettingValue();
        // The key chain is the root-to-leaf id list set by traverselOfSetting, which gives one
        // only to leaf settings.
        msv.setSettingKeyChain(setting.getIds());
        msv.setSettingValue(setting.getSettingValue());
        RequestHeader requestHeader = new RequestHeader(getMemberId());
        MemberSettingRequest memberSettingRequest = new MemberSettingRequest();
        memberSettingRequest.setRequestHeader(requestHeader);
        memberSettingRequest.setMemberSettingValue(msv);
        showLoader();
        memberManager.updateMemberSettings(memberSettingRequest, new OnFetchData() {
            @Override
            public void receivedData(final Response response) {
                hideLoader();
                // On a valid reply the flipped value stays; on an invalid one it is restored, the
                // whole list redrawn and the server message shown.
                if (!response.isValid()) {
                    setting.setSettingValue(previousValue);
                    adapterNotificationSettings.notifyDataSetChanged();
                    showInfoDialog(response.getResponseMessage());
                }
            }
        });
    }

    private void getMemberSettings() {
        showLoader();
        memberManager.getMemberSettings(getMemberId(), new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                hideLoader();
                // An invalid reply only hides the loader and leaves the current list and adapter
                // as they were.
                if (response.isValid()) {
                    settings = (Settings) response.getResponse();
                    // Cleared first so a repeated load does not append duplicates; a null tree
                    // leaves the list empty.
                    listOfsettings.clear();
                    if (settings != null) {
                        traverselOfSetting(settings, new ArrayList<Integer>());
                    }

                    // Logs every flattened setting name at error level.
                    for (int z = 0; z < listOfsettings.size(); z++) {
                        Log.e("TOTAL VALUES", listOfsettings.get(z).getSettingName());
                    }

                    setListOfsettings(listOfsettings);
                    // A new adapter is built on each successful load instead of refreshing the old
                    // one.
                    adapterNotificationSettings = new GeneralSettingsAdapter(getActivity(), getListOfsettings(), GeneralSettingsFragment.this);
                    listRecyclerSettings.setAdapter(adapterNotificationSettings);
                    adapterNotificationSettings.notifyDataSetChanged();
                }
            }
        });
    }


    /**
     * Sets the top bar title to the given setting's name; does nothing for null.
     */
    private void updateTitleBar(Settings settings) {
        if(settings!=null){
            getCustomTopBar().setTitle(settings.getSettingName());
        }
    }

    // Flattens the settings tree into listOfsettings; each leaf keeps the chain of ids from the root.
    private void traverselOfSetting(Settings settings, ArrayList<Integer> listSttingIds) {
        // Every node is added in pre-order, groups included, so a group row comes right before its
        // children.
        listOfsettings.add(settings);
        // Copied per call so siblings neither share nor extend each other's chain.
        ArrayList<Integer> settingIds = new ArrayList<>(listSttingIds);
        settingIds.add(settings.getSettingId());
        // Only type 1 nodes with a non-empty child list are descended into; all others, including
        // empty groups, count as leaves. E.g. root 1 (type 1) with child 2 (type 1, child 3) and
        // child 4 gives rows 1, 2, 3, 4 and id chains [1, 2, 3] for 3 and [1, 4] for 4.
        if(settings.getSettings()!=null && settings.getSettings().size()>0 && settings.getSettingType()==1){
            for(Settings slist:settings.getSettings()){
                traverselOfSetting(slist,settingIds);
            }
        }else{
            settings.setIds(settingIds);
        }
    }
}

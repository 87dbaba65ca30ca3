/*
 * Fetches the member's notification setting categories, flattens them into title and setting rows
 * and shows them through a NotificationsAdapter. Each switch toggle is saved back through
 * notificationManagerNS. onViewCreated prepares the list and then requests the categories; the
 * callback stores them and builds the adapter from getNotificationSettings. A switch click flips
 * the setting's boolean status, sends it, and flips it back if the reply is invalid. Tapping
 * txtInfo opens SettingsNotificationsTutorialFragment.
 */
package com.normevo.miromarlbc.fragments.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.adapters.NotificationsAdapter;
import com.normevo.miromarlbc.callbacks.OnFetchData;
import com.normevo.miromarlbc.customviews.CustomTopBar;
import com.normevo.miromarlbc.dao.Response;
import com.normevo.miromarlbc.dao.notification.NotificationManagerNS;
import com.normevo.miromarlbc.fragments.abstracts.BaseFragment;
import com.normevo.miromarlbc.model.notifications.NotificationRequest;
import com.normevo.miromarlbc.model.notifications.NotificationSettingCategory;
import com.normevo.miromarlbc.model.notifications.NotificationSettings;
import com.normevo.miromarlbc.utils.VerticalSpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class NotificationSettingsFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.imgEmpty)
    ImageView imgEmpty;
    @BindView(R.id.listRecyclerSettings)
    RecyclerView listRecyclerSettings;
    /**
     * Categories from the last successful load; getNotificationSettings builds rows from them.
     */
    private List<NotificationSettingCategory> notificationSettingCategories;
    @BindView(R.id.viewDivider)
    View viewDivider;
    @BindView(R.id.txtInfo)
    TextView txtInfo;
    View view;
    private NotificationManagerNS notificationManagerNS;
    /**
     * Created only after the categories load, so it is null until then; the failure path of
     * handleNotificationsSettings refreshes it.
     */
    private NotificationsAdapter adapterNotificationSettings;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        notificationSettingCategories = new ArrayList<>();
        notificationManagerNS = new NotificationManagerNS(getActivity());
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
        getNotificationSettingsCategories();

    }

    private void initViews() {
        LinearLayoutManager lm = new LinearLayoutManager(getActivity());
        lm.setOrientation(RecyclerView.VERTICAL);
        listRecyclerSettings.setLayoutManager(lm);
        listRecyclerSettings.addItemDecoration(new VerticalSpaceItemDecoration(1));
    }

    @Override
    protected void setEventListeners() {
        // Only txtInfo is wired here; switch clicks arrive through onClick with their setting in
        // the view tag.
        txtInfo.setOnClickListener(this);
    }

    @Override
    protected void applyFragmentTheme() {
        themeManager.applyB1TextStyle(txtInfo);
        // Uses the view kept by onCreateView, so the layout must be inflated before this runs.
        View view = this.view.findViewById(R.id.viewDivider);
        themeManager.applyDividerColor(view);
    }

    public static BaseFragment newInstance() {
        return new NotificationSettingsFragment();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void setCustomTopBar(final CustomTopBar customTopBar) {
        super.setCustomTopBar(customTopBar);
        customTopBar.hideRightIcon();
        customTopBar.setTitle("Notifications");
    }

    @Override
    public void onClick(View view) {

        // Switch rows carry their NotificationSettings in the view tag.
        switch (view.getId()) {
            case R.id.switchNotifications:
                NotificationSettings notificationSettings = (NotificationSettings) view.getTag();
                handleNotificationsSettings(notificationSettings);
                break;
            case R.id.txtInfo:
                // Opens the tutorial in place of this screen.
                replaceFragment(SettingsNotificationsTutorialFragment.newInstance());
                break;
        }
    }

    private void handleNotificationsSettings(final NotificationSettings notificationSettings) {
        // Flipped before saving so the request built from it carries the new status; the callback
        // flips it again on failure.
        notificationSettings.setStatus(!notificationSettings.isStatus());
        showLoader();
        // The callback hides the loader first, whatever the reply.
        notificationManagerNS.saveNotificationSettings(new NotificationRequest(notificationSettings), new OnFetchData() {
            @Override
            public void receivedData(final Response response) {
                hideLoader();
                if (!response.isValid()) {
                    // Revert the toggle when saving failed
                    notificationSettings.setStatus(!notificationSettings.isStatus());
                    adapterNotificationSettings.notifyDataSetChanged();
                    showInfoDialog(response.getResponseMessage());
                }
            }
        });
    }


    private void getNotificationSettingsCategories() {
        showLoader();
        notificationManagerNS.getNotificationSettingCategories(getMemberId(), new OnFetchData() {
            @Override
            public void receivedData(final Response response) {
                // An invalid reply only hides the loader; the current categories and adapter stay.
                hideLoader();
                if (response.isValid()) {
                    // The response payload is cast to the category list without a check.
                    setNotificationSettingCategories((List<NotificationSettingCategory>) response.getResponse());
                    // A new adapter is built on every successful load over a freshly flattened
                    // list.
                    adapterNotificationSettings = new NotificationsAdapter(getActivity(), getNotificationSettings(), NotificationSettingsFragment.this);
                    listRecyclerSettings.setAdapter(adapterNotificationSettings);
                    adapterNotificationSettings.notifyDataSetChanged();
                }
            }
        });
    }

    public void setNotificationSettingCategories(final List<NotificationSettingCategory> notificationSettingCategories) {
        this.notificationSettingCategories = notificationSettingCategories;
    }

    public List<NotificationSettingCategory> getNotificationSettingCategories() {
        return notificationSettingCategories;
    }

    // Flattens categories into a list: a title row (type 1) followed by its settings (type 2).
    public List<NotificationSettings> getNotificationSettings() {
        // A new list is built on each call, so repeated calls do not accumulate rows.
        List<NotificationSettings> listNotificationSettings = new ArrayList<>();
        // A null or empty category list yields an empty row list.
        if (getNotificationSettingCategories() != null && getNotificationSettingCategories().size() > 0) {
            for (NotificationSettingCategory category : getNotificationSettingCategories()) {
                // A title row is added for every category, even one with no settings. E.g.
                // category A with two settings and category B with none give four rows: title A,
                // its two settings, title B.
                listNotificationSettings.add(new NotificationSettings(category.getTitle(), 1));
                if (category != null && category.getNotificationsetting() != null && category.getNotificationsetting().size() > 0) {
                    for (NotificationSettings notificationSettings : category.getNotificationsetting()) {
                        // Null settings are skipped.
                        if (notificationSettings != null) {
                            // setType changes the category's own objects, so rows and categories
                            // share the same instances.
                            notificationSettings.setType(2);
                            listNotificationSettings.add(notificationSettings);
                        }
                    }
                }
            }
        }
        return listNotificationSettings;
    }
}

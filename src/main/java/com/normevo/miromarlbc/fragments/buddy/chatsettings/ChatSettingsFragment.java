/*
 * Shows one of two chat settings screens, chosen by a boolean argument. When the flag is true, it
 * shows two switches for online visibility and notifications, filled from the main activity's chat
 * configurations. When it is false, it shows a list of the device's notification tones with the
 * saved one marked. Switch changes go to ChatSettingsPOpsImpl, which sends a socket event and on
 * the reply calls updateOthersOnlineProperty or updateNotificationsProperty to store the value.
 * Tapping a tone row saves its URI in preferences, plays it and rebuilds the list.
 */
package com.normevo.miromarlbc.fragments.buddy.chatsettings;

import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.adapters.ChatToneSettingsAdapter;
import com.normevo.miromarlbc.customviews.AnyTextView;
import com.normevo.miromarlbc.customviews.CustomTopBar;
import com.normevo.miromarlbc.customviews.SwitchPlus;
import com.normevo.miromarlbc.dao.buddy.ChatRingTone;
import com.normevo.miromarlbc.fragments.abstracts.BaseFragment;
import com.normevo.miromarlbc.utils.Utilities;
import com.normevo.miromarlbc.utils.VerticalSpaceItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Serves both as the click listener handed to the tone adapter and as the view side that the
 * presenter calls back.
 */
public class ChatSettingsFragment extends BaseFragment implements View.OnClickListener, ChatSettingsVOps {
    @BindView(R.id.listRecyclerSettings)
    RecyclerView listRecyclerSettings;
    @BindView(R.id.imgEmpty)
    ImageView imgEmpty;
    @BindView(R.id.linRoot)
    LinearLayout linRoot;
    @BindView(R.id.txtToneSettings)
    AnyTextView txtToneSettings;
    @BindView(R.id.divider1)
    View divider1;
    @BindView(R.id.txtImage)
    AnyTextView txtImage;
    @BindView(R.id.switchDisableOffline)
    SwitchPlus switchDisableOffline;
    @BindView(R.id.divider2)
    View divider2;
    @BindView(R.id.linContainerSection)
    LinearLayout linContainerSection;
    @BindView(R.id.txtNotificationsAllowed)
    AnyTextView txtNotificationsAllowed;
    @BindView(R.id.switchNotifications)
    SwitchPlus switchNotifications;
    View view;
    /**
     * Mode flag taken from the arguments; it stays false when the key is missing, which selects
     * the tone list.
     */
    private boolean tonesettingsEnabled;
    /**
     * Latest list built by getTones; it is replaced each time a tone is picked.
     */
    private ArrayList<ChatRingTone> ringTones;
    private ChatToneSettingsAdapter adapterSettings;
    private ChatSettingsPOpsImpl presenter;
    /**
     * Index of the saved tone in ringTones as set by getTones; it stays 0 when nothing matches.
     */
    private int selection;

    public ChatSettingsFragment() {
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view= inflater.inflate(R.layout.fragment_chat_settings, container, false);
        // Fills the annotated fields through ChatSettingsFragment_ViewBinding; the view fields are
        // null until this runs.
        ButterKnife.bind(this, view);
        return  view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The flag must be read first because initViews branches on it.
        getArgumentsData();

        // The presenter must exist before the switch listeners fire, since they call it directly.
        initPresenters();

        initViews();

    }

    /**
     * Methods Related to Tone Settings
     *
     * @return ArrayList<ChatRingTone> available in Android System
     */

    private ArrayList<ChatRingTone> getTones() {
        // Builds a fresh list and flags the entry whose URI equals the saved preference, ignoring
        // case. For example, a saved URI matching the third entry sets selection to 2 and flags
        // only that entry. With no saved tone or an empty list the flags stay false. If the query
        // failed, the method returns null.
        try {
            ringTones = getNotificationTones();
            String tone = prefHelper.getChatNotificationTone();
            if (ringTones != null && !ringTones.isEmpty() && tone != null) {
                selection = 0;
                int counter = 0;
                for (ChatRingTone chatRingTone : ringTones) {
                    // If more than one URI matches, each match is flagged but selection ends at
                    // the last one.
                    if (chatRingTone.getUri().equalsIgnoreCase(tone)) {
                        selection = counter;
                        chatRingTone.setSelected(true);
                    } else {
                        chatRingTone.setSelected(false);
                    }
                    counter++;
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return ringTones;
    }

    private void initViews() {

        try {
            // The entry point to the tone list is hidden in both modes.
            txtToneSettings.setVisibility(View.GONE);
            divider1.setVisibility(View.GONE);

            // True means the preferences screen: the tone list is hidden and the two switches
            // mirror the chat configurations.
            if (isTonesettingsEnabled()) {

                listRecyclerSettings.setVisibility(View.GONE);
                linContainerSection.setVisibility(View.VISIBLE);

                // The switches keep their layout default when the main activity has no chat
                // configurations.
                if (getMainActivity().getChatConfigurations()!=null) {
                    switchDisableOffline.setChecked(getMainActivity().getChatConfigurations().isOthersShowOnline());
                }

                if (getMainActivity().getChatConfigurations()!=null) {
                    switchNotifications.setChecked(getMainActivity().getChatConfigurations().isAllowNotifications());
                }

            } else {
                // Fills ringTones before the adapter is built, so the adapter receives that same
                // list.
                getTones();

                linContainerSection.setVisibility(View.GONE);
                listRecyclerSettings.setVisibility(View.VISIBLE);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                listRecyclerSettings.setLayoutManager(linearLayoutManager);
                listRecyclerSettings.addItemDecoration(new VerticalSpaceItemDecoration(1));

                // Passes this fragment as the click listener; onClick expects rows with id
                // linParentB that carry their ChatRingTone as the tag.
                adapterSettings = new ChatToneSettingsAdapter(getActivity(), ringTones, this);
                listRecyclerSettings.setAdapter(adapterSettings);

            }
        } catch (Exception e) {

            e.printStackTrace();
        }

    }

    @Override
    protected void setEventListeners() {
        // Replaces this screen with a new instance in tone-list mode.
        txtToneSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                replaceFragment(ChatSettingsFragment.newInstance(false));
            }
        });

        // Each toggle only sends a socket event through the presenter; the stored configuration
        // changes when the matching socket reply arrives.
        switchDisableOffline.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                try {
                    presenter.updateShowOthersOnlineStatus(isChecked);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        switchNotifications.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                try {
                    presenter.updateShowNotifications(isChecked);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void applyFragmentTheme() {
        Drawable tickDrawable = getDrawable(R.drawable.ic_tick_un_checked);
        themeManager.getColoredDrawable(tickDrawable, theme.getFontDisabledColor());
        themeManager.applyCustomFontColor(txtToneSettings, "#000000");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    /**
     * Stores the mode flag under the key that getArgumentsData reads: true gives the preferences
     * screen, false the tone list.
     */
    public static BaseFragment newInstance(boolean tonesettingsEnabled) {
        ChatSettingsFragment fragment = new ChatSettingsFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("key_is_tone_settings_enabled", tonesettingsEnabled);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void setCustomTopBar(CustomTopBar customTopBar) {
        super.setCustomTopBar(customTopBar);
        customTopBar.hideRightIcon();
        // The title follows the same flag as initViews.
        if (isTonesettingsEnabled()) {
            customTopBar.setTitle("Preferences");
        } else {
            customTopBar.setTitle("Sounds");
        }

    }

    @Override
    public void onClick(View v) {

        // Only tone rows are handled; any other clicked id is ignored.
        switch (v.getId()) {
            case R.id.linParentB:
                try {
                    manageRingTone((ChatRingTone) v.getTag());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }


    }

    /**
     * Saves and plays the picked tone, then rereads the device tones so the selection flags match
     * the new preference. A null tone skips saving and playing but still refreshes the list. The
     * adapter exists only in tone-list mode, the only mode whose rows reach here.
     */
    private void manageRingTone(ChatRingTone chatRingTone) {
        try {
            if (chatRingTone != null) {
                //Store Selected Ringtone
                prefHelper.putChatNotificationTone(chatRingTone.getUri());
                //Play Selected Ringtone
                Utilities.playTone(getMainActivity(), Uri.parse(chatRingTone.getUri()));
            }
            // The list is rebuilt from RingtoneManager, so the adapter is cleared and refilled
            // with new objects rather than updated in place.
            ringTones = getTones();
            if (ringTones != null) {
                adapterSettings.clear();
                adapterSettings.addAll(ringTones);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * Queries notification sounds and keys them by title in a HashMap. Tones that share a title
     * keep only the last URI seen, and the result follows the map's iteration order rather than
     * the cursor's. Returns null if the query or a row read throws.
     */
    private ArrayList<ChatRingTone> getNotificationTones() {
        try {
            ArrayList<ChatRingTone> chatRingTones = new ArrayList<>();
            RingtoneManager manager = new RingtoneManager(getActivity());
            manager.setType(RingtoneManager.TYPE_NOTIFICATION);
            Cursor cursor = manager.getCursor();
            Map<String, String> list = new HashMap<>();
            while (cursor.moveToNext()) {
                String notificationTitle = cursor.getString(RingtoneManager.TITLE_COLUMN_INDEX);
                // The URI is taken from the cursor's current position, so it has to be read inside
                // the loop before the cursor moves.
                String notificationRingtone = manager.getRingtoneUri(cursor.getPosition()).toString();
                list.put(notificationTitle, notificationRingtone);
            }
            Iterator it = list.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry pair = (Map.Entry) it.next();
                System.out.println(pair.getKey() + " = " + pair.getValue());
                // Each entry is removed as it is read, which empties the map; only the list is
                // returned.
                it.remove();
                chatRingTones.add(new ChatRingTone((String) pair.getKey(), (String) pair.getValue(), false));
            }
            return chatRingTones;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * The message and loader callbacks do nothing on this screen.
     */
    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showLoaders() {

    }

    @Override
    public void hideLoaders() {

    }


    public boolean isTonesettingsEnabled() {
        return tonesettingsEnabled;
    }

    public void setTonesettingsEnabled(boolean tonesettingsEnabled) {
        this.tonesettingsEnabled = tonesettingsEnabled;
    }

    /**
     * Leaves the flag unchanged when there are no arguments or the key is absent.
     */
    @Override
    public void getArgumentsData() {
        if (getArguments() != null) {
            if (getArguments().containsKey("key_is_tone_settings_enabled")) {
                setTonesettingsEnabled(getArguments().getBoolean("key_is_tone_settings_enabled"));
            }
        }
    }

    @Override
    public void initPresenters() {
        try {
            // If this throws, presenter stays null and the switch listeners only print the
            // resulting exception.
            presenter = new ChatSettingsPOpsImpl(getMainActivity(), this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void updateOthersOnlineProperty(boolean status) {

        try {
            getMainActivity().getChatConfigurations().setOthersShowOnline(status);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Same pattern as updateOthersOnlineProperty, for the notifications setting.
     */
    @Override
    public void updateNotificationsProperty(boolean status) {


        try {
            getMainActivity().getChatConfigurations().setAllowNotifications(status);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}

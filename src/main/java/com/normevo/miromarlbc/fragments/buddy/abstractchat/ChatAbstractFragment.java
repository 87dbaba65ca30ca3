/*
 * Hosts one child fragment at a time in frameChatContainer, with a row of four tab buttons that
 * choose it. The chosen tab is kept in selectedTab and also written back into the fragment's
 * arguments, so when the fragment is created again getArgumentsData reads the last tab shown
 * rather than the one it first opened with. showTab builds the child, swaps it in and restyles the
 * buttons through markTab. It then passes the top bar on so the child can add its own controls;
 * setCustomTopBar does the same for a child that is already shown.
 */
package com.normevo.miromarlbc.fragments.buddy.abstractchat;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.normevo.miromarlbc.BaseApplication;
import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.customviews.AnyButtonView;
import com.normevo.miromarlbc.customviews.CustomTopBar;
import com.normevo.miromarlbc.dao.ChatConstants;
import com.normevo.miromarlbc.fragments.abstracts.BaseFragment;
import com.normevo.miromarlbc.fragments.buddy.buddies.BuddiesFragment;
import com.normevo.miromarlbc.fragments.buddy.buddies.GroupsFragment;
import com.normevo.miromarlbc.fragments.buddy.chatsettings.ChatSettingsFragment;
import com.normevo.miromarlbc.fragments.buddy.recentchats.RecentChatsFragment;

/**
 * The chat area: recent chats, buddies, groups and chat settings as tabs, each shown as a child
 * screen.
 */
public class ChatAbstractFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Argument key for the starting tab; showTab overwrites it with each tab shown.
     */
    private static final String KEY_TAB = "key_tab";
    private final String TOPBAR_TITLE = "Buddies";

    private AnyButtonView txtTabRecentChats;
    private AnyButtonView txtTabBuddies;
    private AnyButtonView txtTabGroups;
    private AnyButtonView txtTabChatSettings;
    /**
     * Recent chats unless the arguments name another tab.
     */
    private int selectedTab = ChatConstants.RECENT_CHATS;
    /**
     * Held for callers through the getter and setter; this class itself neither computes nor shows
     * it.
     */
    private int groupsInvitationsCount;

    /**
     * With no tab given, the area opens on recent chats.
     */
    public static ChatAbstractFragment newInstance() {
        return newInstance(ChatConstants.RECENT_CHATS);
    }

    public static ChatAbstractFragment newInstance(int tab) {
        ChatAbstractFragment fragment = new ChatAbstractFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_TAB, tab);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_chat_abstract, container, false);
        txtTabRecentChats = view.findViewById(R.id.txtTabRecentChats);
        txtTabBuddies = view.findViewById(R.id.txtTabBuddies);
        txtTabGroups = view.findViewById(R.id.txtTabGroups);
        txtTabChatSettings = view.findViewById(R.id.txtTabChatSettings);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The arguments are read first so selectedTab holds the requested or last shown tab before
        // it is used.
        getArgumentsData();
        // On a fresh start the child has to be created. After a state restore the child fragment
        // manager brings the child back on its own, so only the buttons are restyled; calling
        // showTab here would put a new child in its place.
        if (savedInstanceState == null) {
            showTab(selectedTab);
        } else {
            markTab(selectedTab);
        }
    }

    @Override
    public void getArgumentsData() {
        if (getArguments() != null) {
            // A missing key falls back to recent chats.
            selectedTab = getArguments().getInt(KEY_TAB, ChatConstants.RECENT_CHATS);
        }
    }

    @Override
    protected void setEventListeners() {
        txtTabRecentChats.setOnClickListener(this);
        txtTabBuddies.setOnClickListener(this);
        txtTabGroups.setOnClickListener(this);
        txtTabChatSettings.setOnClickListener(this);
    }

    /**
     * The bar shows the area's title; the shown tab then adds its own (e.g. the groups tab's new
     * group button).
     */
    @Override
    public void setCustomTopBar(CustomTopBar customTopBar) {
        super.setCustomTopBar(customTopBar);
        if (customTopBar != null) {
            customTopBar.setTitle(TOPBAR_TITLE);
            // getChildFragmentManager throws when the fragment is not attached, hence the isAdded
            // check; instanceof is false for an empty container, so with no child only the title
            // is set.
            if (isAdded() && getChildFragmentManager().findFragmentById(R.id.frameChatContainer) instanceof BaseFragment) {
                customTopBar.hideRightIcons();
                ((BaseFragment) getChildFragmentManager().findFragmentById(R.id.frameChatContainer)).setCustomTopBar(customTopBar);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Any other id is ignored.
        switch (v.getId()) {
            case R.id.txtTabRecentChats:
                showTab(ChatConstants.RECENT_CHATS);
                break;
            case R.id.txtTabBuddies:
                showTab(ChatConstants.BUDDIES);
                break;
            case R.id.txtTabGroups:
                showTab(ChatConstants.GROUPS);
                break;
            case R.id.txtTabChatSettings:
                showTab(ChatConstants.SETTINGS);
                break;
        }
    }

    /**
     * Shows one tab's screen in the frame and marks its button.
     */
    public void showTab(int tab) {
        try {
            // selectedTab and the argument are updated before the child is built, so the tab is
            // remembered even if a later step throws.
            selectedTab = tab;
            if (getArguments() != null) getArguments().putInt(KEY_TAB, tab); // coming back shows this tab again
            BaseFragment fragment;
            // Any value other than the three named tabs falls through to the recent chats screen,
            // which is also the recent chats case itself.
            if (tab == ChatConstants.BUDDIES) {
                fragment = BuddiesFragment.newInstance();
            } else if (tab == ChatConstants.GROUPS) {
                fragment = GroupsFragment.newInstance();
            } else if (tab == ChatConstants.SETTINGS) {
                fragment = ChatSettingsFragment.newInstance(true); // true: the switch page (online status, notifications); false is the tone list
            } else {
                fragment = RecentChatsFragment.newInstance();
            }
            replaceFragment(fragment, R.id.frameChatContainer, false);
            markTab(tab);
            // Falls back to the main activity's bar when this fragment has not been given one yet.
            CustomTopBar bar = getCustomTopBar() != null ? getCustomTopBar() : getMainActivity().getCustomTopBar();
            // Order matters: the right icons are cleared and the area title set first, and only
            // then does the new child add its own, so icons from the previous tab are gone before
            // the new tab's appear.
            if (bar != null) {
                bar.hideRightIcons();
                bar.setTitle(TOPBAR_TITLE);
                fragment.setCustomTopBar(bar);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void markTab(int tab) {
        try {
            // The two arrays are parallel and must stay in the same order: index 0 is recent
            // chats, 1 buddies, 2 groups, 3 settings. For tab == GROUPS only index 2 gets the
            // one-argument highlighted background and the other three get the palette colours; a
            // tab matching no id leaves all four unhighlighted.
            AnyButtonView[] tabs = {txtTabRecentChats, txtTabBuddies, txtTabGroups, txtTabChatSettings};
            int[] ids = {ChatConstants.RECENT_CHATS, ChatConstants.BUDDIES, ChatConstants.GROUPS, ChatConstants.SETTINGS};
            for (int i = 0; i < tabs.length; i++) {
                if (ids[i] == tab) {
                    BaseApplication.themeManager.setButtonBackground(tabs[i]);
                } else {
                    BaseApplication.themeManager.setButtonBackground(tabs[i], BaseApplication.theme.getPalette().getAccentColor(), BaseApplication.theme.getPalette().getPrimaryColor(), BaseApplication.theme.getPalette().getDividerColor());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int getSelectedTab() {
        return selectedTab;
    }

    /**
     * Group invitations waiting, shown as the badge of the groups tab.
     */
    public int getGroupsInvitationsCount() {
        return groupsInvitationsCount;
    }

    public void setGroupsInvitationsCount(int groupsInvitationsCount) {
        this.groupsInvitationsCount = groupsInvitationsCount;
    }
}

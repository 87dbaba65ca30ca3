package com.normevo.miromarlbc.fragments.buddy.recentchats;

import com.normevo.miromarlbc.fragments.abstracts.BaseViewOperations;
import com.normevo.miromarlbc.model.chat.RecentMessage;
import com.normevo.miromarlbc.model.chat.SocketResponse;

import java.util.ArrayList;

/**
 * View operations for the recent chats list. This covers the chat list itself, the friend and
 * group pickers shown on an item, the search bar, and the typing indicator.
 */
public interface RecentChatVOps extends BaseViewOperations {

    /**
     * Init Picker Views , Focus Listeners
     */
    void initViews();

    /**
     * Show Typing on Image Friend Picker
     */
    void showTyping(SocketResponse response);

    /**
     * Show Picker on List item
     * Show List of shared Groups with a Buddy
     */
    void showFriendPicker(RecentMessage item);

    /**
     * Show Picker on List item
     * Show List of Members in Group
     */
    void showGroupPicker(RecentMessage item);

    /**
     * Hides All Picker UI
     */
    void hideAllPickers();

    /**
     * Hides Friend List of Shared Group
     */
    void hideFriendPicker();

    /**
     * Hides Members List of Shared Group
     */
    void hideGroupPicker();

    /**
     * Show Search Label
     */
    void showSearchBar();

    /**
     * Hide Search Label
     */
    void hideSearchBar();

    /**
     * Shows Recent Messages
     */
    void showRecentChats(ArrayList<RecentMessage> items);

    /**
     * Receives a size rather than the items, so the view shows only a count-based image.
     */
    void showRecentCountImage(int size);

    /**
     * Counterpart of showRecentChats(), used to hide the list.
     */
    void hideRecentChats();
}

package com.normevo.miromarlbc.fragments.buddy.abstractchat;

import com.normevo.miromarlbc.fragments.abstracts.BasePresenterChatOperations;
import com.normevo.miromarlbc.model.chat.BuddyResponse;
import com.normevo.miromarlbc.model.chat.GroupResponse;
import com.normevo.miromarlbc.model.chat.RecentMessage;

import java.util.ArrayList;

/**
 * Chat-list actions shared by the recent chats, buddies, groups and profile presenters.
 */
public interface AbstractBuddiesPOps extends BasePresenterChatOperations {
    /**
     * Asks the socket for the buddies
     */
    void getBuddies();

    /**
     * Asks the socket for the groups
     */
    void getGroups();

    void saveBuddies(ArrayList<BuddyResponse> buddies);

    void saveGroups(ArrayList<GroupResponse> groups);

    void saveRecentChats(ArrayList<RecentMessage> items);

    /**
     * Unregister Event Bus
     */
    void unRegisterBus();
}

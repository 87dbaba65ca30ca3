package com.normevo.miromarlbc.fragments.buddy.recentchats;

import com.normevo.miromarlbc.fragments.abstracts.BasePresenterChatOperations;
import com.normevo.miromarlbc.model.chat.GroupResponse;
import com.normevo.miromarlbc.model.chat.RecentMessage;

/**
 * Presenter operations for the recent chats list. They add picker handling, search, group renaming
 * and bus unregistration to the base chat operations.
 */
public interface RecentChatPOps extends BasePresenterChatOperations {

    /**
     * Initializing all the PickList
     */
    void managePicker(RecentMessage item);

    /**
     * UnRegister Event Bus
     */
    void unRegisterEventBus();

    /**
     * Cancels the current operation on ChatPicker
     */
    void cancel(RecentMessage item);

    /**
     * Change Name of Group
     */
    void changeGroupName(GroupResponse group, String groupName, String groupPicture);

    /**
     * searches Label of UserName on View
     */
    void search(String s);

    /**
     * Manage Recent Chats
     */
    void manageRecentChats();

    /**
     * Shows Chats
     */
    void getRecentChats();

}

/*
 * Lists the chat actions a presenter must offer, each applied to one recent conversation:
 * deleting, blocking and unblocking, leaving or deleting a group, muting, unfriending and fetching
 * contact details.
 */
package com.normevo.miromarlbc.fragments.abstracts;

import com.normevo.miromarlbc.model.chat.RecentMessage;

public interface BasePresenterChatOperations extends BasePresenterOperations {
    void deleteChat(RecentMessage recentMessage);
    void block(RecentMessage recentMessage);
    void unBlock(RecentMessage recentMessage);
    void leaveGroup(RecentMessage recentMessage);
    void deleteGroup(RecentMessage recentMessage);
    void mute(RecentMessage recentMessage);
    void unFriend(RecentMessage recentMessage);
    void getContactInfo(RecentMessage recentMessage);

}

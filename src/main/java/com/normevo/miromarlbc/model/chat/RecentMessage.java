package com.normevo.miromarlbc.model.chat;

/**
 * The last message of a chat with a buddy or in a group, and how many are unread.
 */
public class RecentMessage {
    private MessageResponse message;
    private BuddyResponse buddy;
    private GroupResponse group;
    private int unreadMsgCount;

    public MessageResponse getMessage() {
        return message;
    }

    public void setMessage(MessageResponse message) {
        this.message = message;
    }

    public BuddyResponse getBuddy() {
        return buddy;
    }

    public void setBuddy(BuddyResponse buddy) {
        this.buddy = buddy;
    }

    public GroupResponse getGroup() {
        return group;
    }

    public void setGroup(GroupResponse group) {
        this.group = group;
    }

    public int getUnreadMsgCount() {
        return unreadMsgCount;
    }

    public void setUnreadMsgCount(int unreadMsgCount) {
        this.unreadMsgCount = unreadMsgCount;
    }
}

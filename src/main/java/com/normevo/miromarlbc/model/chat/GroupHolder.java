/*
 * Wraps a GroupResponse and a participant list passed in at construction. The group getters
 * forward to the wrapped response, so groupResponse must not be null or they throw
 * NullPointerException.
 */
package com.normevo.miromarlbc.model.chat;

import java.util.ArrayList;

/**
 * A group with its members, handed to the screen that edits it.
 */
public class GroupHolder {
    private GroupResponse groupResponse;
    private ArrayList<GroupRecipient> participants;

    public GroupHolder(GroupResponse groupResponse, ArrayList<GroupRecipient> participants) {
        this.groupResponse = groupResponse;
        this.participants = participants;
    }

    public GroupResponse getGroupResponse() {
        return groupResponse;
    }

    public ArrayList<GroupRecipient> getParticipants() {
        return participants;
    }

    public int getGroupId() {
        return groupResponse.getGroupId();
    }

    public String getGroupName() {
        return groupResponse.getGroupName();
    }

    public String getGroupPicture() {
        return groupResponse.getGroupPicture();
    }

    public boolean isNotify() {
        return groupResponse.isNotify();
    }

    /**
     * Writes through to the wrapped GroupResponse, so anything else holding that same object sees
     * the change.
     */
    public void setNotify(boolean notify) {
        groupResponse.setNotify(notify);
    }
}

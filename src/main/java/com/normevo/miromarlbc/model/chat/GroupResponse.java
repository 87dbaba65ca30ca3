/*
 * Holds one group as plain mutable fields. Because it extends SocketResponseObj, it can sit in the
 * same list as other SocketResponseObj rows such as HeadResponse. No setter checks or converts its
 * value, so unset ints read 0, booleans false and references null.
 */
package com.normevo.miromarlbc.model.chat;

import java.util.Date;

/**
 * A chat group of the member; listed with buddies under the common SocketResponseObj base.
 */
public class GroupResponse extends SocketResponseObj {
    /**
     * SocketEvents sends a groupId of the same name in UpdateGroupName, GroupEvents,
     * RemoveParticipant and AddParticipants.
     */
    private int groupId;
    private String groupName;
    private String groupPicture;
    private int createdBy;
    /**
     * This is a java.util.Date, unlike InvitationResponse.sentDate, which is a String, so whatever
     * fills it has to supply a Date object.
     */
    private Date createdDate;
    /**
     * status and recipientStatus are separate ints. Neither is checked against a fixed set of
     * values here.
     */
    private int status;
    private int recipientStatus;
    /**
     * ToggleMuteGeneral sends a flag of the same name. selected has no counterpart in any request
     * class of SocketEvents.
     */
    private boolean notify;
    private boolean selected;

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupPicture() {
        return groupPicture;
    }

    public void setGroupPicture(String groupPicture) {
        this.groupPicture = groupPicture;
    }

    public int getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(int createdBy) {
        this.createdBy = createdBy;
    }

    public Date getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(Date createdDate) {
        this.createdDate = createdDate;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getRecipientStatus() {
        return recipientStatus;
    }

    public void setRecipientStatus(int recipientStatus) {
        this.recipientStatus = recipientStatus;
    }

    public boolean isNotify() {
        return notify;
    }

    public void setNotify(boolean notify) {
        this.notify = notify;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}

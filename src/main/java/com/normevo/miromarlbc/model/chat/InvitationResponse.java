/*
 * Holds one received invitation as plain mutable fields filled through setters, with ints at 0 and
 * Strings at null until set.
 */
package com.normevo.miromarlbc.model.chat;

/**
 * An invitation to be a buddy (groupId 0) or to join a group, from another member.
 */
public class InvitationResponse {
    /**
     * InvitationEvent takes an int with the same name, so the answer to this invitation can carry
     * this value back.
     */
    private int invitationId;
    /**
     * groupId and groupName are independent fields. Nothing here clears groupName when groupId is
     * 0, so a reader should decide the invitation's kind from groupId.
     */
    private int groupId;
    private String groupName;
    private int senderId;
    private String senderName;
    private String picture;
    /**
     * sentDate is kept as text, unlike the Date fields of GroupResponse and MessageResponse. It
     * stays in whatever form it was set in and is not parsed here.
     */
    private String sentDate;

    public int getInvitationId() {
        return invitationId;
    }

    public void setInvitationId(int invitationId) {
        this.invitationId = invitationId;
    }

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

    public int getSenderId() {
        return senderId;
    }

    public void setSenderId(int senderId) {
        this.senderId = senderId;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getSentDate() {
        return sentDate;
    }

    public void setSentDate(String sentDate) {
        this.sentDate = sentDate;
    }
}

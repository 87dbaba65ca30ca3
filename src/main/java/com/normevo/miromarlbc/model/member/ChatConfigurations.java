package com.normevo.miromarlbc.model.member;

/**
 * The club's chat settings: the bucket chat files are kept in, and whether buddy invitations are on.
 */
public class ChatConfigurations {
    private String bucketName;
    private boolean invitationsEnabled;
    private int messageLength;
    private boolean othersShowOnline;
    private boolean allowNotifications;

    public String getBucketName() {
        return bucketName;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    public boolean isInvitationsEnabled() {
        return invitationsEnabled;
    }

    public void setInvitationsEnabled(boolean invitationsEnabled) {
        this.invitationsEnabled = invitationsEnabled;
    }

    /**
     * The longest message text a member may type.
     */
    public int getMessageLength() {
        return messageLength;
    }

    public void setMessageLength(int messageLength) {
        this.messageLength = messageLength;
    }

    /**
     * Whether other members see when this member is online.
     */
    public boolean isOthersShowOnline() {
        return othersShowOnline;
    }

    public void setOthersShowOnline(boolean othersShowOnline) {
        this.othersShowOnline = othersShowOnline;
    }

    /**
     * Whether chat messages are notified.
     */
    public boolean isAllowNotifications() {
        return allowNotifications;
    }

    public void setAllowNotifications(boolean allowNotifications) {
        this.allowNotifications = allowNotifications;
    }
}

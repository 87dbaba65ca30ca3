package com.normevo.miromarlbc.model.member;

/**
 * The club's chat settings: the bucket chat files are kept in, and whether buddy invitations are on.
 */
public class ChatConfigurations {
    private String bucketName;
    private boolean invitationsEnabled;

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
}

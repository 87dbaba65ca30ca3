/*
 * Holds one member's entry in a group as three mutable fields with no checks: both ids start at 0
 * and the name at null until their setters run.
 */
package com.normevo.miromarlbc.model.chat;

/**
 * A member of a chat group.
 */
public class GroupRecipient {
    /**
     * This id belongs to the entry itself, not to the member, who is in recipientId.
     * RemoveParticipant in SocketEvents sends a field with the same name.
     */
    private int groupRecipientId;
    private int recipientId;
    private String recipientName;

    public int getGroupRecipientId() {
        return groupRecipientId;
    }

    public void setGroupRecipientId(int groupRecipientId) {
        this.groupRecipientId = groupRecipientId;
    }

    public int getRecipientId() {
        return recipientId;
    }

    public void setRecipientId(int recipientId) {
        this.recipientId = recipientId;
    }

    public String getRecipientName() {
        return recipientName;
    }

    public void setRecipientName(String recipientName) {
        this.recipientName = recipientName;
    }
}

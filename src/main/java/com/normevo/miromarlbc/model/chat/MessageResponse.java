/*
 * Holds one chat message in plain mutable fields. The no-argument constructor leaves every field
 * at its Java default, while the boolean constructor sets only isGroupMsg. The ids, text, dates
 * and shared content are then filled through setters. SocketEvents.SendMessage carries message,
 * recipientId, messageType and isGroupMsg under the same names, so those four line up between a
 * sent request and a stored message.
 */
package com.normevo.miromarlbc.model.chat;

import java.util.Date;

/**
 * A chat message to a buddy or a group, as the chat socket sends it and as the message table
 * (MessagesDao) stores it, one column per field from messageId to id. selected is kept on the
 * device only.
 */
public class MessageResponse {
    private int messageId;
    private int senderId;
    private int recipientId;
    /**
     * The getter is isGroupMsg() and the setter setGroupMsg(), so bean-style tools see a property
     * named groupMsg, while field-based JSON mapping uses isGroupMsg. Renaming the field or its
     * accessors can change which key a mapper reads or writes.
     */
    private boolean isGroupMsg;
    private String message;
    /**
     * Null until set. Nothing here requires one of message and sharedMsg to be empty when the
     * other is filled, so both can be present at once.
     */
    private MessageShared sharedMsg;
    private int messageType;
    private int status;
    private Date sentDate;
    /**
     * readDate stays null until its setter runs, so code that formats or compares it has to handle
     * null.
     */
    private Date readDate;
    private String groupMsgSenderName;
    /**
     * friendId, clientId, loginMemberId and id are independent of messageId and senderId. None is
     * derived from another here, so each has to be set on its own.
     */
    private int friendId;
    private int clientId;
    private int loginMemberId;
    private int id;
    /**
     * Neither constructor touches selected, so a new instance starts with it false.
     */
    private boolean selected;

    public MessageResponse() {
    }

    public MessageResponse(boolean isGroupMsg) {
        this.isGroupMsg = isGroupMsg;
    }

    public int getMessageId() {
        return messageId;
    }

    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }

    public int getSenderId() {
        return senderId;
    }

    public void setSenderId(int senderId) {
        this.senderId = senderId;
    }

    public int getRecipientId() {
        return recipientId;
    }

    public void setRecipientId(int recipientId) {
        this.recipientId = recipientId;
    }

    public boolean isGroupMsg() {
        return isGroupMsg;
    }

    public void setGroupMsg(boolean isGroupMsg) {
        this.isGroupMsg = isGroupMsg;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public MessageShared getSharedMsg() {
        return sharedMsg;
    }

    public void setSharedMsg(MessageShared sharedMsg) {
        this.sharedMsg = sharedMsg;
    }

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public Date getSentDate() {
        return sentDate;
    }

    public void setSentDate(Date sentDate) {
        this.sentDate = sentDate;
    }

    public Date getReadDate() {
        return readDate;
    }

    public void setReadDate(Date readDate) {
        this.readDate = readDate;
    }

    public String getGroupMsgSenderName() {
        return groupMsgSenderName;
    }

    public void setGroupMsgSenderName(String groupMsgSenderName) {
        this.groupMsgSenderName = groupMsgSenderName;
    }

    public int getFriendId() {
        return friendId;
    }

    public void setFriendId(int friendId) {
        this.friendId = friendId;
    }

    public int getClientId() {
        return clientId;
    }

    public void setClientId(int clientId) {
        this.clientId = clientId;
    }

    public int getLoginMemberId() {
        return loginMemberId;
    }

    public void setLoginMemberId(int loginMemberId) {
        this.loginMemberId = loginMemberId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}

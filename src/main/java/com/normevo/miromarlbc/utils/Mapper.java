/*
 * Static conversions for chat data: a buddy reply becomes a MemberBuddy for member lists, and a
 * stored message is copied field by field onto the message object already on screen.
 */
package com.normevo.miromarlbc.utils;

import com.normevo.miromarlbc.coredata.MemberBuddy;
import com.normevo.miromarlbc.model.chat.BuddyResponse;
import com.normevo.miromarlbc.model.chat.MessageResponse;

/**
 * Copies chat models into one another.
 */
public class Mapper {

    /**
     * A member-list entry for a chat buddy (reference type 1, a buddy, with the buddy id).
     */
    public static MemberBuddy from(BuddyResponse buddyResponse) {
        // A null reply maps to null, so callers must handle a missing entry.
        if (buddyResponse == null) {
            return null;
        }
        MemberBuddy memberBuddy = new MemberBuddy();
        memberBuddy.setMemberId(buddyResponse.getMemberId());
        memberBuddy.setName(buddyResponse.getName());
        // Both name and display name take getName(), so they match until something else changes
        // one.
        memberBuddy.setDisplayName(buddyResponse.getName());
        memberBuddy.setPicture(buddyResponse.getPicture());
        // The buddy id goes into referenceId, not memberId, paired with reference type 1.
        memberBuddy.setReferenceId(buddyResponse.getBuddyId());
        memberBuddy.setReferenceType(1);
        return memberBuddy;
    }

    /**
     * Fills a message shown before the server answered with what the server stored.
     */
    public static void copyMessage(MessageResponse target, MessageResponse source) {
        // Both messages must be non-null. Every field listed is overwritten, nulls from source
        // included, so the target ends equal to source in all of them.
        target.setMessageId(source.getMessageId());
        target.setSenderId(source.getSenderId());
        target.setRecipientId(source.getRecipientId());
        target.setGroupMsg(source.isGroupMsg());
        target.setMessage(source.getMessage());
        target.setSharedMsg(source.getSharedMsg());
        target.setMessageType(source.getMessageType());
        target.setStatus(source.getStatus());
        target.setSentDate(source.getSentDate());
        target.setReadDate(source.getReadDate());
        target.setGroupMsgSenderName(source.getGroupMsgSenderName());
        target.setFriendId(source.getFriendId());
        target.setClientId(source.getClientId());
        target.setLoginMemberId(source.getLoginMemberId());
        target.setId(source.getId());
    }
}

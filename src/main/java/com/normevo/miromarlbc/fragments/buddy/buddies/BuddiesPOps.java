/*
 * Declares the presenter operations for the buddies screen on top of the inherited chat
 * operations: loading buddies, invitations and blocked users, searching by text, accepting or
 * rejecting an invitation with a chosen buddy option, registering for events, and handling a
 * picker.
 */
package com.normevo.miromarlbc.fragments.buddy.buddies;

import com.normevo.miromarlbc.dao.ChatConstants;
import com.normevo.miromarlbc.fragments.abstracts.BasePresenterChatOperations;
import com.normevo.miromarlbc.model.chat.InvitationResponse;

public interface BuddiesPOps extends BasePresenterChatOperations {
    void getBuddies();
    void getInvitations();
    void search(String search);
    void getBlocked();
    void accept(InvitationResponse invitationResponse, ChatConstants.BUDDY_OPTION option);
    void reject(InvitationResponse invitationResponse, ChatConstants.BUDDY_OPTION option);
    void registerEventBus();
    void configureInvitations();
    void getInvitationsWithoutSelection();
    void managePicker(Object picker);

}

/*
 * Defines the chat-socket requests as static nested classes. Each one adds its own fields on top
 * of BaseEvent's request id, validation code and action. Every field is set once in a constructor
 * and afterwards only read through getters, so a request is complete when built. The action is
 * passed in by the caller and never checked, so any class can be built with any action value. The
 * class chosen fixes only which extra fields go along.
 */
package com.normevo.miromarlbc.model.chat;

import java.util.ArrayList;

/**
 * Requests sent to the chat socket as JSON. Each carries a request id, the client's validation
 * code and an action code saying what is asked (e.g. 2001 buddies, 3001 send message, 4001 add
 * group); the reply comes back as a SocketResponse with the same action.
 */
public class SocketEvents {

    /**
     * Fields every request carries.
     */
    public static class BaseEvent {
        /**
         * These three fields are private and have getters only, so subclasses set them solely
         * through super(...) and cannot change them later.
         */
        private int requestId;
        private String validationCode;
        private int action;

        /**
         * The order is requestId, validationCode, action. Subclasses append their own fields after
         * these, except BuddyActions and UpdateTagEvent, which take buddyId before action.
         */
        public BaseEvent(int requestId, String validationCode, int action) {
            this.requestId = requestId;
            this.validationCode = validationCode;
            this.action = action;
        }

        public int getRequestId() {
            return requestId;
        }

        public String getValidationCode() {
            return validationCode;
        }

        public int getAction() {
            return action;
        }
    }

    /**
     * Asks for a list: 1005 invitations, 2001 buddies, 3004 recent chats, 4007 groups.
     */
    public static class GetChatEvent extends BaseEvent {
        /**
         * Adds no fields, so only the three BaseEvent values are sent. The action value alone
         * tells one list request from another.
         */
        public GetChatEvent(int requestId, String validationCode, int action) {
            super(requestId, validationCode, action);
        }
    }

    /**
     * Answers an invitation: 1002 accept, 1003 reject, 1004 cancel.
     */
    public static class InvitationEvent extends BaseEvent {
        private int invitationId;

        /**
         * invitationId comes after action. InvitationResponse holds an invitationId of the same
         * name, so the request can be built from that value.
         */
        public InvitationEvent(int requestId, String validationCode, int action, int invitationId) {
            super(requestId, validationCode, action);
            this.invitationId = invitationId;
        }

        public int getInvitationId() {
            return invitationId;
        }
    }

    /**
     * Invites a member to be a buddy (2006).
     */
    public static class InviteBuddy extends BaseEvent {
        private int memberId;
        /**
         * The tags list is stored as passed, with no copy, so changing that list after
         * construction changes what this request holds.
         */
        private ArrayList<Integer> tags;
        private int source;
        /**
         * source and subSourceId are plain ints taken as given. The constructor checks neither
         * alone nor against the other.
         */
        private int subSourceId;

        public InviteBuddy(int requestId, String validationCode, int action, int memberId, ArrayList<Integer> tags, int source, int subSourceId) {
            super(requestId, validationCode, action);
            this.memberId = memberId;
            this.tags = tags;
            this.source = source;
            this.subSourceId = subSourceId;
        }

        public int getMemberId() {
            return memberId;
        }

        public ArrayList<Integer> getTags() {
            return tags;
        }

        public int getSource() {
            return source;
        }

        public int getSubSourceId() {
            return subSourceId;
        }
    }

    /**
     * Acts on a buddy: 2002 unfriend, 2003 block, 2004 unblock.
     */
    public static class BuddyActions extends BaseEvent {
        private int buddyId;

        /**
         * Unlike most constructors here, buddyId comes before action. Both are int, so swapped
         * arguments still compile and send the wrong values.
         */
        public BuddyActions(int requestId, String validationCode, int buddyId, int action) {
            super(requestId, validationCode, action);
            this.buddyId = buddyId;
        }

        public int getBuddyId() {
            return buddyId;
        }
    }

    /**
     * Turns a tag of a buddy on or off (2007).
     */
    public static class UpdateTagEvent extends BaseEvent {
        private int buddyId;
        private int tagId;
        private boolean active;

        /**
         * buddyId comes before action, and tagId and active come after it. buddyId, action and
         * tagId are all int, so a wrong order still compiles.
         */
        public UpdateTagEvent(int requestId, String validationCode, int buddyId, int action, int tagId, boolean active) {
            super(requestId, validationCode, action);
            this.buddyId = buddyId;
            this.tagId = tagId;
            this.active = active;
        }

        public int getBuddyId() {
            return buddyId;
        }

        public int getTagId() {
            return tagId;
        }

        public boolean isActive() {
            return active;
        }
    }

    /**
     * Acts on a whole chat (3006 delete); type 7 is a buddy chat, 8 a group chat.
     */
    public static class GeneralChatEvent extends BaseEvent {
        private int id;
        /**
         * type accepts any int and is sent as given. Nothing here limits it to the values in the
         * class comment, and id is meant to be read according to it.
         */
        private int type;

        public GeneralChatEvent(int requestId, String validationCode, int action, int id, int type) {
            super(requestId, validationCode, action);
            this.id = id;
            this.type = type;
        }

        public int getId() {
            return id;
        }

        public int getType() {
            return type;
        }
    }

    /**
     * Sends a message (3001) to a buddy's member id or to a group id.
     */
    public static class SendMessage extends BaseEvent {
        /**
         * The text is stored exactly as passed, with no encoding, trimming or length check here.
         */
        private String message;
        private int recipientId;
        private int messageType;
        /**
         * As in MessageResponse, the getter is isGroupMsg(), so a bean-style serializer names this
         * groupMsg while a field-based one names it isGroupMsg.
         */
        private boolean isGroupMsg;

        public SendMessage(int requestId, String validationCode, int action, String message, int recipientId, int messageType, boolean isGroupMsg) {
            super(requestId, validationCode, action);
            this.message = message;
            this.recipientId = recipientId;
            this.messageType = messageType;
            this.isGroupMsg = isGroupMsg;
        }

        public String getMessage() {
            return message;
        }

        public int getRecipientId() {
            return recipientId;
        }

        public int getMessageType() {
            return messageType;
        }

        public boolean isGroupMsg() {
            return isGroupMsg;
        }
    }

    /**
     * Acts on messages (3002 read, 3003 delete for everyone, 3005 typing).
     */
    public static class MessageEvent extends BaseEvent {
        private int recipientId;
        private boolean isGroupMsg;
        /**
         * messageIds is the caller's list, stored without a copy and not checked for null or
         * empty. For an action that needs no ids, the caller decides what to pass.
         */
        private ArrayList<Integer> messageIds;

        public MessageEvent(int requestId, String validationCode, int action, int recipientId, boolean isGroupMsg, ArrayList<Integer> messageIds) {
            super(requestId, validationCode, action);
            this.recipientId = recipientId;
            this.isGroupMsg = isGroupMsg;
            this.messageIds = messageIds;
        }

        public int getRecipientId() {
            return recipientId;
        }

        public boolean isGroupMsg() {
            return isGroupMsg;
        }

        public ArrayList<Integer> getMessageIds() {
            return messageIds;
        }
    }

    /**
     * Creates a group (4001) with the given members.
     */
    public static class AddGroupEvent extends BaseEvent {
        private String groupName;
        /**
         * memberIds is stored as passed, without a copy. Nothing here removes duplicates or checks
         * that the list is non-empty.
         */
        private ArrayList<Integer> memberIds;
        private String groupPicture;

        public AddGroupEvent(int requestId, String validationCode, int action, String groupName, ArrayList<Integer> memberIds, String groupPicture) {
            super(requestId, validationCode, action);
            this.groupName = groupName;
            this.memberIds = memberIds;
            this.groupPicture = groupPicture;
        }

        public String getGroupName() {
            return groupName;
        }

        public ArrayList<Integer> getMemberIds() {
            return memberIds;
        }

        public String getGroupPicture() {
            return groupPicture;
        }
    }

    /**
     * Renames a group or changes its picture (4002).
     */
    public static class UpdateGroupName extends BaseEvent {
        private int groupId;
        private String groupName;
        /**
         * The constructor needs both groupName and groupPicture. A caller changing only one still
         * has to supply a value for the other, and this class gives null no special meaning.
         */
        private String groupPicture;

        public UpdateGroupName(int requestId, String validationCode, int action, int groupId, String groupName, String groupPicture) {
            super(requestId, validationCode, action);
            this.groupId = groupId;
            this.groupName = groupName;
            this.groupPicture = groupPicture;
        }

        public int getGroupId() {
            return groupId;
        }

        public String getGroupName() {
            return groupName;
        }

        public String getGroupPicture() {
            return groupPicture;
        }
    }

    /**
     * Acts on a group: 4003 delete, 4004 group members, 4006 leave.
     */
    public static class GroupEvents extends BaseEvent {
        private int groupId;

        /**
         * One class serves several group actions. Only the action value tells them apart, and each
         * of them carries just this groupId.
         */
        public GroupEvents(int requestId, String validationCode, int action, int groupId) {
            super(requestId, validationCode, action);
            this.groupId = groupId;
        }

        public int getGroupId() {
            return groupId;
        }
    }

    /**
     * Removes a member from a group (4005).
     */
    public static class RemoveParticipant extends BaseEvent {
        private int groupId;
        /**
         * Takes the entry id named like GroupRecipient.groupRecipientId, not a member id.
         * AddParticipants, by contrast, takes member ids.
         */
        private int groupRecipientId;

        public RemoveParticipant(int requestId, String validationCode, int action, int groupId, int groupRecipientId) {
            super(requestId, validationCode, action);
            this.groupId = groupId;
            this.groupRecipientId = groupRecipientId;
        }

        public int getGroupId() {
            return groupId;
        }

        public int getGroupRecipientId() {
            return groupRecipientId;
        }
    }

    /**
     * Adds members to a group (4008).
     */
    public static class AddParticipants extends BaseEvent {
        private int groupId;
        /**
         * The caller's list is kept as is, without a copy, so changes made to it before sending
         * show up in this request.
         */
        private ArrayList<Integer> memberIds;

        public AddParticipants(int requestId, String validationCode, int action, int groupId, ArrayList<Integer> memberIds) {
            super(requestId, validationCode, action);
            this.groupId = groupId;
            this.memberIds = memberIds;
        }

        public int getGroupId() {
            return groupId;
        }

        public ArrayList<Integer> getMemberIds() {
            return memberIds;
        }
    }

    /**
     * Mutes or unmutes a chat (5001); type 7 is a buddy, 8 a group.
     */
    public static class ToggleMuteGeneral extends BaseEvent {
        private int id;
        /**
         * As in GeneralChatEvent, type is any int sent unchecked, and id is read according to it.
         */
        private int type;
        /**
         * notify shares its name with GroupResponse.notify. The value is sent exactly as given,
         * with no toggling done here.
         */
        private boolean notify;

        public ToggleMuteGeneral(int requestId, String validationCode, int action, int id, int type, boolean notify) {
            super(requestId, validationCode, action);
            this.id = id;
            this.type = type;
            this.notify = notify;
        }

        public int getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public boolean isNotify() {
            return notify;
        }
    }

    /**
     * Shows or hides the member's online status to others (5006).
     */
    public static class UpdateOnlineStatus extends BaseEvent {
        /**
         * The request holds no member id beside the BaseEvent fields, so only the boolean and the
         * shared fields are sent.
         */
        private boolean status;

        public UpdateOnlineStatus(int requestId, String validationCode, int action, boolean status) {
            super(requestId, validationCode, action);
            this.status = status;
        }

        public boolean isStatus() {
            return status;
        }
    }

    /**
     * Turns chat notifications on or off (5008).
     */
    public static class UpdateNotificationStatus extends BaseEvent {
        /**
         * Built the same way as UpdateOnlineStatus, so only the action value distinguishes the two
         * requests.
         */
        private boolean status;

        public UpdateNotificationStatus(int requestId, String validationCode, int action, boolean status) {
            super(requestId, validationCode, action);
            this.status = status;
        }

        public boolean isStatus() {
            return status;
        }
    }

    /**
     * Tells the server the member is looking at (6001) or has left (6002) the activity sheet, so
     * live sheet changes are pushed to it.
     */
    public static class LoadedOnSheet extends BaseEvent {
        /**
         * Like GetChatEvent, this adds no fields. Only the action passed tells arriving at the
         * sheet from leaving it, so each call site has to pass the matching value.
         */
        public LoadedOnSheet(int requestId, String validationCode, int action) {
            super(requestId, validationCode, action);
        }
    }
}

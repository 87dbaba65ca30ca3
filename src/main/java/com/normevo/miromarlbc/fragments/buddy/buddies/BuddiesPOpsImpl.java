/*
 * Presents the buddy, blocked, invitation and group lists of a chat screen. Each get method
 * records the current selection, marks it in the view and posts a request over the EventBus as a
 * WebSocketEvent of type SEND. onMessageEvent later receives the socket reply and routes it by its
 * action code through handleBuddyActions. The shared selection field decides how a reply is
 * filtered and which view method shows it, so a get method must run before replies or searches are
 * handled. Replies to actions that change data trigger a fresh request for the current list, and
 * search filters the cached lists locally.
 */
package com.normevo.miromarlbc.fragments.buddy.buddies;

import android.content.Context;
import android.util.Log;

import com.iceteck.silicompressorr.SiliCompressor;
import com.kbeanie.imagechooser.api.ChosenImage;
import com.normevo.miromarlbc.dao.ChatConstants;
import com.normevo.miromarlbc.dao.Configuration;
import com.normevo.miromarlbc.fragments.buddy.recentchats.ChatsAbstractOpsImpl;
import com.normevo.miromarlbc.model.chat.BuddyResponse;
import com.normevo.miromarlbc.model.chat.GroupResponse;
import com.normevo.miromarlbc.model.chat.InvitationResponse;
import com.normevo.miromarlbc.model.chat.RecentMessage;
import com.normevo.miromarlbc.model.chat.SocketEvents;
import com.normevo.miromarlbc.model.chat.SocketResponse;
import com.normevo.miromarlbc.model.member.ChatConfigurations;
import com.normevo.miromarlbc.utils.NorthstarJSON;
import com.normevo.miromarlbc.utils.Utilities;
import com.normevo.websockets.WebSocketEvent;
import com.normevo.websockets.utils.Constants;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BuddiesPOpsImpl extends ChatsAbstractOpsImpl implements BuddiesPOps, GroupsPOps {

    private Context context;
    private BuddiesVOps buddiesVOps;
    /**
     * Holds the unblocked buddies while selection is BUDDY and the blocked ones while it is
     * BLOCKED; each 2001 reply refills it.
     */
    private ArrayList<BuddyResponse> buddies = new ArrayList<>();
    private ArrayList<BuddyResponse> blockedBuddies = new ArrayList<>();
    private ArrayList<InvitationResponse> invitationResponses = new ArrayList<>();
    private ArrayList<GroupResponse> groupResponses = new ArrayList<>();
    /**
     * Current tab. It is null until a get method, accept or reject sets it, and a switch on it
     * while null throws NullPointerException.
     */
    private ChatConstants.BUDDY_OPTION selection;

    private final ChatConfigurations chatConfigurations;
    private File file;
    private String filePath, extension;
    private int memberId;

    public BuddiesPOpsImpl(Context context, BuddiesVOps buddiesVOps, ChatConfigurations chatConfigurations, int memberId) {
        super(context);
        setContext(context);
        setBuddiesVOps(buddiesVOps);
        // May be null; configureInvitations then leaves invitations visible.
        this.chatConfigurations = chatConfigurations;
        setMemberId(memberId);
    }

    @Override
    public void getBuddies() {

        try {
            // Selection is set before sending because the 2001 reply is split into unblocked or
            // blocked buddies according to it.
            selection = ChatConstants.BUDDY_OPTION.BUDDY;
            buddiesVOps.showMarked(ChatConstants.BUDDY_OPTION.BUDDY);
            // Buddies and blocked buddies share request code 2001; only selection tells the reply
            // handler which half to keep.
            SocketEvents.GetChatEvent socketEvent = new SocketEvents.GetChatEvent(123,
                    Configuration.getInstance().getClient().getValidationCode(),
                    2001);
            EventBus.getDefault().post(new WebSocketEvent(Constants.MESSAGE_TYPES.SEND,gson.toJson(socketEvent)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getInvitations() {
        try {
            selection = ChatConstants.BUDDY_OPTION.INVITATIONS;
            buddiesVOps.showMarked(ChatConstants.BUDDY_OPTION.INVITATIONS);
            // Because selection is INVITATIONS, the 1005 reply is filtered down to buddy
            // invitations and shown as a list.
            sendEvent(new SocketEvents.GetChatEvent(123,
                    Configuration.getInstance().getClient().getValidationCode(),
                    1005));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Re-requests invitations without touching selection or the marked tab, so the 1005 reply is
     * filtered and shown for whichever tab is already current.
     */
    @Override
    public void getInvitationsWithoutSelection() {
        try {
            sendEvent(new SocketEvents.GetChatEvent(123,
                    Configuration.getInstance().getClient().getValidationCode(),
                    1005));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getBlocked() {
        try {
            selection = ChatConstants.BUDDY_OPTION.BLOCKED;
            buddiesVOps.showMarked(ChatConstants.BUDDY_OPTION.BLOCKED);
            SocketEvents.GetChatEvent socketEvent = new SocketEvents.GetChatEvent(123,
                    Configuration.getInstance().getClient().getValidationCode(),
                    2001);
            EventBus.getDefault().post(new WebSocketEvent(Constants.MESSAGE_TYPES.SEND,gson.toJson(socketEvent)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void registerEventBus() {

        try {
            // EventBus throws if the same subscriber registers twice, so repeated calls are
            // guarded; without registration onMessageEvent receives no replies.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends action 1002 with the invitation id. The passed selection decides where the follow-up
     * goes, since a 1002 reply triggers a fresh invitations request for the buddy or group side. A
     * null response is ignored.
     */
    @Override
    public void accept(InvitationResponse response, ChatConstants.BUDDY_OPTION buddy_option) {

        if (response != null) {
            try {
                selection = buddy_option;
                SocketEvents.InvitationEvent socketEvent = new SocketEvents.InvitationEvent(123,
                        Configuration.getInstance().getClient().getValidationCode(),
                        1002,response.getInvitationId());
                EventBus.getDefault().post(new WebSocketEvent(Constants.MESSAGE_TYPES.SEND,getJson(socketEvent)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same as accept but with action 1003; a 1003 reply likewise triggers a fresh invitations
     * request for the current side.
     */
    @Override
    public void reject(InvitationResponse response, ChatConstants.BUDDY_OPTION buddy_option) {
        if (response != null) {
            try {
                selection = buddy_option;
                SocketEvents.InvitationEvent socketEvent = new SocketEvents.InvitationEvent(123,
                        Configuration.getInstance().getClient().getValidationCode(),
                        1003,response.getInvitationId());
                EventBus.getDefault().post(new WebSocketEvent(Constants.MESSAGE_TYPES.SEND,getJson(socketEvent)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Filters the cached list of the current tab by a substring match on the lower-cased name,
     * matching sender name for invitations and group name for groups. An empty query restores the
     * whole cached list, and null does nothing. Example: query "ar" on buddies "Harbor" and "Pine"
     * shows only "Harbor". If the cached list is empty, the view is left as it was.
     */
    @Override
    public void search(String lowerCase) {

        if (lowerCase != null) {
            try {

                if (lowerCase.isEmpty()) {
                    switch (selection) {

                        case BUDDY:
                            buddiesVOps.showBuddies(buddies);
                            break;
                        case BLOCKED:
                            // In the BLOCKED tab the buddies field holds the blocked buddies, so
                            // this shows the right list.
                            buddiesVOps.showBlocked(buddies);
                            break;
                        case GROUPS:
                            buddiesVOps.showGroups(groupResponses);
                            break;
                        case INVITATIONS:
                        case GROUP_INVITATIONS:
                            buddiesVOps.showInvitations(invitationResponses);
                            break;
                    }
                } else {

                    if (selection == ChatConstants.BUDDY_OPTION.INVITATIONS || selection == ChatConstants.BUDDY_OPTION.GROUP_INVITATIONS) {
                        if (invitationResponses != null && !invitationResponses.isEmpty()) {
                            ArrayList<InvitationResponse> list = new ArrayList<>();
                            for (InvitationResponse buddyResponse : invitationResponses) {
                                if (buddyResponse.getSenderName().toLowerCase().contains(lowerCase)) {
                                    list.add(buddyResponse);
                                }
                            }
                            buddiesVOps.showInvitations(list);
                        }
                    } else if (selection == ChatConstants.BUDDY_OPTION.GROUPS) {
                        if (groupResponses != null && !groupResponses.isEmpty()) {
                            ArrayList<GroupResponse> list = new ArrayList<>();
                            for (GroupResponse groupResponse : groupResponses) {
                                if (groupResponse.getGroupName().toLowerCase().contains(lowerCase)) {
                                    list.add(groupResponse);
                                }
                            }
                            buddiesVOps.showGroups(list);
                        }
                    } else {
                        if (buddies != null && !buddies.isEmpty()) {
                            ArrayList<BuddyResponse> list = new ArrayList<>();
                            for (BuddyResponse buddyResponse : buddies) {
                                if (buddyResponse != null && buddyResponse.getName().toLowerCase().contains(lowerCase.toLowerCase())) {
                                    list.add(buddyResponse);
                                }
                            }

                            // Only BUDDY or BLOCKED reach here, because the invitation and group
                            // selections are handled in the branches above.
                            switch (selection) {
                                case BUDDY:
                                    buddiesVOps.showBuddies(list);
                                    break;
                                case BLOCKED:
                                    buddiesVOps.showBlocked(list);
                                    break;
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public BuddiesVOps getBuddiesVOps() {
        return buddiesVOps;
    }

    public void setBuddiesVOps(BuddiesVOps buddiesVOps) {
        this.buddiesVOps = buddiesVOps;
    }

    /**
     * Opens the group or friend picker depending on the runtime type; any other object is ignored.
     */
    @Override
    public void managePicker(Object object) {

        try {
            if (object instanceof GroupResponse) {
                buddiesVOps.showGroupPicker((GroupResponse) object);
            } else if (object instanceof BuddyResponse) {
                buddiesVOps.showFriendPicker((BuddyResponse) object);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * EventBus MAIN mode delivers this on the main thread, so the view calls run on the UI thread.
     * RECEIVED messages are parsed and dispatched by action, and NOTIFICATION_COUNT only refreshes
     * the invitation count. Other types, including the SEND events this class posts itself, match
     * no case and are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WebSocketEvent event) {

        if (event != null && event.getMessage() != null) {
            // Outgoing messages carry the client's validation code, so only the type is logged
            Log.e("B&Ds Presenter:  ", String.valueOf(event.getMessageType()));
        }
        if (event.getMessage() != null) {
            switch (event.getMessageType()) {

                case RECEIVED:
                    SocketResponse response = Utilities.getParsedSocketResponse(gson, event.getMessage());
                    handleBuddyActions(response);
                    break;
                case NOTIFICATION_COUNT:
                    try {
                        buddiesVOps.showInvitationsCountForBuddies();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    }

    @Override
    public void configureInvitations() {

        try {
            // Invitations are hidden only when a configuration exists and disables them.
            if (chatConfigurations != null && !chatConfigurations.isInvitationsEnabled()) {
                buddiesVOps.hideInvitations();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dispatches a parsed reply by action code. List replies (2001, 1005, 4007) rebuild the cached
     * lists and update the view, while the other listed codes only trigger a new request. Unknown
     * codes are ignored, and any exception, including one from a null selection, is caught and
     * printed.
     */
    private void handleBuddyActions(SocketResponse response) {

        if (response != null) {
            try {
                switch (response.getAction()) {

                    case 2001:

                        // Cleared first so each reply replaces the cache; if parsing yields null,
                        // the list stays empty and the view is not updated.
                        buddies.clear();
                        ArrayList<BuddyResponse> buddyResponses = (ArrayList<BuddyResponse>) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), BuddyResponse.class);
                        boolean isBlockedBuddiesAvailable = false;

                        if (buddyResponses != null) {
                            for (BuddyResponse buddy : buddyResponses) {

                                // Example: with selection BUDDY and three buddies, one of them
                                // blocked by you, two are cached and the blocked panel is shown;
                                // with BLOCKED, only that one is cached.
                                switch (selection) {

                                    case BUDDY:

                                        if (!buddy.isYouBlockedBuddy()) {
                                            buddies.add(buddy);
                                        } else {
                                            if (buddy.isYouBlockedBuddy()) {
                                                isBlockedBuddiesAvailable = true;
                                            }
                                        }

                                        break;

                                    case BLOCKED:

                                        if (buddy.isYouBlockedBuddy()) {
                                            buddies.add(buddy);
                                        }
                                        break;
                                }
                            }

                            switch (selection) {

                                case BUDDY:

                                    buddiesVOps.showBuddies(buddies);
                                    if (isBlockedBuddiesAvailable) {
                                        buddiesVOps.showBlockedPanel();
                                    } else {
                                        buddiesVOps.hideBlocked();
                                    }
                                    break;

                                case BLOCKED:
                                    if (buddies != null && !buddies.isEmpty()) {
                                        buddiesVOps.showBlocked(buddies);
                                    } else {
                                        // When no blocked buddies remain, getBuddies switches the
                                        // tab back to BUDDY and requests the full list instead of
                                        // showing an empty blocked view.
                                        getBuddies();
                                    }
                                    break;
                            }
                        }
                        break;

                    // Refresh whichever list is currently selected
                    case 1007:
                    case 2002:
                    case 2003:
                    case 2004:
                    case 2006:
                    case 5006:

                        switch (selection) {

                            case BUDDY:
                                getBuddies();
                                break;

                            case BLOCKED:
                                getBlocked();
                                break;

                            case GROUPS:
                                getGroups();
                                break;
                        }
                        break;

                    case 1005:

                        try {
                            // A null parse result is replaced below by a new empty list, so later
                            // searches and counts never see null.
                            invitationResponses.clear();
                            invitationResponses = (ArrayList<InvitationResponse>) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), InvitationResponse.class);

                            if (invitationResponses != null && !invitationResponses.isEmpty()) {

                                // Buddy tabs keep only buddy invitations, group tabs only group invitations
                                for (Iterator<InvitationResponse> iterator = invitationResponses.iterator(); iterator.hasNext(); ) {

                                    // Each pass calls next exactly once in either branch, so every
                                    // invitation is checked once, and removal goes through the
                                    // iterator. Example: with selection BUDDY and group ids 0, 7
                                    // and 0, the one with 7 is dropped and a count of 2 is shown.
                                    if (selection == ChatConstants.BUDDY_OPTION.INVITATIONS || selection == ChatConstants.BUDDY_OPTION.BUDDY || selection == ChatConstants.BUDDY_OPTION.BLOCKED) {
                                        InvitationResponse of = iterator.next();
                                        if (of != null && of.getGroupId() > 0) {
                                            iterator.remove();
                                        }
                                    } else {
                                        InvitationResponse of = iterator.next();
                                        if (of != null && of.getGroupId() == 0) {
                                            iterator.remove();
                                        }
                                    }
                                }

                                // Only the invitation tabs show the list; on the buddy, blocked or
                                // groups tabs just the count is passed.
                                if (selection == ChatConstants.BUDDY_OPTION.INVITATIONS || selection == ChatConstants.BUDDY_OPTION.GROUP_INVITATIONS) {
                                    buddiesVOps.showInvitations(invitationResponses);
                                } else {
                                    buddiesVOps.showInvitationsCount(invitationResponses.size());
                                }
                            } else {
                                invitationResponses = new ArrayList<>();
                                if (selection == ChatConstants.BUDDY_OPTION.INVITATIONS || selection == ChatConstants.BUDDY_OPTION.GROUP_INVITATIONS) {
                                    buddiesVOps.showInvitations(invitationResponses);
                                } else {
                                    buddiesVOps.showInvitationsCount(invitationResponses.size());
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;

                    case 1001:
                    case 1002:
                    case 1003:
                    case 1004:
                    case 1006:

                        // Selection is left unchanged, so the new 1005 reply is filtered for the
                        // same buddy or group side that was active.
                        switch (selection) {

                            case BUDDY:
                            case BLOCKED:
                            case INVITATIONS:
                                getInvitationsWithoutSelection();
                                break;

                            case GROUPS:
                            case GROUP_INVITATIONS:
                                getGroupInvitationsWithoutMark();
                                break;
                        }
                        break;

                    // Group changes always reload groups, which also switches selection to GROUPS
                    // and marks that tab.
                    case 4001:
                    case 4002:
                    case 4003:
                    case 4005:
                    case 4006:
                    case 4008:
                        getGroups();
                        break;

                    case 4007:

                        try {
                            groupResponses.clear();
                            // A null parse result is replaced by an empty list, so showGroups
                            // always receives a non-null list.
                            groupResponses = (ArrayList<GroupResponse>) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), GroupResponse.class);
                            if (groupResponses != null && !groupResponses.isEmpty()) {
                                buddiesVOps.showGroups(groupResponses);
                            } else {
                                groupResponses = new ArrayList<>();
                                buddiesVOps.showGroups(groupResponses);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;

                    case 5001:
                    case 5002:
                    case 5003:

                        switch (selection) {

                            case BUDDY:
                                getBuddies();
                                break;

                            case BLOCKED:
                                getBlocked();
                                break;

                            case GROUPS:
                                getGroups();
                                break;
                        }
                        break;

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public ArrayList<BuddyResponse> getBlockedBuddies() {
        return blockedBuddies;
    }

    public void setBlockedBuddies(ArrayList<BuddyResponse> blockedBuddies) {
        this.blockedBuddies = blockedBuddies;
    }

    /**
     * Requests groups with code 4007; the 4007 reply replaces groupResponses and shows it whatever
     * the selection is by then.
     */
    @Override
    public void getGroups() {

        try {
            selection = ChatConstants.BUDDY_OPTION.GROUPS;
            buddiesVOps.showMarked(ChatConstants.BUDDY_OPTION.GROUPS);
            SocketEvents.GetChatEvent socketEvent = new SocketEvents.GetChatEvent(123,
                    Configuration.getInstance().getClient().getValidationCode(),
                    4007);
            EventBus.getDefault().post(new WebSocketEvent(Constants.MESSAGE_TYPES.SEND,getJson(socketEvent)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the same 1005 request as buddy invitations; selection GROUP_INVITATIONS makes the reply
     * handler keep only invitations with a non-zero group id.
     */
    @Override
    public void getGroupInvitations() {
        try {
            selection = ChatConstants.BUDDY_OPTION.GROUP_INVITATIONS;
            buddiesVOps.showMarked(ChatConstants.BUDDY_OPTION.GROUP_INVITATIONS);
            SocketEvents.GetChatEvent socketEvent = new SocketEvents.GetChatEvent(123,
                    Configuration.getInstance().getClient().getValidationCode(),
                    1005);
            EventBus.getDefault().post(new WebSocketEvent(Constants.MESSAGE_TYPES.SEND,gson.toJson(socketEvent)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getGroupInvitationsWithoutMark() {
        try {
            SocketEvents.GetChatEvent socketEvent = new SocketEvents.GetChatEvent(123,
                    Configuration.getInstance().getClient().getValidationCode(),
                    1005);
            EventBus.getDefault().post(new WebSocketEvent(Constants.MESSAGE_TYPES.SEND,gson.toJson(socketEvent)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public ArrayList<GroupResponse> getGroupResponses() {
        return groupResponses;
    }

    public void setGroupResponses(ArrayList<GroupResponse> groupResponses) {
        this.groupResponses = groupResponses;
    }

    /**
     * Sends action 4002 with the group id, new name and picture, then closes all pickers without
     * waiting; the 4002 reply later makes getGroups reload the list. A null group does nothing.
     */
    @Override
    public void changeGroupName(GroupResponse groupResponse, String groupName, String groupPicture) {

        if (groupResponse != null) {
            try {
                SocketEvents.UpdateGroupName socketEvent = new SocketEvents.UpdateGroupName(123,
                        Configuration.getInstance().getClient().getValidationCode(),
                        4002, groupResponse.getGroupId(), groupName, groupPicture);
                sendEvent(socketEvent);
                buddiesVOps.hideAllPickers();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The superclass call goes first, then the current list is re-requested. Selection must
     * already be set; GROUPS or an invitation tab leaves the list as is.
     */
    @Override
    public void block(RecentMessage message) {
        super.block(message);

        switch (selection) {

            case BUDDY:
                getBuddies();
                break;

            case BLOCKED:
                getBlocked();
                break;

        }
    }

    @Override
    public void unBlock(RecentMessage message) {
        // Same order as block: the superclass call first, then a reload of the buddy or blocked
        // list.
        super.unBlock(message);

        switch (selection) {

            case BUDDY:
                getBuddies();
                break;

            case BLOCKED:
                getBlocked();
                break;
        }

    }

    @Override
    public void leaveGroup(RecentMessage message) {
        super.leaveGroup(message);
        // Reloading groups also switches selection to GROUPS.
        getGroups();
    }

    /**
     * After the superclass call, the view removes the row at the index of the first cached group
     * with the same id. groupResponses itself is not changed here, and a message without a group
     * skips the lookup.
     */
    @Override
    public void deleteGroup(RecentMessage message) {
        try {
            super.deleteGroup(message);
            buddiesVOps.hideAllPickers();
            if (groupResponses != null && !groupResponses.isEmpty() && message.getGroup() != null) {
                for (int i = 0; i < groupResponses.size(); i++) {
                    if (groupResponses.get(i).getGroupId() == message.getGroup().getGroupId()) {
                        buddiesVOps.deleteGroup(i);
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Compresses a chosen image into the directory of its original file and builds the result from
     * the compressed path and the image extension. As a side effect, filePath and extension are
     * kept in fields.
     */
    @Override
    public File getFile(Object object) {
        file = null;
        try {
            if (object != null) {
                if (object instanceof ChosenImage) {
                    ChosenImage image = (ChosenImage) object;
                    filePath = SiliCompressor.with(context).compress(image.getFilePathOriginal(), new File(image.getFilePathOriginal()).getParentFile(), false);
                    extension = image.getExtension();
                    file = Utilities.getFile(filePath, extension, 1);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A non-image argument, null or a failure returns null.
        return file;

    }

    public int getMemberId() {
        return memberId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }
}

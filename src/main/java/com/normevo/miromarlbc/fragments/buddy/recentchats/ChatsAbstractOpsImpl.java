/*
 * Turns chat list actions into socket requests. Each action builds a SocketEvents object carrying
 * the client's validation code from Configuration, serializes it to JSON with Gson and posts it on
 * the default EventBus as a SEND WebSocketEvent. The constructor sets up preferences and the
 * message DAO and registers this object on the bus; unRegisterBus undoes that. The only local
 * effects are the notify flag flipped by mute, the stored history cleared by deleteChat on a
 * background thread, and the lists written to preferences by the save methods. Subclasses supply
 * getInvitations and the rest of the presenter contract. Every failure is caught and printed, so
 * callers get no error signal.
 */
package com.normevo.miromarlbc.fragments.buddy.recentchats;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.normevo.miromarlbc.dao.Configuration;
import com.normevo.miromarlbc.dao.chat.MessagesDao;
import com.normevo.miromarlbc.dao.sqlitedb.MessageDatabase;
import com.normevo.miromarlbc.fragments.buddy.abstractchat.AbstractBuddiesPOps;
import com.normevo.miromarlbc.model.chat.BuddyResponse;
import com.normevo.miromarlbc.model.chat.GroupResponse;
import com.normevo.miromarlbc.model.chat.RecentMessage;
import com.normevo.miromarlbc.model.chat.SocketEvents;
import com.normevo.miromarlbc.utils.BasePreferenceHelper;
import com.normevo.websockets.WebSocketEvent;
import com.normevo.websockets.utils.Constants;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public abstract class ChatsAbstractOpsImpl implements AbstractBuddiesPOps {

    /**
     * Used only by the log lines in deleteChat's background threads.
     */
    private static final String TAG = ChatsAbstractOpsImpl.class.getSimpleName();
    /**
     * Taken from the message database in the constructor and used by deleteChat's background
     * threads.
     */
    public final MessagesDao messagesDao;
    /**
     * Shared serializer for getJson; public and not final, so it can be replaced after
     * construction.
     */
    public Gson gson = new Gson();
    protected Context context;
    /**
     * Stores buddies, groups and recent chats for the save methods.
     */
    private final BasePreferenceHelper prefHelper;
    private final MessageDatabase db;

    /**
     * Registration comes last, so the preference helper and DAO are already assigned if an event
     * is delivered to this object.
     */
    public ChatsAbstractOpsImpl(Context context) {
        this.context = context;
        prefHelper = new BasePreferenceHelper(context);
        db = MessageDatabase.getDatabase(context);
        messagesDao = db.messagesDao();
        registerEventBus();
    }

    /**
     * Yet to implement
     */
    @Override
    public void getContactInfo(RecentMessage item) {

    }

    /**
     * Mute Friend or Group Conversation
     */
    @Override
    public void mute(RecentMessage item) {
        // Groups and buddies are told apart by the message's isGroupMsg flag, not by which of
        // group or buddy is set; a null message throws here, is caught, and nothing is toggled.
        try {
            if (item.getMessage().isGroupMsg()) {
                if (item.getGroup() != null) {
                    // The flag is flipped before the event is built, so the request carries the
                    // new state: notify true becomes false and false is sent. The flip stays even
                    // if posting fails.
                    item.getGroup().setNotify(!item.getGroup().isNotify());

                    //Send mute unmute group events
                    SocketEvents.ToggleMuteGeneral toggleMuteDirect = new SocketEvents.ToggleMuteGeneral(123, Configuration.getInstance().getClient().getValidationCode(), 5001,
                            item.getGroup().getGroupId(), 8, item.getGroup().isNotify());
                    sendEvent(toggleMuteDirect);
                }
            } else {
                if (item.getBuddy() != null) {
                    // Same request shape as the group branch, with the buddy id and 7 in place of
                    // the group id and 8.
                    item.getBuddy().setNotify(!item.getBuddy().isNotify());
                    //Send mute unmute buddy events
                    SocketEvents.ToggleMuteGeneral toggleMuteDirect = new SocketEvents.ToggleMuteGeneral(123, Configuration.getInstance().getClient().getValidationCode(), 5001,
                            item.getBuddy().getBuddyId(), 7, item.getBuddy().isNotify());
                    sendEvent(toggleMuteDirect);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Leave a Group
     */
    @Override
    public void leaveGroup(RecentMessage item) {
        try {
            // Nothing changes locally; with a null group no request is posted.
            if (item.getGroup() != null) {
                SocketEvents.GroupEvents groupEvents = new SocketEvents.GroupEvents(123, Configuration.getInstance().getClient().getValidationCode(), 4006,
                        item.getGroup().getGroupId());
                sendEvent(groupEvents);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Delete a Group
     */
    @Override
    public void deleteGroup(RecentMessage item) {
        try {
            if (item.getGroup() != null) {
                // Differs from leaveGroup only in the code, 4003 here against 4006 there.
                SocketEvents.GroupEvents groupEvents = new SocketEvents.GroupEvents(123, Configuration.getInstance().getClient().getValidationCode(), 4003,
                        item.getGroup().getGroupId());
                sendEvent(groupEvents);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * UnFriend a Buddy
     */
    @Override
    public void unFriend(RecentMessage item) {
        try {
            if (item.getBuddy() != null) {
                // unFriend, block and unBlock build the same BuddyActions request and differ only
                // in the final code (2002, 2003, 2004); the buddy id comes before the code here,
                // unlike GroupEvents.
                SocketEvents.BuddyActions buddyActions = new SocketEvents.BuddyActions(123, Configuration.getInstance().getClient().getValidationCode(),
                        item.getBuddy().getBuddyId(), 2002);
                sendEvent(buddyActions);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Block a Buddy on Conversation
     */
    @Override
    public void block(RecentMessage item) {
        try {
            if (item.getBuddy() != null) {
                SocketEvents.BuddyActions buddyActions = new SocketEvents.BuddyActions(123, Configuration.getInstance().getClient().getValidationCode(),
                        item.getBuddy().getBuddyId(), 2003);
                sendEvent(buddyActions);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * UnBlock a Buddy
     */
    @Override
    public void unBlock(RecentMessage item) {
        try {
            if (item.getBuddy() != null) {
                SocketEvents.BuddyActions buddyActions = new SocketEvents.BuddyActions(123, Configuration.getInstance().getClient().getValidationCode(),
                        item.getBuddy().getBuddyId(), 2004);
                sendEvent(buddyActions);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void deleteChat(final RecentMessage recentMessage) {
        try {
            // Branches on isGroupMsg, as mute does; a null group or buddy in the chosen branch
            // means nothing is sent and nothing is deleted.
            if (recentMessage.getMessage().isGroupMsg()) {
                if (recentMessage.getGroup() != null) {
                    SocketEvents.GeneralChatEvent chatEvent = new SocketEvents.GeneralChatEvent(123, Configuration.getInstance().getClient().getValidationCode(), 3006,
                            recentMessage.getGroup().getGroupId(), 8);
                    sendEvent(chatEvent);
                    // Local removal starts on a new thread right after the request is posted,
                    // without waiting for any reply, so local history is cleared whatever the
                    // server answers.
                    Runnable runnableDeleteGroup = new Runnable() {
                        public void run() {
                            try {
                                Log.e(TAG, "Deleting Group Local History from DB");
                                // Client and member ids are read from Configuration when the
                                // thread runs, not when deleteChat was called.
                                messagesDao.deleteGroupHistoryLocally(Configuration.getInstance().getClient().getClientId(), Configuration.getInstance().getMember().getMemberId(), recentMessage.getGroup().getGroupId());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    };
                    new Thread(runnableDeleteGroup).start();
                }
            } else {
                if (recentMessage.getBuddy() != null) {
                    // The buddy branch keys both the request and the local delete by getMemberId,
                    // whereas unFriend, block and unBlock use getBuddyId.
                    SocketEvents.GeneralChatEvent chatEvent = new SocketEvents.GeneralChatEvent(123, Configuration.getInstance().getClient().getValidationCode(), 3006,
                            recentMessage.getBuddy().getMemberId(), 7);
                    sendEvent(chatEvent);
                    Runnable runnableDelete = new Runnable() {
                        public void run() {
                            try {
                                Log.e(TAG, "Deleting Local History from DB");
                                messagesDao.deleteBuddyChatHistoryLocally(Configuration.getInstance().getClient().getClientId(), Configuration.getInstance().getMember().getMemberId(), false, recentMessage.getBuddy().getMemberId());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    };
                    new Thread(runnableDelete).start();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends an Event based on WebSocketEvent , intended to wrap the JsonString
     */
    protected void sendEvent(Object object) {
        // Serialization happens first, so a Gson failure means nothing is posted. Delivery to the
        // socket is left to whatever subscribes to WebSocketEvent on the default bus.
        try {
            EventBus.getDefault().post(new WebSocketEvent(Constants.MESSAGE_TYPES.SEND, getJson(object)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Register Event Bus
     */
    private void registerEventBus() {
        try {
            // The isRegistered check avoids the exception EventBus throws on a second
            // registration; register also throws when the class has no @Subscribe methods, and the
            // catch absorbs that.
            if (!EventBus.getDefault().isRegistered(this))
                EventBus.getDefault().register(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unregister Event Bus
     */
    @Override
    public void unRegisterBus() {
        try {
            // Guarded so that repeated calls, or a call after a failed registration, do nothing.
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Parse object to Json String using GSON
     */
    protected String getJson(Object object) {
        if (!(gson instanceof Gson)) {
            return gson.toJson(object);
        } else {
            // Whenever gson holds an instance, serialization goes through GsonInstrumentation.
            return GsonInstrumentation.toJson(gson, object);
        }
    }

    /**
     * Get Invitations
     */
    public abstract void getInvitations();

    /**
     * Sends event to get Buddies at runtime
     */
    @Override
    public void getBuddies() {
        // Buddies and groups are requested with the same GetChatEvent and differ only in the code,
        // 2001 here and 4007 in getGroups.
        try {
            // As with the other senders, a failure here is only printed.
            SocketEvents.GetChatEvent chatEvent = new SocketEvents.GetChatEvent(123, Configuration.getInstance().getClient().getValidationCode(), 2001);
            sendEvent(chatEvent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends event to get Groups at runtime
     */
    @Override
    public void getGroups() {
        try {
            SocketEvents.GetChatEvent chatEvent = new SocketEvents.GetChatEvent(123, Configuration.getInstance().getClient().getValidationCode(), 4007);
            sendEvent(chatEvent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void saveBuddies(ArrayList<BuddyResponse> buddies) {
        try {
            // The list is passed on unchecked; unlike saveRecentChats, a null or empty list is not
            // filtered out here.
            prefHelper.putBuddies(buddies);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void saveGroups(ArrayList<GroupResponse> groups) {
        try {
            prefHelper.putGroups(groups);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void saveRecentChats(ArrayList<RecentMessage> items) {
        try {
            // A null or empty list writes nothing, so the buddies, groups and recent chats already
            // stored are left as they were.
            if (items != null && !items.isEmpty()) {
                ArrayList<BuddyResponse> buddies = new ArrayList<>();
                ArrayList<GroupResponse> groups = new ArrayList<>();
                for (RecentMessage item : items) {
                    // An item with both a buddy and a group counts only as a buddy. For example,
                    // three items holding two buddies and one group give putBuddies two entries,
                    // putGroups one and putRecentChats all three.
                    if (item.getBuddy() != null) {
                        buddies.add(item.getBuddy());
                    } else if (item.getGroup() != null) {
                        groups.add(item.getGroup());
                    }
                }
                // These guards mean a list holding only buddies never writes an empty group list
                // over the stored groups, and the reverse.
                if (!buddies.isEmpty())
                    prefHelper.putBuddies(buddies);
                if (!groups.isEmpty())
                    prefHelper.putGroups(groups);
                // The full item list is stored last, after the buddy and group lists derived from
                // it.
                prefHelper.putRecentChats(items);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}

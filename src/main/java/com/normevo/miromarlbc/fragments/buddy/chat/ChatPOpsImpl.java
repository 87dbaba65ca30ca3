/*
 * Runs the chat screen for one buddy or one group. It fills the list from the local cache and asks
 * the socket for the history on first load and again on every reconnect. It then applies socket
 * events for new, read and deleted messages, typing, blocking and group changes. Database work
 * runs through inBackground, and results return to the main thread through mainHandler before they
 * reach the view or the id sets. chatId() and isGroup() depend on the buddy or group set by
 * getMessages or handleGroupUpdate, so one of those must run before anything is sent or matched.
 * shownMessageIds lets the cache, the history and live messages meet without showing one message
 * twice.
 */
package com.normevo.miromarlbc.fragments.buddy.chat;

import android.content.Context;

import com.kbeanie.imagechooser.api.ChosenFile;
import com.normevo.miromarlbc.dao.Configuration;
import com.normevo.miromarlbc.dao.chat.MessagesDao;
import com.normevo.miromarlbc.fragments.buddy.abstractchat.AbstractChatPOpsImpl;
import com.normevo.miromarlbc.model.ImageInfo;
import com.normevo.miromarlbc.model.chat.BuddyResponse;
import com.normevo.miromarlbc.model.chat.Constants;
import com.normevo.miromarlbc.model.chat.GroupResponse;
import com.normevo.miromarlbc.model.chat.MessageResponse;
import com.normevo.miromarlbc.model.chat.SocketEvents;
import com.normevo.miromarlbc.model.chat.SocketResponse;
import com.normevo.miromarlbc.model.concierge.ConciergeReservation;
import com.normevo.miromarlbc.model.event.EventChat;
import com.normevo.miromarlbc.model.member.ChatConfigurations;
import com.normevo.miromarlbc.utils.NorthstarJSON;
import com.normevo.miromarlbc.utils.Utilities;
import com.normevo.websockets.WebSocketEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Presenter of the chat screen with one buddy or one group. Messages come from the Room cache
 * first and then from the chat socket (3008 history, 3001 new messages); every message received is
 * kept in the cache. Text and captions arrive encrypted and stay so; the view decrypts them with
 * the club's key. Codes: 3001 send, 3002 read, 3003 delete for everyone, 3008 history, 5004
 * typing.
 */
public class ChatPOpsImpl extends AbstractChatPOpsImpl implements ChatPOps {

    /**
     * STATUS_READ is written for 3002 events; STATUS_DELETED_FOR_ME is put on messages whose ids
     * are in deletedForMe when they are shown.
     */
    private static final int STATUS_READ = 2;
    private static final int STATUS_DELETED_FOR_ME = 3;
    /**
     * Milliseconds: TYPING_INTERVAL is the least gap between two 5004 events sent, and
     * TYPING_SHOWN is how long the indicator stays after the last 5004 received.
     */
    private static final long TYPING_INTERVAL = 2000;
    private static final long TYPING_SHOWN = 3000;

    private final ChatVOperations view;
    private final int memberId;
    private final int clientId;
    private final String nskey;
    private final ChatConfigurations chatConfigurations;

    /**
     * Normally only one of these is set; if both are, the group wins in isGroup and chatId.
     */
    private BuddyResponse buddy;
    private GroupResponse group;
    /**
     * Latch that makes getMessages load the cache and request history once per presenter;
     * reconnects request history through onMessageEvent instead.
     */
    private boolean historyRequested;
    /**
     * Zero means the next enableTyping call sends at once.
     */
    private long lastTypingSent;
    /**
     * Ids already added to the view, checked by showNew and filled by live 3001 messages, so
     * cache, history and live messages never add one id twice.
     */
    private final Set<Integer> shownMessageIds = new HashSet<>();
    /**
     * Ids the member deleted for themselves, filled from the database and by deleteForMe, and read
     * by showNew.
     */
    private final Set<Integer> deletedForMe = new HashSet<>();
    /**
     * Rows shown before the server stored them (file messages), by their message body.
     */
    private final Map<String, Integer> pendingRows = new HashMap<>();
    /**
     * One shared instance, so that removeCallbacks can cancel a hide still pending before a new
     * one is posted.
     */
    private final Runnable hideTyping = new Runnable() {
        @Override
        public void run() {
            view.hideTyping();
        }
    };

    public ChatPOpsImpl(Context context, ChatVOperations view, int memberId, int clientId, String nskey, ChatConfigurations chatConfigurations) {
        super(context);
        this.view = view;
        this.memberId = memberId;
        this.clientId = clientId;
        this.nskey = nskey;
        this.chatConfigurations = chatConfigurations;
    }

    private boolean isGroup() {
        return group != null;
    }

    private int chatId() {
        // Returns 0 while neither a group nor a buddy is set, so events sent before getMessages
        // carry chat id 0.
        return group != null ? group.getGroupId() : buddy != null ? buddy.getMemberId() : 0;
    }

    private String validationCode() {
        // Read from Configuration on every call rather than kept, so each event carries the
        // current client's code.
        return Configuration.getInstance().getClient().getValidationCode();
    }

    // ---- loading

    @Override
    public void getDeletedMessages() {
        inBackground(new Runnable() {
            @Override
            public void run() {
                try {
                    // Runs on a background thread; a database failure is printed and leaves
                    // deletedForMe unchanged.
                    final List<MessageResponse> deleted = messagesDao.getAllDeletedMessagesForMe(clientId, memberId);
                    // The set is filled on the main thread, where showNew reads it; messages shown
                    // before this runs are not marked deleted.
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            for (MessageResponse message : deleted) {
                                deletedForMe.add(message.getMessageId());
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The first call shows the cached messages and asks the socket for the history; later calls
     * (scrolling to the top) have nothing older to add, as the history comes whole.
     */
    @Override
    public void getMessages(Object object) {
        // An object of any other type leaves buddy and group as they were, but a first call still
        // loads with them.
        if (object instanceof GroupResponse) {
            group = (GroupResponse) object;
        } else if (object instanceof BuddyResponse) {
            buddy = (BuddyResponse) object;
        }
        if (historyRequested) {
            return;
        }
        historyRequested = true;
        // The cache is read before history is requested; both paths end in showNew, which skips
        // ids already shown, so whichever arrives second adds only what is new.
        retrieveHistory(chatId(), messagesDao);
        SocketEvents.MessageEvent history = new SocketEvents.MessageEvent(123, validationCode(), 3008, chatId(), isGroup(), null);
        sendEvent(history);
        manageBuddyStatus();
    }

    @Override
    public void retrieveHistory(final int chatId, final MessagesDao messagesDao) {
        // Captured on the calling thread so the background query uses the chat type as it was when
        // asked.
        final boolean group = isGroup();
        inBackground(new Runnable() {
            @Override
            public void run() {
                try {
                    final List<MessageResponse> cached = messagesDao.getAllMessageHistory(clientId, memberId, group, chatId);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Copied because showNew takes an ArrayList and the DAO returns a
                            // List.
                            showNew(new ArrayList<>(cached));
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Shows the messages not on screen yet, in order, below the ones shown.
     */
    private void showNew(ArrayList<MessageResponse> messages) {
        // Example: with ids 4 and 5 already shown and a list of 4, 5 and 6, only 6 is added and
        // the list scrolls to it; an empty list with nothing shown shows the empty-chat view.
        boolean added = false;
        for (MessageResponse message : messages) {
            if (shownMessageIds.contains(message.getMessageId())) {
                continue;
            }
            // The message object itself is given the deleted status, so the view draws it as
            // deleted instead of skipping it.
            if (deletedForMe.contains(message.getMessageId())) {
                message.setStatus(STATUS_DELETED_FOR_ME);
            }
            shownMessageIds.add(message.getMessageId());
            view.showSingleMessage(message);
            added = true;
        }
        // The adapter is refreshed once for the whole batch instead of once per message.
        if (added) {
            view.notifyAdapter(true);
            view.notifyAtLast();
        } else if (shownMessageIds.isEmpty()) {
            view.showEmptyChat();
        }
    }

    @Override
    public void loadMore(BuddyResponse buddyResponse) {
        getMessages(buddyResponse);
    }

    @Override
    public void configureChat() {
        manageBuddyStatus();
    }

    /**
     * A buddy who blocked the member, or whom the member blocked, cannot be written to.
     */
    @Override
    public void manageBuddyStatus() {
        // Blocking either way disables sending even if a group is also set, since the buddy is
        // checked first.
        if (buddy != null && (buddy.isBuddyBlockedYou() || buddy.isYouBlockedBuddy())) {
            view.disableSendMessage();
        } else if (group != null && group.getRecipientStatus() != 0 && group.getRecipientStatus() != 1) {
            view.disableSendMessage();
        } else {
            view.enableSendMessageButton();
        }
    }

    @Override
    public void manageChatHeader(MessageResponse messageResponse) {
        view.showHeader(messageResponse);
    }

    @Override
    public void handleGroupUpdate(GroupResponse groupResponse) {
        if (groupResponse != null) {
            group = groupResponse;
            manageBuddyStatus();
        }
    }

    // ---- sending

    @Override
    public void sendMessage(MessageResponse response) {
        // Null or empty bodies are dropped without any event.
        if (response == null || response.getMessage() == null || response.getMessage().isEmpty()) {
            return;
        }
        // Type 0 is sent as type 1, the plain text type that also clears the chat box when it
        // comes back.
        if (response.getMessageType() == 0) {
            response.setMessageType(1);
        }
        SocketEvents.SendMessage message = new SocketEvents.SendMessage(123, validationCode(), 3001,
                response.getMessage(), response.getRecipientId(), response.getMessageType(), response.isGroupMsg());
        sendEvent(message);
    }

    @Override
    public void sendTempMessage(int position, MessageResponse response) {
        // The row is remembered by body so that the stored copy coming back in 3001 can replace
        // it; a second pending message with the same body replaces the first's position.
        pendingRows.put(response.getMessage(), position);
        view.showSingleMessage(response);
        view.notifyAdapter(true);
        view.notifyAtLast();
    }

    @Override
    public void insertSingleMessage(final MessageResponse message, final MessagesDao messagesDao) {
        // The client, member and chat keys are stamped on before insert, so the cache queries
        // keyed by them find the row.
        message.setClientId(clientId);
        message.setLoginMemberId(memberId);
        message.setFriendId(chatId());
        inBackground(new Runnable() {
            @Override
            public void run() {
                try {
                    messagesDao.insertMessage(message);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void updateMessageStatus(final ArrayList<MessageResponse> messages, int status) {
        // Statuses change on the calling thread at once, so the next adapter refresh shows them
        // before the database is written.
        for (MessageResponse message : messages) {
            message.setStatus(status);
        }
        inBackground(new Runnable() {
            @Override
            public void run() {
                for (MessageResponse message : messages) {
                    // Each message has its own try, so one failed update does not stop the rest.
                    try {
                        message.setClientId(clientId);
                        message.setLoginMemberId(memberId);
                        messagesDao.updateMessage(message);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    // ---- typing

    @Override
    public void enableTyping(int chatId, boolean status) {
        long now = System.currentTimeMillis();
        // Example: a call at 10000 ms sends and stores 10000; one at 11500 is skipped (gap 1500);
        // one at 12001 sends (gap 2001). The strict check means a gap of exactly 2000 is skipped.
        if (status && now - lastTypingSent > TYPING_INTERVAL) {
            lastTypingSent = now;
            sendEvent(new SocketEvents.MessageEvent(123, validationCode(), 5004, chatId, isGroup(), null));
        }
    }

    @Override
    public void disableTyping(int chatId, boolean status) {
        // Resetting to 0 makes the next keystroke send a typing event straight away.
        lastTypingSent = 0;
    }

    @Override
    public void holdForTyping(int chatId, boolean status) {
    }

    // ---- selection and deleting

    public void clearSelection(List<MessageResponse> messages) {
        // A null list only closes the popup and refreshes the adapter.
        if (messages != null) {
            for (MessageResponse message : messages) {
                message.setSelected(false);
            }
        }
        view.dismissPopUp();
        view.notifyAdapter(true);
    }

    @Override
    public void deleteForMe(ArrayList<MessageResponse> messages, int status) {
        for (MessageResponse message : messages) {
            message.setStatus(status);
            message.setSelected(false);
            // Adding the id keeps the message marked as deleted if history or the cache brings it
            // again.
            deletedForMe.add(message.getMessageId());
            markDeleteInLocalDb(status, message.getMessageId(), messagesDao);
        }
        view.notifyAdapter(true);
    }

    @Override
    public void deleteMessagesForEveryOne(ArrayList<MessageResponse> messages, int status) {
        ArrayList<Integer> ids = new ArrayList<>();
        ArrayList<MessageResponse> own = new ArrayList<>();
        for (MessageResponse message : messages) {
            // Only the member's own messages are sent and given the status; others in the
            // selection are just unselected.
            if (message.getSenderId() == memberId) {
                ids.add(message.getMessageId());
                own.add(message);
                message.setStatus(status);
            }
            message.setSelected(false);
        }
        // No event is sent when none of the selected messages were the member's.
        if (!ids.isEmpty()) {
            sendEvent(new SocketEvents.MessageEvent(123, validationCode(), 3003, chatId(), isGroup(), ids));
        }
        // Only the member's own messages are written to the cache with the new status.
        updateMessageStatus(own, status);
        view.notifyAdapter(true);
    }

    @Override
    public void markDeleteInLocalDb(final int status, final int messID, final MessagesDao messagesDao) {
        inBackground(new Runnable() {
            @Override
            public void run() {
                try {
                    messagesDao.markDeleteLocally(status, clientId, memberId, messID);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void applyDateHeaders(ArrayList<MessageResponse> messages) {
        view.clearHeaders(messages);
    }

    // ---- files and previews

    @Override
    public void managePicker() {
        view.showPicker();
    }

    @Override
    public void pickImageFromCamera() {
        view.hidePicker();
        view.showCameraDialog();
    }

    @Override
    public void pickImageFromGallery() {
        view.hidePicker();
        view.showGallery();
    }

    @Override
    public void pickVideoFromCamera() {
        view.hidePicker();
        view.showVideoFromCamera();
    }

    @Override
    public void pickVideoFromGallery() {
        view.hidePicker();
        view.showVideoGallery();
    }

    @Override
    public void pickFromDocument() {
        view.hidePicker();
        view.showDocumentPicker();
    }

    /**
     * A chosen document, copied into the chat folder under its upload name.
     */
    @Override
    public File getFile(Object object) {
        // A ChosenFile brings its own extension; a plain File gets one from its name.
        if (object instanceof ChosenFile) {
            ChosenFile chosen = (ChosenFile) object;
            return Utilities.getFile(chosen.getFilePath(), chosen.getExtension(), memberId);
        }
        if (object instanceof File) {
            File file = (File) object;
            String name = file.getName();
            // Example: "clip.mp4" gives ".mp4", "a.b.pdf" gives ".pdf", and a name with no dot
            // gives "".
            return Utilities.getFile(file.getAbsolutePath(), name.contains(".") ? name.substring(name.lastIndexOf('.')) : "", memberId);
        }
        // Any other object yields null, which getVideoPath takes as nothing to send.
        return null;
    }

    @Override
    public void getVideoPath(Object object) {
        if (object instanceof File) {
            getVideoPath((File) object);
        }
    }

    /**
     * Videos are sent as picked (no compression here).
     */
    @Override
    public void getVideoPath(File file) {
        // Goes through getFile so the video is copied like a document before onVideoCompressed
        // gets it.
        File copy = getFile(file);
        if (copy != null) {
            view.onVideoCompressed(copy);
        }
    }

    /**
     * Opens what a message holds: a photo, a video, a document, or a shared reservation.
     */
    @Override
    public void handlePreview(MessageResponse messageResponse) {
        try {
            // Types 2, 3 and 4 carry a JSON body whose "filename" names a file under the chat data
            // folder; a body that is not JSON throws and is only printed.
            switch (messageResponse.getMessageType()) {
                case 2:
                case 3:
                case 4: {
                    JSONObject body = new JSONObject(messageResponse.getMessage());
                    File file = Utilities.getChatFile(Constants.CHAT_FILE_ROOT_DATA + body.getString("filename"));
                    // A missing local file means the download has not finished, so the user is
                    // told and nothing opens.
                    if (!file.exists()) {
                        view.showMessage("The file is still downloading");
                    } else if (messageResponse.getMessageType() == 2) {
                        ImageInfo imageInfo = new ImageInfo();
                        imageInfo.setImageUrl(file.getAbsolutePath());
                        imageInfo.setTitle("Photo");
                        view.showPicture(imageInfo);
                    } else if (messageResponse.getMessageType() == 3) {
                        view.playVideo(file.getAbsolutePath());
                    } else {
                        view.showDocument(file.getAbsolutePath());
                    }
                    break;
                }
                // These types carry an EventChat body; only its reservation id and the message
                // type are passed on, and 210 and any other type in this group open activity
                // details.
                case 21:
                case 23:
                case 32:
                case 210: {
                    EventChat eventChat = gson.fromJson(messageResponse.getMessage(), EventChat.class);
                    ConciergeReservation reservation = new ConciergeReservation();
                    reservation.setReservationId(eventChat.getReservationId());
                    reservation.setActivityType(messageResponse.getMessageType());
                    if (messageResponse.getMessageType() == 21) {
                        view.navigateToTeeTimeDetails(reservation);
                    } else if (messageResponse.getMessageType() == 23) {
                        view.navigateToEventDetails(reservation);
                    } else if (messageResponse.getMessageType() == 32) {
                        view.navigateToDiningDetails(reservation);
                    } else {
                        view.navigateToActivitiesDetails(reservation);
                    }
                    break;
                }
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // ---- what the socket says

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WebSocketEvent event) {
        // Runs on the main thread by its Subscribe mode, so the view calls reached from here
        // happen there.
        if (event == null || event.getMessage() == null) {
            return;
        }
        switch (event.getMessageType()) {
            case RECEIVED:
                handleActions(Utilities.getParsedSocketResponse(gson, event.getMessage()));
                break;
            case CONNECTION_OPENED:
                // Messages sent while away come with the history.
                sendEvent(new SocketEvents.MessageEvent(123, validationCode(), 3008, chatId(), isGroup(), null));
                break;
            default:
                break;
        }
    }

    /**
     * The cast is unchecked because the JSON helper returns Object; a parse that gives the wrong
     * shape throws and is caught below.
     */
    @SuppressWarnings("unchecked")
    private void handleActions(SocketResponse response) {
        if (response == null) {
            return;
        }
        try {
            switch (response.getAction()) {
                case 3001: {
                    // A failed send shows the server's message text and adds no row.
                    if (!response.isValid()) {
                        view.showMessage(response.getMessage());
                        break;
                    }
                    MessageResponse message = (MessageResponse) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), MessageResponse.class);
                    if (message == null || !inThisChat(message)) {
                        break;
                    }
                    insertSingleMessage(message, messagesDao);
                    // Recorded before showing so that a later 3008 history does not add the same
                    // message again.
                    shownMessageIds.add(message.getMessageId());
                    // Only the member's own messages can match a pending row; the body is the key,
                    // so the server must echo the exact text sent.
                    Integer row = message.getSenderId() == memberId ? pendingRows.remove(message.getMessage()) : null;
                    if (row != null) {
                        view.updateTempMessage(row, message);
                        view.notifyChatUpdate(row);
                    } else {
                        view.hideEmptyChat();
                        view.showSingleMessage(message);
                        view.notifyAdapter(true);
                        view.notifyAtLast();
                    }
                    // Only a plain text message clears the input; file messages leave it as it is.
                    if (message.getSenderId() == memberId) {
                        if (message.getMessageType() == 1) {
                            view.clearChatBox();
                        }
                    } else {
                        // A message from the other side ends their typing indicator and is marked
                        // read at once with its own 3002.
                        view.hideTyping();
                        markRead(message);
                    }
                    break;
                }
                case 3008: {
                    ArrayList<MessageResponse> history = (ArrayList<MessageResponse>) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), MessageResponse.class);
                    if (history == null) {
                        break;
                    }
                    ArrayList<MessageResponse> unread = new ArrayList<>();
                    for (MessageResponse message : history) {
                        // Example: from a history of three, two from the buddy with status 1 and
                        // one own, the two are collected and acknowledged in one 3002 event after
                        // all three are cached.
                        if (message.getSenderId() != memberId && message.getStatus() == 1) {
                            unread.add(message);
                        }
                        insertSingleMessage(message, messagesDao);
                    }
                    showNew(history);
                    if (!unread.isEmpty()) {
                        ArrayList<Integer> ids = new ArrayList<>();
                        for (MessageResponse message : unread) {
                            ids.add(message.getMessageId());
                        }
                        sendEvent(new SocketEvents.MessageEvent(123, validationCode(), 3002, chatId(), isGroup(), ids));
                    }
                    break;
                }
                case 3002:
                case 3003: {
                    ArrayList<MessageResponse> changed = (ArrayList<MessageResponse>) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), MessageResponse.class);
                    if (changed == null) {
                        break;
                    }
                    // The view only hears of messages in this chat, but the cache update below
                    // covers the whole list.
                    for (MessageResponse message : changed) {
                        if (!inThisChat(message)) {
                            continue;
                        }
                        if (response.getAction() == 3002) {
                            view.updateStatus(message);
                        } else {
                            view.deleteMessage(message);
                        }
                    }
                    // Read events store STATUS_READ; delete-for-everyone events store 7.
                    updateMessageStatus(changed, response.getAction() == 3002 ? STATUS_READ : 7);
                    break;
                }
                case 5004: {
                    JSONObject typing = new JSONObject(gson.toJson(response.getResponse()));
                    boolean groupTyping = typing.optBoolean("isGroupMsg");
                    // Group typing matches the group by recipientId; direct typing matches the
                    // buddy by senderId. Example: buddy 9 typing to the member shows "typing...",
                    // and in group 12 a sender named Ann shows "Ann is typing...".
                    boolean here = groupTyping ? isGroup() && typing.optInt("recipientId") == chatId()
                            : !isGroup() && typing.optInt("senderId") == chatId();
                    if (here) {
                        view.showTyping((groupTyping ? typing.optString("senderName") + " is " : "") + "typing...");
                        // Removing the pending hide before posting a new one keeps the indicator
                        // up until 3000 ms after the last typing event.
                        mainHandler.removeCallbacks(hideTyping);
                        mainHandler.postDelayed(hideTyping, TYPING_SHOWN);
                    }
                    break;
                }
                case 2003:
                case 2004: {
                    BuddyResponse changed = (BuddyResponse) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), BuddyResponse.class);
                    // Only the block flags are copied onto the current buddy, so its other fields
                    // stay as loaded.
                    if (buddy != null && changed != null && changed.getMemberId() == buddy.getMemberId()) {
                        buddy.setBuddyBlockedYou(changed.isBuddyBlockedYou());
                        buddy.setYouBlockedBuddy(changed.isYouBlockedBuddy());
                        manageBuddyStatus();
                    }
                    break;
                }
                case 4002:
                case 4006:
                case 4005:
                case 4003: {
                    GroupResponse changed = (GroupResponse) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), GroupResponse.class);
                    if (group != null && changed != null && changed.getGroupId() == group.getGroupId()) {
                        // For 4003 the recipient status is forced to 2, so manageBuddyStatus
                        // disables sending for this group.
                        if (response.getAction() == 4003) {
                            changed.setRecipientStatus(2);
                        }
                        handleGroupUpdate(changed);
                    }
                    break;
                }
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Example: with member 5 talking to buddy 9, direct messages 5 to 9 and 9 to 5 match, while 5
     * to 7, or any group message, does not.
     */
    private boolean inThisChat(MessageResponse message) {
        if (isGroup()) {
            return message.isGroupMsg() && message.getRecipientId() == chatId();
        }
        return !message.isGroupMsg()
                && ((message.getSenderId() == memberId && message.getRecipientId() == chatId())
                || (message.getSenderId() == chatId() && message.getRecipientId() == memberId));
    }

    /**
     * Acknowledges one message with its own 3002 event, tagged with the current chat's id and
     * type.
     */
    private void markRead(MessageResponse message) {
        ArrayList<Integer> ids = new ArrayList<>();
        ids.add(message.getMessageId());
        sendEvent(new SocketEvents.MessageEvent(123, validationCode(), 3002, chatId(), isGroup(), ids));
    }
}

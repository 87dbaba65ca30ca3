/*
 * Sends chat settings switch changes over the socket and, on the matching reply, pushes the value
 * back into the view. Each update method records the value, then sends an event carrying the
 * client's validation code and an action code. onMessageEvent parses received socket messages, and
 * handleActions matches on that action code and hands the recorded value to ChatSettingsVOps. The
 * value applied comes from this object's fields, not from the reply, so if two toggles go out
 * before a reply, the reply applies the later one.
 */
package com.normevo.miromarlbc.fragments.buddy.chatsettings;

import android.content.Context;
import android.util.Log;

import com.normevo.miromarlbc.dao.Configuration;
import com.normevo.miromarlbc.fragments.buddy.buddies.BuddiesPOpsImpl;
import com.normevo.miromarlbc.fragments.buddy.recentchats.ChatsAbstractOpsImpl;
import com.normevo.miromarlbc.model.chat.SocketEvents;
import com.normevo.miromarlbc.model.chat.SocketResponse;
import com.normevo.miromarlbc.utils.Utilities;
import com.normevo.websockets.WebSocketEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChatSettingsPOpsImpl extends ChatsAbstractOpsImpl implements ChatSettingsPOps {
    private final ChatSettingsVOps chatSettingsVOps;
    /**
     * Last value sent by updateShowOthersOnlineStatus; handleActions applies it for action 5006.
     */
    private boolean status;
    /**
     * Last value sent by updateShowNotifications; handleActions applies it for action 5008.
     */
    private boolean notificationsStatus;

    public ChatSettingsPOpsImpl(Context context, ChatSettingsVOps chatSettingsVOps) {
        super(context);
        this.chatSettingsVOps = chatSettingsVOps;
    }


    @Override
    public void updateShowOthersOnlineStatus(boolean status) {


        try {
            this.status = status;
            // The value is recorded before sending so it is in place when the 5006 reply comes
            // back; if the send fails, the value stays recorded anyway.
            SocketEvents.UpdateOnlineStatus updateOnlineStatus = new SocketEvents.UpdateOnlineStatus(123, Configuration.getInstance().getClient().getValidationCode(), 5006, status);
            sendEvent(updateOnlineStatus);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void updateShowNotifications(boolean status) {

        try {
            this.notificationsStatus = status;
            SocketEvents.UpdateNotificationStatus updateNotificationStatus = new SocketEvents.UpdateNotificationStatus(123, Configuration.getInstance().getClient().getValidationCode(), 5008, status);
            sendEvent(updateNotificationStatus);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getInvitations() {

    }

    /**
     * EventBus delivers this on the main thread, so the view callbacks from handleActions run on
     * the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WebSocketEvent event) {
        if (event != null && event.getMessage() != null)
            Log.e(BuddiesPOpsImpl.class.getSimpleName(), event.getMessage());

        if (event.getMessage() != null) {
            // Only received messages are parsed; other message types are ignored.
            switch (event.getMessageType()) {
                case RECEIVED:
                    SocketResponse response = Utilities.getParsedSocketResponse(gson, event.getMessage());
                    handleActions(response);
                    break;
                default:
                    break;
            }
        }
    }


    private void handleActions(SocketResponse response) {
        // A message that parses to no response is dropped, and actions other than the two setting
        // codes are ignored.
        if (response == null) return;
        try {

            switch (response.getAction()) {
                case 5006:
                    try {
                        chatSettingsVOps.updateOthersOnlineProperty(status);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 5008:
                    try {
                        chatSettingsVOps.updateNotificationsProperty(notificationsStatus);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

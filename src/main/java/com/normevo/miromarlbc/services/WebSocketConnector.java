package com.normevo.miromarlbc.services;

import com.normevo.miromarlbc.activities.MainActivity;
import com.normevo.miromarlbc.callbacks.OnFetchData;
import com.normevo.miromarlbc.dao.Response;
import com.normevo.miromarlbc.dao.member.MemberManager;
import com.normevo.miromarlbc.utils.ChatConnectionWatchDog;
import com.normevo.websockets.WebSocketEvent;
import com.normevo.websockets.WebSocketListener;
import com.normevo.websockets.utils.Constants;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Keeps the signed-in member connected to the chat socket while the main screen lives: asks the
 * club for the socket's address, opens it for the member, and on every watch dog heart beat opens
 * it again if it was closed or failed.
 */
public class WebSocketConnector {

    private final MainActivity activity;
    private ChatConnectionWatchDog watchDog;
    private String url;
    private int generation;

    public WebSocketConnector(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Fetches the socket address and connects as the given member.
     */
    public void start(final int memberId) {
        final int request = ++generation;
        new MemberManager(activity).getWebSocketUrl(new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                try {
                    if (request == generation && response.isValid() && response.getResponse() instanceof String) {
                        url = response.getResponse() + "?memberId=" + memberId;
                        if (!EventBus.getDefault().isRegistered(WebSocketConnector.this)) {
                            EventBus.getDefault().register(WebSocketConnector.this);
                        }
                        WebSocketListener.getInstance(url);
                        watchDog = new ChatConnectionWatchDog(activity);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Subscribe
    public void onMessageEvent(WebSocketEvent event) {
        if (event == null) {
            return;
        }
        // A closed or failed socket clears the listener's instance; the next beat opens a new one.
        if (event.getMessageType() == Constants.MESSAGE_TYPES.HEART_BEAT
                && url != null && WebSocketListener.instance == null) {
            WebSocketListener.getInstance(url);
        }
        // Requests made before the socket opened were dropped, so the open screens ask again.
        if (event.getMessageType() == Constants.MESSAGE_TYPES.CONNECTION_OPENED) {
            EventBus.getDefault().post(new WebSocketEvent(Constants.MESSAGE_TYPES.REFRESH_SCREEN, ""));
        }
    }

    /**
     * Stops the watch dog and closes the socket.
     */
    public void stop() {
        generation++;
        try {
            if (watchDog != null) {
                watchDog.stopWatchDog();
            }
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
            if (WebSocketListener.instance != null) {
                WebSocketListener.instance.disconnect();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

package com.normevo.miromarlbc.fragments.buddy.abstractchat;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.normevo.miromarlbc.dao.chat.MessagesDao;
import com.normevo.miromarlbc.dao.sqlitedb.MessageDatabase;
import com.normevo.websockets.WebSocketEvent;
import com.normevo.websockets.utils.Constants;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of the chat screen's presenter: it registers on the EventBus when built, sends socket
 * requests as SEND events, and runs message-cache work off the main thread.
 */
public abstract class AbstractChatPOpsImpl {

    protected final Context context;
    protected final Gson gson = new Gson();
    protected final MessagesDao messagesDao;
    protected final Handler mainHandler = new Handler(Looper.getMainLooper());

    public AbstractChatPOpsImpl(Context context) {
        this.context = context;
        messagesDao = MessageDatabase.getDatabase(context).messagesDao();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Posts the request as JSON for the socket to send.
     */
    protected void sendEvent(Object event) {
        try {
            EventBus.getDefault().post(new WebSocketEvent(Constants.MESSAGE_TYPES.SEND, gson.toJson(event)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs message-cache work on its own thread (Room refuses the main thread).
     */
    protected void inBackground(Runnable runnable) {
        new Thread(runnable).start();
    }

    public void unRegisterBus() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}

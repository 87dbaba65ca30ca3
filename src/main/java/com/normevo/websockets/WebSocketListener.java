/*
 * Wraps one OkHttp WebSocket connection and bridges it to the default EventBus in both directions.
 * Socket callbacks become posted WebSocketEvents, and SEND or DISCONNECT events posted by others
 * are applied to the socket. The constructor starts connecting and registers for events, and
 * onOpen stores the socket that isConnected and sendMessage check. A close or failure runs
 * resetClient, which posts a disconnect event, unregisters, cancels calls and clears the shared
 * instance so that the next getInstance call builds a fresh listener.
 */
package com.normevo.websockets;

import android.util.Log;

import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation;
import com.normevo.websockets.utils.Constants;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;

import okio.ByteString;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class WebSocketListener extends okhttp3.WebSocketListener implements WebSocketOperations {
    private String TAG = "WebSocketListener";

    private WebSocket webSocket;
    private OkHttpClient client;
    private Request request;
    
    public static volatile WebSocketListener instance;

    /**
     * Creates the shared listener on first use. A listener whose client stayed null, because the
     * url was null or empty or construction threw, is returned but not stored, so a later call
     * tries again.
     */
    public static synchronized WebSocketListener getInstance(String url){
        if(instance == null) {
            WebSocketListener created = new WebSocketListener(url);
            if(created.client == null)
                return created;
            instance = created;
        }
        return instance;
    }

    public WebSocketListener(String url)
    {    try {
        if(url!=null && !url.isEmpty()) {
            client = new OkHttpClient();
            
            Request.Builder builder = new Request.Builder().url(url);
            // builder is always a Request.Builder here, so the request is built through
            // OkHttp3Instrumentation.
            request = !(builder instanceof Request.Builder) ? builder.build() : OkHttp3Instrumentation.build((Request.Builder)builder);
            // Connecting happens asynchronously, and the webSocket field stays null until onOpen,
            // so sends made before then are dropped.
            client.newWebSocket(request, this);
            // After registering, this listener also receives the events it posts itself, such as
            // RECEIVED. onMessageEvent only logs those.
            EventBus.getDefault().register(this);
        }
    } catch (Exception e) {
        // A null client marks this listener as failed, so getInstance does not cache it.
        client = null;
        e.printStackTrace();
    }
    }

    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        super.onOpen(webSocket, response);
        try {
            this.webSocket = webSocket;
            onMessageInfo(response.message());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClosed(WebSocket webSocket, int code, String reason) {
        super.onClosed(webSocket, code, reason);
        try {
            // Clearing the reference makes isConnected false, so later SEND and DISCONNECT events
            // are ignored.
            this.webSocket = null;
            writeLog("Closed: " + reason);
            resetClient();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void resetClient() {
        try {
            EventBus.getDefault().post(new WebSocketEvent(Constants.MESSAGE_TYPES.CONNECTION_DISCONNECTED, null));
            EventBus.getDefault().unregister(this);
            client.dispatcher().cancelAll();
            client = null;
            // Locks the same class monitor as getInstance. It clears the cache only if this object
            // is still the cached one, so a newer listener is left in place.
            synchronized (WebSocketListener.class) {
                if (instance == this)
                    instance = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClosing(WebSocket webSocket, int code, String reason) {
        super.onClosing(webSocket, code, reason);
        writeLog("Closing: " + reason);
        // Answers the peer's close with normal closure code 1000, which completes the handshake
        // and leads to onClosed.
        webSocket.close(1000, null);
    }

    @Override
    public void onFailure(WebSocket webSocket, Throwable t, Response response) {
        super.onFailure(webSocket, t, response);
        writeLog("Failure: " + response);
        // resetClient runs first, so subscribers see CONNECTION_DISCONNECTED before ERROR. This
        // listener has already unregistered, so it does not receive its own ERROR event.
        resetClient();
        onMessageError("Unable to connect" + response);
    }

    @Override
    public void onMessage(WebSocket webSocket, String text) {
        super.onMessage(webSocket, text);
        onMessageReceived(text);
        writeLog("OnMessage received: " + text);
    }

    @Override
    public void onMessage(WebSocket webSocket, ByteString bytes) {
        super.onMessage(webSocket, bytes);
    }

    @Override
    public void sendMessage(String message) {
        try {
            if (message != null && !message.isEmpty() && client != null && webSocket != null) {
                webSocket.send(message);
                writeLog(message);
            }
        } catch(Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onMessageReceived(String message) {
        try {
            EventBus.getDefault().post(new WebSocketEvent(Constants.MESSAGE_TYPES.RECEIVED, message));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onMessageError(String message) {
        try {
            EventBus.getDefault().post(new WebSocketEvent(Constants.MESSAGE_TYPES.ERROR, message));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onMessageInfo(String message) {
        try {
            EventBus.getDefault().post(new WebSocketEvent(Constants.MESSAGE_TYPES.CONNECTION_OPENED, message));
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void disconnect() {
        try {
            // If the socket never opened, webSocket is null, and the resulting exception is only
            // printed.
            webSocket.close(1000, "App killed");
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public boolean isConnected() {
        return webSocket != null;
    }



    private void writeLog(String message){
        try {
            // The tag always carries " Sending: ", even for close and received-message logs.
            Log.i(TAG + " Sending: ", message);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Subscribe
    public void onMessageEvent(WebSocketEvent event){
        try {
            if(event.getMessage() != null)
                Log.e(TAG, event.getMessage());
            // Events are acted on only while a socket is stored. Other types, including the
            // RECEIVED events this listener posts itself, reach the default branch and do nothing.
            if(isConnected()) {
                switch (event.getMessageType()) {
                    case SEND:
                        sendMessage(event.getMessage());
                        break;
                    case DISCONNECT:
                        disconnect();
                        break;
                    default:
                        break;
                }
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }
}

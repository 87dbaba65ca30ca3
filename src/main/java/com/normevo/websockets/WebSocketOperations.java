package com.normevo.websockets;

/**
 * What the chat socket offers its callers.
 */
public interface WebSocketOperations {
    void sendMessage(String message);

    void onMessageReceived(String message);

    void onMessageError(String message);

    void onMessageInfo(String message);

    void disconnect();

    boolean isConnected();
}

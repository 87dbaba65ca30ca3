package com.normevo.websockets.utils;

/**
 * Constants of the chat socket.
 */
public class Constants {

    /**
     * Kinds of WebSocketEvent posted on the EventBus.
     */
    public enum MESSAGE_TYPES {
        SEND,
        RECEIVED,
        ERROR,
        CONNECTION_OPENED,
        CONNECTION_DISCONNECTED,
        HEART_BEAT,
        REFRESH_SCREEN,
        REFRESH_INDEX,
        LOTTERY_ALTERNATE_TIMINGS,
        NOTIFICATION_COUNT,
        NAVIGATE_BACK,
        DISCONNECT
    }
}

package com.normevo.websockets;

import com.normevo.websockets.utils.Constants;

/**
 * An event on the EventBus between the app and the chat socket: a message type and its text.
 */
public class WebSocketEvent {
    private Constants.MESSAGE_TYPES messageType;
    private String message;

    public WebSocketEvent(Constants.MESSAGE_TYPES messageType, String message) {
        this.messageType = messageType;
        this.message = message;
    }

    public Constants.MESSAGE_TYPES getMessageType() {
        return messageType;
    }

    public String getMessage() {
        return message;
    }
}

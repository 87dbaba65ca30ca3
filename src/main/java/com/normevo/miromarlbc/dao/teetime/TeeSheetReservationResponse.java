package com.normevo.miromarlbc.dao.teetime;

import java.util.ArrayList;

/**
 * The server's answer to a tee time reservation: a message, its type, and further messages.
 */
public class TeeSheetReservationResponse {
    private int messageType;
    private String message;
    private ArrayList<String> messages;

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ArrayList<String> getMessages() {
        return messages;
    }

    public void setMessages(ArrayList<String> messages) {
        this.messages = messages;
    }
}

package com.normevo.miromarlbc.model.chat;

/**
 * A message from the chat socket: the action it answers or announces, whether it succeeded, a
 * text for the member and the payload (a list or an object, read with NorthstarJSON).
 */
public class SocketResponse {
    private int action;
    private boolean valid;
    private String message;
    private int invitationId;
    private Object response;

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public boolean isValid() {
        return valid;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getInvitationId() {
        return invitationId;
    }

    public void setInvitationId(int invitationId) {
        this.invitationId = invitationId;
    }

    public Object getResponse() {
        return response;
    }

    public void setResponse(Object response) {
        this.response = response;
    }
}

package com.normevo.miromarlbc.model.ai;

/**
 * One message of the assistant chat: what the member said (me) or what the assistant answered.
 */
public class AIChat {
    private String message;
    private boolean me;

    public AIChat(String message, boolean me) {
        this.message = message;
        this.me = me;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isMe() {
        return me;
    }

    public void setMe(boolean me) {
        this.me = me;
    }
}

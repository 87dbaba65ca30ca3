package com.normevo.miromarlbc.dao.buddy;

/**
 * An invitation from a buddy, with when it came, its message and its status.
 */
public class Invitation {
    private Buddy buddy;
    private String date;
    private String message;
    private int status;

    public Invitation(Buddy buddy, String date, String message, int status) {
        this.buddy = buddy;
        this.date = date;
        this.message = message;
        this.status = status;
    }

    public Buddy getBuddy() {
        return buddy;
    }

    public String getDate() {
        return date;
    }

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }
}

package com.normevo.miromarlbc.model.chat;

/**
 * A heading row in the share list.
 */
public class HeadResponse extends SocketResponseObj {
    private String name;

    public HeadResponse(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}

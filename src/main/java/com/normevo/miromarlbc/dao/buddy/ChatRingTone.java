/*
 * Holds one chat notification ringtone: the constructor fixes name and uri, and selected is the
 * only field that can change afterwards.
 */
package com.normevo.miromarlbc.dao.buddy;

/**
 * A ringtone the member may pick for chat notifications.
 */
public class ChatRingTone {
    private String name;
    /**
     * Stored as given; nothing here parses or checks its form.
     */
    private String uri;
    private boolean selected;

    public ChatRingTone(String name, String uri, boolean selected) {
        this.name = name;
        this.uri = uri;
        this.selected = selected;
    }

    public String getName() {
        return name;
    }

    public String getUri() {
        return uri;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}

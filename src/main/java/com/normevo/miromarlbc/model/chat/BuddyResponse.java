/*
 * Holds one buddy's identity, picture and per-pair state as plain fields on top of
 * SocketResponseObj. The two block flags are independent booleans, so any of their four
 * combinations can be stored, and no setter changes another field.
 */
package com.normevo.miromarlbc.model.chat;

import com.normevo.miromarlbc.model.image.ImageInfoNS;

/**
 * A buddy of the member in the chat, with the blocking state between them. Shown with groups and
 * headings in one list, hence the common SocketResponseObj base.
 */
public class BuddyResponse extends SocketResponseObj {
    /**
     * Distinct from memberId; both read 0 when they are never set.
     */
    private int buddyId;
    private int memberId;
    private String name;
    /**
     * Stays null unless set.
     */
    private ImageInfoNS picture;
    private boolean youBlockedBuddy;
    private boolean buddyBlockedYou;
    /**
     * Independent of the block flags; nothing here clears it when either block is set.
     */
    private boolean notify;
    /**
     * A mutable flag with no link to the others; toggling it changes only this object.
     */
    private boolean selected;

    public int getBuddyId() {
        return buddyId;
    }

    public void setBuddyId(int buddyId) {
        this.buddyId = buddyId;
    }

    public int getMemberId() {
        return memberId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ImageInfoNS getPicture() {
        return picture;
    }

    public void setPicture(ImageInfoNS picture) {
        this.picture = picture;
    }

    public boolean isYouBlockedBuddy() {
        return youBlockedBuddy;
    }

    public void setYouBlockedBuddy(boolean youBlockedBuddy) {
        this.youBlockedBuddy = youBlockedBuddy;
    }

    public boolean isBuddyBlockedYou() {
        return buddyBlockedYou;
    }

    public void setBuddyBlockedYou(boolean buddyBlockedYou) {
        this.buddyBlockedYou = buddyBlockedYou;
    }

    public boolean isNotify() {
        return notify;
    }

    public void setNotify(boolean notify) {
        this.notify = notify;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}

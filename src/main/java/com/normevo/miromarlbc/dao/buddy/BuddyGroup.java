package com.normevo.miromarlbc.dao.buddy;

import com.normevo.miromarlbc.coredata.MemberBuddy;

import java.util.ArrayList;

/**
 * A buddy group as the buddy-group screens show one: its name, when it was made, whether it is
 * muted (1 muted, 2 not) and its participants.
 */
public class BuddyGroup {
    private int id;
    private String displayName;
    private String createdDate;
    private int muteStatus;
    private ArrayList<MemberBuddy> participants;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public int getMuteStatus() {
        return muteStatus;
    }

    public void setMuteStatus(int muteStatus) {
        this.muteStatus = muteStatus;
    }

    public ArrayList<MemberBuddy> getParticipants() {
        return participants;
    }

    public void setParticipants(ArrayList<MemberBuddy> participants) {
        this.participants = participants;
    }
}

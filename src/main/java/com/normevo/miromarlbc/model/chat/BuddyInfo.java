package com.normevo.miromarlbc.model.chat;

import java.util.ArrayList;

/**
 * What the member shares with one buddy: the tags given to the buddy and their common groups.
 */
public class BuddyInfo {
    private ArrayList<BuddyTags> buddyTags;
    private ArrayList<GroupResponse> commonGroups;

    public ArrayList<BuddyTags> getBuddyTags() {
        return buddyTags;
    }

    public void setBuddyTags(ArrayList<BuddyTags> buddyTags) {
        this.buddyTags = buddyTags;
    }

    public ArrayList<GroupResponse> getCommonGroups() {
        return commonGroups;
    }

    public void setCommonGroups(ArrayList<GroupResponse> commonGroups) {
        this.commonGroups = commonGroups;
    }
}

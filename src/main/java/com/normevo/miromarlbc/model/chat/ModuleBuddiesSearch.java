/*
 * Holds three separate Member lists and hands them out directly. Each getter returns the stored
 * ArrayList itself and each setter keeps the list it is given, so a change made through either
 * side shows in both.
 */
package com.normevo.miromarlbc.model.chat;

import com.normevo.miromarlbc.coredata.Member;

import java.util.ArrayList;

/**
 * Buddies found for a reservation, grouped by how well they match its module and type.
 */
public class ModuleBuddiesSearch {
    /**
     * All three lists are null until their setter runs, so code that iterates them has to allow
     * for null as well as an empty list.
     */
    private ArrayList<Member> moduleAndTypeMatchingBuddies;
    private ArrayList<Member> moduleMatchingBuddies;
    private ArrayList<Member> otherBuddies;

    public ArrayList<Member> getModuleAndTypeMatchingBuddies() {
        return moduleAndTypeMatchingBuddies;
    }

    public void setModuleAndTypeMatchingBuddies(ArrayList<Member> moduleAndTypeMatchingBuddies) {
        this.moduleAndTypeMatchingBuddies = moduleAndTypeMatchingBuddies;
    }

    public ArrayList<Member> getModuleMatchingBuddies() {
        return moduleMatchingBuddies;
    }

    public void setModuleMatchingBuddies(ArrayList<Member> moduleMatchingBuddies) {
        this.moduleMatchingBuddies = moduleMatchingBuddies;
    }

    public ArrayList<Member> getOtherBuddies() {
        return otherBuddies;
    }

    public void setOtherBuddies(ArrayList<Member> otherBuddies) {
        this.otherBuddies = otherBuddies;
    }
}

package com.normevo.miromarlbc.dao.member.model;

/**
 * One member's tab above the membership cards: whose cards they are, and whether the tab is the
 * selected one.
 */
public class MemberCardHeader {
    private int memberId;
    private String name;
    private boolean selected;

    public MemberCardHeader(int memberId, String name, boolean selected) {
        this.memberId = memberId;
        this.name = name;
        this.selected = selected;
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

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}

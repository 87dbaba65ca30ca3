package com.normevo.miromarlbc.dao.member.model;

import java.util.ArrayList;

/**
 * The membership cards of one member (the member or a dependent), for the card screen.
 */
public class MemberCardInformation {
    private int memberId;
    private String memberName;
    private ArrayList<MemberCard> scanCards;

    public int getMemberId() {
        return memberId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public ArrayList<MemberCard> getScanCards() {
        return scanCards;
    }

    public void setScanCards(ArrayList<MemberCard> scanCards) {
        this.scanCards = scanCards;
    }
}

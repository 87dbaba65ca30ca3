package com.normevo.miromarlbc.dao.member.model;

import java.util.ArrayList;

/**
 * The server's answer to a member's location update: what it expects the member to do there,
 * such as checking in at the front desk.
 */
public class MemberIntend {
    private int memberId;
    private ArrayList<Intend> intends;

    public int getMemberId() {
        return memberId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public ArrayList<Intend> getIntends() {
        return intends;
    }

    public void setIntends(ArrayList<Intend> intends) {
        this.intends = intends;
    }
}

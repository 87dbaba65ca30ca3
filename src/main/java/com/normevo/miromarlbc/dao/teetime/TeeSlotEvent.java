package com.normevo.miromarlbc.dao.teetime;

/**
 * An event that holds a tee slot, with how many reservations the member has in it.
 */
public class TeeSlotEvent {
    private int memberResCount;

    public int getMemberResCount() {
        return memberResCount;
    }

    public void setMemberResCount(int memberResCount) {
        this.memberResCount = memberResCount;
    }
}

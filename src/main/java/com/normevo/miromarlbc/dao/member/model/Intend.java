package com.normevo.miromarlbc.dao.member.model;

/**
 * What a member intends at a beacon, such as checking in at the front desk.
 */
public class Intend {
    private int intendId;

    public static final int INTEND_FRONT_DESK_CHECK_IN = 1;

    public int getIntendId() {
        return intendId;
    }

    public void setIntendId(int intendId) {
        this.intendId = intendId;
    }
}

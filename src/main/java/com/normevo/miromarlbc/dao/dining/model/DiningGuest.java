package com.normevo.miromarlbc.dao.dining.model;

/**
 * One seat of a dining party: a member (memberId above 0) or a named guest.
 */
public class DiningGuest {
    private int memberId;
    private String guestName;
    private boolean guest;

    public int getMemberId() {
        return memberId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public String getGuestName() {
        return guestName;
    }

    public void setGuestName(String guestName) {
        this.guestName = guestName;
    }

    public boolean isGuest() {
        return guest;
    }

    public void setGuest(boolean guest) {
        this.guest = guest;
    }
}

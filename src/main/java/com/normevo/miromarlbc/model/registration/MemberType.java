package com.normevo.miromarlbc.model.registration;

/**
 * A type of membership a new member can sign up for; a guest type registers the person as a guest.
 */
public class MemberType {
    private int memberTypeId;
    private String memberTypeName;
    private boolean guest;

    public int getMemberTypeId() {
        return memberTypeId;
    }

    public void setMemberTypeId(int memberTypeId) {
        this.memberTypeId = memberTypeId;
    }

    public String getMemberTypeName() {
        return memberTypeName;
    }

    public void setMemberTypeName(String memberTypeName) {
        this.memberTypeName = memberTypeName;
    }

    public boolean isGuest() {
        return guest;
    }

    public void setGuest(boolean guest) {
        this.guest = guest;
    }

    /** The name, as the picker shows it. */
    @Override
    public String toString() {
        return memberTypeName == null ? "" : memberTypeName;
    }
}

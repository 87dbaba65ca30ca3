/*
 * Models a person on a reservation by adding a player id, status text, guest flags, member type,
 * names and address to the Reservee base. getMember and getMemberBuddy turn a player into the
 * coredata Member and MemberBuddy shapes by copying the base contact data and these fields. itsMe
 * compares the player with the signed-in member held by Configuration. Jackson leaves the myGuest
 * flag out of JSON.
 */
package com.normevo.miromarlbc.dao.activities;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.normevo.miromarlbc.coredata.Member;
import com.normevo.miromarlbc.coredata.MemberBuddy;
import com.normevo.miromarlbc.dao.Configuration;
import com.normevo.miromarlbc.dao.common.Reservee;
import com.normevo.miromarlbc.model.member.Address;

@JsonIgnoreProperties("myGuest")
public class Player extends Reservee {
    private Integer playerId = 0;
    private String statusText = "";
    private boolean externalGuest;
    private int memberTypeId;
    /**
     * Excluded from JSON by the class-level ignore; getMemberBuddy reads it to set hostId.
     */
    private boolean myGuest;
    private String firstName;
    private String lastName;
    private Address address;

    /**
     * Creates a fresh Member on each call from the Reservee data and this player's own fields; it
     * also copies the reference id as the member id, and sets isGuest to 1 only when the reference
     * type equals 2.
     */
    public Member getMember() {
        Member member = new Member();
        // Splitting on ", " and then joining parts 1 onward with spaces turns "A, B, C" into first
        // name "A" and last name "B C". A name with no ", " gives a single part and an empty last
        // name, and an empty display name gives "" for both.
        String[] nameParts = this.getDisplayName().split(", ");
        member.setFirstName(nameParts[0]);
        if (nameParts.length > 1) {
            String lastName = nameParts[1];
            for (int i = 2; i < nameParts.length; i++) {
                lastName += " " + nameParts[i];
            }
            member.setLastName(lastName);
        } else
            member.setLastName("");
        member.setMemberTypeId(getReferenceType());
        member.setPhone(getPhone());
        member.setEmail(getEmail());
        member.setPictureImageURL(getPictureImageURL());
        member.setPictureImage(getPictureImage());
        member.setIsGuest((this.getReferenceType() == 2) ? 1 : 0);
        member.setOnlineName(this.getDisplayName());
        member.setMemberId(getReferenceId());
        member.setPictureImage(getPictureImage());
        member.setDisplayName(getDisplayName());
        member.setExternalGuest(isExternalGuest());
        // These setters run after earlier ones for the same properties, so the returned Member
        // carries the player's own memberTypeId, firstName and lastName, not the reference type or
        // the values from the display-name split.
        member.setMemberTypeId(getMemberTypeId());
        member.setFirstName(getFirstName());
        member.setLastName(getLastName());
        member.setAddress(getAddress());

        return member;
    }

    /**
     * Maps the player the same way as getMember, but into a MemberBuddy, and also sets hostId to 1
     * when the player is flagged myGuest and to 0 otherwise. As in getMember, the later setters
     * for member type id, first name and last name decide those values.
     */
    public MemberBuddy getMemberBuddy() {
        MemberBuddy memberBuddy = new MemberBuddy();
        String[] nameParts = this.getDisplayName().split(", ");
        memberBuddy.setFirstName(nameParts[0]);
        if (nameParts.length > 1) {
            String lastName = nameParts[1];
            for (int i = 2; i < nameParts.length; i++) {
                lastName += " " + nameParts[i];
            }
            memberBuddy.setLastName(lastName);
        } else
            memberBuddy.setLastName("");
        memberBuddy.setMemberTypeId(getReferenceType());
        memberBuddy.setPhone(getPhone());
        memberBuddy.setEmail(getEmail());
        memberBuddy.setPictureImageURL(getPictureImageURL());
        memberBuddy.setPictureImage(getPictureImage());
        memberBuddy.setIsGuest((this.getReferenceType() == 2) ? 1 : 0);
        memberBuddy.setOnlineName(this.getDisplayName());
        memberBuddy.setMemberId(getReferenceId());
        memberBuddy.setPictureImage(getPictureImage());
        memberBuddy.setDisplayName(getDisplayName());
        memberBuddy.setExternalGuest(isExternalGuest());
        memberBuddy.setMemberTypeId(getMemberTypeId());
        memberBuddy.setHostId(isMyGuest()?1:0);
        memberBuddy.setFirstName(getFirstName());
        memberBuddy.setLastName(getLastName());
        memberBuddy.setAddress(getAddress());
        return memberBuddy;
    }

    /**
     * True when the player's reference id equals the signed-in member's id from Configuration. The
     * id is unboxed with intValue, so a null member id there throws NullPointerException.
     */
    public boolean itsMe(){
        return getReferenceId()==Configuration.instance.getMember().getMemberId().intValue();
    }

    public Integer getPlayerId() {
        return playerId;
    }

    public void setPlayerId(Integer playerId) {
        this.playerId = playerId;
    }

    public String getStatusText() {
        return statusText;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public boolean isExternalGuest() {
        return externalGuest;
    }

    public void setExternalGuest(boolean externalGuest) {
        this.externalGuest = externalGuest;
    }

    public int getMemberTypeId() {
        return memberTypeId;
    }

    public void setMemberTypeId(int memberTypeId) {
        this.memberTypeId = memberTypeId;
    }

    public boolean isMyGuest() {
        return myGuest;
    }

    public void setMyGuest(boolean myGuest) {
        this.myGuest = myGuest;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public Address getAddress() {
        return address;
    }

    public void setAddress(Address address) {
        this.address = address;
    }
}

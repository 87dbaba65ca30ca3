/*
 * Holds one buddy or guest entry as plain fields with a getter and setter each, and no logic.
 * Nothing links one field to another. The several name fields, the two member-type ints and the
 * two guest markers must each be set on their own. Every flag starts false except clickable, which
 * starts true.
 */
package com.normevo.miromarlbc.coredata;

import com.normevo.miromarlbc.model.image.ImageInfoNS;
import com.normevo.miromarlbc.model.member.Address;

/**
 * A buddy or guest of a member as buddy lists, group participants and guest searches show it,
 * with the flags those lists keep on the device (checked, selected, clickable, deleteAble).
 */
public class MemberBuddy {
    /**
     * The only boxed field among the ids. It reads null when unset, while hostId, participantId,
     * referenceId and the other int fields read 0.
     */
    private Integer memberId;
    /**
     * name, displayName, fullName, onlineName, firstName and lastName are six separate fields, and
     * none is built from the others. Any list that shows one of them needs that one set.
     */
    private String name;
    private String displayName;
    private String fullName;
    private String firstName;
    private String lastName;
    private String onlineName;
    private String email;
    private String phone;
    private String gender;
    private Address address;
    /**
     * hostId, participantId and participantStatus are plain ints with no checks. Since 0 is both
     * the default and a value a caller can set, 0 cannot tell unset from set.
     */
    private int hostId;
    /**
     * memberType and memberTypeId are separate ints, so setting one leaves the other as it was.
     */
    private int memberType;
    private int memberTypeId;
    /**
     * isGuest is an int and externalGuest a boolean, and neither setter updates the other.
     */
    private int isGuest;
    private boolean externalGuest;
    private int participantId;
    private int participantStatus;
    private int referenceId;
    private int referenceType;
    /**
     * An int rather than a boolean, so callers compare it with a number. It starts at 0.
     */
    private int showInviteButton;
    private String pictureImageURL;
    /**
     * picture and pictureImage are separate ImageInfoNS values beside the pictureImageURL string,
     * and nothing here picks one over another.
     */
    private ImageInfoNS picture;
    private ImageInfoNS pictureImage;
    /**
     * checked and selected are independent flags that each start false, and changing one never
     * changes the other.
     */
    private boolean checked;
    private boolean selected;
    /**
     * A new MemberBuddy is clickable until setClickable(false) is called.
     */
    private boolean clickable = true;
    private boolean deleteAble;

    public Integer getMemberId() {
        return memberId;
    }

    public void setMemberId(Integer memberId) {
        this.memberId = memberId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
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

    public String getOnlineName() {
        return onlineName;
    }

    public void setOnlineName(String onlineName) {
        this.onlineName = onlineName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public Address getAddress() {
        return address;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public int getHostId() {
        return hostId;
    }

    public void setHostId(int hostId) {
        this.hostId = hostId;
    }

    public int getMemberType() {
        return memberType;
    }

    public void setMemberType(int memberType) {
        this.memberType = memberType;
    }

    public int getMemberTypeId() {
        return memberTypeId;
    }

    public void setMemberTypeId(int memberTypeId) {
        this.memberTypeId = memberTypeId;
    }

    public int getIsGuest() {
        return isGuest;
    }

    public void setIsGuest(int isGuest) {
        this.isGuest = isGuest;
    }

    public boolean isExternalGuest() {
        return externalGuest;
    }

    public void setExternalGuest(boolean externalGuest) {
        this.externalGuest = externalGuest;
    }

    public int getParticipantId() {
        return participantId;
    }

    public void setParticipantId(int participantId) {
        this.participantId = participantId;
    }

    public int getParticipantStatus() {
        return participantStatus;
    }

    public void setParticipantStatus(int participantStatus) {
        this.participantStatus = participantStatus;
    }

    public int getReferenceId() {
        return referenceId;
    }

    public void setReferenceId(int referenceId) {
        this.referenceId = referenceId;
    }

    public int getReferenceType() {
        return referenceType;
    }

    public void setReferenceType(int referenceType) {
        this.referenceType = referenceType;
    }

    public int getShowInviteButton() {
        return showInviteButton;
    }

    public void setShowInviteButton(int showInviteButton) {
        this.showInviteButton = showInviteButton;
    }

    public String getPictureImageURL() {
        return pictureImageURL;
    }

    public void setPictureImageURL(String pictureImageURL) {
        this.pictureImageURL = pictureImageURL;
    }

    public ImageInfoNS getPicture() {
        return picture;
    }

    public void setPicture(ImageInfoNS picture) {
        this.picture = picture;
    }

    public ImageInfoNS getPictureImage() {
        return pictureImage;
    }

    public void setPictureImage(ImageInfoNS pictureImage) {
        this.pictureImage = pictureImage;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isClickable() {
        return clickable;
    }

    /**
     * Passing true restores the value this field starts with.
     */
    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public boolean isDeleteAble() {
        return deleteAble;
    }

    /**
     * deleteAble reads false until it is set true here, since no other method in the class touches
     * it.
     */
    public void setDeleteAble(boolean deleteAble) {
        this.deleteAble = deleteAble;
    }
}

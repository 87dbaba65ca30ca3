/*
 * Holds a member's server fields as mostly plain properties and turns the member into two other
 * shapes. getMemberCd copies the sign-in fields into a new MemberCD for storage. activityPlayer
 * copies display and contact fields into a new PlayerActivity and maps the isGuest flag to a
 * reference type. Neither method keeps or changes state, so each call returns a fresh object built
 * from the fields as they are at that moment. The boxed Integer fields may be null, while int
 * fields read 0 on a new Member.
 */
package com.normevo.miromarlbc.coredata;

import com.normevo.miromarlbc.dao.activities.PlayerActivity;
import com.normevo.miromarlbc.dao.member.model.MemberSite;
import com.normevo.miromarlbc.model.MemberProfileProperties;
import com.normevo.miromarlbc.model.image.ImageInfoNS;
import com.normevo.miromarlbc.model.member.Address;

import java.util.ArrayList;

/**
 * A club member as the server returns it on sign-in, in rosters and in searches, plus a few flags
 * kept only on the device (selected, deleteAble, externalGuest). memberUK is the key of the stored
 * sign-in (see getMemberCd).
 */
public class Member {
    /**
     * Null on a new Member. getMemberCd copies it unchanged into MemberCD.memberCDUK, so a null
     * here reaches the MemberCD as a null key.
     */
    private Integer memberUK;
    /**
     * Boxed, so it can be null. It becomes both MemberCD.memberId and the PlayerActivity
     * referenceId.
     */
    private Integer memberId;
    private Integer clientId;
    /**
     * companyId and siteId are ints and read 0 when never set, unlike the Integer clientId, which
     * stays null.
     */
    private int companyId;
    private int siteId;
    private String memberNumber;
    /**
     * Held as plain text in memory and copied as is into the MemberCD that getMemberCd builds.
     */
    private String password;
    /**
     * getMemberCd stores primaryEmail, while activityPlayer passes email. The two fields are
     * filled separately, and neither falls back to the other.
     */
    private String primaryEmail;
    private String email;
    private String prefix;
    private String prefixName;
    private String firstName;
    private String lastName;
    private String suffix;
    private String suffixName;
    private String fullName;
    private String displayName;
    private String onlineName;
    /**
     * phone is the only number activityPlayer passes on. cellPhone, homePhone, businessPhone and
     * faxPhone stay on the Member.
     */
    private String phone;
    private String cellPhone;
    private String homePhone;
    private String businessPhone;
    private Integer businessPhoneExt;
    private String faxPhone;
    private String dateOfBirth;
    private String gender;
    private String maritalStatus;
    private String memberSinceDate;
    private String memberStatus;
    private String memberDescription;
    /**
     * activityPlayer copies memberTypeId to the player but not memberTypeName.
     */
    private int memberTypeId;
    private String memberTypeName;
    /** 1 for a guest login, which may reserve events only where the event allows guests. */
    private int type;
    /**
     * An int flag rather than a boolean. activityPlayer treats exactly 1 as a guest and any other
     * value, 0 included, as a member.
     */
    private int isGuest;
    private String occupation;
    private String occupationName;
    private int employerId;
    private String employerName;
    private String pictureImageURL;
    private String onlinePictureImageURL;
    /**
     * picture and pictureImage are separate images. activityPlayer passes pictureImage and
     * pictureImageURL but not picture.
     */
    private ImageInfoNS picture;
    private ImageInfoNS pictureImage;
    private Address address;
    private MemberProfileProperties memberProfileProperties;
    private boolean externalGuest;
    private boolean selected;
    private boolean deleteAble;
    /**
     * Null until set. The setter keeps the caller's list and the getter returns that same list, so
     * edits made through either reference change this member's sites.
     */
    private ArrayList<MemberSite> allowedSites;
    /**
     * The device's push token, sent with member/update-member-device-token.
     */
    private String deviceToken;

    public Integer getMemberUK() {
        return memberUK;
    }

    public void setMemberUK(Integer memberUK) {
        this.memberUK = memberUK;
    }

    public Integer getMemberId() {
        return memberId;
    }

    public void setMemberId(Integer memberId) {
        this.memberId = memberId;
    }

    public Integer getClientId() {
        return clientId;
    }

    public void setClientId(Integer clientId) {
        this.clientId = clientId;
    }

    public int getCompanyId() {
        return companyId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public int getSiteId() {
        return siteId;
    }

    public void setSiteId(int siteId) {
        this.siteId = siteId;
    }

    public String getMemberNumber() {
        return memberNumber;
    }

    public void setMemberNumber(String memberNumber) {
        this.memberNumber = memberNumber;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPrimaryEmail() {
        return primaryEmail;
    }

    public void setPrimaryEmail(String primaryEmail) {
        this.primaryEmail = primaryEmail;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public String getPrefixName() {
        return prefixName;
    }

    public void setPrefixName(String prefixName) {
        this.prefixName = prefixName;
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

    public String getSuffix() {
        return suffix;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public String getSuffixName() {
        return suffixName;
    }

    public void setSuffixName(String suffixName) {
        this.suffixName = suffixName;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getOnlineName() {
        return onlineName;
    }

    public void setOnlineName(String onlineName) {
        this.onlineName = onlineName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCellPhone() {
        return cellPhone;
    }

    public void setCellPhone(String cellPhone) {
        this.cellPhone = cellPhone;
    }

    public String getHomePhone() {
        return homePhone;
    }

    public void setHomePhone(String homePhone) {
        this.homePhone = homePhone;
    }

    public String getBusinessPhone() {
        return businessPhone;
    }

    public void setBusinessPhone(String businessPhone) {
        this.businessPhone = businessPhone;
    }

    /**
     * Boxed, so an extension that was never set reads null rather than 0.
     */
    public Integer getBusinessPhoneExt() {
        return businessPhoneExt;
    }

    public void setBusinessPhoneExt(Integer businessPhoneExt) {
        this.businessPhoneExt = businessPhoneExt;
    }

    public String getFaxPhone() {
        return faxPhone;
    }

    public void setFaxPhone(String faxPhone) {
        this.faxPhone = faxPhone;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getMaritalStatus() {
        return maritalStatus;
    }

    public void setMaritalStatus(String maritalStatus) {
        this.maritalStatus = maritalStatus;
    }

    public String getMemberSinceDate() {
        return memberSinceDate;
    }

    public void setMemberSinceDate(String memberSinceDate) {
        this.memberSinceDate = memberSinceDate;
    }

    public String getMemberStatus() {
        return memberStatus;
    }

    public void setMemberStatus(String memberStatus) {
        this.memberStatus = memberStatus;
    }

    public String getMemberDescription() {
        return memberDescription;
    }

    public void setMemberDescription(String memberDescription) {
        this.memberDescription = memberDescription;
    }

    public int getMemberTypeId() {
        return memberTypeId;
    }

    public void setMemberTypeId(int memberTypeId) {
        this.memberTypeId = memberTypeId;
    }

    public String getMemberTypeName() {
        return memberTypeName;
    }

    public int getIsGuest() {
        return isGuest;
    }

    public void setIsGuest(int isGuest) {
        this.isGuest = isGuest;
    }

    public String getOccupation() {
        return occupation;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public String getOccupationName() {
        return occupationName;
    }

    public void setOccupationName(String occupationName) {
        this.occupationName = occupationName;
    }

    public int getEmployerId() {
        return employerId;
    }

    public void setEmployerId(int employerId) {
        this.employerId = employerId;
    }

    public String getEmployerName() {
        return employerName;
    }

    public void setEmployerName(String employerName) {
        this.employerName = employerName;
    }

    public String getPictureImageURL() {
        return pictureImageURL;
    }

    public void setPictureImageURL(String pictureImageURL) {
        this.pictureImageURL = pictureImageURL;
    }

    public String getOnlinePictureImageURL() {
        return onlinePictureImageURL;
    }

    public void setOnlinePictureImageURL(String onlinePictureImageURL) {
        this.onlinePictureImageURL = onlinePictureImageURL;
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

    public Address getAddress() {
        return address;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public MemberProfileProperties getMemberProfileProperties() {
        return memberProfileProperties;
    }

    public void setMemberProfileProperties(MemberProfileProperties memberProfileProperties) {
        this.memberProfileProperties = memberProfileProperties;
    }

    /**
     * externalGuest is a boolean kept apart from the int isGuest, and neither setter updates the
     * other.
     */
    public boolean isExternalGuest() {
        return externalGuest;
    }

    public void setExternalGuest(boolean externalGuest) {
        this.externalGuest = externalGuest;
    }

    /**
     * selected is read and written only through these two methods, and nothing in Member resets
     * it.
     */
    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isDeleteAble() {
        return deleteAble;
    }

    public void setDeleteAble(boolean deleteAble) {
        this.deleteAble = deleteAble;
    }

    /**
     * The sign-in to store for this member: id, number, email, password and club, keyed by
     * memberUK (callers set it to the member id first).
     */
    public MemberCD getMemberCd() {
        // Builds a new MemberCD on each call from immutable String and Integer values, so later
        // edits to this Member do not reach a copy made earlier. For example, memberUK 42 and
        // memberId 42 give memberCDUK 42 and memberId 42.
        MemberCD memberCD = new MemberCD();
        memberCD.setMemberCDUK(memberUK);
        memberCD.setMemberId(memberId);
        memberCD.setMemberNumber(memberNumber);
        memberCD.setPrimaryEmail(primaryEmail);
        // clientId ties the stored sign-in to one club, and a null clientId is copied across as
        // null.
        memberCD.setClientId(clientId);
        memberCD.setPassword(password);
        return memberCD;
    }

    /**
     * The club's sites this member may switch to (settings, Clubs).
     */
    public ArrayList<MemberSite> getAllowedSites() {
        return allowedSites;
    }

    public void setAllowedSites(ArrayList<MemberSite> allowedSites) {
        this.allowedSites = allowedSites;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    /**
     * This member as a player of an activity reservation; the reverse of Player.getMember().
     */
    public PlayerActivity activityPlayer() {
        // Builds a fresh PlayerActivity from the fields as they are now, so later edits to this
        // Member are not reflected in it.
        PlayerActivity player = new PlayerActivity();
        player.setReferenceId(memberId);
        // For example, isGuest 1 gives referenceType 2, while isGuest 0, or any value other than
        // 1, gives referenceType 1.
        player.setReferenceType(isGuest == 1 ? 2 : 1);
        player.setDisplayName(displayName);
        player.setEmail(email);
        player.setPhone(phone);
        player.setPictureImageURL(pictureImageURL);
        player.setPictureImage(pictureImage);
        player.setFirstName(firstName);
        player.setLastName(lastName);
        player.setMemberTypeId(memberTypeId);
        // externalGuest is copied separately from the isGuest mapping above, so a player's
        // referenceType and its externalGuest flag come from two different fields.
        player.setExternalGuest(externalGuest);
        player.setAddress(address);
        return player;
    }

    /**
     * The class has no setter for type. A Member made with new reads 0 here, and only 1 marks a
     * guest login.
     */
    public int getType() {
        return type;
    }
}

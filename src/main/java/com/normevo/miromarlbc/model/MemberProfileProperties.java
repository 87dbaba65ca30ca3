/*
 * Holds one set of per-field switches that decide which parts of a profile appear and which can be
 * changed. Every member is a plain getter or setter with no logic, so nothing here enforces
 * combinations, such as an edit switch being on while its show switch is off; readers must check
 * both. Unset booleans read false, showPhone reads 0 and dependentLabel reads null.
 */
package com.normevo.miromarlbc.model;

/**
 * What the club lets members see and edit of a profile (own, family, roster or chat profile).
 * showPhone is a number code, not a flag.
 */
public class MemberProfileProperties {
    private boolean showPicture;
    private boolean showName;
    private boolean showEmail;
    /**
     * Read with getShowPhone rather than an is-prefixed getter because its type is int; its values
     * are not interpreted here.
     */
    private int showPhone;
    /**
     * The home, business and cell switches are kept apart from showPhone, and nothing here
     * reconciles them with it.
     */
    private boolean showHomePhone;
    private boolean showBusinessPhone;
    private boolean showCellPhone;
    private boolean showAddress;
    /**
     * Stored apart from showAddress; this class does not require showAddress to be true when this
     * is.
     */
    private boolean editAddress;
    private boolean showDependents;
    /**
     * Likewise independent of showDependents.
     */
    private boolean editDependents;
    /**
     * The only field besides showPhone that is not a boolean; it stays null unless set.
     */
    private String dependentLabel;
    /**
     * Each of the remaining switches gates one profile detail and has no edit counterpart in this
     * class.
     */
    private boolean showEmployer;
    private boolean showGender;
    private boolean showMaritalStatus;
    private boolean showOccupation;
    private boolean showPrefix;
    private boolean showSuffix;
    private boolean showMemberCommittee;
    private boolean showMemberEducation;

    public boolean isShowPicture() {
        return showPicture;
    }

    public void setShowPicture(boolean showPicture) {
        this.showPicture = showPicture;
    }

    public boolean isShowName() {
        return showName;
    }

    public void setShowName(boolean showName) {
        this.showName = showName;
    }

    public boolean isShowEmail() {
        return showEmail;
    }

    public void setShowEmail(boolean showEmail) {
        this.showEmail = showEmail;
    }

    /**
     * Returns the raw code unchanged; callers decide what each value means.
     */
    public int getShowPhone() {
        return showPhone;
    }

    /**
     * Accepts any int, including negatives, with no range check.
     */
    public void setShowPhone(int showPhone) {
        this.showPhone = showPhone;
    }

    public boolean isShowHomePhone() {
        return showHomePhone;
    }

    public void setShowHomePhone(boolean showHomePhone) {
        this.showHomePhone = showHomePhone;
    }

    public boolean isShowBusinessPhone() {
        return showBusinessPhone;
    }

    public void setShowBusinessPhone(boolean showBusinessPhone) {
        this.showBusinessPhone = showBusinessPhone;
    }

    public boolean isShowCellPhone() {
        return showCellPhone;
    }

    public void setShowCellPhone(boolean showCellPhone) {
        this.showCellPhone = showCellPhone;
    }

    public boolean isShowAddress() {
        return showAddress;
    }

    public void setShowAddress(boolean showAddress) {
        this.showAddress = showAddress;
    }

    public boolean isEditAddress() {
        return editAddress;
    }

    /**
     * Setting this does not change showAddress.
     */
    public void setEditAddress(boolean editAddress) {
        this.editAddress = editAddress;
    }

    public boolean isShowDependents() {
        return showDependents;
    }

    public void setShowDependents(boolean showDependents) {
        this.showDependents = showDependents;
    }

    public boolean isEditDependents() {
        return editDependents;
    }

    /**
     * Setting this does not change showDependents.
     */
    public void setEditDependents(boolean editDependents) {
        this.editDependents = editDependents;
    }

    /**
     * May return null.
     */
    public String getDependentLabel() {
        return dependentLabel;
    }

    public void setDependentLabel(String dependentLabel) {
        this.dependentLabel = dependentLabel;
    }

    public boolean isShowEmployer() {
        return showEmployer;
    }

    public void setShowEmployer(boolean showEmployer) {
        this.showEmployer = showEmployer;
    }

    public boolean isShowGender() {
        return showGender;
    }

    public void setShowGender(boolean showGender) {
        this.showGender = showGender;
    }

    public boolean isShowMaritalStatus() {
        return showMaritalStatus;
    }

    public void setShowMaritalStatus(boolean showMaritalStatus) {
        this.showMaritalStatus = showMaritalStatus;
    }

    public boolean isShowOccupation() {
        return showOccupation;
    }

    public void setShowOccupation(boolean showOccupation) {
        this.showOccupation = showOccupation;
    }

    public boolean isShowPrefix() {
        return showPrefix;
    }

    public void setShowPrefix(boolean showPrefix) {
        this.showPrefix = showPrefix;
    }

    public boolean isShowSuffix() {
        return showSuffix;
    }

    public void setShowSuffix(boolean showSuffix) {
        this.showSuffix = showSuffix;
    }

    public boolean isShowMemberCommittee() {
        return showMemberCommittee;
    }

    public void setShowMemberCommittee(boolean showMemberCommittee) {
        this.showMemberCommittee = showMemberCommittee;
    }

    public boolean isShowMemberEducation() {
        return showMemberEducation;
    }

    public void setShowMemberEducation(boolean showMemberEducation) {
        this.showMemberEducation = showMemberEducation;
    }
}

package com.normevo.miromarlbc.dao.activities;

import com.google.gson.annotations.SerializedName;

/**
 * Holds the per-area settings decoded by getProperties and getActivitiesProperties: hold and
 * extend times, which optional sections to show, and guest and dependent rules. The class has an
 * implicit no-arg constructor, so Gson keeps the field initializers for keys missing from the
 * payload. showAreaSheet therefore defaults to true, the other flags to false, and both times to
 * 0.
 */
public class ActivityProperties {
    /**
     * Boxed, unlike extendTime, so it can hold null if set or decoded that way even though it
     * starts at 0. Callers that unbox it must allow for null.
     */
    private Integer holdTime = 0;
    private int extendTime = 0;
    private boolean showReservationTypes = false;
    private boolean showLookingForPartner = false;
    private boolean showResources = false;
    private boolean showResourcesCount = false;
    private boolean showTrainers = false;
    private boolean showAreaSheet = true;
    private boolean showOtherMembersOnReservation = false;
    /**
     * Has no initializer, so it is 0 when the payload omits it.
     */
    private int memberTypeForNewGuest;
    /**
     * The JSON key areaSheetDefault maps onto this field, whose name carries an extra "is" prefix.
     * Without the annotation, Gson would look for a key named isAreaSheetDefault.
     */
    @SerializedName("areaSheetDefault")
    private boolean isAreaSheetDefault = false;
    /**
     * Has no initializer, so it is false when the payload omits it.
     */
    private boolean allowDependentsWithoutOwner;


    public Integer getHoldTime() {
        return holdTime;
    }

    public void setHoldTime(Integer holdTime) {
        this.holdTime = holdTime;
    }

    public int getExtendTime() {
        return extendTime;
    }

    public void setExtendTime(int extendTime) {
        this.extendTime = extendTime;
    }

    public boolean isShowReservationTypes() {
        return showReservationTypes;
    }

    public void setShowReservationTypes(boolean showReservationTypes) {
        this.showReservationTypes = showReservationTypes;
    }

    public boolean isShowLookingForPartner() {
        return showLookingForPartner;
    }

    public void setShowLookingForPartner(boolean showLookingForPartner) {
        this.showLookingForPartner = showLookingForPartner;
    }

    public boolean isShowResources() {
        return showResources;
    }

    public void setShowResources(boolean showResources) {
        this.showResources = showResources;
    }

    public boolean isShowResourcesCount() {
        return showResourcesCount;
    }

    public void setShowResourcesCount(boolean showResourcesCount) {
        this.showResourcesCount = showResourcesCount;
    }

    public boolean isShowTrainers() {
        return showTrainers;
    }

    public void setShowTrainers(boolean showTrainers) {
        this.showTrainers = showTrainers;
    }

    public boolean isShowAreaSheet() {
        return showAreaSheet;
    }

    public void setShowAreaSheet(boolean showAreaSheet) {
        this.showAreaSheet = showAreaSheet;
    }

    public boolean isShowOtherMembersOnReservation() {
        return showOtherMembersOnReservation;
    }

    public void setShowOtherMembersOnReservation(boolean showOtherMembersOnReservation) {
        this.showOtherMembersOnReservation = showOtherMembersOnReservation;
    }

    public boolean isAreaSheetDefault() {
        return isAreaSheetDefault;
    }

    /**
     * Assigns the field directly; the field and parameter names differ, so no this qualifier is
     * needed.
     */
    public void setAreaSheetDefault(boolean areaSheetDefault) {
        isAreaSheetDefault = areaSheetDefault;
    }

    public int getMemberTypeForNewGuest() {
        return memberTypeForNewGuest;
    }

    public void setMemberTypeForNewGuest(int memberTypeForNewGuest) {
        this.memberTypeForNewGuest = memberTypeForNewGuest;
    }

    public boolean isAllowDependentsWithoutOwner() {
        return allowDependentsWithoutOwner;
    }

    public void setAllowDependentsWithoutOwner(boolean allowDependentsWithoutOwner) {
        this.allowDependentsWithoutOwner = allowDependentsWithoutOwner;
    }
}

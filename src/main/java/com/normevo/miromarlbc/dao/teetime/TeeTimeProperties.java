/*
 * Holds tee-time settings as plain mutable properties: booking windows, morning and afternoon time
 * strings, display labels, member-type and time-group lists, guest types, and many on/off flags
 * and integer options that other code reads. The constructor fills a few non-zero defaults, and
 * every other field starts at the Java default of zero, false or null. Each setter stores its
 * argument unchanged with no range or format check, and each getter returns the stored value or
 * reference. getAddress is the exception: it pushes the four company location fields into the held
 * Address before returning it, so those fields should be set first.
 */
package com.normevo.miromarlbc.dao.teetime;

import com.normevo.miromarlbc.model.chat.BuddyTags;
import com.normevo.miromarlbc.model.member.Address;

import java.util.ArrayList;

public class TeeTimeProperties {
	/**
	 * The booleans below start false and the ints start at 0 unless the constructor says
	 * otherwise, so a reader sees false or 0 for any option that was never configured.
	 */
	private boolean activityAllowed;
	private int defaultCourseId;
	private int advanceBookingDays;
	private int holdTime;
	private boolean holdReservation;
	/**
	 * The four window bounds are kept as strings; nothing here parses them or checks that a start
	 * comes before its end, and all four stay null until their setters run.
	 */
	private String morningStartTime;
	private String morningEndTime;
	private String afternoonStartTime;
	private String afternoonEndTime;
	/**
	 * resourceLabel is the only label the constructor fills in; notesLabel stays null until it is
	 * set.
	 */
	private String resourceLabel;
	private String notesLabel;
	/**
	 * The list is neither created nor copied here: it is null until setAllowedMemberTypeIds runs,
	 * and after that the getter hands out the very list that was passed in, so a change made
	 * through either reference shows in both.
	 */
	private ArrayList<Integer> allowedMemberTypeIds;
	private boolean otherMembersVisible;
	private boolean lastBillToReservee;
	private boolean showPlayersResource;
	/**
	 * Like allowedMemberTypeIds, this list starts null and is shared by reference with whoever set
	 * it.
	 */
	private ArrayList<TimeGroup> timeGroups;
	private boolean allowReservationWithoutOwner;
	private boolean removeUnselectedPlayersFromReservation;
	private boolean removeUnselectedPlayersFromRequest;
	private int reservationDeadline;
	/**
	 * These two day fields and allowToMakeTBDAfterHours start at -1 from the constructor rather
	 * than 0, so -1 is what callers read until a setter stores another number.
	 */
	private int allowToMakeTBDOnRequestAfterDay;
	private int allowToMakeTBDAfterDay;
	private boolean maxPlayersMemberRuleExist;
	private boolean allowMultipleTimesInALotteryRequest;
	private boolean allowEarliestAndLatestTimeInRequest;
	private int onlineTeeSheetTimeout;
	private int allowedInviteBuddies;
	private String teetimeFormattedMemberName;
	private int courseNamesViewType;
	private int viewSheetBeyondAdvanceBookingDays;
	private boolean holesSelectionAllowedForIndividualPlayers;
	private boolean showPlayersEmail;
	private boolean showPlayersPhone;
	/**
	 * Starts null and is held by reference, so guest types added to the list after setGuestTypes
	 * are visible through getGuestTypes.
	 */
	private ArrayList<BuddyTags> guestTypes;
	private boolean showConsecutiveSlotsSelectionOption;
	private int maximumNumberOfConsecutiveSlotsAllowed;
	private int showNumberOfGolfers;
	/**
	 * The constructor sets this to null explicitly, which matches the default for an unset String
	 * field.
	 */
	private String linkLotteryRequestGroups;
	/**
	 * The only int given a default above zero: the constructor stores 1, and any value, zero or
	 * negative included, can replace it.
	 */
	private int noOfSelectableSlots;
	private boolean memberOrGuestMandatoryForLotteryRequest;
	private boolean memberOrGuestMandatoryForReservation;
	/**
	 * The empty-row options and enableMultiReservation are plain ints; this class attaches no
	 * meaning to any particular value and accepts any integer.
	 */
	private int makeEmptyRowsTBDorAdditionalGuestOnline;
	private int makeEmptyRowsAs;
	private boolean hidePreferredTimesForLotteryRequest;
	private int makeEmptyRowsAdditionalGuestOrRemoveRows;
	private int enableMultiReservation;
	private int allowToMakeTBDAfterHours;
    private boolean showResourcesLegends;
    private boolean showTBDInviteBuddy;
    private int defaultGuestTypeId;
    /**
     * Set to false both here and in the constructor; either assignment alone gives the same
     * result.
     */
    private boolean showAddressFieldsForGuest=false;
    
    
    /**
     * The four company fields exist to feed getAddress, which copies them into address on every
     * call, so changing them changes what the next getAddress call produces.
     */
    private int companyCountryId;
    private String companyCountryName;
    private String companyCityName;
    private String companyStateName;
    /**
     * Created by the constructor so that getAddress always has an object to fill; if
     * setAddress(null) is called, the next getAddress throws NullPointerException when it calls
     * the first setter.
     */
    private Address address;

	/**
	 * Applies the defaults that differ from the Java zero values, namely the "Resource" label, -1
	 * for the three TBD limits, 1 selectable slot and a fresh Address, and restates several false
	 * and null values that are already the defaults.
	 */
	public TeeTimeProperties(){
		activityAllowed=false;
		resourceLabel="Resource";
		showPlayersResource=false;
		removeUnselectedPlayersFromReservation=false;
		removeUnselectedPlayersFromRequest=false;
		// Example: a new instance returns -1 from getAllowToMakeTBDOnRequestAfterDay,
		// getAllowToMakeTBDAfterDay and getAllowToMakeTBDAfterHours, while getReservationDeadline
		// returns 0.
		allowToMakeTBDOnRequestAfterDay=-1;
		allowToMakeTBDAfterDay=-1;
		allowToMakeTBDAfterHours=-1;
		linkLotteryRequestGroups=null;
		noOfSelectableSlots=1;
		showAddressFieldsForGuest=false;
		// Each instance gets its own Address, so two properties objects never share one unless
		// setAddress hands the same object to both.
		address=new Address();
	}
	public int getDefaultCourseId() {
		return defaultCourseId;
	}
	public void setDefaultCourseId(int defaultCourseId) {
		this.defaultCourseId = defaultCourseId;
	}
	public String getMorningStartTime() {
		return morningStartTime;
	}
	public void setMorningStartTime(String morningStartTime) {
		this.morningStartTime = morningStartTime;
	}
	public String getMorningEndTime() {
		return morningEndTime;
	}
	public void setMorningEndTime(String morningEndTime) {
		this.morningEndTime = morningEndTime;
	}
	public String getAfternoonStartTime() {
		return afternoonStartTime;
	}
	public void setAfternoonStartTime(String afternoonStartTime) {
		this.afternoonStartTime = afternoonStartTime;
	}
	public String getAfternoonEndTime() {
		return afternoonEndTime;
	}
	public void setAfternoonEndTime(String afternoonEndTime) {
		this.afternoonEndTime = afternoonEndTime;
	}
	public boolean isActivityAllowed() {
		return activityAllowed;
	}
	public void setActivityAllowed(boolean activityAllowed) {
		this.activityAllowed = activityAllowed;
	}
	public int getAdvanceBookingDays() {
		return advanceBookingDays;
	}
	public void setAdvanceBookingDays(int advanceBookingDays) {
		this.advanceBookingDays = advanceBookingDays;
	}
	public int getHoldTime() {
		return holdTime;
	}
	public void setHoldTime(int holdTime) {
		this.holdTime = holdTime;
	}
	public String getResourceLabel() {
		return resourceLabel;
	}
	public void setResourceLabel(String resourceLabel) {
		this.resourceLabel = resourceLabel;
	}
	public String getNotesLabel() {
		return notesLabel;
	}
	public void setNotesLabel(String notesLabel) {
		this.notesLabel = notesLabel;
	}
	/**
	 * May return null if the list was never set; otherwise it returns the caller's own list, not a
	 * copy.
	 */
	public ArrayList<Integer> getAllowedMemberTypeIds() {
		return allowedMemberTypeIds;
	}
	public void setAllowedMemberTypeIds(ArrayList<Integer> allowedMemberTypeIds) {
		this.allowedMemberTypeIds = allowedMemberTypeIds;
	}
	public boolean isOtherMembersVisible() {
		return otherMembersVisible;
	}
	public void setOtherMembersVisible(boolean otherMembersVisible) {
		this.otherMembersVisible = otherMembersVisible;
	}
	public boolean isLastBillToReservee() {
		return lastBillToReservee;
	}
	public void setLastBillToReservee(boolean lastBillToReservee) {
		this.lastBillToReservee = lastBillToReservee;
	}
	public boolean isShowPlayersResource() {
		return showPlayersResource;
	}
	public void setShowPlayersResource(boolean showPlayersResource) {
		this.showPlayersResource = showPlayersResource;
	}
	/**
	 * Same sharing rule as getAllowedMemberTypeIds: null until set, otherwise the stored list
	 * itself.
	 */
	public ArrayList<TimeGroup> getTimeGroups() {
		return timeGroups;
	}
	public void setTimeGroups(ArrayList<TimeGroup> timeGroups) {
		this.timeGroups = timeGroups;
	}
	public boolean isRemoveUnselectedPlayersFromReservation() {
		return removeUnselectedPlayersFromReservation;
	}
	public void setRemoveUnselectedPlayersFromReservation(boolean removeUnselectedPlayersFromReservation) {
		this.removeUnselectedPlayersFromReservation = removeUnselectedPlayersFromReservation;
	}
	public boolean isRemoveUnselectedPlayersFromRequest() {
		return removeUnselectedPlayersFromRequest;
	}
	public void setRemoveUnselectedPlayersFromRequest(boolean removeUnselectedPlayersFromRequest) {
		this.removeUnselectedPlayersFromRequest = removeUnselectedPlayersFromRequest;
	}
	public boolean isHoldReservation() {
		return holdReservation;
	}
	public void setHoldReservation(boolean holdReservation) {
		this.holdReservation = holdReservation;
	}
	
	public boolean isAllowReservationWithoutOwner() {
		return allowReservationWithoutOwner;
	}
	public void setAllowReservationWithoutOwner(boolean allowReservationWithoutOwner) {
		this.allowReservationWithoutOwner = allowReservationWithoutOwner;
	}
	/**
	 * Not given a constructor default, so an instance that was never configured reports 0 here,
	 * unlike the -1 used for the TBD limits.
	 */
	public int getReservationDeadline() {
		return reservationDeadline;
	}
	public void setReservationDeadline(int reservationDeadline) {
		this.reservationDeadline = reservationDeadline;
	}
	public int getOnlineTeeSheetTimeout() {
		return onlineTeeSheetTimeout;
	}
	public void setOnlineTeeSheetTimeout(int onlineTeeSheetTimeout) {
		this.onlineTeeSheetTimeout = onlineTeeSheetTimeout;
	}
	public boolean isAllowMultipleTimesInALotteryRequest() {
		return allowMultipleTimesInALotteryRequest;
	}
	public void setAllowMultipleTimesInALotteryRequest(boolean allowMultipleTimesInALotteryRequest) {
		this.allowMultipleTimesInALotteryRequest = allowMultipleTimesInALotteryRequest;
	}
	public boolean isAllowEarliestAndLatestTimeInRequest() {
		return allowEarliestAndLatestTimeInRequest;
	}
	public void setAllowEarliestAndLatestTimeInRequest(boolean allowEarliestAndLatestTimeInRequest) {
		this.allowEarliestAndLatestTimeInRequest = allowEarliestAndLatestTimeInRequest;
	}
	public boolean isMaxPlayersMemberRuleExist() {
		return maxPlayersMemberRuleExist;
	}
	public void setMaxPlayersMemberRuleExist(boolean maxPlayersMemberRuleExist) {
		this.maxPlayersMemberRuleExist = maxPlayersMemberRuleExist;
	}
	/**
	 * Returns -1 unless setAllowToMakeTBDOnRequestAfterDay has replaced the constructor default.
	 */
	public int getAllowToMakeTBDOnRequestAfterDay() {
		return allowToMakeTBDOnRequestAfterDay;
	}
	public void setAllowToMakeTBDOnRequestAfterDay(int allowToMakeTBDOnRequestAfterDay) {
		this.allowToMakeTBDOnRequestAfterDay = allowToMakeTBDOnRequestAfterDay;
	}
	public int getAllowToMakeTBDAfterDay() {
		return allowToMakeTBDAfterDay;
	}
	public void setAllowToMakeTBDAfterDay(int allowToMakeTBDAfterDay) {
		this.allowToMakeTBDAfterDay = allowToMakeTBDAfterDay;
	}
	public int getMakeEmptyRowsTBDorAdditionalGuestOnline() {
		return makeEmptyRowsTBDorAdditionalGuestOnline;
	}
	public void setMakeEmptyRowsTBDorAdditionalGuestOnline(int makeEmptyRowsTBDorAdditionalGuestOnline) {
		this.makeEmptyRowsTBDorAdditionalGuestOnline = makeEmptyRowsTBDorAdditionalGuestOnline;
	}
	public int getAllowedInviteBuddies() {
		return allowedInviteBuddies;
	}
	public void setAllowedInviteBuddies(int allowedInviteBuddies) {
		this.allowedInviteBuddies = allowedInviteBuddies;
	}
	public String getTeetimeFormattedMemberName() {
		return teetimeFormattedMemberName;
	}
	public void setTeetimeFormattedMemberName(String teetimeFormattedMemberName) {
		this.teetimeFormattedMemberName = teetimeFormattedMemberName;
	}
	public int getCourseNamesViewType() {
		return courseNamesViewType;
	}
	public void setCourseNamesViewType(int courseNamesViewType) {
		this.courseNamesViewType = courseNamesViewType;
	}
	public int getViewSheetBeyondAdvanceBookingDays() {
		return viewSheetBeyondAdvanceBookingDays;
	}
	public void setViewSheetBeyondAdvanceBookingDays(int viewSheetBeyondAdvanceBookingDays) {
		this.viewSheetBeyondAdvanceBookingDays = viewSheetBeyondAdvanceBookingDays;
	}
	
	public boolean isHolesSelectionAllowedForIndividualPlayers() {
		return holesSelectionAllowedForIndividualPlayers;
	}
	public void setHolesSelectionAllowedForIndividualPlayers(boolean holesSelectionAllowedForIndividualPlayers) {
		this.holesSelectionAllowedForIndividualPlayers = holesSelectionAllowedForIndividualPlayers;
	}

	public boolean isShowPlayersEmail() {
		return showPlayersEmail;
	}
	public void setShowPlayersEmail(boolean showPlayersEmail) {
		this.showPlayersEmail = showPlayersEmail;
	}

	public boolean isShowPlayersPhone() {
		return showPlayersPhone;
	}
	public void setShowPlayersPhone(boolean showPlayersPhone) {
		this.showPlayersPhone = showPlayersPhone;
	}
	/**
	 * Returns null when no guest types were set, so callers that iterate need to handle that case.
	 */
	public ArrayList<BuddyTags> getGuestTypes() {
		return guestTypes;
	}
	public void setGuestTypes(ArrayList<BuddyTags> guestTypes) {
		this.guestTypes = guestTypes;
	}
	public boolean isShowConsecutiveSlotsSelectionOption() {
		return showConsecutiveSlotsSelectionOption;
	}
	public void setShowConsecutiveSlotsSelectionOption(boolean showConsecutiveSlotsSelectionOption) {
		this.showConsecutiveSlotsSelectionOption = showConsecutiveSlotsSelectionOption;
	}
	public int getMaximumNumberOfConsecutiveSlotsAllowed() {
		return maximumNumberOfConsecutiveSlotsAllowed;
	}
	public void setMaximumNumberOfConsecutiveSlotsAllowed(int maximumNumberOfConsecutiveSlotsAllowed) {
		this.maximumNumberOfConsecutiveSlotsAllowed = maximumNumberOfConsecutiveSlotsAllowed;
	}
	public int getShowNumberOfGolfers() {
		return showNumberOfGolfers;
	}
	public void setShowNumberOfGolfers(int showNumberOfGolfers) {
		this.showNumberOfGolfers = showNumberOfGolfers;
	}
	/**
	 * Null by default from the constructor; any string set later is returned as it was given.
	 */
	public String getLinkLotteryRequestGroups() {
		return linkLotteryRequestGroups;
	}
	public void setLinkLotteryRequestGroups(String linkLotteryRequestGroups) {
		this.linkLotteryRequestGroups = linkLotteryRequestGroups;
	}
	/**
	 * Reports 1 for a new instance; a stored 0 or a negative number is returned unchanged, because
	 * the setter does no checking.
	 */
	public int getNoOfSelectableSlots() {
		return noOfSelectableSlots;
	}
	public void setNoOfSelectableSlots(int noOfSelectableSlots) {
		this.noOfSelectableSlots = noOfSelectableSlots;
	}
	public boolean isMemberOrGuestMandatoryForReservation() {
		return memberOrGuestMandatoryForReservation;
	}
	public void setMemberOrGuestMandatoryForReservation(boolean memberOrGuestMandatoryForReservation) {
		this.memberOrGuestMandatoryForReservation = memberOrGuestMandatoryForReservation;
	}
	public int getMakeEmptyRowsAs() {
		return makeEmptyRowsAs;
	}
	public void setMakeEmptyRowsAs(int makeEmptyRowsAs) {
		this.makeEmptyRowsAs = makeEmptyRowsAs;
	}
	public boolean isHidePreferredTimesForLotteryRequest() {
		return hidePreferredTimesForLotteryRequest;
	}
	public void setHidePreferredTimesForLotteryRequest(boolean hidePreferredTimesForLotteryRequest) {
		this.hidePreferredTimesForLotteryRequest = hidePreferredTimesForLotteryRequest;
	}
	public boolean isMemberOrGuestMandatoryForLotteryRequest() {
		return memberOrGuestMandatoryForLotteryRequest;
	}
	public void setMemberOrGuestMandatoryForLotteryRequest(boolean memberOrGuestMandatoryForLotteryRequest) {
		this.memberOrGuestMandatoryForLotteryRequest = memberOrGuestMandatoryForLotteryRequest;
	}
	public int getMakeEmptyRowsAdditionalGuestOrRemoveRows() {
		return makeEmptyRowsAdditionalGuestOrRemoveRows;
	}
	public void setMakeEmptyRowsAdditionalGuestOrRemoveRows(int makeEmptyRowsAdditionalGuestOrRemoveRows) {
		this.makeEmptyRowsAdditionalGuestOrRemoveRows = makeEmptyRowsAdditionalGuestOrRemoveRows;
	}
	public boolean isShowResourcesLegends() {
		return showResourcesLegends;
	}
	public void setShowResourcesLegends(boolean showResourcesLegends) {
		this.showResourcesLegends = showResourcesLegends;
	}
	public int getEnableMultiReservation() {
		return enableMultiReservation;
	}
	public void setEnableMultiReservation(int enableMultiReservation) {
		this.enableMultiReservation = enableMultiReservation;
	}
	/**
	 * Returns -1 unless setAllowToMakeTBDAfterHours has stored another value.
	 */
	public int getAllowToMakeTBDAfterHours() {
		return allowToMakeTBDAfterHours;
	}
	public void setAllowToMakeTBDAfterHours(int allowToMakeTBDAfterHours) {
		this.allowToMakeTBDAfterHours = allowToMakeTBDAfterHours;
	}
	public boolean isShowTBDInviteBuddy() {
		return showTBDInviteBuddy;
	}
	public void setShowTBDInviteBuddy(boolean showTBDInviteBuddy) {
		this.showTBDInviteBuddy = showTBDInviteBuddy;
	}
	public int getDefaultGuestTypeId() {
		return defaultGuestTypeId;
	}
	public void setDefaultGuestTypeId(int defaultGuestTypeId) {
		this.defaultGuestTypeId = defaultGuestTypeId;
	}
	public boolean isShowAddressFieldsForGuest() {
		return showAddressFieldsForGuest;
	}
	public void setShowAddressFieldsForGuest(boolean showAddressFieldsForGuest) {
		this.showAddressFieldsForGuest = showAddressFieldsForGuest;
	}
	/**
	 * The company country id, country name, state name and city name pass through unchanged; only
	 * getAddress combines them, and it does so each time it is called.
	 */
	public int getCompanyCountryId() {
		return companyCountryId;
	}
	public void setCompanyCountryId(int companyCountryId) {
		this.companyCountryId = companyCountryId;
	}
	public String getCompanyCountryName() {
		return companyCountryName;
	}
	public void setCompanyCountryName(String companyCountryName) {
		this.companyCountryName = companyCountryName;
	}
	public String getCompanyCityName() {
		return companyCityName;
	}
	public void setCompanyCityName(String companyCityName) {
		this.companyCityName = companyCityName;
	}
	public String getCompanyStateName() {
		return companyStateName;
	}
	public void setCompanyStateName(String companyStateName) {
		this.companyStateName = companyStateName;
	}
	/**
	 * Each call passes the current company country id, country name, state name and city name to
	 * the held Address's setters and then returns that same instance rather than a copy, so every
	 * caller shares one object and sees later changes. Because the copy happens on every read,
	 * setting a company field after calling getAddress only affects the next call. Address fields
	 * other than these four are left as they were.
	 */
	public Address getAddress() {
		address.setCountryId(getCompanyCountryId());
		address.setCountryName(getCompanyCountryName());
		address.setStateName(getCompanyStateName());
		address.setCity(getCompanyCityName());
		return address;
	}
	/**
	 * Stores the given object itself, so the next getAddress call runs the four location setters
	 * on the caller's own Address. Passing null makes the next getAddress throw.
	 */
	public void setAddress(Address address) {
		this.address = address;
	}
	
}

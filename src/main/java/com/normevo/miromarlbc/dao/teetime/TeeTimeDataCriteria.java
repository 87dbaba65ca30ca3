/*
 * Collects what a caller asks of TeeTimeManager.loadTeeTimeData: the course view, selected slot
 * and tee, search criteria, a multi-reservation request, lottery and group member criteria, ids, a
 * consecutive-slot count and a set of boolean switches. The class only stores these values; which
 * work each switch turns on is decided by the operations layer that receives the object. A typical
 * use is to build it with the constructor, then call setters for memberId, reservationId and
 * whichever switches differ from the defaults before passing it on. No setter validates its input,
 * and there are no cross-field checks.
 */
package com.normevo.miromarlbc.dao.teetime;

import java.util.ArrayList;

public class TeeTimeDataCriteria {
    private TimeSlotTeeTime selectedSlot;
    private TeeSlot selectedTee;
    private CourseResourceSearchCriteria courseResourceSearchCriteria;
    private CourseViewSearchCriteria courseViewSearchCriteria;
    /**
     * Holds a multi-reservation request, whose teeTimeReservations list can carry several
     * reservation entries in one request.
     */
    private TeeTimeMultiReservationRequest teeTimeReservationRequest;
    private ArrayList<LotteryCriteria> lotteryCriterias;
    private ArrayList<GroupMemberCriteria> groupMemberCriterias;

    /**
     * Five switches start true (this one, lockSlot, loadCourseResource,
     * loadThreeLatestReservations and freshSlot), so a criteria built from the constructor alone
     * has them enabled until a setter turns them off.
     */
    private boolean checkMemberActivitiyAllowed=true;
    private boolean lockSlot=true;
    private boolean loadCourseResource=true;
    private boolean loadThreeLatestReservations=true;
    /**
     * These seven switches start false and stay off unless their setters are called.
     */
    private boolean loadCaddieAvailableTimings=false;
    private boolean loadMemberBuddies=false;
    private boolean populateNearestSlot=false;
    private boolean populateConsecutiveSlots=false;
    private boolean populateLotteryData=false;
    private boolean populateReservation=false;
    private boolean populateGroupMemberIds=false;
    /**
     * Defaults to true, along with the four enabled switches above; it changes only through
     * setFreshSlot.
     */
    private boolean freshSlot=true;

    /**
     * memberId and reservationId are not constructor arguments, so they remain 0 unless their
     * setters are called before the criteria is used.
     */
    private int memberId=0;
    private int reservationId=0;
    /**
     * Defaults to 1, not 0; setNumberOfConsecutiveSlots accepts any int, including 0 or negative
     * values, without checking.
     */
    private int numberOfConsecutiveSlots=1;
    /**
     * The only constructor always assigns this field from its argument, so the null initializer is
     * replaced during construction.
     */
    private CourseViewTeeTime courseView=null;
    /**
     * Only the course view, slot, tee, course resource criteria, reservation request and lottery
     * criteria are set here. courseViewSearchCriteria, groupMemberCriterias, memberId and reservationId need
     * their setters.
     */
    public TeeTimeDataCriteria(CourseViewTeeTime courseView, TimeSlotTeeTime selectedSlot, TeeSlot selectedTee, CourseResourceSearchCriteria courseResourceSearchCriteria, TeeTimeMultiReservationRequest teeTimeReservationRequest, ArrayList<LotteryCriteria> lotteryCriterias){
	// Every argument is stored as given, without null checks; the lottery list is kept by
	// reference, so later changes the caller makes to it are visible here.
	this.courseView = courseView;
	this.selectedSlot = selectedSlot;
	this.selectedTee = selectedTee;
	this.courseResourceSearchCriteria = courseResourceSearchCriteria;
	this.teeTimeReservationRequest = teeTimeReservationRequest;
	this.lotteryCriterias = lotteryCriterias;
    }
    public boolean isCheckMemberActivitiyAllowed() {
        return checkMemberActivitiyAllowed;
    }
    public void setCheckMemberActivitiyAllowed(boolean checkMemberActivitiyAllowed) {
        this.checkMemberActivitiyAllowed = checkMemberActivitiyAllowed;
    }
    public boolean isLockSlot() {
        return lockSlot;
    }
    public void setLockSlot(boolean lockSlot) {
        this.lockSlot = lockSlot;
    }
    public boolean isLoadCourseResource() {
        return loadCourseResource;
    }
    public void setLoadCourseResource(boolean loadCourseResource) {
        this.loadCourseResource = loadCourseResource;
    }
    public boolean isLoadThreeLatestReservations() {
        return loadThreeLatestReservations;
    }
    public void setLoadThreeLatestReservations(boolean loadThreeLatestReservations) {
        this.loadThreeLatestReservations = loadThreeLatestReservations;
    }
    public boolean isLoadCaddieAvailableTimings() {
        return loadCaddieAvailableTimings;
    }
    public void setLoadCaddieAvailableTimings(boolean loadCaddieAvailableTimings) {
        this.loadCaddieAvailableTimings = loadCaddieAvailableTimings;
    }
    public boolean isLoadMemberBuddies() {
        return loadMemberBuddies;
    }
    public void setLoadMemberBuddies(boolean loadMemberBuddies) {
        this.loadMemberBuddies = loadMemberBuddies;
    }
    public boolean isPopulateNearestSlot() {
        return populateNearestSlot;
    }
    public void setPopulateNearestSlot(boolean populateNearestSlot) {
        this.populateNearestSlot = populateNearestSlot;
    }
    public boolean isPopulateConsecutiveSlots() {
        return populateConsecutiveSlots;
    }
    public void setPopulateConsecutiveSlots(boolean populateConsecutiveSlots) {
        this.populateConsecutiveSlots = populateConsecutiveSlots;
    }
    public boolean isPopulateLotteryData() {
        return populateLotteryData;
    }
    public void setPopulateLotteryData(boolean populateLotteryData) {
        this.populateLotteryData = populateLotteryData;
    }
    public boolean isPopulateReservation() {
        return populateReservation;
    }
    public void setPopulateReservation(boolean populateReservation) {
        this.populateReservation = populateReservation;
    }
    public int getMemberId() {
        return memberId;
    }
    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }
    public int getReservationId() {
        return reservationId;
    }
    public void setReservationId(int reservationId) {
        this.reservationId = reservationId;
    }
    public int getNumberOfConsecutiveSlots() {
        return numberOfConsecutiveSlots;
    }
    /**
     * There is no range check, so a caller must keep the value meaningful, for example 2 to ask
     * for two consecutive slots.
     */
    public void setNumberOfConsecutiveSlots(int numberOfConsecutiveSlots) {
        this.numberOfConsecutiveSlots = numberOfConsecutiveSlots;
    }
    public CourseViewTeeTime getCourseView() {
        return courseView;
    }
    public void setCourseView(CourseViewTeeTime courseView) {
        this.courseView = courseView;
    }
    public TimeSlotTeeTime getSelectedSlot() {
        return selectedSlot;
    }
    public void setSelectedSlot(TimeSlotTeeTime selectedSlot) {
        this.selectedSlot = selectedSlot;
    }
    public TeeSlot getSelectedTee() {
        return selectedTee;
    }
    public void setSelectedTee(TeeSlot selectedTee) {
        this.selectedTee = selectedTee;
    }
    public CourseResourceSearchCriteria getCourseResourceSearchCriteria() {
        return courseResourceSearchCriteria;
    }
    public void setCourseResourceSearchCriteria(CourseResourceSearchCriteria courseResourceSearchCriteria) {
        this.courseResourceSearchCriteria = courseResourceSearchCriteria;
    }
    public TeeTimeMultiReservationRequest getTeeTimeReservationRequest() {
        return teeTimeReservationRequest;
    }
    public void setTeeTimeReservationRequest(TeeTimeMultiReservationRequest teeTimeReservationRequest) {
        this.teeTimeReservationRequest = teeTimeReservationRequest;
    }
    /**
     * Returns the stored list itself, so adding or removing entries through it changes this
     * criteria.
     */
    public ArrayList<LotteryCriteria> getLotteryCriterias() {
        return lotteryCriterias;
    }
    public void setLotteryCriterias(ArrayList<LotteryCriteria> lotteryCriterias) {
        this.lotteryCriterias = lotteryCriterias;
    }
    public boolean isPopulateGroupMemberIds() {
        return populateGroupMemberIds;
    }
    public void setPopulateGroupMemberIds(boolean populateGroupMemberIds) {
        this.populateGroupMemberIds = populateGroupMemberIds;
    }
    /**
     * Null until setGroupMemberCriterias is called; setting the list does not change
     * populateGroupMemberIds, because the two are set independently.
     */
    public ArrayList<GroupMemberCriteria> getGroupMemberCriterias() {
        return groupMemberCriterias;
    }
    public void setGroupMemberCriterias(ArrayList<GroupMemberCriteria> groupMemberCriterias) {
        this.groupMemberCriterias = groupMemberCriterias;
    }
    public CourseViewSearchCriteria getCourseViewSearchCriteria() {
        return courseViewSearchCriteria;
    }
    public void setCourseViewSearchCriteria(CourseViewSearchCriteria courseViewSearchCriteria) {
        this.courseViewSearchCriteria = courseViewSearchCriteria;
    }
    public boolean isFreshSlot() {
        return freshSlot;
    }
    /**
     * Only this setter changes the value after construction, since the constructor does not touch
     * it.
     */
    public void setFreshSlot(boolean freshSlot) {
        this.freshSlot = freshSlot;
    }
}

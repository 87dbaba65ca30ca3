/*
 * Groups the outcome of a tee time lookup: the selected slot and tee, course resources, a
 * reservation, recent reservations, caddie timings, lottery times, consecutive-slot reservations
 * with an integer index map, and per-group member id lists, plus four status flags and a message.
 * Every member is a plain field with a getter and setter, with no validation and no derived state.
 * Nothing here keeps the fields consistent with one another, such as the index map with the
 * consecutive-slot list, so whoever fills an instance must do that. Object fields stay null until
 * set, while the flags and message start with the defaults below.
 */
package com.normevo.miromarlbc.dao.teetime;

import java.util.ArrayList;
import java.util.HashMap;

public class TeeTimeData {
    private TimeSlotTeeTime selectedSlot;
    private TeeSlot selectedTee;
    private ArrayList<ResourceTeeTime> courseResources;
    private ReservationTeeTime reservation;
    /**
     * Nothing here limits this list to three entries; its size is whatever the setter receives.
     */
    private ArrayList<ReservationTeeTimeExtended> threeLatestReservations;
    private ArrayList<String> caddieAvailableTimings;
    private ArrayList<LotteryTime> lotteryTimes;
    private ArrayList<ReservationTeeTime> consecutiveSlots;
    /**
     * Keys and values are plain integers, and no link to positions in consecutiveSlots is enforced
     * here; the map is null until set.
     */
    private HashMap<Integer, ArrayList<Integer>> consecutiveSlotsIndex;
    /**
     * An outer list of inner member id lists; both levels are stored by reference and may be null
     * or empty.
     */
    private ArrayList<ArrayList<Integer>> memberIdsForGroups;

    /**
     * The flags start false, so a fresh instance reports the slot unlocked, member activity not
     * allowed and no nearest slot populated until a setter says otherwise.
     */
    private boolean slotLocked = false;
    private boolean isMemberActivityAllowed = false;
    private boolean populatedNearestSlot = false;
    /**
     * Starts as an empty string rather than null, so reading it on a fresh instance cannot throw a
     * NullPointerException.
     */
    private String consecutiveSlotsMsg = "";
    private boolean showConsecutiveSlotsConfirmationPoup = false;
    /**
     * Leaves all collection and object fields null, so callers must check for null before
     * iterating any list or map.
     */
    public TeeTimeData() {
    }
    public boolean isSlotLocked() {
        return slotLocked;
    }
    public void setSlotLocked(boolean slotLocked) {
        this.slotLocked = slotLocked;
    }
    public boolean isMemberActivityAllowed() {
        return isMemberActivityAllowed;
    }
    /**
     * The parameter has the same name as the field, so the this qualifier is what makes the
     * assignment reach the field.
     */
    public void setMemberActivityAllowed(boolean isMemberActivityAllowed) {
        this.isMemberActivityAllowed = isMemberActivityAllowed;
    }
    public boolean isPopulatedNearestSlot() {
        return populatedNearestSlot;
    }
    public void setPopulatedNearestSlot(boolean populatedNearestSlot) {
        this.populatedNearestSlot = populatedNearestSlot;
    }
    public boolean isShowConsecutiveSlotsConfirmationPoup() {
        return showConsecutiveSlotsConfirmationPoup;
    }
    public void setShowConsecutiveSlotsConfirmationPoup(boolean showConsecutiveSlotsConfirmationPoup) {
        this.showConsecutiveSlotsConfirmationPoup = showConsecutiveSlotsConfirmationPoup;
    }
    public String getConsecutiveSlotsMsg() {
        return consecutiveSlotsMsg;
    }
    public void setConsecutiveSlotsMsg(String consecutiveSlotsMsg) {
        this.consecutiveSlotsMsg = consecutiveSlotsMsg;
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
    public ReservationTeeTime getReservation() {
        return reservation;
    }
    public void setReservation(ReservationTeeTime reservation) {
        this.reservation = reservation;
    }
    public ArrayList<ResourceTeeTime> getCourseResources() {
        return courseResources;
    }
    public void setCourseResources(ArrayList<ResourceTeeTime> courseResources) {
        this.courseResources = courseResources;
    }
    public ArrayList<ReservationTeeTimeExtended> getThreeLatestReservations() {
        return threeLatestReservations;
    }
    public void setThreeLatestReservations(ArrayList<ReservationTeeTimeExtended> threeLatestReservations) {
        this.threeLatestReservations = threeLatestReservations;
    }
    public ArrayList<String> getCaddieAvailableTimings() {
        return caddieAvailableTimings;
    }
    public void setCaddieAvailableTimings(ArrayList<String> caddieAvailableTimings) {
        this.caddieAvailableTimings = caddieAvailableTimings;
    }
    public ArrayList<LotteryTime> getLotteryTimes() {
        return lotteryTimes;
    }
    public void setLotteryTimes(ArrayList<LotteryTime> lotteryTimes) {
        this.lotteryTimes = lotteryTimes;
    }
    public ArrayList<ReservationTeeTime> getConsecutiveSlots() {
        return consecutiveSlots;
    }
    public void setConsecutiveSlots(ArrayList<ReservationTeeTime> consecutiveSlots) {
        this.consecutiveSlots = consecutiveSlots;
    }
    /**
     * Returns the live map, so changes made by a caller alter this object's state directly.
     */
    public HashMap<Integer,ArrayList<Integer>> getConsecutiveSlotsIndex() {
        return consecutiveSlotsIndex;
    }
    public void setConsecutiveSlotsIndex(HashMap<Integer,ArrayList<Integer>> consecutiveSlotsIndex) {
        this.consecutiveSlotsIndex = consecutiveSlotsIndex;
    }
    public ArrayList<ArrayList<Integer>> getMemberIdsForGroups() {
        return memberIdsForGroups;
    }
    public void setMemberIdsForGroups(ArrayList<ArrayList<Integer>> memberIdsForGroups) {
        this.memberIdsForGroups = memberIdsForGroups;
    }
}

/*
 * Holds everything the sheet shows for one tee slot as plain fields, with no logic of its own;
 * getTeeSlot in TeeTimeOperationsNorthstarJson reads its reply into this class. The lists and
 * nested objects are null until set. The list getters return the stored lists themselves, so a
 * change made to a list taken from a getter changes this slot.
 */
package com.normevo.miromarlbc.dao.teetime;

import java.util.ArrayList;

/**
 * One tee of a time slot on the sheet, with its player slots and lottery requests.
 */
public class TeeSlot {
    /**
     * teeSlotType is kept as an int next to teeSlotTypeText; nothing here keeps the two in step.
     */
    private int teeSlotType;
    private String teeSlotTypeText;
    private String teeOffLabel;
    private String heading;
    private String availability;
    /**
     * Each PlayerSlot pairs a player with the reservation that player belongs to, so one slot's
     * list can hold players from different reservations.
     */
    private ArrayList<PlayerSlot> playerSlots;
    /**
     * Stored on its own, not counted from playerSlots; setting playerSlots does not change it, so
     * keep it in step by hand when the players change.
     */
    private int noOfFreePlayerSlots;
    /**
     * The slot's lottery requests, held as ReservationTeeTimeExtended like the other reservations
     * in this package.
     */
    private ArrayList<ReservationTeeTimeExtended> lotteryReservations;
    /**
     * These four nested objects are null until set; TeeSlotEvent, for example, carries
     * memberResCount.
     */
    private CrossOverTimeSlot crossOverTimeSlot;
    private GroupBlock groupBlock;
    private Lottery lottery;
    private TeeSlotEvent event;
    /**
     * The five flags below default to false, so a slot built without them is not loading, shows no
     * fragment or reservations, and has long tap turned off.
     */
    private boolean addSingleReservation;
    private boolean showFragment;
    private boolean showReservations;
    private boolean longTapEnabled;
    private boolean loading;
    /**
     * Defaults to 0 and is only stored here; nothing in this class derives it.
     */
    private int position;

    public int getTeeSlotType() {
        return teeSlotType;
    }

    public void setTeeSlotType(int teeSlotType) {
        this.teeSlotType = teeSlotType;
    }

    public String getTeeSlotTypeText() {
        return teeSlotTypeText;
    }

    public void setTeeSlotTypeText(String teeSlotTypeText) {
        this.teeSlotTypeText = teeSlotTypeText;
    }

    public String getTeeOffLabel() {
        return teeOffLabel;
    }

    public void setTeeOffLabel(String teeOffLabel) {
        this.teeOffLabel = teeOffLabel;
    }

    public String getHeading() {
        return heading;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    public String getAvailability() {
        return availability;
    }

    public void setAvailability(String availability) {
        this.availability = availability;
    }

    public ArrayList<PlayerSlot> getPlayerSlots() {
        return playerSlots;
    }

    public void setPlayerSlots(ArrayList<PlayerSlot> playerSlots) {
        this.playerSlots = playerSlots;
    }

    public int getNoOfFreePlayerSlots() {
        return noOfFreePlayerSlots;
    }

    public void setNoOfFreePlayerSlots(int noOfFreePlayerSlots) {
        this.noOfFreePlayerSlots = noOfFreePlayerSlots;
    }

    public ArrayList<ReservationTeeTimeExtended> getLotteryReservations() {
        return lotteryReservations;
    }

    public void setLotteryReservations(ArrayList<ReservationTeeTimeExtended> lotteryReservations) {
        this.lotteryReservations = lotteryReservations;
    }

    public CrossOverTimeSlot getCrossOverTimeSlot() {
        return crossOverTimeSlot;
    }

    public void setCrossOverTimeSlot(CrossOverTimeSlot crossOverTimeSlot) {
        this.crossOverTimeSlot = crossOverTimeSlot;
    }

    public GroupBlock getGroupBlock() {
        return groupBlock;
    }

    public void setGroupBlock(GroupBlock groupBlock) {
        this.groupBlock = groupBlock;
    }

    public Lottery getLottery() {
        return lottery;
    }

    public void setLottery(Lottery lottery) {
        this.lottery = lottery;
    }

    public TeeSlotEvent getEvent() {
        return event;
    }

    public void setEvent(TeeSlotEvent event) {
        this.event = event;
    }

    public boolean isAddSingleReservation() {
        return addSingleReservation;
    }

    public void setAddSingleReservation(boolean addSingleReservation) {
        this.addSingleReservation = addSingleReservation;
    }

    public boolean isShowFragment() {
        return showFragment;
    }

    public void setShowFragment(boolean showFragment) {
        this.showFragment = showFragment;
    }

    public boolean isShowReservations() {
        return showReservations;
    }

    public void setShowReservations(boolean showReservations) {
        this.showReservations = showReservations;
    }

    public boolean isLongTapEnabled() {
        return longTapEnabled;
    }

    public void setLongTapEnabled(boolean longTapEnabled) {
        this.longTapEnabled = longTapEnabled;
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}

/*
 * Acts as a thin front for tee time work: each public method passes its arguments unchanged to one
 * TeeTimeOperations object, which is obtained once from Operations when the manager is created. No
 * method returns a value or does work of its own, so each hands the caller's OnFetchData on to
 * that object. The manager keeps no state besides that reference, so calls made through one
 * instance have no ordering or shared-data effects at this level.
 */
package com.normevo.miromarlbc.dao.teetime;

import android.content.Context;

import com.normevo.miromarlbc.callbacks.OnFetchData;
import com.normevo.miromarlbc.coredata.MemberBuddy;
import com.normevo.miromarlbc.dao.Operations;

import java.util.ArrayList;

public class TeeTimeManager {

    private final Context context;
    /**
     * This is package-private and assigned only in the constructor; if
     * Operations.getTeeTimeOperations returned null, every method here would throw a
     * NullPointerException.
     */
    TeeTimeOperations teeTimeOperations;

    /**
     * Constructor to initialize an instance of tee time manager.
     * @param context
     */
    public TeeTimeManager(Context context) {
        this.context=context;
        // The operations object is fetched once at construction, so this instance keeps using that
        // same reference for its lifetime.
        this.teeTimeOperations = Operations.getTeeTimeOperations();
    }

    /**
     * Loads property data for tee time.
     * @param onFetchData
     */
    public void loadProperties(OnFetchData onFetchData) {
        teeTimeOperations.loadProperties(onFetchData);
    }

    /**
     * Loads course data for tee time.
     * @param onFetchData
     */
    public void loadCourses(OnFetchData onFetchData) {
        teeTimeOperations.loadCourses(onFetchData);
    }

    /**
     * Loads course view for tee time according to provided search criteria.
     * @param courseViewSearchCriteria
     * @param onFetchData
     */
    public void loadCourseView(CourseViewSearchCriteria courseViewSearchCriteria,OnFetchData onFetchData){
        teeTimeOperations.loadCourseView(courseViewSearchCriteria,onFetchData);
    }
    /**
     * Forwards the member id unchanged; this manager does not check it, so a member id of 0 is
     * passed through as is.
     */
    public void loadLastThreeReservations(int memberId,OnFetchData onFetchData){
        teeTimeOperations.loadLastThreeReservations(memberId,onFetchData);
    }

    /**
     * Loads courses resources details for tee time.
     * @param courseResourceSearchCriteria
     * @param onFetchData
     */
    public void loadCourseResources(CourseResourceSearchCriteria courseResourceSearchCriteria,OnFetchData onFetchData){
        teeTimeOperations.loadCourseResources(courseResourceSearchCriteria,onFetchData);
    }

    /**
     * Reserves a tee time.
     * @param teeTimeReservationRequest
     * @param onFetchData
     */
    public void reserve(TeeTimeReservationRequest teeTimeReservationRequest,OnFetchData onFetchData){
        teeTimeOperations.reserve(teeTimeReservationRequest,onFetchData);
    }

    /**
     * Reserves a new tee time.
     * @param teeTimeMultiReservationRequest
     * @param onFetchData
     */
    public void reserveNewTime(TeeTimeMultiReservationRequest teeTimeMultiReservationRequest,OnFetchData onFetchData){
        teeTimeOperations.reserveNewTeeTime(teeTimeMultiReservationRequest,onFetchData);
    }

    /**
     * Cancels a tee time reservation.
     * @param teeTimeReservationRequest
     * @param onFetchData
     */
    public void cancelReservation(TeeTimeReservationRequest teeTimeReservationRequest,OnFetchData onFetchData){
        teeTimeOperations.cancelReservation(teeTimeReservationRequest,onFetchData);
    }

    /**
     * requests for updates for tee times.
     * @param sheetRequestHeader
     * @param onFetchData
     */
    public void requestForUpdates(SheetRequestHeader sheetRequestHeader,OnFetchData onFetchData){
        teeTimeOperations.requestForUpdates(sheetRequestHeader,onFetchData);
    }

    /**
     * Forwards to the operations method of the same name with the single-reservation request type.
     */
    public void checkReservationLockAvailability(TeeTimeReservationRequest teeTimeReservationRequest,OnFetchData onFetchData)
    {
        teeTimeOperations.checkReservationLockAvailability(teeTimeReservationRequest,onFetchData);
    }

    /**
     * Forwards to lockForReservation unchanged; this method does not track whether the slot was
     * locked.
     */
    public void lockForReservation(TeeTimeReservationRequest teeTimeReservationRequest,OnFetchData onFetchData)
    {
        teeTimeOperations.lockForReservation(teeTimeReservationRequest,onFetchData);
    }

    /**
     * Forwards to continueReservation unchanged, with the same single-reservation request type as
     * the lock methods.
     */
    public void continueReservation(TeeTimeReservationRequest teeTimeReservationRequest,OnFetchData onFetchData)
    {
        teeTimeOperations.continueReservation(teeTimeReservationRequest,onFetchData);
    }

    /**
     * Unlocks a tee time reservation.
     * @param teeTimeReservationRequest
     * @param onFetchData
     */
    public void unlockForReservation(TeeTimeReservationRequest teeTimeReservationRequest,OnFetchData onFetchData)
    {
        teeTimeOperations.unlockForReservation(teeTimeReservationRequest,onFetchData);
    }
    /**
     * This overload takes the multi-reservation request type; Java picks between the two
     * unlockForReservation methods at compile time from the argument's declared type.
     */
    public void unlockForReservation(TeeTimeMultiReservationRequest teeTimeMultiReservationRequest, OnFetchData onFetchData)
    {
        teeTimeOperations.unlockForReservation(teeTimeMultiReservationRequest,onFetchData);
    }
    /**
     * Unlocks for reservation of a tee time.
     * @param teeTimeReservationRequest
     * @param onFetchData
     */
    public void unlockForReservationForTeeTime(TeeTimeMultiReservationRequest teeTimeReservationRequest,OnFetchData onFetchData)
    {
        teeTimeOperations.unlockForReservationForTeeTime(teeTimeReservationRequest,onFetchData);
    }

    /**
     * Loads alternate lottery timings for tee time.
     * @param courseId
     * @param memberId
     * @param date
     * @param onFetchData
     */
    public void loadLotteryAlternateTimings(int courseId, int memberId, String date, OnFetchData onFetchData)
    {
        teeTimeOperations.loadLotteryAlternateTimings(courseId,memberId,date,onFetchData);
    }

    /**
     * Requests a new lottery for tee time.
     * @param lotteryReservationTeeTime
     * @param onFetchData
     */
    public void requestLottery(LotteryReservationTeeTime lotteryReservationTeeTime,OnFetchData onFetchData){
        teeTimeOperations.requestLottery(lotteryReservationTeeTime,onFetchData);
    }

    /**
     * Despite the get prefix this returns nothing; the criteria goes to the operations layer along
     * with the callback.
     */
    public void getTeeSlotCriteria(TeeSlotPropertyCriteria teeSlotPropertyCriteria ,OnFetchData onFetchData) {
        teeTimeOperations.getTeeSlotCriteria(teeSlotPropertyCriteria,onFetchData);
    }

    /**
     * The whole list is passed as one argument rather than one call per lottery.
     */
    public void requestLotteries(ArrayList<LotteryReservationTeeTimeExtended> lotteries,OnFetchData onFetchData) {
        teeTimeOperations.requestLotteries(lotteries,onFetchData);
    }

    /**
     * Takes the course id first and the reservation id second, in the same order it forwards them.
     */
    public void loadReservationById(int courseId,int reservationId,OnFetchData onFetchData) {
        teeTimeOperations.loadReservationById(courseId,reservationId,onFetchData);
    }

    /**
     * Forwards only the reservation id; no course id is involved here.
     */
    public void getAvailablePlayersCountOnSlot(int reservationId,OnFetchData onFetchData) {
        teeTimeOperations.getAvailablePlayersCountOnSlot(reservationId,onFetchData);
    }

    /**
     * Takes the reservation id first and the course id second, the reverse of loadReservationById,
     * and forwards them in that order; swapping the arguments compiles but sends each id in the
     * other's place.
     */
    public void loadReservationByIdWithRequest(int reservationId,int courseId,OnFetchData onFetchData) {
        teeTimeOperations.loadReservationByIdWithRequest(reservationId,courseId,onFetchData);
    }

    /**
     * Forwards the reservation criteria object unchanged to getReservationTeeTime.
     */
    public void getReservationTeeTime(TeeTimeReservationCriteria teeTimeReservationCriteria,OnFetchData onFetchData) {
        teeTimeOperations.getReservationTeeTime(teeTimeReservationCriteria,onFetchData);
    }

    /**
     * Forwards the lottery criteria object unchanged to getEarliestAndLatestTimings.
     */
    public void getEarliestAndLatestTimings(LotteryCriteria lotteryCriteria ,OnFetchData onFetchData) {
        teeTimeOperations.getEarliestAndLatestTimings(lotteryCriteria,onFetchData);
    }

    /**
     * The slot-time search criteria goes to getCaddieAllowed unchanged.
     */
    public void getCaddieAllowed(CourseResourceSearchCriteriaSlotTime caddieSearchCriteria ,OnFetchData onFetchData) {
        teeTimeOperations.getCaddieAllowed(caddieSearchCriteria,onFetchData);
    }

    /**
     * Forwards to the operations method removeClientID, whose name differs from this one, with the
     * reservation id first and the client id second.
     */
    public void removeClient(int reservationId,int clientId,OnFetchData onFetchData) {
        teeTimeOperations.removeClientID(reservationId,clientId,onFetchData);
    }

    /**
     * The single-reservation request goes unchanged to getMaxPlayersMemberRule.
     */
    public void getMaxPlayersMemberRule(TeeTimeReservationRequest teeTimeReservationRequest ,OnFetchData onFetchData) {
        teeTimeOperations.getMaxPlayersMemberRule(teeTimeReservationRequest,onFetchData);
    }

    /**
     * Forwards the course id and slot id, in that order.
     */
    public void getTeeSlot(int courseId,int slotId,OnFetchData onFetchData) {
        teeTimeOperations.getTeeSlot(courseId, slotId, onFetchData);
    }

    /**
     * The course id is passed to getCourseByCourseId as is.
     */
    public void getCourseByCourseId(int courseId,OnFetchData onFetchData) {
        teeTimeOperations.getCourseByCourseId(courseId, onFetchData);
    }

    /**
     * All switches and ids in the criteria are passed along untouched, so the defaults set in
     * TeeTimeDataCriteria apply unless the caller changed them first.
     */
    public void loadTeeTimeData(TeeTimeDataCriteria teeTimeDataCriteria,OnFetchData onFetchData) {
        teeTimeOperations.loadTeeTimeData(teeTimeDataCriteria, onFetchData);
    }

    /**
     * The card issue date stays a string and is not parsed here, so its format is whatever the
     * caller supplies.
     */
    public void getMemberInterestCart(final int memberId, final int pcID ,  final String memberCardIssueDate, final OnFetchData onFetchData) {
	teeTimeOperations.getMemberInterestCart(memberId, pcID, memberCardIssueDate, onFetchData);
    }

    /**
     * The MemberBuddy is forwarded unchanged to deleteGuestFromTeetime.
     */
    public void deleteGuestFromTeetime(MemberBuddy memberBuddy,OnFetchData onFetchData) {
	teeTimeOperations.deleteGuestFromTeetime(memberBuddy, onFetchData);
    }

    /**
     * The MemberBuddy is forwarded unchanged to updateExternalGuest.
     */
    public void updateExternalGuest(MemberBuddy memberBuddy,OnFetchData onFetchData) {
	teeTimeOperations.updateExternalGuest(memberBuddy, onFetchData);
    }

    /**
     * Forwards the member id unchanged to getLotteryRequests.
     */
    public void getLotteryRequests(int memberId,OnFetchData onFetchData) {
	teeTimeOperations.getLotteryRequests(memberId, onFetchData);
    }

    /**
     * Several lottery requests travel as one string argument; it is not split or checked here.
     */
    public void cancelLotteryRequests(String lotteryRequestIds,OnFetchData onFetchData) {
	teeTimeOperations.cancelLotteryRequests(lotteryRequestIds, onFetchData);
    }

    /**
     * Forwards the member id and lottery request id, in that order.
     */
    public void getLotteryRequestById(int memberId, int lotteryRequestId, OnFetchData onFetchData) {
	teeTimeOperations.getLotteryRequestById(memberId, lotteryRequestId, onFetchData);
    }

    /**
     * The date stays a string and is passed on without parsing.
     */
    public void getAdvanceBookingTimer(String rowDate, OnFetchData onFetchData) {
	teeTimeOperations.getAdvanceBookingTimer(rowDate, onFetchData);
    }
}

/*
 * Implements each TeeTimeOperations method as one call on the service object that
 * super.get(onFetchData) returns, passing the method's arguments through unchanged and then
 * calling enqueue on the result. The callback given to enqueue comes from super.getCallBack, which
 * in most methods is built from parsingTo with the reply class chosen for that method and
 * onFetchData. The class keeps no state of its own beyond what its constructor hands to
 * NetworkOperations, and no method depends on another. Any order among calls, such as checking,
 * taking, continuing and releasing a reservation lock, is left to the callers.
 */
package com.normevo.miromarlbc.dao.teetime;

import com.normevo.miromarlbc.callbacks.OnFetchData;
import com.normevo.miromarlbc.coredata.Client;
import com.normevo.miromarlbc.coredata.MemberBuddy;
import com.normevo.miromarlbc.dao.NetworkOperations;

import java.util.ArrayList;

import static com.normevo.miromarlbc.utils.NorthstarJSON.parsingTo;

/**
 * TeeTimeOperations over the club server's JSON services. A valid reply's payload is read as the
 * class each method names (a list of it for a JSON array); the lock calls answer with a Boolean,
 * as the sports sheet does. Calls whose payload no caller reads hand the reply on unchanged.
 */
public class TeeTimeOperationsNorthstarJson extends NetworkOperations implements TeeTimeOperations {

    /**
     * Passes the Client to the NetworkOperations constructor; super.get and super.getCallBack used
     * below come from that base.
     */
    public TeeTimeOperationsNorthstarJson(Client client) {
        super(client);
    }

    /**
     * onFetchData goes to super.get as it is and to getCallBack wrapped by parsingTo; the methods
     * below repeat this shape and change only the service call and the reply class.
     */
    @Override
    public void loadProperties(OnFetchData onFetchData) {
        super.get(onFetchData).getTeeTimeProperties().enqueue(super.getCallBack(parsingTo(TeeTimeProperties.class, onFetchData)));
    }

    /**
     * Reads the reply as Course, the same class getCourseByCourseId uses for a single course.
     */
    @Override
    public void loadCourses(OnFetchData onFetchData) {
        super.get(onFetchData).getCourses().enqueue(super.getCallBack(parsingTo(Course.class, onFetchData)));
    }

    @Override
    public void loadCourseView(CourseViewSearchCriteria courseViewSearchCriteria, OnFetchData onFetchData) {
        super.get(onFetchData).getCourseView(courseViewSearchCriteria).enqueue(super.getCallBack(parsingTo(CourseViewTeeTime.class, onFetchData)));
    }

    /**
     * memberId is the only argument; the reply is read as ReservationTeeTimeExtended, as in
     * loadReservationById and getReservationTeeTime.
     */
    @Override
    public void loadLastThreeReservations(int memberId, OnFetchData onFetchData) {
        super.get(onFetchData).getLastThreeReservations(memberId).enqueue(super.getCallBack(parsingTo(ReservationTeeTimeExtended.class, onFetchData)));
    }

    @Override
    public void loadCourseResources(CourseResourceSearchCriteria courseResourceSearchCriteria, OnFetchData onFetchData) {
        super.get(onFetchData).getCourseResources(courseResourceSearchCriteria).enqueue(super.getCallBack(parsingTo(ResourceTeeTime.class, onFetchData)));
    }

    /**
     * Calls the reserveTeeTime service. This method, reserveNewTeeTime, cancelReservation,
     * requestLottery and requestLotteries all read a TeeSheetReservationResponse, so their callers
     * handle one reply type.
     */
    @Override
    public void reserve(TeeTimeReservationRequest teeTimeReservationRequest, OnFetchData onFetchData) {
        super.get(onFetchData).reserveTeeTime(teeTimeReservationRequest).enqueue(super.getCallBack(parsingTo(TeeSheetReservationResponse.class, onFetchData)));
    }

    /**
     * Takes the TeeTimeMultiReservationRequest type that loadReservationByIdWithRequest returns,
     * so a loaded request can be sent back here.
     */
    @Override
    public void reserveNewTeeTime(TeeTimeMultiReservationRequest teeTimeMultiReservationRequest, OnFetchData onFetchData) {
        super.get(onFetchData).reserveNewTeeTime(teeTimeMultiReservationRequest).enqueue(super.getCallBack(parsingTo(TeeSheetReservationResponse.class, onFetchData)));
    }

    @Override
    public void cancelReservation(TeeTimeReservationRequest teeTimeReservationRequest, OnFetchData onFetchData) {
        super.get(onFetchData).cancelTeeTimeReservation(teeTimeReservationRequest).enqueue(super.getCallBack(parsingTo(TeeSheetReservationResponse.class, onFetchData)));
    }

    /**
     * Calls requestForTeeTimeUpdates with the header and reads the reply as PushedData: the venue,
     * date, times and block status of a slot.
     */
    @Override
    public void requestForUpdates(SheetRequestHeader sheetRequestHeader, OnFetchData onFetchData) {
        super.get(onFetchData).requestForTeeTimeUpdates(sheetRequestHeader).enqueue(super.getCallBack(parsingTo(PushedData.class, onFetchData)));
    }

    /**
     * Uses the same TeeTimeReservationRequest type as lockForReservation, continueReservation and
     * the first unlock overload, so one request object can serve each step.
     */
    @Override
    public void checkReservationLockAvailability(TeeTimeReservationRequest teeTimeReservationRequest, OnFetchData onFetchData) {
        super.get(onFetchData).checkReservationLockAvailability(teeTimeReservationRequest).enqueue(super.getCallBack(parsingTo(Boolean.class, onFetchData)));
    }

    @Override
    public void lockForReservation(TeeTimeReservationRequest teeTimeReservationRequest, OnFetchData onFetchData) {
        super.get(onFetchData).lockForReservation(teeTimeReservationRequest).enqueue(super.getCallBack(parsingTo(Boolean.class, onFetchData)));
    }

    @Override
    public void continueReservation(TeeTimeReservationRequest teeTimeReservationRequest, OnFetchData onFetchData) {
        super.get(onFetchData).continueReservation(teeTimeReservationRequest).enqueue(super.getCallBack(parsingTo(Boolean.class, onFetchData)));
    }

    /**
     * Java binds a call to this overload or the next one by the argument's static type; a literal
     * null argument matches both and does not compile.
     */
    @Override
    public void unlockForReservation(TeeTimeReservationRequest teeTimeReservationRequest, OnFetchData onFetchData) {
        super.get(onFetchData).unlockForReservation(teeTimeReservationRequest).enqueue(super.getCallBack(parsingTo(Boolean.class, onFetchData)));
    }

    /**
     * Calls the service's unlockForReservation with a multi request; this is a different service
     * call from unlockForReservationForTeeTime, even though both take this type.
     */
    @Override
    public void unlockForReservation(TeeTimeMultiReservationRequest teeTimeMultiReservationRequest, OnFetchData onFetchData) {
        super.get(onFetchData).unlockForReservation(teeTimeMultiReservationRequest).enqueue(super.getCallBack(parsingTo(Boolean.class, onFetchData)));
    }

    /**
     * Takes the same argument type as the overload above, so callers pick between the two by
     * method name.
     */
    @Override
    public void unlockForReservationForTeeTime(TeeTimeMultiReservationRequest teeTimeReservationRequest, OnFetchData onFetchData) {
        super.get(onFetchData).unlockForReservationForTeeTime(teeTimeReservationRequest).enqueue(super.getCallBack(parsingTo(Boolean.class, onFetchData)));
    }

    /**
     * courseId, memberId and date go out in that order; the reply is read as LotteryTime, as in
     * getEarliestAndLatestTimings.
     */
    @Override
    public void loadLotteryAlternateTimings(int courseId, int memberId, String date, OnFetchData onFetchData) {
        super.get(onFetchData).getLotteryAlternateTimings(courseId, memberId, date).enqueue(super.getCallBack(parsingTo(LotteryTime.class, onFetchData)));
    }

    @Override
    public void requestLottery(LotteryReservationTeeTime lotteryReservationTeeTime, OnFetchData onFetchData) {
        super.get(onFetchData).requestLottery(lotteryReservationTeeTime).enqueue(super.getCallBack(parsingTo(TeeSheetReservationResponse.class, onFetchData)));
    }

    @Override
    public void getTeeSlotCriteria(TeeSlotPropertyCriteria teeSlotPropertyCriteria, OnFetchData onFetchData) {
        super.get(onFetchData).getTeeSlotCriteria(teeSlotPropertyCriteria).enqueue(super.getCallBack(parsingTo(TeeSlotProperty.class, onFetchData)));
    }

    /**
     * The whole list goes out in one service call, so one callback answers for all of it rather
     * than one per lottery.
     */
    @Override
    public void requestLotteries(ArrayList<LotteryReservationTeeTimeExtended> lotteries, OnFetchData onFetchData) {
        super.get(onFetchData).requestLotteries(lotteries).enqueue(super.getCallBack(parsingTo(TeeSheetReservationResponse.class, onFetchData)));
    }

    /**
     * courseId comes first here but second in loadReservationByIdWithRequest; both are ints, so a
     * swapped call still compiles without error.
     */
    @Override
    public void loadReservationById(int courseId, int reservationId, OnFetchData onFetchData) {
        super.get(onFetchData).getTeeTimeReservationById(courseId, reservationId).enqueue(super.getCallBack(parsingTo(ReservationTeeTimeExtended.class, onFetchData)));
    }

    /**
     * Reads the reply as an Integer, as getMaxPlayersMemberRule does.
     */
    @Override
    public void getAvailablePlayersCountOnSlot(int reservationId, OnFetchData onFetchData) {
        super.get(onFetchData).getAvailablePlayersCountOnSlot(reservationId).enqueue(super.getCallBack(parsingTo(Integer.class, onFetchData)));
    }

    /**
     * Takes reservationId first, then courseId; the reply is read as a
     * TeeTimeMultiReservationRequest, not as a reservation.
     */
    @Override
    public void loadReservationByIdWithRequest(int reservationId, int courseId, OnFetchData onFetchData) {
        super.get(onFetchData).getReservationByIdWithRequest(reservationId, courseId).enqueue(super.getCallBack(parsingTo(TeeTimeMultiReservationRequest.class, onFetchData)));
    }

    @Override
    public void getReservationTeeTime(TeeTimeReservationCriteria teeTimeReservationCriteria, OnFetchData onFetchData) {
        super.get(onFetchData).getReservationTeeTime(teeTimeReservationCriteria).enqueue(super.getCallBack(parsingTo(ReservationTeeTimeExtended.class, onFetchData)));
    }

    @Override
    public void getEarliestAndLatestTimings(LotteryCriteria lotteryCriteria, OnFetchData onFetchData) {
        super.get(onFetchData).getEarliestAndLatestTimings(lotteryCriteria).enqueue(super.getCallBack(parsingTo(LotteryTime.class, onFetchData)));
    }

    @Override
    public void getCaddieAllowed(CourseResourceSearchCriteriaSlotTime caddieSearchCriteria, OnFetchData onFetchData) {
        super.get(onFetchData).getCaddieAllowed(caddieSearchCriteria).enqueue(super.getCallBack(parsingTo(Boolean.class, onFetchData)));
    }

    /**
     * Skips parsingTo, so getCallBack wraps onFetchData directly and the reply is not read into
     * any class here; the service call is removeTeeTimeClientId.
     */
    @Override
    public void removeClientID(int reservationId, int clientId, OnFetchData onFetchData) {
        super.get(onFetchData).removeTeeTimeClientId(reservationId, clientId).enqueue(super.getCallBack(onFetchData));
    }

    @Override
    public void getMaxPlayersMemberRule(TeeTimeReservationRequest teeTimeReservationRequest, OnFetchData onFetchData) {
        super.get(onFetchData).getMaxPlayersMemberRule(teeTimeReservationRequest).enqueue(super.getCallBack(parsingTo(Integer.class, onFetchData)));
    }

    /**
     * Takes courseId, then slotId; the reply is read as TeeSlot.
     */
    @Override
    public void getTeeSlot(int courseId, int slotId, OnFetchData onFetchData) {
        super.get(onFetchData).getTeeSlot(courseId, slotId).enqueue(super.getCallBack(parsingTo(TeeSlot.class, onFetchData)));
    }

    @Override
    public void getCourseByCourseId(int courseId, OnFetchData onFetchData) {
        super.get(onFetchData).getCourseByCourseId(courseId).enqueue(super.getCallBack(parsingTo(Course.class, onFetchData)));
    }

    @Override
    public void loadTeeTimeData(TeeTimeDataCriteria teeTimeDataCriteria, OnFetchData onFetchData) {
        super.get(onFetchData).loadTeeTimeData(teeTimeDataCriteria).enqueue(super.getCallBack(parsingTo(TeeTimeData.class, onFetchData)));
    }

    /**
     * Skips parsingTo; memberId, pcID and memberCardIssueDate go out in that order, with the date
     * as the String given.
     */
    @Override
    public void getMemberInterestCart(int memberId, int pcID, String memberCardIssueDate, OnFetchData onFetchData) {
        super.get(onFetchData).getMemberInterestCart(memberId, pcID, memberCardIssueDate).enqueue(super.getCallBack(onFetchData));
    }

    /**
     * The MemberBuddy is sent as given and a Boolean is read back, as in updateExternalGuest.
     */
    @Override
    public void deleteGuestFromTeetime(MemberBuddy memberBuddy, OnFetchData onFetchData) {
        super.get(onFetchData).deleteGuestFromTeetime(memberBuddy).enqueue(super.getCallBack(parsingTo(Boolean.class, onFetchData)));
    }

    /**
     * A valid reply carries a Boolean: whether the guest was updated.
     */
    @Override
    public void updateExternalGuest(MemberBuddy memberBuddy, OnFetchData onFetchData) {
        super.get(onFetchData).updateExternalGuest(memberBuddy).enqueue(super.getCallBack(parsingTo(Boolean.class, onFetchData)));
    }

    /**
     * Reads the reply as LotteryReservationTeeTimeExtended, the same class getLotteryRequestById
     * uses for a single request.
     */
    @Override
    public void getLotteryRequests(int memberId, OnFetchData onFetchData) {
        super.get(onFetchData).getLotteryRequests(memberId).enqueue(super.getCallBack(parsingTo(LotteryReservationTeeTimeExtended.class, onFetchData)));
    }

    /**
     * All the ids go as one String in one call, and the reply skips parsingTo.
     */
    @Override
    public void cancelLotteryRequests(String lotteryRequestIds, OnFetchData onFetchData) {
        super.get(onFetchData).cancelLotteryRequests(lotteryRequestIds).enqueue(super.getCallBack(onFetchData));
    }

    @Override
    public void getLotteryRequestById(int memberId, int lotteryRequestId, OnFetchData onFetchData) {
        super.get(onFetchData).getLotteryRequestById(memberId, lotteryRequestId).enqueue(super.getCallBack(parsingTo(LotteryReservationTeeTimeExtended.class, onFetchData)));
    }

    /**
     * rowDate is sent as the String given, and the reply skips parsingTo.
     */
    @Override
    public void getAdvanceBookingTimer(String rowDate, OnFetchData onFetchData) {
        super.get(onFetchData).getAdvanceBookingTimer(rowDate).enqueue(super.getCallBack(onFetchData));
    }
}

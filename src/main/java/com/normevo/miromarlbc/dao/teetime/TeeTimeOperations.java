/*
 * Declares the tee sheet, course, reservation, lock, lottery and guest operations, each taking its
 * inputs plus an OnFetchData and returning void. TeeTimeOperationsNorthstarJson maps each one to a
 * single server call and reads most replies into a class such as TeeSheetReservationResponse,
 * Boolean or Integer before onFetchData sees them.
 */
package com.normevo.miromarlbc.dao.teetime;

import com.normevo.miromarlbc.callbacks.OnFetchData;
import com.normevo.miromarlbc.coredata.MemberBuddy;

import java.util.ArrayList;

/**
 * Tee sheet, tee-time reservation and lottery operations, as TeeTimeManager forwards them. Every
 * method answers only through its callback.
 */
public interface TeeTimeOperations {

    void loadProperties(OnFetchData onFetchData);

    void loadCourses(OnFetchData onFetchData);

    void loadCourseView(CourseViewSearchCriteria courseViewSearchCriteria, OnFetchData onFetchData);

    void loadLastThreeReservations(int memberId, OnFetchData onFetchData);

    void loadCourseResources(CourseResourceSearchCriteria courseResourceSearchCriteria, OnFetchData onFetchData);

    /**
     * reserve, cancelReservation and the lock calls below all take a TeeTimeReservationRequest, so
     * one request object can be passed through each step.
     */
    void reserve(TeeTimeReservationRequest teeTimeReservationRequest, OnFetchData onFetchData);

    void reserveNewTeeTime(TeeTimeMultiReservationRequest teeTimeMultiReservationRequest, OnFetchData onFetchData);

    void cancelReservation(TeeTimeReservationRequest teeTimeReservationRequest, OnFetchData onFetchData);

    /**
     * The SheetRequestHeader names the member; the shown implementation reads the answer as
     * PushedData.
     */
    void requestForUpdates(SheetRequestHeader sheetRequestHeader, OnFetchData onFetchData);

    void checkReservationLockAvailability(TeeTimeReservationRequest teeTimeReservationRequest, OnFetchData onFetchData);

    void lockForReservation(TeeTimeReservationRequest teeTimeReservationRequest, OnFetchData onFetchData);

    void continueReservation(TeeTimeReservationRequest teeTimeReservationRequest, OnFetchData onFetchData);

    void unlockForReservation(TeeTimeReservationRequest teeTimeReservationRequest, OnFetchData onFetchData);

    /**
     * An overload of the method above; Java binds a call to one or the other by the static type of
     * its first argument.
     */
    void unlockForReservation(TeeTimeMultiReservationRequest teeTimeMultiReservationRequest, OnFetchData onFetchData);

    /**
     * Takes the same type as the overload above but is a separate operation, so callers choose it
     * by name.
     */
    void unlockForReservationForTeeTime(TeeTimeMultiReservationRequest teeTimeReservationRequest, OnFetchData onFetchData);

    void loadLotteryAlternateTimings(int courseId, int memberId, String date, OnFetchData onFetchData);

    void requestLottery(LotteryReservationTeeTime lotteryReservationTeeTime, OnFetchData onFetchData);

    void getTeeSlotCriteria(TeeSlotPropertyCriteria teeSlotPropertyCriteria, OnFetchData onFetchData);

    /**
     * The whole list goes out as one call and is answered once.
     */
    void requestLotteries(ArrayList<LotteryReservationTeeTimeExtended> lotteries, OnFetchData onFetchData);

    /**
     * courseId comes before reservationId here, the reverse of loadReservationByIdWithRequest.
     */
    void loadReservationById(int courseId, int reservationId, OnFetchData onFetchData);

    void getAvailablePlayersCountOnSlot(int reservationId, OnFetchData onFetchData);

    void loadReservationByIdWithRequest(int reservationId, int courseId, OnFetchData onFetchData);

    void getReservationTeeTime(TeeTimeReservationCriteria teeTimeReservationCriteria, OnFetchData onFetchData);

    void getEarliestAndLatestTimings(LotteryCriteria lotteryCriteria, OnFetchData onFetchData);

    void getCaddieAllowed(CourseResourceSearchCriteriaSlotTime caddieSearchCriteria, OnFetchData onFetchData);

    void removeClientID(int reservationId, int clientId, OnFetchData onFetchData);

    void getMaxPlayersMemberRule(TeeTimeReservationRequest teeTimeReservationRequest, OnFetchData onFetchData);

    void getTeeSlot(int courseId, int slotId, OnFetchData onFetchData);

    void getCourseByCourseId(int courseId, OnFetchData onFetchData);

    void loadTeeTimeData(TeeTimeDataCriteria teeTimeDataCriteria, OnFetchData onFetchData);

    /**
     * memberCardIssueDate is a String, which the shown implementation passes on as given.
     */
    void getMemberInterestCart(int memberId, int pcID, String memberCardIssueDate, OnFetchData onFetchData);

    void deleteGuestFromTeetime(MemberBuddy memberBuddy, OnFetchData onFetchData);

    void updateExternalGuest(MemberBuddy memberBuddy, OnFetchData onFetchData);

    void getLotteryRequests(int memberId, OnFetchData onFetchData);

    /**
     * The ids go as one String, not as a list.
     */
    void cancelLotteryRequests(String lotteryRequestIds, OnFetchData onFetchData);

    void getLotteryRequestById(int memberId, int lotteryRequestId, OnFetchData onFetchData);

    void getAdvanceBookingTimer(String rowDate, OnFetchData onFetchData);
}

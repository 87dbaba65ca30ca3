/*
 * Declares what a screen must expose for the multi-reservation tee-time flow, on top of
 * BaseViewOperations. It offers show/hide pairs for sections such as holes, lottery, member
 * search, link groups and the reserve and cancel buttons, along with refreshes of the golfer list,
 * dialog launchers and loaders for reservations, guests and sheet headers. Every method returns
 * void, so the caller learns of user choices only through the callbacks it passes in, such as
 * OnItemClickCallback for dialogs and OnReceivedCallBack for the last-reservations dialog.
 */
package com.normevo.miromarlbc.fragments.teetime.multireservationteetime;

import com.normevo.miromarlbc.callbacks.OnItemClickCallback;
import com.normevo.miromarlbc.callbacks.OnReceivedCallBack;
import com.normevo.miromarlbc.coredata.Member;
import com.normevo.miromarlbc.coredata.MemberBuddy;
import com.normevo.miromarlbc.dao.teetime.LotteryTime;
import com.normevo.miromarlbc.dao.teetime.MultiReservationViewable;
import com.normevo.miromarlbc.dao.teetime.ReservationTeeTimeExtended;
import com.normevo.miromarlbc.dao.teetime.SheetRequestHeader;
import com.normevo.miromarlbc.dao.teetime.TeeTimeProperties;
import com.normevo.miromarlbc.dao.teetime.TimeSlotTeeTime;
import com.normevo.miromarlbc.fragments.abstracts.BaseViewOperations;
import com.normevo.miromarlbc.fragments.teetime.lotterymvp.LotteryTimeModel;
import com.normevo.miromarlbc.model.concierge.ConciergeReservation;

import java.util.ArrayList;

public interface TeeTimeVOps extends BaseViewOperations {

    void showDisabledView();

    void refreshGolfers();

    /**
     * Refreshes only part of the golfer list, given a start position and a count, unlike
     * refreshGolfers, which takes no range.
     */
    void refreshGolfersRange(int position, int length);

    void clearPlayers();

    /**
     * Takes one int, named holeSelected, to pick what is refreshed.
     */
    void refreshGolfersAt(int holeSelected);

    void showTitleText(String title);

    void loadReservations(ArrayList<ReservationTeeTimeExtended> reservations);

    void navigateToAlternateTimings(ArrayList<LotteryTimeModel> alternateTimings,LotteryTime lotteryTimeSelected,TimeSlotTeeTime timeSlotSelected,boolean fromEdit);

    void showLotteryTimings(String startTime);

    void hideLottery();

    void hideLastPlayButton();

    void hideCrossOver();

    /**
     * Three callbacks, for positive, negative and neutral choices, but only two button labels are
     * passed.
     */
    void showInfoDialogWithCallBack(String title, String description, String positiveMessage,String negativeMessage, OnItemClickCallback onPositiveClick, OnItemClickCallback onNegativeClick,OnItemClickCallback onNeutralClick);

    void showDialogWithSingleCallBack(String title, String description, String positiveMessage, OnItemClickCallback onItemClickCallback);

    void showInformationDialog(String message, OnItemClickCallback onItemClickCallback);

    void showInformationDialogWithSingleButton(String message, OnItemClickCallback onItemClickCallback);

    void navigateBack();

    void syncToCalendar();

    void showReservationButton();

    void hideReserveButton();

    void enableCommentsBox();

    void disableCommentBox();

    void loadGroupInformations(ArrayList<ArrayList<Integer>> groups, boolean isGroupLinked);

    void setReserveNowText(String reserveNow);

    /**
     * Overloaded below with a resId argument; the String array form carries no reservation id.
     */
    void showResourcesPicker(String[] sharedResources);

    void enableReserveButton();

    void disableReserveButton();

    void showTeeTimeLastReservationsDialog(ArrayList<ReservationTeeTimeExtended> lastReservations, OnReceivedCallBack onReceivedCallBack);

    void hideMemberSearch();

    void showMemberSearch();

    /**
     * mark9Holes and mark18Holes take a resId, while the show and hide hole methods below take
     * none.
     */
    void mark9Holes(int resId);

    void mark18Holes(int resId);

    void show9Holes();

    void show18Holes();

    void hide9Holes();

    void hide18Holes();

    void loadGuestSearched(ArrayList<MemberBuddy> listSearchedGuests);

    void showNoOfGolfers();

    /**
     * Takes the same maximumReservationCount and fromNewGolfSearch values as onPlayersReceived on
     * TeeTimePOps, plus the position, properties and reservation needed to place the players.
     */
    void addTeeTimePlayers(int position, ArrayList<Member> members, int maximumReservationCount, TeeTimeProperties teeTimeProperties, ReservationTeeTimeExtended reservationTeeTimeExtended, boolean fromNewGolfSearch);

    void disablePlayer(int playerPosition);

    void editExternalMember(MemberBuddy memberBuddy);

    void showResourcesPicker(String[] sharedResources, int resId);

    void loadSheetRequestHeader(SheetRequestHeader responseHeader);

    void showDefaultNoOfGolfer(int minimum, int maximum);

    void showCancelReservationButton(ConciergeReservation reservation);

    void share(ConciergeReservation reservation);

    void showWholeView();

    void showCourseName(String courseName);

    void showDate(String selectedDate);

    void showCourseTimingInfo(String courseTimingInfo);

    void showReservationNote(String reservationNotes);

    void showMultiReservations(ArrayList<MultiReservationViewable> multiReservations);

    void showCommentsLabel(String commentsLabel);

    void showCrossOver(String crossOverTitle, String crossOverDetails);

    void showLotteryView();

    /**
     * Receives the lottery arguments of handleAlternateTimings together with String start and end
     * times like those of handleEarliestAndLatestTimings.
     */
    void showEarliestAndLatestDialog(LotteryTime lotteryTimeSelected, int mRatioSlot, boolean fromEdit,String startTime,String endTime);

    /**
     * Takes a position where onGlobalGolfer on TeeTimePOps takes a resId; both carry resMinimum.
     */
    void showOnGlobalGolferSelected(int position, int resMinimum);

    void showMemberMinimumRule(int memberMemberMinimumRule);

    void showBreakLink();

    void hideBreakLink();

    void showLinkGroup();

    void hideGlobalGolfers();

    void hideHoleView();

    void showCountDownTimer(String countDownTime);

    void showLinkGroupView();

    void showCancellationButton();

    /**
     * Declared on TeeTimePOps as well, so the loaded flag can be kept on both sides.
     */
    void setMembersLoaded(boolean membersLoaded);

    void hideKeyBoard();
}

/*
 * Declares the operations, on top of BasePresenterOperations, that an implementation must supply
 * for the multi-reservation tee-time screen. Its inputs cover reservation data, player and member
 * selections, hole counts, lottery timings, link-group checkbox states and picker choices. Every
 * method returns void. Any result must therefore come back through side effects, or through a
 * callback handed in, such as the OnItemClickCallback passed to getMaxPlayersMemberRule.
 */
package com.normevo.miromarlbc.fragments.teetime.multireservationteetime;

import com.normevo.miromarlbc.callbacks.OnItemClickCallback;
import com.normevo.miromarlbc.coredata.Member;
import com.normevo.miromarlbc.coredata.MemberBuddy;
import com.normevo.miromarlbc.dao.teetime.Course;
import com.normevo.miromarlbc.dao.teetime.CourseViewTeeTime;
import com.normevo.miromarlbc.dao.teetime.LotteryReservationTeeTimeExtended;
import com.normevo.miromarlbc.dao.teetime.LotteryTime;
import com.normevo.miromarlbc.dao.teetime.MemberSearchHolder;
import com.normevo.miromarlbc.dao.teetime.MultiReservationViewable;
import com.normevo.miromarlbc.dao.teetime.PlayerTeeTime;
import com.normevo.miromarlbc.dao.teetime.ReservationTeeTimeExtended;
import com.normevo.miromarlbc.dao.teetime.TeeSlotProperty;
import com.normevo.miromarlbc.dao.teetime.TeeTimeData;
import com.normevo.miromarlbc.dao.teetime.TeeTimeProperties;
import com.normevo.miromarlbc.dao.teetime.TimeSlotTeeTime;
import com.normevo.miromarlbc.fragments.abstracts.BasePresenterOperations;
import com.normevo.miromarlbc.model.BookTeeTimeDataHolder;

import java.util.ArrayList;
import java.util.Date;

public interface TeeTimePOps extends BasePresenterOperations {

    void prepareConsectiveReservation(TeeTimeData teeTimeData, CourseViewTeeTime courseViewTeeTime);

    void manageReservationData(TeeTimeData teeTimeData);

    /**
     * Takes the same BookTeeTimeDataHolder type as manageEditReservation, so at this level only
     * the method a caller picks separates the new-booking path from the edit path.
     */
    void manageNewReservation(BookTeeTimeDataHolder bookTeeTimeDataHolder);

    void manageEditReservation(BookTeeTimeDataHolder bookTeeTimeDataHolder);

    /**
     * Shares its parameter type with editPlayersForEditReservation, so passing the golfer list to
     * the wrong one compiles without complaint.
     */
    void addNewPlayersInReservation(ArrayList<ReservationTeeTimeExtended> tempGolfers);

    void editPlayersForEditReservation(ArrayList<ReservationTeeTimeExtended> tempGolfers);


    /**
     * All three arguments are plain ints, so the compiler cannot catch a swap; callers must keep
     * the order memberId, anInt, page.
     */
    void getBuddies(int memberId, int anInt, int page);

    /**
     * Paired with onMemberReceived; both take a MemberSearchHolder, one for a removal and one for
     * a selection.
     */
    void onMemberRemoved(MemberSearchHolder memberSelected);

    void onMemberReceived(MemberSearchHolder memberSearchHolderSelected);

    void applyTeeTimeProperties(TeeTimeProperties properties);

    void setGuests(ArrayList<MemberBuddy> guests);

    void unblockSingleReservation(ReservationTeeTimeExtended reservationSelected);

    void cleanDetails();

    void hidePickers();

    /**
     * messageValue is typed as Object, so an implementation has to cast it to whatever the caller
     * actually sends.
     */
    void onLotteryTimingsReceived(Object messageValue, boolean isEditing);

    void reserve();

    void unBlockReservation();

    void getCaddieConfiguration(TimeSlotTeeTime timeSlotSelected, Course course, CourseViewTeeTime courseViewTeeTime);

    /**
     * Takes the same time slot, course and course view as getCaddieConfiguration, plus the current
     * reservations list.
     */
    void createCriteria(TimeSlotTeeTime timeSlotSelected, Course course, ArrayList<ReservationTeeTimeExtended>  reservations, CourseViewTeeTime courseViewTeeTime);

    void addPlayerTeeTime(MultiReservationViewable multiReservationViewable);

    /**
     * Both delete methods take the whole list and the item to drop, and their signatures are
     * identical, so only the name decides which behaviour runs.
     */
    void deletePlayerTeeTime(ArrayList<MultiReservationViewable> multiReservations, MultiReservationViewable multiReservationViewable);
    void deletePlayerTeeTimeWithoutDecrease(ArrayList<MultiReservationViewable> multiReservations, MultiReservationViewable playerTeeTime);

    void manageAddPlayers(boolean showDialog,int maximumReservationCount);

    void getTeeSlotCriteria(ArrayList<ReservationTeeTimeExtended> reservations);

    void manageCaddyRequired(MultiReservationViewable multiReservationViewable, boolean caddieRequired);

    void checkForTdbPlayers(TeeTimeProperties teeTimeProperties, Date mSelectedDate);

    void checkForTdbPlayersForEdit(TeeTimeProperties teeTimeProperties, Date mSelectedDate);

    /**
     * The single-player form of the two checks above; it adds the PlayerTeeTime and the row it
     * belongs to.
     */
    void checkForTdbPlayer(TeeTimeProperties properties, Date date, PlayerTeeTime playerTeeTime, MultiReservationViewable multiReservationViewable);

    void handleTbd(MultiReservationViewable multiReservationViewable);

    void setInvitationIds(ArrayList<Integer> invitationIds);

    void deleteReservation(MultiReservationViewable multiReservationViewable);

    void handleHolesIndividual(int resId,final MultiReservationViewable multiReservationViewable);
    /**
     * Overloaded with the boolean form below, and Java picks by argument type: an int argument
     * such as 9 selects this version, a boolean selects the fourBalls version.
     */
    void manageIndividualHoles(MultiReservationViewable reservationSelected,int holes);

    void handleHoles(int resId);

    void manageLotteryGlobal();

    void manageLotteryIndividual(MultiReservationViewable multiReservationViewable);

    void validateLotteryReservation();

    void handleAlternateTimings(LotteryTime lotteryTimeSelected, int mRatioSlot, boolean fromEdit);

    void handleAlternateTimingsEdit(LotteryTime lotteryTimeSelected, LotteryReservationTeeTimeExtended lotteryReservationTeeTimeExtended, boolean fromEdit);

    /**
     * Start and end times arrive as Strings, so their format is set by the implementation, not by
     * the type.
     */
    void handleEarliestAndLatestTimings(String startTimeValue, String endTimeValue, boolean fromEdit);

    void handleLastReservations(int position);

    void setReservationNotes(String title);

    void manageIndividualHoles(MultiReservationViewable reservationSelected,boolean fourBalls);

    void handleLinkGroup(boolean isChecked);

    void handleBreakLink(boolean isChecked);

    void manageResourcePicker(int resId,final String key);

    void handleResourcesPicker(MultiReservationViewable multiReservationViewable);

    void getMaxPlayersMemberRule(OnItemClickCallback onItemClickCallback);

    /**
     * Overload of the single-Member form below; both carry the same maximumReservationCount and
     * isFromNewGolfSearch flags.
     */
    void onPlayersReceived(ArrayList<Member> members,int maximumReservationCount,boolean isFromNewGolfSearch);

    void onPlayersReceived(Member member,int maximumReservationCount,boolean isFromNewGolfSearch);

    void manageMemberRules(ArrayList<TeeSlotProperty> memberRemainingRules);

    void onSelectGolfer(MultiReservationViewable multiReservationViewable, int resId);

    void onGlobalGolfer(int resId,int resMinimum);

    /**
     * The same signature is declared on TeeTimeVOps, so the loaded flag can be set on either side.
     */
    void setMembersLoaded(boolean membersLoaded);
}

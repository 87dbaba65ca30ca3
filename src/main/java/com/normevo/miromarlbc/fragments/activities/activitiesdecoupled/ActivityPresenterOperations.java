/*
 * Declares what the activity reservation presenter can be asked to do: look up durations and
 * intervals, run lock and availability checks, handle trainers, areas, players and resources, and
 * create, unblock or view a reservation. All but two methods return nothing, so what they produce
 * cannot reach the caller as a return value. Only getDefaultActivityType hands back an int, and
 * only isMeExist a boolean. Several methods take the list they work on as an argument, such as
 * slots, timings or players, rather than fetching it.
 */
package com.normevo.miromarlbc.fragments.activities.activitiesdecoupled;

import android.widget.TextView;

import com.normevo.miromarlbc.coredata.Member;
import com.normevo.miromarlbc.dao.activities.Activity;
import com.normevo.miromarlbc.dao.activities.ActivityArea;
import com.normevo.miromarlbc.dao.activities.ActivityAreaView;
import com.normevo.miromarlbc.dao.activities.ActivityReservation;
import com.normevo.miromarlbc.dao.activities.ActivityResource;
import com.normevo.miromarlbc.dao.activities.ActivityResourceType;
import com.normevo.miromarlbc.dao.activities.PlayerActivity;
import com.normevo.miromarlbc.dao.activities.Trainer;
import com.normevo.miromarlbc.dao.activities.extend.ActivityReservationViewSearchCriteria;
import com.normevo.miromarlbc.dao.activities.extend.AvailableTime;
import com.normevo.miromarlbc.dao.teetime.SheetRequestHeader;

import java.util.ArrayList;

/**
 * Presenter of the activity reservation screen: durations, lock and availability checks, trainers,
 * players, resources and the reservation view.
 */
public interface ActivityPresenterOperations {
    /**
     * The area view arrives as a plain Object, so an implementation has to check or cast its type
     * itself.
     */
    void getNoOfIntervals(ActivityReservation reservation, ActivityArea activityArea, Object activActivityAreaViewObj);

    /**
     * The member id is an int here, while checkAvailabilityReservationLock takes a String min in
     * that place alongside the same reservation and area view.
     */
    void lockAvailabilityCheck(int memberId, ActivityReservation reservation, ActivityAreaView activityAreaView);

    void checkAvailabilityReservationLock(ActivityReservation reservation, String min, ActivityAreaView activityAreaView);

    void getAvailableTrainers(ActivityAreaView activityAreaView, ActivityReservation reservation);

    void getSlotDurationsArray(ArrayList<Integer> slots);

    void getActivityTypes(Activity activity);

    int getDefaultActivityType(Activity activity);

    void updatePlayer(PlayerActivity playerActivity);

    void getTrainerNames(ArrayList<Trainer> trainers);

    /**
     * Both lists are supplied by the caller; the start time is a String and the interval count an
     * int.
     */
    void calculateTrainerTimeAndDuration(ArrayList<String> trainerFromTimes, ArrayList<String> trainerDuration, ActivityReservation reservation, String startTime, int intervals);

    void validateTrainer(Trainer trainer, int duration, int type);

    void getTrainerFromValues(ArrayList<String> timings);

    void getTrainerDurations(ArrayList<String> durations);

    void createReservation(ActivityReservation reservation);

    void getAreas(ArrayList<ActivityArea> areas);

    void getAreasAvailableTimes(ArrayList<AvailableTime> s);

    void getAreasDurations(ArrayList<Integer> s);

    void getTrainersAvailableTimes(ArrayList<AvailableTime> trainersAvailableTimes);

    void getTrainersDurations(ArrayList<Integer> minutes);

    /**
     * Five player methods split by case: only the new-reservation one takes Member objects, the
     * edit and view ones take PlayerActivity entries, and the two edit-by-creator ones receive the
     * creator as a Member instead of a member id.
     */
    void getPlayersForNewReservation(int memberId, ArrayList<Member> players);

    void getPlayersForSelfEdit(int memberId, ArrayList<PlayerActivity> players);

    void getPlayersForEditSecondaryMember(Member createdBy, ArrayList<PlayerActivity> players);

    void getPlayersForEditReservation(Member createdBy, ArrayList<PlayerActivity> players);

    void getPlayersForViewReservation(ArrayList<PlayerActivity> players);

    void deletePlayer(PlayerActivity player);

    void getSearchingCriteria(int index, ActivityReservation activityReservation, ActivityArea activityArea);

    void getSearchingCriteriaInsider(int index, ActivityReservation activityReservation, ActivityArea activityArea);

    void getMemberSearched(int index, ArrayList<Member> members);

    /**
     * Both resource methods are given the TextView that shows the resource text along with the
     * resource types.
     */
    void getResources(TextView tvRsText, ArrayList<ActivityResourceType> resourceTypes);

    void manageResourcesCount(TextView tvRsText, ActivityResource resource, ArrayList<ActivityResourceType> resourceTypes);

    void unblockActivityReservation(ActivityReservation reservation, SheetRequestHeader sheetRequestHeader);

    boolean isMeExist(ActivityReservation reservation, int memberID);

    void getActivityView(ActivityReservationViewSearchCriteria activityReservationViewSearchCriteria, int memberId);
}

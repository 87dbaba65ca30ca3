/*
 * Presenter for an activity-reservation screen. It turns view requests into calls on the
 * activities and sports managers, and turns their OnFetchData callbacks into
 * ActivityViewOperations calls such as loaders, errors, slot durations and trainer lists. Booking
 * steps are chained: lockAvailabilityCheck runs check, lock, continue and then trainers, and
 * checkAvailabilityReservationLock tries a new end time before loading trainers. The
 * activityPlayers list is the shared state built by the getPlayersFor methods and
 * getMemberSearched and read by deletePlayer and getSearchingCriteria; each add goes to the list
 * and to showGuest in the same step. Resource picks change available counts directly on the
 * resource objects.
 */
package com.normevo.miromarlbc.fragments.activities.activitiesdecoupled;

import android.content.Context;
import android.widget.TextView;

import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.callbacks.OnFetchData;
import com.normevo.miromarlbc.coredata.Member;
import com.normevo.miromarlbc.dao.Configuration;
import com.normevo.miromarlbc.dao.Response;
import com.normevo.miromarlbc.dao.activities.ActivitiesManager;
import com.normevo.miromarlbc.dao.activities.ActivitiesReservationRequest;
import com.normevo.miromarlbc.dao.activities.ActivitiesResourcesWrapper;
import com.normevo.miromarlbc.dao.activities.Activity;
import com.normevo.miromarlbc.dao.activities.ActivityArea;
import com.normevo.miromarlbc.dao.activities.ActivityAreaView;
import com.normevo.miromarlbc.dao.activities.ActivityReservation;
import com.normevo.miromarlbc.dao.activities.ActivityReservationMemberSearch;
import com.normevo.miromarlbc.dao.activities.ActivityReservationType;
import com.normevo.miromarlbc.dao.activities.ActivityResource;
import com.normevo.miromarlbc.dao.activities.ActivityResourceType;
import com.normevo.miromarlbc.dao.activities.PlayerActivity;
import com.normevo.miromarlbc.dao.activities.SportsReservation;
import com.normevo.miromarlbc.dao.activities.SportsReservationRequest;
import com.normevo.miromarlbc.dao.activities.SportsReservationRequestTrainer;
import com.normevo.miromarlbc.dao.activities.Trainer;
import com.normevo.miromarlbc.dao.activities.extend.ActivityReservationViewSearchCriteria;
import com.normevo.miromarlbc.dao.activities.extend.AvailableTime;
import com.normevo.miromarlbc.dao.dining.model.RequestHeader;
import com.normevo.miromarlbc.dao.member.MemberManager;
import com.normevo.miromarlbc.dao.sports.SportsManager;
import com.normevo.miromarlbc.dao.teetime.SheetRequestHeader;
import com.normevo.miromarlbc.utils.Utilities;

import java.util.ArrayList;
import java.util.List;

public class ActivityPresenterOperationsImpl implements ActivityPresenterOperations {
    ActivityViewOperations activityViewOperations;
    ActivitiesManager activitiesManager;
    SportsManager sportsManager;
    private final MemberManager memberManager;
    /**
     * Players held for the current reservation, appended in the same order the guests are passed
     * to showGuest; deletePlayer uses a position in this list as the view's removal index.
     */
    public ArrayList<PlayerActivity> activityPlayers = new ArrayList<>();
    /**
     * Resource types from the last getResources call that had a non-empty list.
     */
    private ArrayList<ActivityResourceType> resources;
    /**
     * Read only by getActivityView, to look up its generic error string.
     */
    private Context context;


    public ActivityPresenterOperationsImpl(Context context, ActivityViewOperations activityViewOperations, ActivitiesManager activitiesManager, SportsManager sportsManager, MemberManager memberManager) {
        this.activityViewOperations = activityViewOperations;
        this.activitiesManager = activitiesManager;
        this.sportsManager = sportsManager;
        this.memberManager = memberManager;
        this.context = context;
    }
    /**
     * Same wiring as the constructor above, but no Context is set.
     */
    public ActivityPresenterOperationsImpl(ActivityViewOperations activityViewOperations, ActivitiesManager activitiesManager, SportsManager sportsManager, MemberManager memberManager) {
        this.activityViewOperations = activityViewOperations;
        this.activitiesManager = activitiesManager;
        this.sportsManager = sportsManager;
        this.memberManager=memberManager;
    }

    /**
     * Casts the third argument to ActivityAreaView, so any other type fails with
     * ClassCastException. The request carries the reservation and that view's sheet header.
     * Loaders stay up until any response arrives; only a valid response passes its Integer list to
     * loadSlotDurations, and an invalid one only hides the loaders.
     */
    @Override
    public void getNoOfIntervals(ActivityReservation reservation, ActivityArea activityArea, Object activActivityAreaViewObj) {
        activityViewOperations.showLoaders();
        ActivitiesReservationRequest activitiesReservationRequest = new ActivitiesReservationRequest();
        activitiesReservationRequest.setReservationActivities(reservation);
        ActivityAreaView activityAreaView = (ActivityAreaView) activActivityAreaViewObj;
        SheetRequestHeader sheetRequestHeader = activityAreaView.getSheetRequestHeader();
        activitiesReservationRequest.setSheetRequestHeader(sheetRequestHeader);
        activityAreaView.setActivityArea(activityArea);
        activityAreaView.setSheetRequestHeader(sheetRequestHeader);
        activitiesManager.getSlotDurations(activitiesReservationRequest, new OnFetchData() {
            @Override
            public void receivedData(Response data) {
                activityViewOperations.hideLoaders();
                if (data.isValid()) {
                    activityViewOperations.loadSlotDurations((ArrayList<Integer>) data.getResponse());
                }
            }
        });
    }

    /**
     * Three calls run in sequence, each started only from the previous callback: lock availability
     * check, lock, then continue. Each step needs a valid response, and the first and last also
     * need a true payload. Any other outcome shows the server message through showError with true.
     * Only full success loads trainers.
     */
    @Override
    public void lockAvailabilityCheck(int memberId, final ActivityReservation reservation, final ActivityAreaView activityAreaView) {
        // One request object is reused by all three chained calls, so it is final for capture by
        // the nested callbacks.
        final SportsReservationRequest sportsReservationRequest = new SportsReservationRequest();
        sportsReservationRequest.setReservation(new SportsReservation(reservation));
        SheetRequestHeader sheetRequest =  activityAreaView.getSheetRequestHeader();
        // Stamps the configured client id on the header before it goes into the request.
        sheetRequest.setClientId(Configuration.getInstance().getClient().getClientId());
        sportsReservationRequest.setSheetRequestHeader(sheetRequest);
        sportsManager.checkReservationLockAvailability(sportsReservationRequest, new OnFetchData() {
            @Override
            public void receivedData(final Response data) {
                if (data.isValid()) {
                    // A valid response is assumed to carry a Boolean; unboxing a null payload
                    // would throw.
                    Boolean valid = ((Boolean) data.getResponse()).booleanValue();
                    if (valid) {
                        sportsManager.lockForReservation(sportsReservationRequest, new OnFetchData() {
                            @Override
                            public void receivedData(Response data1) {
                                if (data1.isValid()) {
                                    sportsManager.continueReservation(sportsReservationRequest, new OnFetchData() {
                                        @Override
                                        public void receivedData(Response data2) {
                                            if (data2.isValid()) {
                                                Boolean checkAval = (Boolean) data2.getResponse();
                                                // The continue step can answer valid but false; that
                                                // is shown as an error, just like an invalid
                                                // response.
                                                if (!checkAval) {
                                                    activityViewOperations.showError(data2.getResponseMessage(), true);
                                                } else {
                                                    getAvailableTrainers(activityAreaView, reservation);
                                                }
                                            } else {
                                                activityViewOperations.showError(data2.getResponseMessage(), true);
                                            }
                                        }
                                    });
                                } else {
                                    activityViewOperations.showError(data1.getResponseMessage(), true);
                                }
                            }
                        });
                    } else {
                        activityViewOperations.showError(data.getResponseMessage(), true);
                    }
                } else {
                    activityViewOperations.showError(data.getResponseMessage(), true);
                }
            }
        });
    }

    /**
     * Moves the reservation's end time to start plus min before asking the server. If the new
     * duration is available, the new end time is kept and trainers are loaded. Otherwise the old
     * end time is restored and the slot-duration picker is reset. An invalid response is handled
     * the same way as a refusal.
     */
    @Override
    public void checkAvailabilityReservationLock(final ActivityReservation reservation, String min, final ActivityAreaView activityAreaView) {
        // Saved before the reservation is changed, because the reservation is edited before the
        // server answers and must be rolled back on refusal.
        final String currentTime = reservation.getReservationEndTime();
        reservation.setReservationEndTime(Utilities.addMinutesInCurrentTime(reservation.getReservationStartTime(), min));
        ActivitiesReservationRequest activitiesReservationRequest = new ActivitiesReservationRequest();
        activitiesReservationRequest.setSheetRequestHeader(activityAreaView.getSheetRequestHeader());
        activitiesReservationRequest.setReservationActivities(reservation);
        activitiesManager.checkDurationAvailability(activitiesReservationRequest, new OnFetchData() {
            @Override
            public void receivedData(Response data) {
                if (data.isValid()) {
                    Boolean avaliable = ((Boolean) data.getResponse()).booleanValue();
                    if (avaliable) {
                        getAvailableTrainers(activityAreaView, reservation);
                    } else {
                        reservation.setReservationEndTime(currentTime);
                        ActivityPresenterOperationsImpl.this.activityViewOperations.resetSlotDurations();
                    }
                } else {
                    reservation.setReservationEndTime(currentTime);
                    ActivityPresenterOperationsImpl.this.activityViewOperations.resetSlotDurations();
                }
            }
        });
    }

    /**
     * The trainer request carries the reservation and a RequestHeader built from the member id in
     * the area view's sheet header. Loaders are hidden on any response. An invalid response
     * changes nothing else, while a null or empty trainer list is passed on as null.
     */
    @Override
    public void getAvailableTrainers(ActivityAreaView activityAreaView, ActivityReservation reservation) {
        activityViewOperations.showLoaders();
        RequestHeader requestHeader = new RequestHeader(activityAreaView.getSheetRequestHeader().getMemberId());
        SportsReservationRequestTrainer sportsReservationRequestTrainers = new SportsReservationRequestTrainer();
        sportsReservationRequestTrainers.setReservationActivities(reservation);
        sportsReservationRequestTrainers.setRequestHeader(requestHeader);
        activitiesManager.loadTrainers(sportsReservationRequestTrainers, new OnFetchData() {
            @Override
            public void receivedData(Response data) {
                ActivityPresenterOperationsImpl.this.activityViewOperations.hideLoaders();
                if (data.isValid()) {
                    ArrayList<Trainer> trainers = (ArrayList<Trainer>) data.getResponse();
                    if (trainers != null && !trainers.isEmpty()) {
                        // Puts a default-constructed Trainer at position 0, so three trainers from
                        // the server become four entries with the blank one first.
                        trainers.add(0, new Trainer());
                        ActivityPresenterOperationsImpl.this.activityViewOperations.loadTrainers(trainers);
                    } else {
                        ActivityPresenterOperationsImpl.this.activityViewOperations.loadTrainers(null);
                    }
                }
            }
        });
    }

    /**
     * Turns each slot length into a label; for example [15, 30] becomes {"15 Mins", "30 Mins"}. A
     * null or empty list sends null to the view.
     */
    @Override
    public void getSlotDurationsArray(ArrayList<Integer> slots) {
        if (slots != null && !slots.isEmpty()) {
            String[] durations = new String[slots.size()];
            for (int i = 0; i < slots.size(); i++) {
                durations[i] = String.valueOf(slots.get(i)) + " Mins";
            }
            this.activityViewOperations.showSlotDurations(durations);
        } else {
            this.activityViewOperations.showSlotDurations(null);
        }
    }

    /**
     * Builds the type-name array and the index to preselect. When several types are marked
     * default, the loop keeps overwriting position, so the last one wins. For types A, B
     * (default), C the view gets {"A","B","C"} with position 1. Null types give a null array and
     * position 0.
     */
    @Override
    public void getActivityTypes(Activity activity) {
        String[] activityTypes = null;
        int position = 0;
        ArrayList<ActivityReservationType> mainTypes = activity.getTypes();
        if (mainTypes != null) {
            activityTypes = new String[activity.getTypes().size()];
            for (int i = 0; i < activity.getTypes().size(); i++) {
                activityTypes[i] = activity.getTypes().get(i).getReservationTypeName();
                if (activity.getTypes().get(i).isDefault())
                    position = i;
            }
        }
        activityViewOperations.showActivityTypes(activityTypes, position);
    }

    /**
     * Returns the index of the first non-null type marked default, or 0 if none is. Null entries
     * are skipped but still counted, so for null, B (default) the result is 1.
     */
    @Override
    public int getDefaultActivityType(Activity activity) {
        int position = 0;
        ArrayList<ActivityReservationType> mainTypes = activity.getTypes();
        for(ActivityReservationType activityReservationType:mainTypes){
            if(activityReservationType!=null&&activityReservationType.isDefault()) {
                return position;
            }
            position++;
        }
        return 0;
    }

    @Override
    public void updatePlayer(PlayerActivity playerActivity) {
        new RuntimeException("Not Available");
    }

    /**
     * Maps trainers to their names for the picker; a null or empty list resets the trainer picker
     * instead.
     */
    @Override
    public void getTrainerNames(ArrayList<Trainer> trainers) {
        if (trainers != null && !trainers.isEmpty()) {
            String[] trainerNames = new String[trainers.size()];
            for (int i = 0; i < trainers.size(); i++) {
                trainerNames[i] = trainers.get(i).getTrainerName();
            }
            this.activityViewOperations.showTrainers(trainerNames);
        }else{
            this.activityViewOperations.resetTrainers();
        }
    }

    /**
     * Recursively steps from startTime in blocks of intervals minutes while the time difference to
     * the reservation end is still at least intervals. Each step appends the start and the running
     * total, which is list size times intervals. With a difference of 60 and intervals 30 it adds
     * start with "30 Mins", then start+30 with "60 Mins", then stops at 0. Lists are appended to,
     * not cleared, so entries already in them shift the totals. Every recursion level pushes the
     * same two lists to the view again.
     */
    @Override
    public void calculateTrainerTimeAndDuration(ArrayList<String> trainerFromTimes, ArrayList<String> trainerDuration, ActivityReservation reservation, String startTime, int intervals) {
        int dif = Utilities.getTimeDifference(reservation.getReservationEndTime(), startTime);
        if (dif >= intervals) {
            trainerFromTimes.add(startTime);
            trainerDuration.add(String.valueOf(trainerFromTimes.size() * intervals) + " Mins");
            calculateTrainerTimeAndDuration(trainerFromTimes, trainerDuration, reservation, Utilities.addMinutesInCurrentTime(startTime, String.valueOf(intervals)), intervals);
        }
        this.activityViewOperations.loadTrainerDurations(trainerDuration);
        this.activityViewOperations.loadTrainerFrom(trainerFromTimes);
    }

    /**
     * Only trainers with an id above 0 are checked; null or blank ones get no response. If the
     * trainer's minimum interval is longer than the chosen duration, for example 60 against 30,
     * the error is shown with false, the trainer picker is reset and onValidateTrainer is skipped.
     */
    @Override
    public void validateTrainer(Trainer trainer, int duration, int type) {
        if (trainer != null && trainer.getTrainerId() > 0) {
            if (trainer.getInterval() > duration) {
                String message = "The trainer you selected needs to be booked for at least " + trainer.getInterval() + " minutes. Please increase the reservation duration to at least " + trainer.getInterval() + " minutes to proceed or choose another trainer.";
                this.activityViewOperations.showError(message, false);
                this.activityViewOperations.resetTrainers();
                return;
            }
            this.activityViewOperations.onValidateTrainer(trainer, type);
        }
    }

    /**
     * Copies the time strings into an array for the picker; a null or empty list resets that
     * picker.
     */
    @Override
    public void getTrainerFromValues(ArrayList<String> timings) {
        if (timings != null && !timings.isEmpty()) {
            String[] trainersAvailableTimes = new String[timings.size()];
            for (int i = 0; i < timings.size(); i++) {
                trainersAvailableTimes[i] = timings.get(i);
            }
            this.activityViewOperations.showTrainersAvailableTimes(trainersAvailableTimes);
        } else {
            this.activityViewOperations.resetTrainersAvailableTimes();
        }
    }

    /**
     * Copies the duration labels into an array for the picker; a null or empty list resets that
     * picker.
     */
    @Override
    public void getTrainerDurations(ArrayList<String> durations) {
        if (durations != null && !durations.isEmpty()) {
            String[] trainerDurations = new String[durations.size()];
            for (int i = 0; i < durations.size(); i++) {
                trainerDurations[i] = durations.get(i);
            }
            this.activityViewOperations.showTrainersDurations(trainerDurations);
        } else {
            this.activityViewOperations.resetTrainerDurations();
        }
    }

    @Override
    public void createReservation(ActivityReservation reservation) {

    }

    @Override
    public void getAreas(ArrayList<ActivityArea> areas) {

    }

    @Override
    public void getAreasAvailableTimes(ArrayList<AvailableTime> s) {

    }

    @Override
    public void getAreasDurations(ArrayList<Integer> s) {

    }

    @Override
    public void getTrainersAvailableTimes(ArrayList<AvailableTime> trainersAvailableTimes) {
        new RuntimeException("Not Available");
    }

    @Override
    public void getTrainersDurations(ArrayList<Integer> minutes) {
        new RuntimeException("Not Available");
    }

    /**
     * Converts each member into a PlayerActivity and appends it to activityPlayers and the view.
     * It never clears the list, so a second call adds duplicates. The entry whose member id equals
     * memberId is made non-deletable.
     */
    @Override
    public void getPlayersForNewReservation(int memberId, ArrayList<Member> players) {
        if (players != null && !players.isEmpty()) {
            for (Member member : players) {
                PlayerActivity playerActivity = member.activityPlayer();
                if (member.getMemberId().intValue() == memberId) {
                    playerActivity.setDeletable(false);
                }
                this.activityPlayers.add(playerActivity);
                this.activityViewOperations.showGuest(playerActivity);
            }
        }
    }

    /**
     * Same as the new-reservation case, but for existing PlayerActivity entries matched by
     * reference id.
     */
    @Override
    public void getPlayersForSelfEdit(int memberId, ArrayList<PlayerActivity> players) {
        if (players != null && !players.isEmpty()) {
            for (PlayerActivity playerActivity : players) {
                if (playerActivity.getReferenceId() == memberId) {
                    playerActivity.setDeletable(false);
                }
                this.activityPlayers.add(playerActivity);
                this.activityViewOperations.showGuest(playerActivity);
            }
        }
    }

    /**
     * Adds the creator to the caller's list itself, and only when that list is non-empty. No entry
     * can be deleted or have its name clicked. Every player but the creator loses resource
     * editing, while the creator keeps whatever activityPlayer() set.
     */
    @Override
    public void getPlayersForEditSecondaryMember(Member createdBy, ArrayList<PlayerActivity> players) {
        if (players != null && !players.isEmpty()) {
            players.add(createdBy.activityPlayer());
            for (PlayerActivity playerActivity : players) {
                playerActivity.setDeletable(false);
                playerActivity.setNameClickAble(false);
                if (playerActivity.getReferenceId() != createdBy.getMemberId().intValue()) {
                    playerActivity.setEditableResource(false);
                }
                this.activityPlayers.add(playerActivity);
                this.activityViewOperations.showGuest(playerActivity);
            }
        }
    }


    /**
     * Only the creator's entry stays deletable and resource-editable; every other entry has both
     * turned off, and no name is clickable.
     */
    @Override
    public void getPlayersForEditReservation(Member createdBy, ArrayList<PlayerActivity> players) {
        if (players != null && !players.isEmpty()) {
            for (PlayerActivity playerActivity : players) {
                if (playerActivity.getReferenceId() == createdBy.getMemberId().intValue()) {
                    playerActivity.setDeletable(true);
                } else {
                    playerActivity.setDeletable(false);
                }
                playerActivity.setNameClickAble(false);
                if (playerActivity.getReferenceId() == createdBy.getMemberId().intValue()) {
                    playerActivity.setEditableResource(true);
                } else {
                    playerActivity.setEditableResource(false);
                }
                this.activityPlayers.add(playerActivity);
                this.activityViewOperations.showGuest(playerActivity);
            }
        }
    }

    /**
     * Read-only display: every player has delete, name click and resource editing turned off.
     */
    @Override
    public void getPlayersForViewReservation(ArrayList<PlayerActivity> players) {
        if (players != null && !players.isEmpty()) {
            for (PlayerActivity playerActivity : players) {
                playerActivity.setDeletable(false);
                playerActivity.setNameClickAble(false);
                playerActivity.setEditableResource(false);
                this.activityPlayers.add(playerActivity);
                this.activityViewOperations.showGuest(playerActivity);
            }
        }
    }

    /**
     * Removes the first held player with the same reference id and passes its list position to
     * removeGuest. The method returns right after the removal, because continuing a for-each over
     * an ArrayList that was just changed would throw ConcurrentModificationException.
     */
    @Override
    public void deletePlayer(PlayerActivity player) {
        if (!activityPlayers.isEmpty() && player != null) {
            int i = 0;
            for (PlayerActivity guest : activityPlayers) {
                if (guest.getReferenceId() == player.getReferenceId()) {
                    activityPlayers.remove(guest);
                    activityViewOperations.removeGuest(i);
                    return;
                }
                i++;
            }
        }
    }

    /**
     * Gives the view the current players' Member objects plus search criteria built from the
     * reservation, with the area id added only when an area is given.
     */
    @Override
    public void getSearchingCriteria(int index, ActivityReservation activityReservation, ActivityArea activityArea) {
        if (activityPlayers != null) {
            ArrayList<Member> members = new ArrayList<>();
            for (PlayerActivity playerActivity : activityPlayers) {
                members.add(playerActivity.getMember());
            }
            ActivityReservationMemberSearch memberSearch = new ActivityReservationMemberSearch(activityReservation);
            if (activityArea != null) {
                memberSearch.setAreaId(activityArea.getAreaId());
            }
            this.activityViewOperations.loadSearchedMembers(index, members, memberSearch);
        }
    }

    @Override
    public void getSearchingCriteriaInsider(int index, ActivityReservation activityReservation, ActivityArea activityArea) {
        new RuntimeException("");
    }

    /**
     * Replaces the held players with the search result, keeping the old list only to copy
     * resources over. A new player gets the resource of the previous player with the same id; for
     * example, if member 12 held a resource before, the rebuilt member 12 keeps it. The member
     * whose id equals index is made non-deletable. A null or empty result leaves the list
     * unchanged.
     */
    @Override
    public void getMemberSearched(int index, ArrayList<Member> members) {
        if (members != null && !members.isEmpty()) {
            ArrayList<PlayerActivity> previousList = new ArrayList<>(activityPlayers);
            activityPlayers.clear();
            for (Member member : members) {
                PlayerActivity playerActivity = member.activityPlayer();
                if (member.getMemberId().intValue() == index) {
                    playerActivity.setDeletable(false);
                }
                for (PlayerActivity prevActivity : previousList) {
                    if (member.getMemberId().intValue() == prevActivity.getReferenceId()) {
                        playerActivity.setResource(prevActivity.getResource());
                    }
                }
                this.activityPlayers.add(playerActivity);
                this.activityViewOperations.showGuest(playerActivity);
            }
        }
    }

    /**
     * Stores the types and sends the view a flat list of headers and resources; a null or empty
     * list does nothing.
     */
    @Override
    public void getResources(TextView tvRsText, ArrayList<ActivityResourceType> resourceTypes) {
        if (resourceTypes != null && !resourceTypes.isEmpty()) {
            resources = resourceTypes;
            ArrayList<ActivitiesResourcesWrapper> activitiesResourcesWrappers = getResourcesWrapper(resourceTypes);
            this.activityViewOperations.showResources(tvRsText, activitiesResourcesWrappers);
        }
    }

    @Override
    public void manageResourcesCount(TextView tvRsText, ActivityResource resource, ArrayList<ActivityResourceType> resourceTypes) {
        // A resource with no count left is not assigned; the player keeps the current one.
        if (resource != null && resource.getResourceId() != 0 && resource.getAvailableCount() <= 0) {
            this.activityViewOperations.hideResourcesPicker(tvRsText);
            return;
        }
        // Give back the count of the resource previously held by this player
        PlayerActivity playerActivity = (PlayerActivity) tvRsText.getTag();
        // The tag on the tapped text view is the player being edited. Every resource across all
        // types whose id matches that player's current resource gets one count back.
        if (playerActivity != null && playerActivity.getResource() != null) {
            if (resourceTypes != null && !resourceTypes.isEmpty()) {
                for (ActivityResourceType resourceType : resourceTypes) {
                    if (resourceType.getResources() != null && !resourceType.getResources().isEmpty()) {
                        for (ActivityResource tempResource : resourceType.getResources()) {
                            if (tempResource.getResourceId() != 0) {
                                if (tempResource.getResourceId() == playerActivity.getResource().getResourceId()) {
                                    tempResource.setAvailableCount(tempResource.getAvailableCount() + 1);
                                }
                            }
                        }
                    }
                }
            }
        }

        // An id other than 0 takes one count from the picked resource and assigns it to the
        // player, and id 0 clears the player's resource. If a player on resource 5 (count 2) picks
        // resource 7 (count 1), 5 goes to 3 and 7 goes to 0. Picking the same resource again adds
        // one and takes one, so its count ends unchanged.
        if (resource != null && resource.getResourceId() != 0) {
            if (resource.getAvailableCount() > 0) {
                resource.setAvailableCount(resource.getAvailableCount() - 1);
                ((PlayerActivity) tvRsText.getTag()).setResource(resource);
            }
        } else if (resource != null && resource.getResourceId() == 0) {
            ((PlayerActivity) tvRsText.getTag()).setResource(null);
        }
        // The text shows the picked entry's name, so the "None" entry displays "None".
        this.activityViewOperations.showResourcesText(tvRsText, resource.getResourceName());
        this.activityViewOperations.hideResourcesPicker(tvRsText);
    }

    /**
     * Builds one header entry (flag true) per type followed by one entry per resource (flag
     * false), then puts a "None" entry with type id 0 first. Type A with r1 and r2 plus an empty
     * type B gives None, A, r1, r2, B.
     */
    private ArrayList<ActivitiesResourcesWrapper> getResourcesWrapper(List<ActivityResourceType> resourceType) {
        ArrayList<ActivitiesResourcesWrapper> list = new ArrayList<>();
        for (ActivityResourceType type : resourceType) {
            list.add(new ActivitiesResourcesWrapper(type.getResourceTypeId(), type.getResourceTypeName(), null, true));
            if (type != null && type.getResources() != null && !type.getResources().isEmpty()) {
                for (ActivityResource activitiesResources : type.getResources()) {
                    list.add(new ActivitiesResourcesWrapper(type.getResourceTypeId(), null, activitiesResources, false));
                }
            }
        }
        ActivityResource none = new ActivityResource();
        none.setResourceName("None");
        list.add(0, new ActivitiesResourcesWrapper(0, null, none, false));
        return list;
    }

    /**
     * Sends an unlock for the reservation only when a sheet header is given; nothing is done with
     * the response in either case.
     */
    @Override
    public void unblockActivityReservation(ActivityReservation reservation, SheetRequestHeader sheetRequestHeader) {
        SportsReservationRequest sportsReservationRequest = new SportsReservationRequest();
        sportsReservationRequest.setReservation(new SportsReservation(reservation));
        if (sheetRequestHeader != null) {
            sportsReservationRequest.setSheetRequestHeader(sheetRequestHeader);
            this.sportsManager.unlockForReservation(sportsReservationRequest, new OnFetchData() {
                @Override
                public void receivedData(Response data) {
                    if (data.isValid()) {

                    }
                }
            });
        }
    }

    /**
     * True when any player's reference id equals memberID; a null reservation or player list gives
     * false.
     */
    @Override
    public boolean isMeExist(ActivityReservation reservation, int memberID) {
        if (reservation != null && reservation.getPlayers() != null) {
            for (PlayerActivity player : reservation.getPlayers()) {
                if (player.getReferenceId() == memberID) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Loaders are shown only for non-null criteria, but the request is sent in both cases. An
     * invalid response shows the generic error string, and any exception that reaches the catch is
     * printed and shows the same message.
     */
    @Override
    public void getActivityView(ActivityReservationViewSearchCriteria activityReservationViewSearchCriteria, int memberId) {
        try {
            if (activityReservationViewSearchCriteria != null) {
                activityViewOperations.showLoaders();
            }

            sportsManager.getActivityReservationView(activityReservationViewSearchCriteria, new OnFetchData() {
                @Override
                public void receivedData(Response data) {
                    activityViewOperations.hideLoaders();
                    if (data.isValid()) {

                    } else {
                        activityViewOperations.showMessage(context.getString(R.string.str_some_thing_wrong));
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            activityViewOperations.showMessage(context.getString(R.string.str_some_thing_wrong));
        }
    }
}

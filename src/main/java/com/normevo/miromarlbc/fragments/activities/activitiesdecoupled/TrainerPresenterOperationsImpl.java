/*
 * Presenter for trainer bookings, built on ActivityPresenterOperationsImpl and driving a
 * TrainerViewOperations view. Each fetch method wraps the reservation and the sheet request header
 * of an ActivityTrainerView into an ActivitiesReservationRequest, shows loaders and calls
 * ActivitiesManager. Its callback then hides the loaders and passes the list to a load method, or
 * in some cases calls a reset method. Fetched areas are kept in activityAreas with a leading None
 * entry. getAreaNames and getAreaDurationsArray turn lists into label arrays for the matching show
 * methods.
 */
package com.normevo.miromarlbc.fragments.activities.activitiesdecoupled;

import com.normevo.miromarlbc.callbacks.OnFetchData;
import com.normevo.miromarlbc.dao.Response;
import com.normevo.miromarlbc.dao.activities.ActivitiesManager;
import com.normevo.miromarlbc.dao.activities.ActivitiesReservationRequest;
import com.normevo.miromarlbc.dao.activities.ActivityArea;
import com.normevo.miromarlbc.dao.activities.ActivityReservation;
import com.normevo.miromarlbc.dao.activities.ActivityTrainerView;
import com.normevo.miromarlbc.dao.activities.PlayerActivity;
import com.normevo.miromarlbc.dao.member.MemberManager;
import com.normevo.miromarlbc.dao.sports.SportsManager;

import java.util.ArrayList;

public class TrainerPresenterOperationsImpl extends ActivityPresenterOperationsImpl implements TrainerPresenterOperations {

    /**
     * This is the same object given to the superclass constructor, kept under its trainer type so
     * the trainer view methods can be called without casts.
     */
    TrainerViewOperations trainerViewOperations;

    public TrainerPresenterOperationsImpl(TrainerViewOperations activityFragment, ActivitiesManager activitiesManager, SportsManager sportsManager, MemberManager memberManager) {
        super(activityFragment, activitiesManager, sportsManager, memberManager);
        this.trainerViewOperations = activityFragment;
    }

    @Override
    public void updatePlayer(PlayerActivity playerActivityObj) {

    }

    @Override
    public void getActivityAreasForTrainers(ActivityReservation activityObj, ActivityTrainerView activityTrainerView) {
        ActivitiesReservationRequest activitiesReservationRequest = new ActivitiesReservationRequest();
        activitiesReservationRequest.setReservationActivities(activityObj);
        // activityTrainerView must not be null; only its sheet request header is read.
        activitiesReservationRequest.setSheetRequestHeader(activityTrainerView.getSheetRequestHeader());

        trainerViewOperations.showLoaders();
        activitiesManager.getActivityAreasForTrainer(activitiesReservationRequest, new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                // Loaders are hidden before the validity check, so they go away on failure too. An
                // invalid response changes nothing else.
                trainerViewOperations.hideLoaders();
                if (response.isValid()) {

                    // The list from the response replaces any areas kept from an earlier call.
                    setActivityAreas((ArrayList<ActivityArea>) response.getResponse());
                    // A placeholder area named None is put at index 0, so the first entry stands
                    // for no area. With 3 areas from the server, the view gets 4, with None first.
                    ActivityArea activityArea = new ActivityArea();
                    activityArea.setAreaName("None");

                    // If the payload is null, the placeholder is skipped and the view receives
                    // null.
                    if (getActivityAreas() != null) {
                        getActivityAreas().add(0, activityArea);
                    }

                    trainerViewOperations.loadTrainerAreas(getActivityAreas());
                }
            }
        });
    }

    @Override
    public void getAreaNames(ArrayList<ActivityArea> items) {
        // For a null or empty list the view's resetAreas is called instead of showing an empty
        // array.
        if (items != null && !items.isEmpty()) {
            String[] trainerAreas = new String[items.size()];

            for (int i = 0; i < items.size(); i++) {
                // Labels keep the list order, so label i matches items.get(i). For a list from
                // getActivityAreasForTrainers, label 0 is None.
                trainerAreas[i] = items.get(i).getAreaName();
            }
            trainerViewOperations.showTrainerAreas(trainerAreas);
        } else
            trainerViewOperations.resetAreas();
    }

    /**
     * The last area list received. It stays null until getActivityAreasForTrainers gets a valid
     * response, and the public accessors let other code read or replace it.
     */
    private ArrayList<ActivityArea> activityAreas;

    public ArrayList<ActivityArea> getActivityAreas() {
        return activityAreas;
    }

    public void setActivityAreas(ArrayList<ActivityArea> activityAreas) {
        this.activityAreas = activityAreas;
    }

    @Override
    public void getAreaDurations(ActivityReservation activityObj, ActivityTrainerView activityTrainerView, ActivityArea slotActivitySelected) {
        ActivitiesReservationRequest activitiesReservationRequest = new ActivitiesReservationRequest();
        activitiesReservationRequest.setReservationActivities(activityObj);
        activitiesReservationRequest.setSheetRequestHeader(activityTrainerView.getSheetRequestHeader());
        activityTrainerView.setSheetRequestHeader(activityTrainerView.getSheetRequestHeader());

        trainerViewOperations.showLoaders();
        // Slot durations go to loadAreaDurations when the response is valid; otherwise the view's
        // area durations are reset.
        activitiesManager.getSlotDurations(activitiesReservationRequest, new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                trainerViewOperations.hideLoaders();
                if (response.isValid()) {
                    trainerViewOperations.loadAreaDurations((ArrayList<Integer>) response.getResponse());
                } else
                    trainerViewOperations.resetAreaDurations();
            }
        });
    }

    @Override
    public void getAreaDurationsArray(ArrayList<Integer> items) {
        // For a null or empty list nothing happens: the view is neither shown labels nor reset.
        if (items != null && !items.isEmpty()) {
            if (items != null && !items.isEmpty()) {
                String[] areaDurations = new String[items.size()];

                for (int i = 0; i < items.size(); i++) {
                    // Each label is the number followed by Mins, so 30 and 60 become "30 Mins" and
                    // "60 Mins". Elements must not be null, because each is unboxed to an int.
                    areaDurations[i] = (Integer.toString(items.get(i)) + " Mins");
                }
                trainerViewOperations.showAreaDurations(areaDurations);
            } else
                trainerViewOperations.resetAreaDurations();
        }
    }

    @Override
    public void getNoOfIntervals(final ActivityReservation activityObj, ActivityArea slotActivitySelected, Object activityTrainerView) {
        trainerViewOperations.showLoaders();
        ActivitiesReservationRequest activitiesReservationRequest = new ActivitiesReservationRequest();
        activitiesReservationRequest.setReservationActivities(activityObj);
        activitiesReservationRequest.setSheetRequestHeader(((ActivityTrainerView) activityTrainerView).getSheetRequestHeader());
        // The result goes to loadSlotDurations from the base activity view, not to
        // loadAreaDurations. A response that is not valid calls resetSlotDurations.
        activitiesManager.getTrainerDurationList(activitiesReservationRequest, new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                trainerViewOperations.hideLoaders();
                if (response.isValid()) {
                    trainerViewOperations.loadSlotDurations((ArrayList<Integer>) response.getResponse());
                } else
                    trainerViewOperations.resetSlotDurations();
            }
        });
    }

    @Override
    public void getSearchingCriteriaInsider(int position, ActivityReservation reservation, ActivityArea activitySearchCriteria) {
        new RuntimeException("Not found");
    }

}

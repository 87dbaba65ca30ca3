/*
 * Gives screens one entry point for activity bookings: listing activities, fetching sheet, area
 * and trainer views, properties, waivers, slot durations, reservations and cancellations. Each
 * method hands its arguments unchanged to the ActivitiesOperationsProtocol stored in the
 * constructor and returns at once. Results arrive later through the OnFetchData passed in, never
 * as return values. Beyond that protocol reference and the Context, the manager keeps no state, so
 * each caller must tie each result to its own callback.
 */
package com.normevo.miromarlbc.dao.activities;

import android.content.Context;

import com.normevo.miromarlbc.callbacks.OnFetchData;
import com.normevo.miromarlbc.dao.Operations;
import com.normevo.miromarlbc.dao.teetime.SheetRequestHeader;

public class ActivitiesManager {

    private final Context context;
    /**
     * Every public method forwards to this object. It is obtained from Operations in the
     * constructor, so a different backend is chosen there, not in this class.
     */
    private ActivitiesOperationsProtocol activtiesOperationsProtocol;

    public ActivitiesManager(Context context) {
        this.context=context;
        // The protocol is set once per manager, and nothing in this class reassigns it afterwards.
        this.activtiesOperationsProtocol= Operations.getActivtiesOperations();
    }

    /**
     * Looks activities up by area criteria; the overload below looks them up by member id. In the
     * JSON backend both deliver a list of Activity.
     */
    public void loadActivities(ActivityAreaCriteria activityAreaCriteria, OnFetchData onFetchData){
        activtiesOperationsProtocol.getActivities(activityAreaCriteria,onFetchData);
    }
    public void loadActivities(int memberId, OnFetchData onFetchData){
        activtiesOperationsProtocol.getActivities(memberId,onFetchData);
    }
    public void loadActivitiesInitialSheetView(SheetRequestHeader sheetRequestHeader, OnFetchData onFetchData){
        activtiesOperationsProtocol.getActivitiesInitialSheetView(sheetRequestHeader,onFetchData);
    }
    public void loadActivityView(ActivityViewSearchCriteria activityViewSearchCriteria, OnFetchData onFetchData){
        activtiesOperationsProtocol.getActivityView(activityViewSearchCriteria,onFetchData);
    }
    public void loadTrainerView(TrainerViewSearchCriteria trainerViewSearchCriteria, OnFetchData onFetchData){
        activtiesOperationsProtocol.getTrainerView(trainerViewSearchCriteria,onFetchData);
    }
    /**
     * Looks properties up from an Activity object.
     */
    public void loadProperties(Activity activity, OnFetchData onFetchData){
        activtiesOperationsProtocol.getProperties(activity,onFetchData);
    }
    /**
     * This overload looks properties up by member and area ids instead. The ids go through in the
     * order memberid then areaId; any reordering for the request happens in the backend.
     */
    public void loadProperties(int memberid, int areaId, OnFetchData onFetchData){
        activtiesOperationsProtocol.getActivitiesProperties(memberid,areaId,onFetchData);
    }
    public void reserve(ActivitiesReservationRequest reservationActivities, OnFetchData onFetchData){
        activtiesOperationsProtocol.reserve(reservationActivities,onFetchData);
    }
    /**
     * Asks whether the requested duration is available. The JSON backend decodes the answer as a
     * Boolean.
     */
    public void checkDurationAvailability(ActivitiesReservationRequest reservationActivities, OnFetchData onFetchData){
        activtiesOperationsProtocol.checkDurationAvailability(reservationActivities,onFetchData);
    }
    /**
     * The method name differs from the backend call it forwards to, getActivityResource.
     */
    public void getAreaResource(ActivityResourceSearchCriteria resourcesCriteria, OnFetchData onFetchData) {
        activtiesOperationsProtocol.getActivityResource(resourcesCriteria,onFetchData);
    }
    public void loadTrainers(SportsReservationRequestTrainer activitiesReservationRequest, OnFetchData onFetchData) {
        activtiesOperationsProtocol.loadTrainers(activitiesReservationRequest,onFetchData);
    }
    public void getActivityWaivers(int activityAreaId, OnFetchData onFetchData) {
        activtiesOperationsProtocol.getActivityWaivers(activityAreaId,onFetchData);
    }
    /**
     * The cancellation reuses the reservation request type. The JSON backend decodes the outcome
     * as a PopupMessage.
     */
    public void cancelReservation(ActivitiesReservationRequest cancelActivity, OnFetchData onFetchData) {
        activtiesOperationsProtocol.cancelReservation(cancelActivity,onFetchData);
    }
    public void getReservationById(int reservationId,int memberId,OnFetchData onFetchData){
        activtiesOperationsProtocol.getReservationById(reservationId, memberId, onFetchData);
    }
    public void getActivityByAreaId(int activityAreaId,OnFetchData onFetchData){
        activtiesOperationsProtocol.getActivityByAreaId(activityAreaId,onFetchData);
    }
    /**
     * Slot durations and trainer durations both come back as Integer lists in the JSON backend.
     */
    public void getSlotDurations(ActivitiesReservationRequest activitiesReservationRequest, OnFetchData onFetchData){
        activtiesOperationsProtocol.getSlotDurations(activitiesReservationRequest,onFetchData);
    }
    public void getTrainerDurationList(ActivitiesReservationRequest activitiesReservationRequest, OnFetchData onFetchData){
        activtiesOperationsProtocol.getTrainerDurationList(activitiesReservationRequest,onFetchData);
    }
    public void getActivityAreasForTrainer(ActivitiesReservationRequest activitiesReservationRequest, OnFetchData onFetchData){
        activtiesOperationsProtocol.getActivityAreasForTrainer(activitiesReservationRequest,onFetchData);
    }

    /**
     * The member id is forwarded together with the activity id; the JSON backend decodes the
     * result as a single Activity.
     */
    public void getActivityByActivityId(int memberId,int activityId ,OnFetchData onFetchData){
        activtiesOperationsProtocol.getActivityByActivityId(memberId, activityId, onFetchData);
    }

    public void removeClient(int memberId, int clientId, OnFetchData callBack) {
        activtiesOperationsProtocol.removeClient(memberId, clientId, callBack);
    }

    /**
     * Takes only the reservation id. The JSON backend decodes the result as a PopupMessage.
     */
    public void checkCancellationRule(int reservationId,OnFetchData onFetchData){
        activtiesOperationsProtocol.checkCancellationRule(reservationId,onFetchData);
    }

}

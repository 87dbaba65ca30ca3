/*
 * Declares the activity operations a backend must provide; ActivitiesManager calls only these.
 * Every method returns void and takes an OnFetchData. In the JSON implementation here, each call
 * returns at once and the decoded result is placed on the Response given to that callback.
 */
package com.normevo.miromarlbc.dao.activities;

import com.normevo.miromarlbc.callbacks.OnFetchData;
import com.normevo.miromarlbc.dao.teetime.SheetRequestHeader;

public interface ActivitiesOperationsProtocol {
    /**
     * The two overloads differ only in how activities are selected: by member id or by area
     * criteria.
     */
    void getActivities(int memberId,OnFetchData callBack);
    void getActivities(ActivityAreaCriteria activityAreaCriteria, OnFetchData callBack);
    void getActivitiesInitialSheetView(SheetRequestHeader sheetRequestHeader, OnFetchData callBack);
    void getActivityView(ActivityViewSearchCriteria activityViewSearchCriteria, OnFetchData callBack);
    void getTrainerView(TrainerViewSearchCriteria trainerViewSearchCriteria, OnFetchData callBack);
    /**
     * Properties can be fetched from an Activity object or, through the next method, from member
     * and area ids.
     */
    void getProperties(Activity activity, OnFetchData callBack);
    void getActivitiesProperties(int memberId,int areaId, OnFetchData callBack);
    void reserve(ActivitiesReservationRequest reservationActivities, OnFetchData callBack);
    void checkDurationAvailability(ActivitiesReservationRequest reservationActivities,OnFetchData callBack);
    void getActivityResource(ActivityResourceSearchCriteria resourcesCriteria, OnFetchData callBack);
    void loadTrainers(SportsReservationRequestTrainer activitiesReservationRequest, OnFetchData callBack);
    /**
     * The parameter is named activityId here, while the implementation receives an activity area
     * id.
     */
    void getActivityWaivers(int activityId, OnFetchData callBack);
    void cancelReservation(ActivitiesReservationRequest cancelActivity, OnFetchData callBack);
    void getReservationById(int reservationId, int memberId, OnFetchData callBack);
    void getActivityByAreaId(int activityAreaId, OnFetchData callBack);

    void getSlotDurations(ActivitiesReservationRequest activitiesReservationRequest, OnFetchData callBack);

    void getTrainerDurationList(ActivitiesReservationRequest activitiesReservationRequest, OnFetchData callBack);

    void getActivityAreasForTrainer(ActivitiesReservationRequest activitiesReservationRequest, OnFetchData callBack);

    /**
     * Takes both a member id and an activity id.
     */
    void getActivityByActivityId(int memberId, int activityId, OnFetchData callback);

    void removeClient(int memberId, int clientId, OnFetchData callBack);

    void checkCancellationRule(int reservationId,OnFetchData callBack);
}

/*
 * Adds trainer steps to the activity presenter contract. These fetch the areas a trainer can use
 * for a reservation, turn areas and durations into picker labels, and fetch durations for a chosen
 * area.
 */
package com.normevo.miromarlbc.fragments.activities.activitiesdecoupled;

import com.normevo.miromarlbc.dao.activities.ActivityArea;
import com.normevo.miromarlbc.dao.activities.ActivityReservation;
import com.normevo.miromarlbc.dao.activities.ActivityTrainerView;

import java.util.ArrayList;

public interface TrainerPresenterOperations extends ActivityPresenterOperations{

    void getActivityAreasForTrainers(ActivityReservation activityObj, ActivityTrainerView activityTrainerView);

    void getAreaNames(ArrayList<ActivityArea> items);

    void getAreaDurations(ActivityReservation activityObj, ActivityTrainerView activityNewTrainerView, ActivityArea slotActivitySelected);

    void getAreaDurationsArray(ArrayList<Integer> items);
}

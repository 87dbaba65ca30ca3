/*
 * Callbacks a presenter uses to drive the activity reservation screen. They cover durations,
 * resources, trainers, activity types, guests, loaded reservations, member search results, picker
 * info and errors. Most pickers come as a trio: a load method that takes raw lists, a show method
 * that takes a String array, and a reset method. TrainerViewOperations extends this contract, and
 * TrainerPresenterOperationsImpl calls its duration methods.
 */
package com.normevo.miromarlbc.fragments.activities.activitiesdecoupled;

import android.widget.TextView;

import com.normevo.miromarlbc.coredata.Member;
import com.normevo.miromarlbc.dao.activities.ActivitiesResourcesWrapper;
import com.normevo.miromarlbc.dao.activities.ActivityReservation;
import com.normevo.miromarlbc.dao.activities.ActivityReservationMemberSearch;
import com.normevo.miromarlbc.dao.activities.ActivitySlot;
import com.normevo.miromarlbc.dao.activities.PlayerActivity;
import com.normevo.miromarlbc.dao.activities.Trainer;
import com.normevo.miromarlbc.fragments.abstracts.BaseViewOperations;

import java.util.ArrayList;

public interface ActivityViewOperations extends BaseViewOperations {
    void loadEditReservationDeleteOnly(ActivityReservation reservation);

    /**
     * Takes ready-made labels, unlike loadSlotDurations, which takes the raw numbers.
     */
    void showSlotDurations(String[] strings);

    /**
     * TrainerPresenterOperationsImpl.getNoOfIntervals calls this with the list from a valid
     * getTrainerDurationList response.
     */
    void loadSlotDurations(ArrayList<Integer> durations);

    /**
     * That same presenter calls this instead of loadSlotDurations when the duration response is
     * not valid.
     */
    void resetSlotDurations();

    void showResources(TextView view, ArrayList<ActivitiesResourcesWrapper> resources);

    void hideResourcesPicker(TextView view);

    void setReservationDefaultDuration(Integer durations, Integer durationIncrements);

    void showTrainers(String[] strings);

    void loadTrainers(ArrayList<Trainer> trainers);

    void resetTrainers();

    void loadTrainerFrom(ArrayList<String> from);

    void showTrainersDurations(String[] strings);

    void loadTrainerDurations(ArrayList<String> durations);

    void resetTrainerDurations();

    void showTrainersAvailableTimes(String[] strings);

    void resetTrainersAvailableTimes();

    void showActivityTypes(String[] strings, int activitySelectedPosition);

    void showGuest(PlayerActivity playerActivityObj);

    void removeGuest(int childCount);

    void loadNewActivityReservation(ActivityReservation info);

    void loadEditActivityReservation(ActivityReservation info);

    void loadEditReservationBySecondaryMember(ActivityReservation info);

    void loadSearchedMembers(int position, ArrayList<Member> searchedMembers, ActivityReservationMemberSearch items);

    void disableAddGuests();

    void showError(String message, boolean goBack);

    void showPickerInfo(int position, String pickerInfoLbl, int pickerType);

    void onValidateTrainer(Trainer trainer, int pos);


    void showResourcesText(TextView viewById, String strResourcesSelected);

    void handleReservation(ActivitySlot slot);

    void viewReservation(ActivityReservation reservation);
}

/*
 * Extends ActivityViewOperations with reservation steps: choosing dependants, loading and picking
 * areas, durations and available times, trainers and resource types, reloading an earlier
 * reservation and resetting the screen. Lists arrive as nullable ArrayLists, while the picker
 * methods take already formatted string arrays, so loading data and showing a picker are separate
 * calls.
 */
package com.normevo.miromarlbc.fragments.activities.activitiesdecoupled

import android.view.View
import com.normevo.miromarlbc.coredata.Member
import com.normevo.miromarlbc.dao.activities.ActivityArea
import com.normevo.miromarlbc.dao.activities.ActivityReservation
import com.normevo.miromarlbc.dao.activities.ActivityResourceType
import com.normevo.miromarlbc.dao.activities.PlayerActivity
import com.normevo.miromarlbc.dao.activities.extend.ActivityReservationViewSearchCriteria
import com.normevo.miromarlbc.dao.activities.extend.AvailableTime
import java.util.ArrayList

interface ActivityViewOperationsExtended:ActivityViewOperations {
    fun showDependantsDialog(activity: PlayerActivity?,itemList: ArrayList<Member>?)
    fun persistDependants(itemList: ArrayList<Member>?)
    fun clearAllMembers()
    fun clearPlayersArray()
    fun loadDependants()
    fun resetActivityAreas()
    fun resetAreaDurationList()
    fun loadAreas(itemList: ArrayList<ActivityArea>?)
    fun loadAreaDurationList(areaDurations: ArrayList<Int>?)
    fun showAreaDurations(areaDurationList: Array<String>?)
    fun showAreasPicker(arrayList: Array<String>?)
    fun resetAreaAvailableTimes()
    fun loadAreaAvailableTimes(availableTimes: ArrayList<AvailableTime>?)
    fun showAreaAvailableTimesPicker(availableTimeList: Array<String>?)
    fun setPreviousTime(time:String?)
    fun showMessageDialogWithNavigation(message:String?)
    /**
     * The second parameter is a View, not a member list as in showDependantsDialog.
     */
    fun showGuestUpdate(activity: PlayerActivity?, itemList: View?)
    fun loadActivityResourceType(itemList: ArrayList<ActivityResourceType>?)
    fun loadOldReservation(activityReservation: ActivityReservationViewSearchCriteria?)
    fun loadTrainersDurations(itemList: ArrayList<Int>?)
    fun loadTrainerAvailableTimes(itemList: ArrayList<AvailableTime>?)
    fun resetActivityScreen()
    fun createActivityReservationViewCriteria(reservation: ActivityReservation?)
    /**
     * Overloads the one-argument form by also taking a fragment name alongside the message.
     */
    fun showMessageDialogWithNavigation(fragment_name: String?,message: String?)

}

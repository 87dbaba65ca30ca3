/*
 * Presenter contract for data shared by activity screens: the waivers of an activity, and the
 * resources that can be booked for a reservation.
 */
package com.normevo.miromarlbc.fragments.activities.activitiesdecoupled;

import com.normevo.miromarlbc.dao.activities.Activity;
import com.normevo.miromarlbc.dao.activities.ActivityReservation;

public interface BaseActivitiesPresenterOperations {

    void getActivityWaivers(Activity activityObj);

    void getActivityResources(int resourceType, ActivityReservation activityObj, String resourceEndTime);


}

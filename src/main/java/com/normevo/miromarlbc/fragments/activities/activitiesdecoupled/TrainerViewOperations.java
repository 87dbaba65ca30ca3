/*
 * View callbacks added for trainer bookings: receive the area list and area durations, show them
 * as labels, and reset each picker.
 */
package com.normevo.miromarlbc.fragments.activities.activitiesdecoupled;

import com.normevo.miromarlbc.dao.activities.ActivityArea;

import java.util.ArrayList;

public interface TrainerViewOperations extends ActivityViewOperations {
    void loadTrainerAreas(ArrayList<ActivityArea> areaNamesList);

    void showTrainerAreas(String[] array);

    void resetAreas();

    void loadAreaDurations(ArrayList<Integer> items);

    void showAreaDurations(String[] array);

    void resetAreaDurations();
}

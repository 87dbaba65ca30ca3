/*
 * Plain holder with no logic, where each field sits behind a getter and setter. When an Activity
 * is the body of getActivityProperties, Gson writes every non-null field under the field's own
 * name, so renaming a field changes the JSON sent. The getters return the stored lists themselves,
 * so editing a returned list edits this Activity.
 */
package com.normevo.miromarlbc.dao.activities;

import java.util.ArrayList;

/**
 * A bookable sports activity of the club with its areas, trainers and reservation types, as the
 * server sends it; selected is only kept on the device.
 */
public class Activity {
    private Integer activityId;
    private String activityName;
    /**
     * The JSON name is isDefault, while the accessors are setIsDefault and isDefault().
     */
    private boolean isDefault;
    /**
     * It is not transient, so Gson sends it in that body too, as false when it was never set.
     */
    private boolean selected;
    private ArrayList<ActivityArea> activityAreas;
    private ArrayList<Trainer> trainers;
    private ArrayList<ActivityReservationType> types;

    public Integer getActivityId() {
        return activityId;
    }

    public void setActivityId(Integer activityId) {
        this.activityId = activityId;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public void setIsDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public ArrayList<ActivityArea> getActivityAreas() {
        return activityAreas;
    }

    public void setActivityAreas(ArrayList<ActivityArea> activityAreas) {
        this.activityAreas = activityAreas;
    }

    public ArrayList<Trainer> getTrainers() {
        return trainers;
    }

    public void setTrainers(ArrayList<Trainer> trainers) {
        this.trainers = trainers;
    }

    public ArrayList<ActivityReservationType> getTypes() {
        return types;
    }

    public void setTypes(ArrayList<ActivityReservationType> types) {
        this.types = types;
    }

    public boolean isDefault() {
        return isDefault;
    }
}

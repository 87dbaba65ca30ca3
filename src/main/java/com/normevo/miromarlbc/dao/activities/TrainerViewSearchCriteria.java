/*
 * Body of getTrainerView, which Gson writes field by field under the field names; it is a plain
 * holder with no checks.
 */
package com.normevo.miromarlbc.dao.activities;

import com.normevo.miromarlbc.dao.teetime.SheetRequestHeader;

/**
 * Asks for the slots of a trainer's sheet on a date.
 */
public class TrainerViewSearchCriteria {
    private SheetRequestHeader sheetRequestHeader;
    /**
     * Because activityId is an Integer, a null one is left out of the body, while the int
     * trainerId and timePeriod are always sent, as 0 if unset.
     */
    private Integer activityId;
    private int trainerId;
    private String date;
    /**
     * timePeriod is passed through as given; this class gives it no meaning.
     */
    private int timePeriod;

    public SheetRequestHeader getSheetRequestHeader() {
        return sheetRequestHeader;
    }

    public void setSheetRequestHeader(SheetRequestHeader sheetRequestHeader) {
        this.sheetRequestHeader = sheetRequestHeader;
    }

    public Integer getActivityId() {
        return activityId;
    }

    public void setActivityId(Integer activityId) {
        this.activityId = activityId;
    }

    public int getTrainerId() {
        return trainerId;
    }

    public void setTrainerId(int trainerId) {
        this.trainerId = trainerId;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getTimePeriod() {
        return timePeriod;
    }

    public void setTimePeriod(int timePeriod) {
        this.timePeriod = timePeriod;
    }
}

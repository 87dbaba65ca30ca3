package com.normevo.miromarlbc.dao.activities;

import com.normevo.miromarlbc.dao.teetime.SheetRequestHeader;

import java.util.ArrayList;

/**
 * Holds the payload decoded by getActivitiesInitialSheetView: a SheetRequestHeader plus lists of
 * activities and slots. Fields absent from the payload stay null, so callers check each list
 * before iterating it.
 */
public class ActivityInitialView {
    private SheetRequestHeader sheetRequestHeader;
    private ArrayList<Activity> activities;
    private ArrayList<ActivitySlot> slots;

    public SheetRequestHeader getSheetRequestHeader() {
        return sheetRequestHeader;
    }

    public void setSheetRequestHeader(SheetRequestHeader sheetRequestHeader) {
        this.sheetRequestHeader = sheetRequestHeader;
    }

    public ArrayList<Activity> getActivities() {
        return activities;
    }

    public void setActivities(ArrayList<Activity> activities) {
        this.activities = activities;
    }

    public ArrayList<ActivitySlot> getSlots() {
        return slots;
    }

    public void setSlots(ArrayList<ActivitySlot> slots) {
        this.slots = slots;
    }
}

/*
 * Holds one date's activity sheet: a request header, the date string, and the list of slots for
 * that date.
 */
package com.normevo.miromarlbc.dao.activities;

import com.normevo.miromarlbc.dao.Configuration;
import com.normevo.miromarlbc.dao.teetime.SheetRequestHeader;

import java.util.ArrayList;

public class  ActivityView {
    /**
     * Filled in while the object is constructed, using the current member id from Configuration,
     * so building a view depends on that member being available. setSheetRequestHeader can replace
     * it afterwards.
     */
    private SheetRequestHeader sheetRequestHeader = new SheetRequestHeader(Configuration.getInstance().getMember().getMemberId());
    private String date;
    private ArrayList<ActivitySlot> activitySlots;

    public SheetRequestHeader getSheetRequestHeader() {
        return sheetRequestHeader;
    }

    public void setSheetRequestHeader(SheetRequestHeader sheetRequestHeader) {
        this.sheetRequestHeader = sheetRequestHeader;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public ArrayList<ActivitySlot> getActivitySlots() {
        return activitySlots;
    }

    public void setActivitySlots(ArrayList<ActivitySlot> activityTimeSlots) {
        this.activitySlots = activityTimeSlots;
    }


}

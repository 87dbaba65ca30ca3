/*
 * Extends ActivityView with the area a sheet belongs to and its booking-rule flags and messages.
 * markDirty updates the availability of matching slots in place from a PushedData update, so a
 * view already on screen can reflect changes without refetching.
 */
package com.normevo.miromarlbc.dao.activities;

import com.normevo.miromarlbc.dao.teetime.PushedData;

public class ActivityAreaView extends ActivityView {
    private ActivityArea activityArea;
    private boolean advanceBookingRuleApplicable;
    private String advanceBookingStartTime;
    private String advanceBookingBlockMessage;
    private String sheetRulesMessage;
    private boolean restrictBookingTimeApplicable;

    public ActivityArea getActivityArea() {
        return activityArea;
    }

    public void setActivityArea(ActivityArea activityArea) {
        this.activityArea = activityArea;
    }

    /**
     * Applies a pushed update only when the pushed venue id equals this area's id and the pushed
     * date equals the view's date, ignoring case. It then sets the pushed block status on every
     * slot whose start time matches the pushed start time, also ignoring case; for example, "10:00
     * AM" matches "10:00 am". The pushed start and end times must both be non-null for any slot to
     * change.
     */
    public void markDirty(PushedData pushed) {

        // Any exception stops the update, for instance a null activity area, a null date, or a
        // slot with a null start time. It is printed rather than rethrown, so slots earlier in the
        // loop stay updated and later ones do not.
        try {
            if (pushed.getVenueId() == getActivityArea().getAreaId() && pushed.getDate().equalsIgnoreCase(getDate())) {

                for (ActivitySlot ts : getActivitySlots()) {
                    if (pushed.getEndTime() != null && pushed.getStartTime() != null && ts.getStartTime().equalsIgnoreCase(pushed.getStartTime())) {
                        ts.setAvailability(pushed.getBlockStatus());
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public boolean isAdvanceBookingRuleApplicable() {
        return advanceBookingRuleApplicable;
    }

    public void setAdvanceBookingRuleApplicable(boolean advanceBookingRuleApplicable) {
        this.advanceBookingRuleApplicable = advanceBookingRuleApplicable;
    }

    public String getAdvanceBookingStartTime() {
        return advanceBookingStartTime;
    }

    public void setAdvanceBookingStartTime(String advanceBookingStartTime) {
        this.advanceBookingStartTime = advanceBookingStartTime;
    }

    public String getAdvanceBookingBlockMessage() {
        return advanceBookingBlockMessage;
    }

    public void setAdvanceBookingBlockMessage(String advanceBookingBlockMessage) {
        this.advanceBookingBlockMessage = advanceBookingBlockMessage;
    }

    public String getSheetRulesMessage() {
        return sheetRulesMessage;
    }

    public void setSheetRulesMessage(String sheetRulesMessage) {
        this.sheetRulesMessage = sheetRulesMessage;
    }

    public boolean isRestrictBookingTimeApplicable() {
        return restrictBookingTimeApplicable;
    }

    public void setRestrictBookingTimeApplicable(boolean restrictBookingTimeApplicable) {
        this.restrictBookingTimeApplicable = restrictBookingTimeApplicable;
    }
}

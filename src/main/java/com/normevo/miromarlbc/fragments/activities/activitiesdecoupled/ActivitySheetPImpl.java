/*
 * Decides which member booking-rule elements the activity sheet view shows for an area. The
 * advance-booking rule is checked before the restrict-booking rule, and when neither applies the
 * rule block is hidden. Under the advance rule, the start time and block message pick one of four
 * layouts.
 */
package com.normevo.miromarlbc.fragments.activities.activitiesdecoupled;

import android.content.Context;

import com.normevo.miromarlbc.dao.activities.ActivityAreaView;
import com.normevo.miromarlbc.model.TTime;
import com.normevo.miromarlbc.utils.Utilities;

public class ActivitySheetPImpl implements ActivitySheetPOperations {
    Context context;
    ActivitySheetVOperations vOperations;

    public ActivitySheetPImpl(Context context, ActivitySheetVOperations vOperations) {
        this.context = context;
        this.vOperations = vOperations;
    }


    /**
     * The view is reset first, so each call starts from a clean rule display.
     */
    @Override
    public void checkActivityMemberRule(ActivityAreaView activityAreaView) {
        try {
            vOperations.resetMemberRule();
            if (activityAreaView.isAdvanceBookingRuleApplicable()) {
                vOperations.showActivitiesMemberRule();
                TTime time;
                // Both start time and message present: the section is always shown, the time only
                // if it can be computed, and the message is shown after it with the time flag
                // false.
                if (activityAreaView.getAdvanceBookingStartTime() != null && !activityAreaView.getAdvanceBookingStartTime().isEmpty() && activityAreaView.getAdvanceBookingBlockMessage() != null && !activityAreaView.getAdvanceBookingBlockMessage().isEmpty()) {

                    time = Utilities.getDifferenceInTime(activityAreaView.getAdvanceBookingStartTime());
                    vOperations.showMessageSection();
                    if (time != null) {
                        vOperations.showMemberRuleTime(time, false);
                    }
                    vOperations.showMemberRuleMessage(activityAreaView.getAdvanceBookingBlockMessage());
                } else if (activityAreaView.getAdvanceBookingStartTime() != null && !activityAreaView.getAdvanceBookingStartTime().isEmpty() && (activityAreaView.getAdvanceBookingBlockMessage() == null || activityAreaView.getAdvanceBookingBlockMessage().isEmpty())) {

                    // Start time only: the section is shown only when a time difference is
                    // computed, and the time flag is true.
                    time = Utilities.getDifferenceInTime(activityAreaView.getAdvanceBookingStartTime());
                    if (time != null) {
                        vOperations.showMessageSection();
                        vOperations.showMemberRuleTime(time, true);
                    }
                } else if (activityAreaView.getAdvanceBookingBlockMessage() != null && !activityAreaView.getAdvanceBookingBlockMessage().isEmpty()) {
                    // Message only: the section is shown with the block message.
                    vOperations.showMessageSection();
                    vOperations.showMemberRuleMessage(activityAreaView.getAdvanceBookingBlockMessage());
                }else {
                    vOperations.hideMessageSection();
                }
            } else if (activityAreaView.isRestrictBookingTimeApplicable()) {
                vOperations.showActivitiesMemberRule();
                // The restrict rule shows its section only when a sheet-rules message exists.
                if (activityAreaView.getSheetRulesMessage() != null && !activityAreaView.getSheetRulesMessage().isEmpty()) {
                    vOperations.showMessageSection();
                    vOperations.showMemberRuleMessage(activityAreaView.getSheetRulesMessage());
                }
            } else {
                vOperations.hideMemberRule();
            }

        } catch (Exception e) {
            // Exceptions are only printed, so the view keeps whatever state it reached after the
            // reset.
            e.printStackTrace();
        }

    }
}

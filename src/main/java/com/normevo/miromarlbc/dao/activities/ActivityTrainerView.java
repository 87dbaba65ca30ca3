/*
 * Adds a single Trainer to the activity sheet view held by ActivityView.
 */
package com.normevo.miromarlbc.dao.activities;

public class ActivityTrainerView extends ActivityView {
    private Trainer activityTrainer;

    public Trainer getActivityTrainer() {
        return activityTrainer;
    }

    public void setActivityTrainer(Trainer activityTrainer) {
        this.activityTrainer = activityTrainer;
    }
}

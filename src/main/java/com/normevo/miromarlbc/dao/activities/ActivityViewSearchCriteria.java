/*
 * Adds an activity area id, starting at 0, to the inherited area search criteria.
 */
package com.normevo.miromarlbc.dao.activities;

public class ActivityViewSearchCriteria extends AreaViewSearchCriteria{
    private Integer activityAreaId = 0;

    public Integer getActivityAreaId() {
        return activityAreaId;
    }

    public void setActivityAreaId(Integer activityAreaId) {
        this.activityAreaId = activityAreaId;
    }


}

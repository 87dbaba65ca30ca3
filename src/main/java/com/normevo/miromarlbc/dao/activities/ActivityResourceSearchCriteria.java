/*
 * Criteria sent as the body of getActivitiesResources, filled either field by field or in one step
 * by copyFromReservation. Gson leaves a null Integer id out of the JSON, while the int
 * resourceTypeId is always sent, as 0 if unset.
 */
package com.normevo.miromarlbc.dao.activities;

/**
 * Asks which resources of one type are free for the time of a reservation.
 */
public class ActivityResourceSearchCriteria {
    private int resourceTypeId;
    private Integer activityId;
    private Integer areaId;
    private String reservationDate;
    private String reservationStartTime;
    private String reservationEndTime;

    public int getResourceTypeId() {
        return resourceTypeId;
    }

    public void setResourceTypeId(int resourceTypeId) {
        this.resourceTypeId = resourceTypeId;
    }

    public Integer getActivityId() {
        return activityId;
    }

    public void setActivityId(Integer activityId) {
        this.activityId = activityId;
    }

    public Integer getAreaId() {
        return areaId;
    }

    public void setAreaId(Integer areaId) {
        this.areaId = areaId;
    }

    public String getReservationDate() {
        return reservationDate;
    }

    public void setReservationDate(String reservationDate) {
        this.reservationDate = reservationDate;
    }

    public String getReservationStartTime() {
        return reservationStartTime;
    }

    public void setReservationStartTime(String reservationStartTime) {
        this.reservationStartTime = reservationStartTime;
    }

    public String getReservationEndTime() {
        return reservationEndTime;
    }

    public void setReservationEndTime(String reservationEndTime) {
        this.reservationEndTime = reservationEndTime;
    }

    /**
     * Takes the activity, area, date and times of the reservation and the resource type to search.
     */
    public void copyFromReservation(ActivityReservation reservation, int resourceTypeId) {
        // The reservation's reservationId and memberId are not carried over, since this class has
        // no fields for them.
        this.resourceTypeId = resourceTypeId;
        // A null reservation throws NullPointerException here, after resourceTypeId has already
        // been set.
        this.activityId = reservation.getActivityId();
        this.areaId = reservation.getAreaId();
        // The date and time Strings are taken in whatever format the reservation holds them;
        // nothing is parsed or checked here.
        this.reservationDate = reservation.getReservationDate();
        this.reservationStartTime = reservation.getReservationStartTime();
        this.reservationEndTime = reservation.getReservationEndTime();
    }
}

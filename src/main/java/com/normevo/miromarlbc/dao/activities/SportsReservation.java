/*
 * Holds the seven fields shared by activity and tee time reservations, each behind a plain getter
 * and setter. The copy constructor builds a new object whose class is SportsReservation, so a
 * request holding the copy sends only these seven fields even when the source was a subclass.
 */
package com.normevo.miromarlbc.dao.activities;

/**
 * The common part of a sports reservation (activity or tee time) as the server takes it. The
 * copy constructor keeps only these common fields, so a subclass such as ActivityReservation can
 * be sent in its plain form.
 */
public class SportsReservation {
    /**
     * The two int ids read and send 0 until set; activityId and areaId are Integer, so they can be
     * null, and Gson leaves a null one out.
     */
    private int reservationId;
    private int memberId;
    private Integer activityId;
    private Integer areaId;
    private String reservationDate;
    private String reservationStartTime;
    private String reservationEndTime;

    public int getReservationId() {
        return reservationId;
    }

    public void setReservationId(int reservationId) {
        this.reservationId = reservationId;
    }

    public int getMemberId() {
        return memberId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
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

    public SportsReservation() {
    }

    /**
     * A null source throws NullPointerException. A field added to this class must also be copied
     * here, or every copy leaves it at null or 0.
     */
    public SportsReservation(SportsReservation reservation) {
        this.reservationId = reservation.getReservationId();
        this.memberId = reservation.getMemberId();
        this.activityId = reservation.getActivityId();
        this.areaId = reservation.getAreaId();
        this.reservationDate = reservation.getReservationDate();
        this.reservationStartTime = reservation.getReservationStartTime();
        this.reservationEndTime = reservation.getReservationEndTime();
    }
}

/*
 * Carries a member id, course id, date string and list of slot time strings, plus an optional
 * reservation id, as a plain value holder with no logic. TeeTimeManager.getTeeSlotCriteria passes
 * it on unchanged to the tee time operations layer.
 */
package com.normevo.miromarlbc.dao.teetime;

import java.util.ArrayList;

public class TeeSlotPropertyCriteria {
    private int memberId = 0;
    private int courseId = 0;
    private String date = "";
    /**
     * Stays 0 when the four-argument constructor is used; only the five-argument constructor or
     * setReservationId gives it another value.
     */
    private int reservationId = 0;
    /**
     * Both constructors store the caller's list reference rather than a copy, so later changes to
     * that list show through getSlotTimes.
     */
    private ArrayList<String> slotTimes;

    public TeeSlotPropertyCriteria(int memberId, int courseId, String date, ArrayList<String> slotTimes) {
	super();
	this.memberId = memberId;
	this.courseId = courseId;
	this.date = date;
	this.slotTimes = slotTimes;
    }

    public TeeSlotPropertyCriteria(int memberId,int courseId,String date,ArrayList<String> slotTimes,int reservationId){
	this.memberId = memberId;
	this.courseId = courseId;
	this.date = date;
	this.slotTimes = slotTimes;
	this.reservationId = reservationId;
    }


    public int getMemberId() {
        return memberId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public int getCourseId() {
	return courseId;
    }

    public void setCourseId(int courseId) {
	this.courseId = courseId;
    }

    public String getDate() {
	return date;
    }

    public void setDate(String date) {
	this.date = date;
    }

    public ArrayList<String> getSlotTimes() {
	return slotTimes;
    }

    public void setSlotTimes(ArrayList<String> slotTimes) {
	this.slotTimes = slotTimes;
    }

    public int getReservationId() {
	return reservationId;
    }

    public void setReservationId(int reservationId) {
	this.reservationId = reservationId;
    }

}

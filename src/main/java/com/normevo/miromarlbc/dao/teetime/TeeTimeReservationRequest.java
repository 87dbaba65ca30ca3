/*
 * Wraps one tee-time booking as a Reservation subclass. The constructor stores the sheet request
 * header through the inherited setter and builds a SportsReservation from the tee-time object it
 * receives. There are two constructors, one for each tee-time type. Only the ReservationTeeTime
 * constructor also keeps the original object, so getReservationTeeTime returns null after the
 * extended constructor until setReservationTeeTime runs. The time slots start as null and
 * cancelForMeOnly starts as false.
 */
package com.normevo.miromarlbc.dao.teetime;

import com.normevo.miromarlbc.dao.activities.Reservation;
import com.normevo.miromarlbc.dao.activities.SportsReservation;

import java.util.ArrayList;

public class TeeTimeReservationRequest extends Reservation{
	private SportsReservation reservation;
	public TeeTimeReservationRequest(SheetRequestHeader sheetheader,ReservationTeeTime reservation){
		super();
		setSheetRequestHeader(sheetheader);
		this.reservationTeeTime=reservation;
		this.reservation=new SportsReservation(reservation);
	}
	/**
	 * The extended argument is used only to build the SportsReservation and is not kept;
	 * reservationTeeTime stays null.
	 */
	public TeeTimeReservationRequest(SheetRequestHeader sheetheader,ReservationTeeTimeExtended reservation){
		super();
		setSheetRequestHeader(sheetheader);
		this.reservation=new SportsReservation(reservation);
	}
	
	public SportsReservation getReservation() {
		return reservation;
	}
	public void setReservation(SportsReservation reservation) {
		this.reservation = reservation;
	}
	public ReservationTeeTime getReservationTeeTime() {
		return reservationTeeTime;
	}
	public void setReservationTeeTime(ReservationTeeTime reservationTeeTime) {
		this.reservationTeeTime = reservationTeeTime;
	}

	private ReservationTeeTime reservationTeeTime;
	private ArrayList<TimeSlotTeeTime> timeSlotsTeeTime;
	public ArrayList<TimeSlotTeeTime> getTimeSlotsTeeTime() {
		return timeSlotsTeeTime;
	}
	public void setTimeSlotsTeeTime(ArrayList<TimeSlotTeeTime> timeSlotsTeeTime) {
		this.timeSlotsTeeTime = timeSlotsTeeTime;
	}
	
	private boolean cancelForMeOnly;

	public boolean isCancelForMeOnly() {
		return cancelForMeOnly;
	}
	public void setCancelForMeOnly(boolean cancelForMeOnly) {
		this.cancelForMeOnly = cancelForMeOnly;
	}
	
}

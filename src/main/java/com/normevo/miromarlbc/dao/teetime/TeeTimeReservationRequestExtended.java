/*
 * Holds a ReservationTeeTimeExtended booking as a Reservation subclass. The constructor stores the
 * inherited sheet request header, keeps the extended tee-time object and builds a
 * SportsReservation from it, so both views are present from the start. Replacing one later through
 * its setter does not update the other. The time slots stay null until setTimeSlotsTeeTime runs.
 */
package com.normevo.miromarlbc.dao.teetime;

import com.normevo.miromarlbc.dao.activities.Reservation;
import com.normevo.miromarlbc.dao.activities.SportsReservation;

import java.util.ArrayList;

public class TeeTimeReservationRequestExtended extends Reservation{
	private SportsReservation reservation;
	public TeeTimeReservationRequestExtended(SheetRequestHeader sheetheader,ReservationTeeTimeExtended reservation){
		super();
		setSheetRequestHeader(sheetheader);
		this.reservationTeeTime=reservation;
		this.reservation=new SportsReservation(reservation);
	}
	public SportsReservation getReservation() {
		return reservation;
	}
	public void setReservation(SportsReservation reservation) {
		this.reservation = reservation;
	}

	private ArrayList<TimeSlotTeeTime> timeSlotsTeeTime;
	public ArrayList<TimeSlotTeeTime> getTimeSlotsTeeTime() {
		return timeSlotsTeeTime;
	}
	public void setTimeSlotsTeeTime(ArrayList<TimeSlotTeeTime> timeSlotsTeeTime) {
		this.timeSlotsTeeTime = timeSlotsTeeTime;
	}
	private ReservationTeeTimeExtended reservationTeeTime;
	public ReservationTeeTimeExtended getReservationTeeTime() {
		return reservationTeeTime;
	}
	public void setReservationTeeTime(ReservationTeeTimeExtended reservationTeeTime) {
		this.reservationTeeTime = reservationTeeTime;
	}
	
	
}

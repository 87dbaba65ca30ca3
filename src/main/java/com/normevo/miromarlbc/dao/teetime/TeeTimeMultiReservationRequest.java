/*
 * Extends Reservation with a list of ReservationTeeTimeExtended entries and a lottery flag, so one
 * request can carry several tee time reservations. TeeTimeManager sends it through reserveNewTime
 * and the unlock methods, and TeeTimeDataCriteria holds one.
 */
package com.normevo.miromarlbc.dao.teetime;

import com.normevo.miromarlbc.dao.activities.Reservation;

import java.util.ArrayList;

public class TeeTimeMultiReservationRequest extends Reservation {

    private ArrayList<ReservationTeeTimeExtended> teeTimeReservations;
    /**
     * Defaults to false and changes only through setLotteryRequest.
     */
    private boolean lotteryRequest;

    /**
     * Leaves teeTimeReservations null, so callers must set the list before iterating it.
     */
    public TeeTimeMultiReservationRequest() {

    }
    public TeeTimeMultiReservationRequest(SheetRequestHeader sheetRequestHeader,ArrayList<ReservationTeeTimeExtended> teeTimeReservations){
        // The header goes through the setter inherited from Reservation, since this class declares
        // no header field of its own.
        this.setSheetRequestHeader(sheetRequestHeader);
        this.setTeeTimeReservations(teeTimeReservations);
    }
    public ArrayList<ReservationTeeTimeExtended> getTeeTimeReservations() {
        return teeTimeReservations;
    }

    public void setTeeTimeReservations(ArrayList<ReservationTeeTimeExtended> teeTimeReservations) {
        this.teeTimeReservations = teeTimeReservations;
    }
    public boolean isLotteryRequest() {
        return lotteryRequest;
    }
    public void setLotteryRequest(boolean lotteryRequest) {
        this.lotteryRequest = lotteryRequest;
    }
}

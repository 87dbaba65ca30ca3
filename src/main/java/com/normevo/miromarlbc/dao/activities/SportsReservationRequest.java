package com.normevo.miromarlbc.dao.activities;

import com.normevo.miromarlbc.dao.teetime.SheetRequestHeader;

/**
 * A reservation sent for locking, unlocking or booking, with the sheet header it belongs to.
 */
public class SportsReservationRequest {
    private SportsReservation reservation;
    private SheetRequestHeader sheetRequestHeader;

    public SportsReservation getReservation() {
        return reservation;
    }

    public void setReservation(SportsReservation reservation) {
        this.reservation = reservation;
    }

    public SheetRequestHeader getSheetRequestHeader() {
        return sheetRequestHeader;
    }

    public void setSheetRequestHeader(SheetRequestHeader sheetRequestHeader) {
        this.sheetRequestHeader = sheetRequestHeader;
    }
}

package com.normevo.miromarlbc.dao.spa;

import com.normevo.miromarlbc.dao.dining.model.RequestHeader;

/**
 * The body of a spa booking: who books (the request header) and the reservation.
 */
public class SpaReservationModelRequest {
    private RequestHeader requestHeader;
    private SpaReservation spaReservation;

    public RequestHeader getRequestHeader() {
        return requestHeader;
    }

    public void setRequestHeader(RequestHeader requestHeader) {
        this.requestHeader = requestHeader;
    }

    public SpaReservation getSpaReservation() {
        return spaReservation;
    }

    public void setSpaReservation(SpaReservation spaReservation) {
        this.spaReservation = spaReservation;
    }
}

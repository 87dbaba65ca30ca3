package com.normevo.miromarlbc.dao.teetime;

/**
 * Asks the server for one tee-time reservation.
 */
public class TeeTimeReservationCriteria {
}

package com.normevo.miromarlbc.dao.teetime;

/**
 * A tee-time reservation as the multi-reservation screens and the member's reservation lists use it.
 */
public class ReservationTeeTimeExtended extends ReservationTeeTime {
}

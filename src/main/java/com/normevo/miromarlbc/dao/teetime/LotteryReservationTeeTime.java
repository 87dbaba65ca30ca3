package com.normevo.miromarlbc.dao.teetime;

/**
 * A lottery request for a tee time, as posted to the server.
 */
public class LotteryReservationTeeTime {
}

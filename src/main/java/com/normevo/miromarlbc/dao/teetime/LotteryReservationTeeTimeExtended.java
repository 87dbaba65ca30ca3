package com.normevo.miromarlbc.dao.teetime;

/**
 * A lottery request of the member as the server lists it, and as it is posted back in a batch.
 */
public class LotteryReservationTeeTimeExtended {
}

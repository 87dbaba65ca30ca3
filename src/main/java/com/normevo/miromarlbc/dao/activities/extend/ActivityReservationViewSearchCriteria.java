package com.normevo.miromarlbc.dao.activities.extend;

/**
 * Asks the server for an existing activity reservation.
 */
public class ActivityReservationViewSearchCriteria {
}

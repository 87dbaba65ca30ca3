package com.normevo.miromarlbc.dao.activities.extend;

/**
 * An existing activity reservation as the server shows it for editing.
 */
public class ActivityReservationView {
}

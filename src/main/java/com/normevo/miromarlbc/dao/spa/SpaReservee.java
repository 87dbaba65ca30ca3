package com.normevo.miromarlbc.dao.spa;

import com.normevo.miromarlbc.dao.common.Reservee;

/**
 * The person a spa appointment is for (the signed-in member: reference id and display name).
 */
public class SpaReservee extends Reservee {
}

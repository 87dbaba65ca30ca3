package com.normevo.miromarlbc.dao.parking;

/**
 * Tells the server that the member entered a parking region.
 */
public class ParkingRequest {
}

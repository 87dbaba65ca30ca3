/*
 * Declares an empty public class with no fields or methods.
 */
package com.normevo.miromarlbc.dao.parking;

public class ParkingOprationsNorthstarJSON {
}

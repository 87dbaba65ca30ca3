/*
 * Carries a member id, a parking id and a latitude/longitude pair as one request object. The
 * no-argument constructor leaves the ints at 0 and the coordinates at 0.0, so a caller using it
 * must set every field.
 */
package com.normevo.miromarlbc.dao.parking;

/**
 * Tells the server that the member entered a parking region.
 */
public class ParkingRequest {
    private int memberId;
    private int parkingId;
    private double latitude;
    private double longitude;

    public ParkingRequest() {
    }

    /**
     * Fills the fields in the order memberId, parkingId, latitude, longitude, with no range check
     * on the coordinates.
     */
    public ParkingRequest(int memberId, int parkingId, double latitude, double longitude) {
        this.memberId = memberId;
        this.parkingId = parkingId;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public int getMemberId() {
        return memberId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public int getParkingId() {
        return parkingId;
    }

    public void setParkingId(int parkingId) {
        this.parkingId = parkingId;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}

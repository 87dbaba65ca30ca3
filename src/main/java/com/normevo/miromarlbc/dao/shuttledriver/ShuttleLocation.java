package com.normevo.miromarlbc.dao.shuttledriver;

/**
 * Where a shuttle was last reported, shown as a marker on the parking map.
 */
public class ShuttleLocation {
    private Shuttle shuttle;
    private double latitude;
    private double longitude;

    public Shuttle getShuttle() {
        return shuttle;
    }

    public void setShuttle(Shuttle shuttle) {
        this.shuttle = shuttle;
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

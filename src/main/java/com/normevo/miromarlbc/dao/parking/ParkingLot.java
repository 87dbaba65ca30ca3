/*
 * Holds one lot: the parking id it carries, its name, its map coordinates, a color string, a
 * percentage of available space, a status string and a selected flag. Each field is read and
 * written through a plain getter and setter. There is no validation and no derived value.
 */
package com.normevo.miromarlbc.dao.parking;

/**
 * A parking lot on the map and how full it is.
 */
public class ParkingLot {
    /**
     * Holds a parking id as given; it is not checked against any Parking here.
     */
    private int parkingId;
    private String parkingLotName;
    private double latitude;
    private double longitude;
    /**
     * Kept as free text; nothing here parses or checks it.
     */
    private String color;
    /**
     * Stored as an int exactly as given; no range such as 0 to 100 is enforced here.
     */
    private int availablePercentage;
    private String parkingStatus;
    private boolean selected;

    public int getParkingId() {
        return parkingId;
    }

    public void setParkingId(int parkingId) {
        this.parkingId = parkingId;
    }

    public String getParkingLotName() {
        return parkingLotName;
    }

    public void setParkingLotName(String parkingLotName) {
        this.parkingLotName = parkingLotName;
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

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public int getAvailablePercentage() {
        return availablePercentage;
    }

    public void setAvailablePercentage(int availablePercentage) {
        this.availablePercentage = availablePercentage;
    }

    public String getParkingStatus() {
        return parkingStatus;
    }

    public void setParkingStatus(String parkingStatus) {
        this.parkingStatus = parkingStatus;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}

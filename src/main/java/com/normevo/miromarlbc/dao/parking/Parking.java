/*
 * Holds a parking site: its id, its name, the ParkingLot entries under it and a selected flag.
 * Every field is set only through its setter, and nothing is checked. parkingLots stays null until
 * it is set.
 */
package com.normevo.miromarlbc.dao.parking;

import java.util.ArrayList;

/**
 * A parking site with its lots.
 */
public class Parking {
    private int parkingId;
    private String parkingName;
    private ArrayList<ParkingLot> parkingLots;
    /**
     * Defaults to false, and only setSelected changes it.
     */
    private boolean selected;

    public int getParkingId() {
        return parkingId;
    }

    public void setParkingId(int parkingId) {
        this.parkingId = parkingId;
    }

    public String getParkingName() {
        return parkingName;
    }

    public void setParkingName(String parkingName) {
        this.parkingName = parkingName;
    }

    public ArrayList<ParkingLot> getParkingLots() {
        return parkingLots;
    }

    public void setParkingLots(ArrayList<ParkingLot> parkingLots) {
        this.parkingLots = parkingLots;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}

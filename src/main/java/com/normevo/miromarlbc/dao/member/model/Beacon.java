/*
 * Holds one beacon device from the server: its id, name, numeric type, and a list of string maps
 * of identifiers. loadMemberBeaconsNew parses replies into this type. No field is checked, and
 * keyValues stays null until it is set.
 */
package com.normevo.miromarlbc.dao.member.model;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A beacon of the club; devices of type 2 carry their identifiers as key/value pairs.
 */
public class Beacon {
    private int deviceId;
    private String deviceName;
    private int deviceType;
    /**
     * Each list entry is a separate string-to-string map, and the list may be null.
     */
    private ArrayList<HashMap<String,String>> keyValues;

    public int getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public ArrayList<HashMap<String,String>> getKeyValues() {
        return keyValues;
    }

    public void setKeyValues(ArrayList<HashMap<String,String>> keyValues) {
        this.keyValues = keyValues;
    }
}

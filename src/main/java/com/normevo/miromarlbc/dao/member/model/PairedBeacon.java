package com.normevo.miromarlbc.dao.member.model;

/**
 * A beacon as named in a BeaconPair.
 */
public class PairedBeacon {
    private Integer beaconId;

    public Integer getBeaconId() {
        return beaconId;
    }

    public void setBeaconId(Integer beaconId) {
        this.beaconId = beaconId;
    }
}

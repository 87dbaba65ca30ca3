package com.normevo.miromarlbc.dao.member.model;

import java.util.ArrayList;

/**
 * The pairs of beacons that tell where a member is.
 */
public class MemberLocationProperties {
    private ArrayList<BeaconPair> beaconPairs;

    public ArrayList<BeaconPair> getBeaconPairs() {
        return beaconPairs;
    }

    public void setBeaconPairs(ArrayList<BeaconPair> beaconPairs) {
        this.beaconPairs = beaconPairs;
    }
}

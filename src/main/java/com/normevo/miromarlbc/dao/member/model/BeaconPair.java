/*
 * Groups a front and a rear PairedBeacon. MemberLocationProperties holds a list of these, and
 * loadMemberLocationProperty returns them. Either side may be null until set.
 */
package com.normevo.miromarlbc.dao.member.model;

/**
 * Two beacons (front and rear) that together mark one place.
 */
public class BeaconPair {
    private PairedBeacon frontBeacon;
    private PairedBeacon rearBeacon;

    public PairedBeacon getFrontBeacon() {
        return frontBeacon;
    }

    public void setFrontBeacon(PairedBeacon frontBeacon) {
        this.frontBeacon = frontBeacon;
    }

    public PairedBeacon getRearBeacon() {
        return rearBeacon;
    }

    public void setRearBeacon(PairedBeacon rearBeacon) {
        this.rearBeacon = rearBeacon;
    }
}

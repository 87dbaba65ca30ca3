/*
 * Outlines beacon range monitoring: a public constructor and a startRangeMonitoring entry point,
 * with private steps for setup, handling ranged beacons and updating member location.
 */
package com.normevo.miromarlbc.utils;

import android.content.Context;

import com.estimote.sdk.Region;
import com.normevo.miromarlbc.dao.member.model.Beacon;

import java.util.List;

public class BeaconRangeMonitor {


    Context context;


    public BeaconRangeMonitor(Context context) {
    }

    private void initRangeMonitor() {


    }

    private void handleRangeBeacons(Region region, List<Beacon> beaconsInRange) {
    }

    private void updateMemberLocation(Integer locationStatus) {
    }


    public void startRangeMonitoring() {
    }

}

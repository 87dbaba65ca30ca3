/*
 * Deprecated class that only records a context and a Beacon given to its constructor; it also
 * holds fields typed for the Estimote beacon manager, a region and the notification manager.
 */
package com.normevo.miromarlbc.utils;

import android.app.NotificationManager;
import android.content.Context;

import com.estimote.sdk.BeaconManager;
import com.estimote.sdk.Region;
import com.normevo.miromarlbc.dao.member.model.Beacon;

/**
 * @class BeaconMonitor
 * @description This class is responsible for
 * interacting with library
 * for beacon monitoring
 */

@Deprecated
public class BeaconMonitor {

    @SuppressWarnings("unused")
    private BeaconManager beaconManager;
    Context context;
    Beacon beacon;
    @SuppressWarnings("unused")
    private Region region;
    @SuppressWarnings("unused")
    private NotificationManager notificationManager;


    /**
     * Both references are stored as given, with no copy and no null check.
     */
    public BeaconMonitor(Context context, Beacon beacon) {
        this.context = context;
        this.beacon = beacon;

    }
}

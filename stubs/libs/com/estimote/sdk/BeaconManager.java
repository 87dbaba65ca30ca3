// Stand-in for the Estimote SDK's BeaconManager, which no registry serves: a simulated beacon
// service. connect() reports ready, and a running Eddystone scan reports the beacons set with
// setNearbyEddystones (the stand-in's only addition, for tests and hosts), once when the scan
// starts and again whenever they change. All callbacks are posted on the main looper.
package com.estimote.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.estimote.sdk.eddystone.Eddystone;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicInteger;

public class BeaconManager {

    public interface ServiceReadyCallback {
        void onServiceReady();
    }

    public interface EddystoneListener {
        void onEddystonesFound(List<Eddystone> eddystones);
    }

    private static final Set<BeaconManager> SCANNING = new CopyOnWriteArraySet<>();
    private static final AtomicInteger NEXT_SCAN_ID = new AtomicInteger(1);
    private static volatile List<Eddystone> nearbyEddystones = Collections.emptyList();

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Set<String> activeScans = new CopyOnWriteArraySet<>();
    private volatile EddystoneListener eddystoneListener;
    private volatile boolean connected;
    private long backgroundScanPeriodMillis;
    private long backgroundWaitTimeMillis;

    public BeaconManager(Context context) {
        this.context = context;
    }

    /** Sets the Eddystone beacons the simulated radio sees, and reports them to running scans. */
    public static void setNearbyEddystones(List<Eddystone> eddystones) {
        nearbyEddystones = eddystones == null
                ? Collections.<Eddystone>emptyList()
                : Collections.unmodifiableList(new ArrayList<>(eddystones));
        for (BeaconManager manager : SCANNING) {
            manager.postEddystones();
        }
    }

    public void connect(final ServiceReadyCallback callback) {
        connected = true;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (connected && callback != null) {
                    callback.onServiceReady();
                }
            }
        });
    }

    public void disconnect() {
        connected = false;
        activeScans.clear();
        SCANNING.remove(this);
        mainHandler.removeCallbacksAndMessages(null);
    }

    public void setBackgroundScanPeriod(long scanPeriodMillis, long waitTimeMillis) {
        this.backgroundScanPeriodMillis = scanPeriodMillis;
        this.backgroundWaitTimeMillis = waitTimeMillis;
    }

    public void setEddystoneListener(EddystoneListener listener) {
        this.eddystoneListener = listener;
    }

    public String startEddystoneScanning() {
        String scanId = "eddystone-scan-" + NEXT_SCAN_ID.getAndIncrement();
        activeScans.add(scanId);
        SCANNING.add(this);
        postEddystones();
        return scanId;
    }

    public void stopEddystoneScanning(String scanId) {
        if (scanId == null) {
            return;
        }
        activeScans.remove(scanId);
        if (activeScans.isEmpty()) {
            SCANNING.remove(this);
        }
    }

    private void postEddystones() {
        final List<Eddystone> seen = nearbyEddystones;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                EddystoneListener listener = eddystoneListener;
                if (!activeScans.isEmpty() && listener != null) {
                    // Each report gets its own list, because listeners sort it in place.
                    listener.onEddystonesFound(new ArrayList<>(seen));
                }
            }
        });
    }
}

/*
 * Runs as a foreground service that scans for Eddystone beacons and reports the member's location
 * to the server when a member-assigned beacon is seen steadily. On creation it requires a stored
 * member and then chains asynchronous steps: handleBeacons fetches the member's beacons,
 * loadProperties fetches the location properties, and starManagingBeacons installs the Eddystone
 * listener and starts scanning. No sighting is processed before both loads succeed. Each sighting
 * passes a 3-second throttle and a hold buffer in putInHoldArea before handleSendLocation checks
 * it against the beacon pairs and updateMemberLocation posts it. A front-desk check-in reply goes
 * to the app's IndentObservable or becomes a notification, while a local finish broadcast or an
 * invalid or empty beacon load stops the service.
 */
package com.normevo.miromarlbc.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.IBinder;
import android.os.SystemClock;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.estimote.sdk.BeaconManager;
import com.estimote.sdk.Region;
import com.estimote.sdk.eddystone.Eddystone;
import com.normevo.miromarlbc.BaseApplication;
import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.callbacks.OnFetchData;
import com.normevo.miromarlbc.coredata.Client;
import com.normevo.miromarlbc.coredata.Member;
import com.normevo.miromarlbc.dao.NetworkOperations;
import com.normevo.miromarlbc.dao.Response;
import com.normevo.miromarlbc.dao.member.MemberManager;
import com.normevo.miromarlbc.dao.member.model.Beacon;
import com.normevo.miromarlbc.dao.member.model.BeaconPair;
import com.normevo.miromarlbc.dao.member.model.Intend;
import com.normevo.miromarlbc.dao.member.model.MemberIntend;
import com.normevo.miromarlbc.dao.member.model.MemberLocationProperties;
import com.normevo.miromarlbc.utils.BasePreferenceHelper;
import com.normevo.miromarlbc.utils.NorthstarJSON;
import com.normevo.miromarlbc.utils.Utilities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class EddyStoneBeaconMonitorService extends Service {


    private final int MEMBER_TRACKER_DEVICE_TYPE_BEACON = 1;
    /**
     * Region with null UUID, major and minor, which the Estimote SDK treats as matching any
     * beacon.
     */
    public static final Region ALL_ESTIMOTE_BEACONS_REGION = new Region("regionId", null, null, null);
    /**
     * Hold buffer keyed by Eddystone equality. Each entry holds the time a beacon was first
     * accepted and an expiry 3000 ms later; putInHoldArea adds, checks and removes entries.
     */
    HashMap<Eddystone, TimeInfo> hashMapBeaconBuffer = new HashMap<Eddystone, TimeInfo>();

    BasePreferenceHelper preferenceHelper;
    private BeaconManager beaconManager;
    private ArrayList<Beacon> beacons;
    private Region region;
    /**
     * Member beacons as last read back from preferences; both the Eddystone listener and
     * handleSendLocation walk this list.
     */
    private ArrayList<Beacon> listMemberBeacons = new ArrayList<>();
    /**
     * memberLocationProperties holds the beacon pairs used by handleSendLocation and is set from
     * preferences in starManagingBeacons; loadMemberLocationProperty holds the raw server reply
     * that is stored before that.
     */
    private MemberLocationProperties memberLocationProperties, loadMemberLocationProperty;
    private Client client;
    private Member member;
    private BaseApplication baseApplication;
    /**
     * Set true for each matching beacon in handleSendLocation, cleared by any beacon pair that
     * does not contain that beacon, then read right after the pair loop.
     */
    private boolean clearToSendLocation = true;
    private ArrayList<Integer> beaconIdsToSend = new ArrayList<>();
    /**
     * Device id of the beacon last posted to the server, or -1 before any post.
     */
    private int lastBeaconId = -1;
    NetworkOperations networkOperations;
    MemberManager memberManager;

    /**
     * elapsedRealtime of the last sighting accepted by the 3000 ms throttle in putInHoldArea.
     * starManagingBeacons seeds it, so sightings in the first 3 s after scanning starts are
     * ignored.
     */
    private long lastTimeSent;
    /**
     * Last beacon acted on, restored from preferences in onCreate so that a restarted service does
     * not send the same beacon again.
     */
    private Eddystone lastEddyStone = null;
    /**
     * Id returned by startEddystoneScanning; onDestroy passes it back to stop that scan.
     */
    private String scanId;

    /**
     * Channel id used only by startNotification; startServiceWithNotification creates its channel
     * under the package name instead.
     */
    private String CHANNEL_NAME = "com.normevo.Location.Channel";

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null makes the service started-only, so clients cannot bind to it.
        return null;
    }


    @Override
    public void onCreate() {
        preferenceHelper = new BasePreferenceHelper(this);
        // Nothing starts unless a member is stored; without one the service stops itself right
        // away.
        if (preferenceHelper != null && preferenceHelper.getMember() != null) {
            lastBeaconId = -1;
            beaconManager = new BeaconManager(this);
            // Built from the client stored in preferences, not from the client field, which is
            // only set later in starManagingBeacons.
            networkOperations = new NetworkOperations(preferenceHelper.getClient());
            // Starts the asynchronous beacon and property loads; scanning begins only after both
            // replies arrive.
            handleBeacons();
            // Android 8.0 and later needs a notification channel for the foreground notification;
            // older versions are given an empty Notification.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startServiceWithNotification();
            } else
                startForeground(1, new Notification());
            lastEddyStone = preferenceHelper.getLastBeacon();

        } else {
            stopForegroundService();
        }
    }


    /**
     * Creates a silent channel (IMPORTANCE_NONE) whose id is the package name, then promotes the
     * service with notification id 2. Any exception is printed, and the service then stays out of
     * the foreground.
     */
    private void startServiceWithNotification() {

        try {
            String packageName = getPackageName();

            // Repeats the caller's version check because NotificationChannel exists only from API
            // 26.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel chan = new NotificationChannel(packageName, "Beacons scanning service", NotificationManager.IMPORTANCE_NONE);
                chan.setLightColor(Color.BLUE);
                chan.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
                NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                notificationManager.createNotificationChannel(chan);

                NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, packageName);
                Notification notification = notificationBuilder.setOngoing(true)
                        .setSmallIcon(R.drawable.ic_notification)
                        .setContentTitle("Beacons scanning")
                        .setPriority(NotificationCompat.PRIORITY_MIN)
                        .setCategory(Notification.CATEGORY_SERVICE)
                        .build();
                startForeground(2, notification);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Local broadcast receiver, registered in onStartCommand, that removes the notification and
     * stops the service when the finish-service action arrives.
     */
    private BroadcastReceiver stopService = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                Log.e(EddyStoneBeaconMonitorService.class.getSimpleName(), "BroadCast Received");
                stopForegroundService();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            // Registration happens on every start command rather than in onCreate; onDestroy
            // unregisters it.
            registerBroadCastReceiver();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // START_STICKY asks the system to recreate the service after it is killed, which runs
        // onCreate again, including its stored-member check.
        return START_STICKY;
    }

    /**
     * On Android 8.0 and later with a stored member, promotes the service with notification id 11
     * on the CHANNEL_NAME channel. It stops the service when no member is stored, and does nothing
     * on older versions that have a member.
     */
    private void startNotification() {

        try {
            if (preferenceHelper != null && preferenceHelper.getMember() != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    Notification notification = new Notification.Builder(this, CHANNEL_NAME)
                            .setContentTitle(getString(R.string.app_name))
                            .setContentText("Beacons Scanning")
                            .setSmallIcon(R.drawable.ic_notification)
                            .setAutoCancel(true)
                            .build();
                    startForeground(11, notification);
                }

            } else {
                stopForegroundService();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Installs the Eddystone listener. Only the first Eddystone of each reported list is compared,
     * against the key-value entries of member beacons whose device type is 2, and each matching
     * entry calls putInHoldArea once.
     */
    private void initRangeMonitor() {
        beaconManager.setEddystoneListener(new BeaconManager.EddystoneListener() {
            @Override
            public void onEddystonesFound(List<Eddystone> eddystones) {
                if (eddystones != null && !eddystones.isEmpty()) {
                    for (Eddystone eddyStone : eddystones) {
                        Log.e(EddyStoneBeaconMonitorService.class.getSimpleName(), eddyStone.instance + "\n");
                    }
                    for (Beacon beacon : getListMemberBeacons()) {
                        if (beacon.getDeviceType() == 2) {
                            for (HashMap<String, String> map : beacon.getKeyValues()) {
                                // Matching is case-insensitive on the map's value entry. A beacon
                                // with two equal entries hands the same Eddystone to putInHoldArea
                                // twice, and the throttle stops the second call.
                                if (map.get("value").equalsIgnoreCase(eddystones.get(0).instance)) {
                                    Log.e(EddyStoneBeaconMonitorService.class.getSimpleName(), " Send: " + eddystones.get(0).instance);
                                    putInHoldArea(eddystones.get(0));

                                }
                            }
                        }
                    }
                }
            }
        });
    }


    /**
     * Requires a beacon to be seen on two throttled sightings before it is reported. Example: seen
     * at 10000 ms, it is stored with expiry 13000; seen again at 13500, the entry has expired, so
     * it is sent if it differs from lastEddyStone and is then removed.
     */
    private void putInHoldArea(Eddystone beaconMap) {
        // Throttle: any sighting within 3000 ms of the last accepted one is dropped entirely,
        // whichever beacon it comes from.
        if (SystemClock.elapsedRealtime() - getLastTimeSent() > 3000) {
            Log.e(EddyStoneBeaconMonitorService.class.getSimpleName(), "Time out Check ");
            // Taking the timestamp before buffering means every accepted sighting restarts the
            // 3000 ms window for all beacons.
            setmLastClickTime(getSystemClockTime());
            if (lastEddyStone != null) {
                lastEddyStone.equals(beaconMap);
            }
            if (!hashMapBeaconBuffer.containsKey(beaconMap)) {
                hashMapBeaconBuffer.put(beaconMap, new TimeInfo(getSystemClockTime(), getSystemClockTime() + 3000));
            } else {
                // Accepted sightings are more than 3000 ms apart, so an entry added on the
                // previous accepted sighting has normally expired. An unexpired entry is removed,
                // and the beacon starts over.
                if (hashMapBeaconBuffer.get(beaconMap).getExpiryTime() < getSystemClockTime()) {
                    // With no last beacon, whether from preferences or from earlier sends, the
                    // first confirmed beacon is sent.
                    if (lastEddyStone == null) {
                        lastEddyStone = beaconMap;
                        Log.e(EddyStoneBeaconMonitorService.class.getSimpleName(), "Update Location here First Time");
                        handleSendLocation(beaconMap);
                        hashMapBeaconBuffer.remove(beaconMap);
                    } else {
                        // Once a last beacon exists, only another instance (ignoring case) sends.
                        // The last beacon seen again stays in the buffer without sending.
                        if (!lastEddyStone.instance.equalsIgnoreCase(beaconMap.instance)) {
                            lastEddyStone = beaconMap;
                            Log.e(EddyStoneBeaconMonitorService.class.getSimpleName(), "Update Location here for " + beaconMap.instance);
                            handleSendLocation(beaconMap);
                            hashMapBeaconBuffer.remove(beaconMap);
                        }
                    }
                } else {
                    hashMapBeaconBuffer.remove(beaconMap);
                }
            }
        }
    }


    /**
     * Finds the member beacon whose key value matches the instance and stores the Eddystone in
     * preferences as the last beacon. It posts the location only when that beacon's device id is
     * the front or rear beacon of every pair in memberLocationProperties. Example: pairs (5,6) and
     * (7,8) block device 5, since the second pair has neither; with no pairs at all the flag stays
     * true and the location is sent. Exceptions are printed and end the call.
     */
    private void handleSendLocation(Eddystone minor) {
        try {
            if (preferenceHelper != null && preferenceHelper.getMember() != null) {
                if (minor != null) {
                    for (Beacon beacon : getListMemberBeacons()) {
                        if (beacon.getDeviceType() == 2) {
                            for (HashMap<String, String> map : beacon.getKeyValues()) {
                                if (map.get("value").equalsIgnoreCase(minor.instance)) {
                                    // Reset for each matching entry so that an earlier beacon's
                                    // result does not carry over.
                                    setClearToSendLocation(true);
                                    preferenceHelper.putLastBeacon(minor);
                                    for (BeaconPair pair : memberLocationProperties.getBeaconPairs()) {
                                        if (beacon.getDeviceId() != pair.getFrontBeacon().getBeaconId() && beacon.getDeviceId() != pair.getRearBeacon().getBeaconId()) {
                                            Log.e("Check In Beacon Found: ", beacon.getDeviceName());
                                            setClearToSendLocation(false);
                                        }
                                    }
                                    if (isClearToSendLocation()) {
                                        Log.e("SDK Found --> : ", beacon.getDeviceName());
                                        lastBeaconId = beacon.getDeviceId();
                                        updateMemberLocation(lastBeaconId, preferenceHelper.getMember().getMemberId());
                                        // break leaves only the key-value loop; the outer loop
                                        // still checks the remaining member beacons.
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Sets lastTimeSent, the throttle reference that putInHoldArea reads.
     */
    private void setmLastClickTime(long lastClickTime) {
        lastTimeSent = lastClickTime;
    }

    /**
     * elapsedRealtime counts from boot, including deep sleep, and wall-clock changes do not affect
     * it, so the 3000 ms windows stay consistent.
     */
    public long getSystemClockTime() {
        return SystemClock.elapsedRealtime();
    }


    /**
     * Sorts the given list in place by ascending RSSI and returns that same list. RSSI is negative
     * dBm, so -80 comes before -60 and the strongest signal ends up last.
     */
    private List<Eddystone> calculateNearestBeacon(List<Eddystone> eddystones) {
        Collections.sort(eddystones, new Comparator<Eddystone>() {
            @Override
            public int compare(Eddystone beacon1, Eddystone beacon2) {
                return beacon1.rssi - beacon2.rssi;
            }
        });

        return eddystones;
    }


    /**
     * Posts memberId and beaconId as strings and handles the reply. Each front-desk check-in
     * intend stores the beacon id, then goes to IndentObservable observers when an activity is
     * live; otherwise it sets a stored flag and posts a system notification.
     */
    private void updateMemberLocation(Integer beaconId, int memberId) {
        try {
            OnFetchData callback = new OnFetchData() {
                @Override
                public void receivedData(Response response) {
                    // The parsed MemberIntend replaces the raw payload in the Response object.
                    final MemberIntend memberIntend = (MemberIntend) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), MemberIntend.class);
                    response.setResponse(memberIntend);
                    if (memberIntend != null) {
                        if (memberIntend.getIntends() != null && !memberIntend.getIntends().isEmpty()) {
                            for (Intend intend : memberIntend.getIntends()) {
                                if (intend.getIntendId() == Intend.INTEND_FRONT_DESK_CHECK_IN) {
                                    preferenceHelper.putBeaconId(beaconId);
                                    // baseApplication is assigned in starManagingBeacons before
                                    // scanning starts, so it is already set when any reply
                                    // arrives.
                                    if (baseApplication.isActivityLive()) {
                                        baseApplication.getIndentObservable().notifyOthers(intend);
                                    } else {
                                        preferenceHelper.putCheckInNotification();
                                        Utilities.postCheckInNotification(EddyStoneBeaconMonitorService.this, "By tapping you will be able to check-in", getResources().getString(R.string.app_name), "");
                                    }
                                }
                            }
                        }
                    }
                }
            };
            // networkOperations.get and getCallBack both receive the same callback, and the
            // request is enqueued rather than executed in place.
            networkOperations.get(callback).updateMemberLocation(Integer.toString(memberId), Integer.toString(beaconId)).enqueue(networkOperations.getCallBack(callback));
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(EddyStoneBeaconMonitorService.class.getSimpleName(), "Crashiing 1");
        }
    }

    /**
     * Scanning can only start once the Estimote service connection is ready, so
     * startEddystoneScanning runs inside the connect callback and its id is kept for onDestroy.
     */
    public void startRangeMonitoring() {
        beaconManager.connect(new BeaconManager.ServiceReadyCallback() {
            @Override
            public void onServiceReady() {
                scanId = beaconManager.startEddystoneScanning();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            lastBeaconId = -1;
            Log.e("Beacon service", "onDestroy");
            // Unregisters the stop receiver, then ends the scan and the connection; beaconManager
            // is null when onCreate found no stored member.
            unRegisterBroadCastReceiver();
            if (beaconManager != null) {
                beaconManager.stopEddystoneScanning(scanId);
                beaconManager.disconnect();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    public ArrayList<Beacon> getListMemberBeacons() {
        return listMemberBeacons;
    }

    public void setListMemberBeacons(ArrayList<Beacon> listMemberBeacons) {
        this.listMemberBeacons = listMemberBeacons;
    }

    public MemberLocationProperties getMemberLocationProperties() {
        return memberLocationProperties;
    }

    public void setMemberLocationProperties(MemberLocationProperties memberLocationProperties) {
        this.memberLocationProperties = memberLocationProperties;
    }

    public ArrayList<Integer> getBeaconIdsToSend() {
        return beaconIdsToSend;
    }

    public void setBeaconIdsToSend(ArrayList<Integer> beaconIdsToSend) {
        this.beaconIdsToSend = beaconIdsToSend;
    }

    public boolean isClearToSendLocation() {
        return clearToSendLocation;
    }

    public void setClearToSendLocation(boolean clearToSendLocation) {
        this.clearToSendLocation = clearToSendLocation;
    }

    public Client getClient() {
        return client;
    }

    public void setClient(Client client) {
        this.client = client;
    }

    public Member getMember() {
        return member;
    }

    public void setMember(Member member) {
        this.member = member;
    }

    public long getLastTimeSent() {
        return lastTimeSent;
    }

    public void setLastTimeSent(long lastTimeSent) {
        this.lastTimeSent = lastTimeSent;
    }

    /**
     * Fetches the member's beacons. A valid non-empty reply is written to preferences and read
     * back into the list before loadProperties runs, while an invalid or empty reply stops the
     * service. If the call throws before any reply, the beacons cached in preferences are used
     * instead, when present.
     */
    private void handleBeacons() {
        try {
            memberManager = new MemberManager(this);
            if (memberManager != null && preferenceHelper != null) {
                if (memberManager != null) {
                    memberManager.loadMemberBeaconsNew(preferenceHelper.getMember().getMemberId(), new OnFetchData() {
                        @Override
                        public void receivedData(Response response) {
                            if (response.isValid()) {
                                beacons = (ArrayList<Beacon>) response.getResponse();
                                if (beacons != null && !beacons.isEmpty()) {
                                    preferenceHelper.putMemberBeaconsNew(beacons);
                                    setListMemberBeacons(preferenceHelper.getMemberBeaconsNew());
                                    loadProperties();
                                } else {
                                    stopForegroundService();
                                }
                            } else {
                                stopForegroundService();
                            }
                        }
                    });
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(EddyStoneBeaconMonitorService.class.getSimpleName(), "Beacons not found");
            if (preferenceHelper.getMemberBeaconsNew() != null) {
                setListMemberBeacons(preferenceHelper.getMemberBeaconsNew());
                loadProperties();
            } else {
                stopForegroundService();
            }
        }
    }

    /**
     * Fetches the member's location properties. A valid non-null reply is stored, the beacon list
     * is reloaded and scanning starts; an invalid or null reply leaves the service running without
     * scanning.
     */
    private void loadProperties() {
        try {
            if (memberManager != null && preferenceHelper != null && preferenceHelper.getMember() != null) {
                memberManager.loadMemberLocationProperty(preferenceHelper.getMember().getMemberId(), new OnFetchData() {
                    @Override
                    public void receivedData(Response response) {
                        if (response.isValid()) {
                            loadMemberLocationProperty = (MemberLocationProperties) response.getResponse();
                            if (loadMemberLocationProperty != null) {
                                preferenceHelper.putMemberLocationProperties(loadMemberLocationProperty);
                                setListMemberBeacons(preferenceHelper.getMemberBeaconsNew());
                                starManagingBeacons();
                            }
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The listener is set before scanning starts, and the fields are loaded from preferences
     * before any sighting can reach handleSendLocation. lastTimeSent is reset last, so the
     * throttle counts from this moment.
     */
    private void starManagingBeacons() {
        try {
            initRangeMonitor();
            setMemberLocationProperties(preferenceHelper.getMemberLocationProperties());
            setClient(preferenceHelper.getClient());
            setMember(preferenceHelper.getMember());
            baseApplication = (BaseApplication) getApplication();
            startRangeMonitoring();
            setmLastClickTime(getSystemClockTime());
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(EddyStoneBeaconMonitorService.class.getSimpleName(), "Crashing");
        }
    }


    /**
     * Posts an ongoing, non-clearable notification with id 11 through NotificationManager; unlike
     * startForeground, this leaves the service's foreground state unchanged.
     */
    public void showNotificationIcon() {
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this);
        mBuilder.setSmallIcon(R.drawable.ic_notification);
        mBuilder.setContentTitle("Beacon Scanning");
        Notification notif = mBuilder.build();
        notif.flags = notif.flags | Notification.FLAG_NO_CLEAR | Notification.FLAG_ONGOING_EVENT;
        NotificationManager mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        int SERVICE_ID = 11;
        mNotificationManager.notify(SERVICE_ID, notif);
    }


    /**
     * Called from onCreate, after beacon-load failures, from startNotification and from the stop
     * receiver; exceptions are printed and ignored.
     */
    private void stopForegroundService() {

        try {
            Log.d(EddyStoneBeaconMonitorService.class.getSimpleName(), "Stop foreground service.");

            // Stop foreground service and remove the notification.
            stopForeground(true);

            // Stop the foreground service.
            stopSelf();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Listens only on LocalBroadcastManager, so the finish-service action must be sent from within
     * this app's process.
     */
    private void registerBroadCastReceiver() {
        try {
            LocalBroadcastManager.getInstance(this).registerReceiver(
                    stopService, new IntentFilter("com.miromarlbc.finishService"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void unRegisterBroadCastReceiver() {
        try {
            if (stopService != null) {
                LocalBroadcastManager.getInstance(this).unregisterReceiver(
                        stopService);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}

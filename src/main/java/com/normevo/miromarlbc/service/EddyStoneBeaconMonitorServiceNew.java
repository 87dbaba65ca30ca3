/*
 * Runs as a sticky background service that loads the member's beacons and location properties,
 * then scans for Eddystone beacons and reports the member's location to the server. On creation it
 * fetches both lists. Once the location properties arrive, it installs the scan listener, copies
 * member data from preferences, connects the beacon manager and starts scanning. Each scan result
 * is matched by instance against the member's type-2 beacons and passed through a 3-second
 * throttle and a hold buffer in putInHoldArea. handleSendLocation then picks the beacon id that
 * updateMemberLocation sends, and a front-desk check-in intent in the reply goes either to a live
 * activity or to a notification.
 */
package com.normevo.miromarlbc.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.SystemClock;
import android.util.Log;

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

public class EddyStoneBeaconMonitorServiceNew extends Service {
    private BeaconManager beaconManager;
    private ArrayList<Beacon> beacons;
    private MemberLocationProperties loadMemberLocationProperty;
    private BaseApplication baseApplication;
    private Region region;
    /**
     * Reset to true for each matching beacon in handleSendLocation and cleared when some beacon
     * pair doesn't contain that beacon; it is read right after to decide whether to send.
     */
    private boolean clearToSendLocation = true;
    private ArrayList<Beacon> listMemberBeacons = new ArrayList<>();
    private Client client;
    private Member member;
    private MemberLocationProperties memberLocationProperties;
    BasePreferenceHelper preferenceHelper;
    MemberManager memberManager;
    NetworkOperations networkOperations;
    /**
     * Elapsed-realtime timestamp of the last sighting that passed the 3-second gate in
     * putInHoldArea, also set when scanning starts; it is updated even when nothing is sent.
     */
    private long lastTimeSent;
    private String scanId;
    private final int MEMBER_TRACKER_DEVICE_TYPE_BEACON = 1;
    private ArrayList<Integer> beaconIdsToSend = new ArrayList<>();
    /**
     * Device id of the last beacon whose location was sent; -1 means none since the service was
     * created or destroyed.
     */
    private int lastBeaconId = -1;
    /**
     * Last beacon whose location was sent; a repeat sighting of it is ignored, so the same
     * location isn't sent twice in a row.
     */
    private Eddystone lastEddyStone = null;
    /**
     * Beacons seen once but not yet sent, each with its first-seen time and an expiry 3000 ms
     * later; keyed by the Eddystone objects, so lookups rely on their equals and hashCode.
     */
    HashMap<Eddystone, TimeInfo> hashMapBeaconBuffer = new HashMap<>();

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients can't bind; the service is only started.
        return null;
    }

    @Override
    public void onCreate() {
        lastBeaconId = -1;
        beaconManager = new BeaconManager(this);
        preferenceHelper = new BasePreferenceHelper(this);
        networkOperations = new NetworkOperations(preferenceHelper.getClient());
        // All further setup, including scanning, waits for the two network loads in handleBeacons.
        handleBeacons();
    }

    private void initRangeMonitor() {

        beaconManager.setEddystoneListener(new BeaconManager.EddystoneListener() {
            @Override
            public void onEddystonesFound(List<Eddystone> eddystone) {
                if (eddystone != null && !eddystone.isEmpty()) {
                    for (Eddystone eddystoneLocal : eddystone) {
                        Log.e(EddyStoneBeaconMonitorServiceNew.class.getSimpleName(), eddystoneLocal.instance + "\n");
                    }
                    // Only the first Eddystone in the list is matched, against every key-value
                    // entry of every member beacon of device type 2. If several entries match,
                    // putInHoldArea runs again at once, but its 3-second gate drops those extra
                    // calls.
                    for (Beacon beacon : getListMemberBeacons()) {
                        if (beacon.getDeviceType() == 2) {
                            for (HashMap<String, String> hashMap : beacon.getKeyValues()) {
                                if (hashMap.get("value").equalsIgnoreCase(eddystone.get(0).instance)) {
                                    Log.e(EddyStoneBeaconMonitorServiceNew.class.getSimpleName(), " Send: " + eddystone.get(0).instance);
                                    putInHoldArea(eddystone.get(0));
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    // A newly seen beacon is buffered first; its location is sent only once its hold time has expired.
    private void putInHoldArea(Eddystone lastEddyStone) {
        // Sightings within 3000 ms of the previous accepted one are dropped. Example: previous at
        // t=10000, a sighting at 12000 is ignored, one at 13100 passes and becomes the new
        // reference time.
        if ((getSystemClockTime() - getLastTimeSent()) > 3000) {
            Log.e(EddyStoneBeaconMonitorServiceNew.class.getSimpleName(), "Time out Check ");
            setmLastClickTime(getSystemClockTime());
            // The timestamp is already updated, so even an ignored repeat of the last sent beacon
            // restarts the 3-second gate.
            if (this.lastEddyStone != null && this.lastEddyStone.equals(lastEddyStone)) {
                return;
            } else {
                if (!hashMapBeaconBuffer.containsKey(lastEddyStone)) {
                    // First sighting: hold it with an expiry 3000 ms from now; nothing is sent
                    // yet.
                    hashMapBeaconBuffer.put(lastEddyStone, new TimeInfo(getSystemClockTime(), getSystemClockTime() + 3000));
                } else {
                    // Seen again after its hold expired: send it if no beacon has been sent yet or
                    // its instance differs from the last sent one, then drop it from the buffer.
                    // Example: held at 10000 with expiry 13000, seen again at 13500, so it is
                    // sent.
                    if (hashMapBeaconBuffer.get(lastEddyStone).getExpiryTime() < getSystemClockTime()) {
                        if (this.lastEddyStone == null) {
                            this.lastEddyStone = lastEddyStone;
                            Log.e(EddyStoneBeaconMonitorServiceNew.class.getSimpleName(), "Update Location here First Time");
                            handleSendLocation(lastEddyStone);
                            hashMapBeaconBuffer.remove(lastEddyStone);
                        } else {
                            if (!this.lastEddyStone.instance.equalsIgnoreCase(lastEddyStone.instance)) {
                                this.lastEddyStone = lastEddyStone;
                                Log.e(EddyStoneBeaconMonitorServiceNew.class.getSimpleName(), "Update Location here for " + lastEddyStone.instance);
                                handleSendLocation(lastEddyStone);
                                hashMapBeaconBuffer.remove(lastEddyStone);
                            }
                        }
                    } else {
                        // Seen again before its expiry: the entry is discarded, so the next
                        // sighting starts a new hold.
                        hashMapBeaconBuffer.remove(lastEddyStone);
                    }
                }
            }
        }
    }

    private void handleSendLocation(Eddystone lastEddyStone) {
        if (lastEddyStone != null) {
            for (Beacon beacon : getListMemberBeacons()) {
                if (beacon.getDeviceType() == 2) {
                    for (HashMap<String, String> hashMap : beacon.getKeyValues()) {
                        if (hashMap.get("value").equalsIgnoreCase(lastEddyStone.instance)) {
                            setClearToSendLocation(true);
                            // A beacon is cleared to send only if, for every beacon pair, its
                            // device id is the front or rear beacon of that pair; with no pairs it
                            // stays cleared. A beacon missing from any pair is logged as a
                            // check-in beacon and blocks the send.
                            for (BeaconPair beaconPair : memberLocationProperties.getBeaconPairs()) {
                                if (beacon.getDeviceId() != beaconPair.getFrontBeacon().getBeaconId().intValue() && beacon.getDeviceId() != beaconPair.getRearBeacon().getBeaconId().intValue()) {
                                    Log.e("Check In Beacon Found --> : ", beacon.getDeviceName());
                                    setClearToSendLocation(false);
                                }
                            }
                            if (isClearToSendLocation()) {
                                Log.e("SDK Found --> : ", beacon.getDeviceName());
                                lastBeaconId = beacon.getDeviceId();
                                // The member id comes from preferences, not from the member field.
                                updateMemberLocation(beacon.getDeviceId(), preferenceHelper.getMember().getMemberId());
                                // Leaves only the key-value loop; later member beacons are still
                                // checked and may send again.
                                break;
                            }
                        }
                    }
                }
            }
        }
    }

    private void setmLastClickTime(long systemClockTime) {
        lastTimeSent = systemClockTime;
    }

    public long getSystemClockTime() {
        return SystemClock.elapsedRealtime();
    }

    /**
     * Sorts the given list in place by ascending rssi and returns that same list; rssi values are
     * negative, so -80 comes before -60 and the weakest signal is first.
     */
    private List<Eddystone> calculateNearestBeacon(List<Eddystone> eddystone) {
        Collections.sort(eddystone, new Comparator<Eddystone>() {
            @Override
            public int compare(Eddystone eddystone1, Eddystone eddystone2) {
                return eddystone1.rssi - eddystone2.rssi;
            }
        });
        return eddystone;
    }

    private void updateMemberLocation(final Integer beaconId, int memberId) {
        try {
            OnFetchData onFetchData = new OnFetchData() {
                @Override
                public void receivedData(Response response) {
                    // The raw reply is parsed into MemberIntend and written back into the
                    // response, replacing the raw payload.
                    MemberIntend memberIntend = (MemberIntend) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), MemberIntend.class);
                    response.setResponse(memberIntend);
                    if (memberIntend != null && memberIntend.getIntends() != null && !memberIntend.getIntends().isEmpty()) {
                        for (Intend intend : memberIntend.getIntends()) {
                            // Only front-desk check-in intents act: the beacon id is saved, then a
                            // live activity is notified through the observable, or else a check-in
                            // flag is saved and a notification is posted.
                            if (intend.getIntendId() == Intend.INTEND_FRONT_DESK_CHECK_IN) {
                                preferenceHelper.putBeaconId(beaconId);
                                if (baseApplication.isActivityLive()) {
                                    baseApplication.getIndentObservable().notifyOthers(intend);
                                } else {
                                    preferenceHelper.putCheckInNotification();
                                    Utilities.postCheckInNotification(EddyStoneBeaconMonitorServiceNew.this, "By tapping you will be able to check-in", EddyStoneBeaconMonitorServiceNew.this.getResources().getString(R.string.app_name), "");
                                }
                            }
                        }
                    }
                }
            };
            // The request is enqueued, and the reply comes back through the callback built from
            // onFetchData; exceptions while building or enqueueing are printed and swallowed.
            networkOperations.get(onFetchData).updateMemberLocation(Integer.toString(memberId), Integer.toString(beaconId)).enqueue
                    (networkOperations.getCallBack(onFetchData));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void startRangeMonitoring() {
        beaconManager.connect(new BeaconManager.ServiceReadyCallback() {
            @Override
            public void onServiceReady() {
                // Scanning can start only after the manager's service connects; results go to the
                // listener set in initRangeMonitor.
                beaconManager.startEddystoneScanning();

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops scanning by disconnecting from the beacon manager's service.
        beaconManager.disconnect();
        lastBeaconId = -1;
        Log.e("Beacon service", "onDestroy");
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

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY lets the system restart the service after it is killed; setup lives in
        // onCreate, so repeated start calls don't reload data.
        return START_STICKY;
    }

    public long getLastTimeSent() {
        return lastTimeSent;
    }

    public void setLastTimeSent(long lastTimeSent) {
        this.lastTimeSent = lastTimeSent;
    }

    private void handleBeacons() {
        MemberManager manager = new MemberManager(this);
        manager.loadMemberBeaconsNew(preferenceHelper.getMember().getMemberId(), new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                if (response.isValid()) {
                    // Beacons are stored in preferences and read back, so listMemberBeacons holds
                    // the stored copy.
                    EddyStoneBeaconMonitorServiceNew.this.beacons = (ArrayList) response.getResponse();
                    preferenceHelper.putMemberBeaconsNew(beacons);
                    setListMemberBeacons(preferenceHelper.getMemberBeaconsNew());
                }
            }
        });

        // The two loads run independently and only this one starts scanning; it rereads the beacon
        // list from preferences, so the listener uses whatever beacons have been stored by then.
        manager.loadMemberLocationProperty(preferenceHelper.getMember().getMemberId(), new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                if (response.isValid()) {
                    EddyStoneBeaconMonitorServiceNew.this.loadMemberLocationProperty = (MemberLocationProperties) response.getResponse();
                    preferenceHelper.putMemberLocationProperties(loadMemberLocationProperty);
                    setListMemberBeacons(preferenceHelper.getMemberBeaconsNew());
                    // The listener is installed before scanning starts, and
                    // memberLocationProperties, client, member and baseApplication are set before
                    // scanning begins, since handleSendLocation and updateMemberLocation read
                    // them.
                    initRangeMonitor();
                    setMemberLocationProperties(preferenceHelper.getMemberLocationProperties());
                    setClient(preferenceHelper.getClient());
                    setMember(preferenceHelper.getMember());
                    baseApplication = (BaseApplication) getApplication();
                    startRangeMonitoring();
                    // Starting the throttle clock now means sightings in the first 3000 ms after
                    // scanning starts are ignored.
                    setmLastClickTime(getSystemClockTime());
                }
            }
        });
    }

}

/*
 * Background service that, when created, loads the member's beacons, location properties, client
 * and member from preferences and sets the beacon manager's background scan timing. It exposes
 * that state through getters and setters. The methods shown register no beacon listener and start
 * no scan.
 */
package com.normevo.miromarlbc.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.estimote.sdk.BeaconManager;
import com.estimote.sdk.Region;
import com.normevo.miromarlbc.BaseApplication;
import com.normevo.miromarlbc.coredata.Client;
import com.normevo.miromarlbc.coredata.Member;
import com.normevo.miromarlbc.dao.NetworkOperations;
import com.normevo.miromarlbc.dao.member.MemberManager;
import com.normevo.miromarlbc.dao.member.model.MemberBeacon;
import com.normevo.miromarlbc.dao.member.model.MemberLocationProperties;
import com.normevo.miromarlbc.utils.BasePreferenceHelper;

import java.util.ArrayList;

@Deprecated
public class BeaconMonitorService extends Service {

    BasePreferenceHelper preferenceHelper;
    private BeaconManager beaconManager;
    private Region region;
    /**
     * Replaced wholesale by the list read from preferences in onCreate.
     */
    private ArrayList<MemberBeacon> listMemberBeacons = new ArrayList<>();
    private MemberLocationProperties memberLocationProperties;
    private Client client;
    private Member member;
    private BaseApplication baseApplication;
    private boolean clearToSendLocation = true;
    private ArrayList<Integer> beaconIdsToSend = new ArrayList<>();
    /**
     * -1 means no beacon yet; it is reset on both create and destroy.
     */
    private int lastBeaconId = -1;
    NetworkOperations networkOperations;
    MemberManager memberManager;


    @Override
    public IBinder onBind(Intent intent) {
        // Returning null makes this a started-only service that clients cannot bind to.
        return null;
    }


    @Override
    public void onCreate() {
        lastBeaconId = -1;
        beaconManager = new BeaconManager(this);

        preferenceHelper = new BasePreferenceHelper(this);
        setListMemberBeacons(preferenceHelper.getMemberBeacons());
        // Runs right after the BeaconManager is built, because initRangeMonitor dereferences it.
        initRangeMonitor();
        setMemberLocationProperties(preferenceHelper.getMemberLocationProperties());
        setClient(preferenceHelper.getClient());
        setMember(preferenceHelper.getMember());
        // Built after setClient, so NetworkOperations gets the client just read from preferences.
        networkOperations = new NetworkOperations(getClient());
        baseApplication = (BaseApplication) getApplication();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it is killed, which runs
        // onCreate again.
        return START_STICKY;
    }

    private void initRangeMonitor() {
        // Estimote background scanning uses a 2000 ms scan period followed by a 1000 ms wait.
        beaconManager.setBackgroundScanPeriod(2 * 1000, 1 * 1000);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        lastBeaconId = -1;
        Log.e("Beacon service", "onDestroy");
    }


    public ArrayList<MemberBeacon> getListMemberBeacons() {
        return listMemberBeacons;
    }

    public void setListMemberBeacons(ArrayList<MemberBeacon> listMemberBeacons) {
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


}

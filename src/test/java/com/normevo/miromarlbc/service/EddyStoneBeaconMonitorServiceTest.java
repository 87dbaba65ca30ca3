/*
 * Robolectric tests check that the Eddystone monitor service, once the home screen starts it,
 * turns simulated beacon sightings into member-location rows on the club's fake server and posts a
 * check-in prompt. The near helper keeps advancing the main looper and re-reporting one beacon
 * until the server stores a new location row, then returns that row.
 */
package com.normevo.miromarlbc.service;

import static com.normevo.miromarlbc.ClubServerRule.waitFor;
import static com.normevo.miromarlbc.activities.MainActivityTest.home;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.estimote.sdk.BeaconManager;
import com.estimote.sdk.eddystone.Eddystone;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.normevo.miromarlbc.ClubServerRule;
import com.normevo.miromarlbc.activities.MainActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class EddyStoneBeaconMonitorServiceTest {
    @Rule
    public ClubServerRule club = new ClubServerRule();

    @After
    public void noBeaconsNearby() {
        // A null list leaves the simulated radio seeing no beacons, so no sighting from one test
        // reaches a scan in the next.
        BeaconManager.setNearbyEddystones(null);
    }

    /** The member stays near the beacon (the scan keeps reporting it as time passes) until the club gets a new location; gives that location. */
    JsonObject near(String instance) throws InterruptedException {
        JsonArray locations = club.server.getStore().getAsJsonArray("memberLocations");
        // The size is taken before scanning, so the row read back at index before is the first one
        // added after this call.
        int before = locations.size();
        waitFor(() -> {
            // Each round runs four simulated seconds of main-looper work, then re-reports the
            // beacon so the running scan sees it again, as if the member stayed put.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
            BeaconManager.setNearbyEddystones(Collections.singletonList(new Eddystone(instance, -60)));
            return locations.size() > before;
        });
        return locations.get(before).getAsJsonObject();
    }

    @Test
    public void aBeaconNearTheMemberUpdatesTheirLocationAndPromptsCheckIn() throws Exception {
        MainActivity main = home();
        Intent started = shadowOf(main).getNextStartedService();
        assertEquals(EddyStoneBeaconMonitorService.class.getName(), started.getComponent().getClassName());
        // The service is built from the very intent the activity tried to start, then driven
        // through onCreate and onStartCommand with flags 0 and start id 1.
        EddyStoneBeaconMonitorService service = Robolectric.buildService(EddyStoneBeaconMonitorService.class, started).create().startCommand(0, 1).get();

        JsonObject seen = near("A1B2C3D4E5F6");
        assertEquals("Front Desk", seen.get("deviceName").getAsString());
        assertEquals(101, seen.get("memberId").getAsInt());

        NotificationManager notifications = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        // Other notifications may be posted as well; the test only needs one whose body is the
        // check-in text.
        waitFor(() -> shadowOf(notifications).getAllNotifications().stream().anyMatch(posted ->
                "By tapping you will be able to check-in".equals(posted.extras.getString(Notification.EXTRA_TEXT))));
    }

    @Test
    public void aMemberWhoWalksOnToAnotherBeaconIsLocatedThereToo() throws Exception {
        MainActivity main = home();
        Robolectric.buildService(EddyStoneBeaconMonitorService.class, shadowOf(main).getNextStartedService()).create().startCommand(0, 1);

        assertEquals("Front Desk", near("A1B2C3D4E5F6").get("deviceName").getAsString());
        // Because near() counts rows from the current size, this second call waits for a row newer
        // than the Front Desk one.
        assertEquals("Pro Shop", near("0A0B0C0D0E0F").get("deviceName").getAsString());
    }
}

/*
 * Checks the parking screen and the report the app sends when the device comes near a lot.
 * homeWithParkings grants fine location through Robolectric's shadow application before signing
 * in. It then polls until BasePreferenceHelper holds a non-empty list of parkings. One test opens
 * the Parking menu entry and waits for both site names before tapping one. The other feeds a GPS
 * fix to the shadow LocationManager and waits until the server store holds exactly one
 * parkingRegionEntries row for lot 1 and member 101.
 */
package com.normevo.miromarlbc.fragments.parking;

import static com.normevo.miromarlbc.ClubServerRule.tap;
import static com.normevo.miromarlbc.ClubServerRule.waitFor;
import static com.normevo.miromarlbc.ClubServerRule.withText;
import static com.normevo.miromarlbc.activities.MainActivityTest.home;
import static com.normevo.miromarlbc.activities.MainActivityTest.openMenuItem;
import static com.normevo.miromarlbc.activities.MainActivityTest.shown;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;

import com.google.gson.JsonArray;
import com.normevo.miromarlbc.ClubServerRule;
import com.normevo.miromarlbc.activities.MainActivity;
import com.normevo.miromarlbc.utils.BasePreferenceHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ParkingInfoMapFragmentTest {
    @Rule
    public ClubServerRule club = new ClubServerRule();

    /** Signs in with location allowed and waits until the club's parkings are kept. */
    static MainActivity homeWithParkings() throws InterruptedException {
        // The permission is granted before home(), so it is already in place when the main screen
        // starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity main = home();
        // Polls rather than asserting at once, because the parkings are stored some time after
        // sign-in.
        waitFor(() -> !new BasePreferenceHelper(main).getParkings().isEmpty());
        return main;
    }

    @Test
    public void theParkingSitesAreListedAndOneIsChosen() throws Exception {
        MainActivity main = homeWithParkings();
        openMenuItem(main, "Parking");
        View screen = shown(main, ParkingInfoMapFragment.class).getView();

        // The list fills after the screen appears, so the tap waits until both names are present.
        waitFor(() -> withText(screen, "Clubhouse Parking") != null && withText(screen, "Beach Club Parking") != null);
        tap(main, "Beach Club Parking");
    }

    @Test
    public void comingNearALotReportsEnteringItsParking() throws Exception {
        MainActivity main = homeWithParkings();
        // The coordinates are placed near the lot that the test expects to be reported, parking id
        // 1. The fix is stamped with the current time.
        Location nearNorthLot = new Location(LocationManager.GPS_PROVIDER);
        nearNorthLot.setLatitude(26.1423);
        nearNorthLot.setLongitude(-81.7946);
        nearNorthLot.setTime(System.currentTimeMillis());
        // simulateLocation hands the fix to listeners registered on the shadow LocationManager,
        // which is what starts the app's report.
        shadowOf((LocationManager) main.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(nearNorthLot);

        JsonArray entries = club.server.getStore().getAsJsonArray("parkingRegionEntries");
        // The entry arrives asynchronously. Waiting for exactly one shows that this single fix
        // produced a single report.
        waitFor(() -> entries.size() == 1);
        assertEquals(1, entries.get(0).getAsJsonObject().get("parkingId").getAsInt());
        // The report carries the signed-in member's id, 101, the same id the other tests use for
        // their own bookings.
        assertEquals(101, entries.get(0).getAsJsonObject().get("memberId").getAsInt());
    }
}

/*
 * Checks that a driver taking shuttle 1 makes the server's stored shuttle "Reserved" with memberId
 * 101 and disables the other shuttle on screen. Tapping it a second time returns the stored status
 * to "Available" and removes the "Acquired" label.
 */
package com.normevo.miromarlbc.fragments.drivershuttle;

import static com.normevo.miromarlbc.ClubServerRule.tap;
import static com.normevo.miromarlbc.ClubServerRule.waitFor;
import static com.normevo.miromarlbc.ClubServerRule.withText;
import static com.normevo.miromarlbc.activities.MainActivityTest.home;
import static com.normevo.miromarlbc.activities.MainActivityTest.openMenuItem;
import static com.normevo.miromarlbc.activities.MainActivityTest.shown;
import static org.junit.Assert.assertFalse;

import android.view.View;

import com.google.gson.JsonObject;
import com.normevo.miromarlbc.ClubServerRule;
import com.normevo.miromarlbc.activities.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DriverShuttleSettingsFragmentTest {
    @Rule
    public ClubServerRule club = new ClubServerRule();

    @Test
    public void aDriverTakesAShuttleAndLeavesIt() throws Exception {
        MainActivity main = home();
        openMenuItem(main, "Shuttle Driver");
        View screen = shown(main, DriverShuttleSettingsFragment.class).getView();
        JsonObject shuttle = club.server.find("shuttles", "shuttleId", "1");

        tap(main, "Shuttle 1");
        waitFor(() -> withText(screen, "Acquired") != null);
        // The stored status and holder are awaited separately from the label, so the test checks
        // the server record and not only the screen.
        waitFor(() -> "Reserved".equals(shuttle.get("status").getAsString()) && shuttle.get("memberId").getAsInt() == 101);
        // While one shuttle is held, the other shuttle's entry is disabled.
        assertFalse(withText(screen, "Shuttle 2").isEnabled());

        // A second tap on the same shuttle releases it.
        tap(main, "Shuttle 1");
        waitFor(() -> "Available".equals(shuttle.get("status").getAsString()));
        waitFor(() -> withText(screen, "Acquired") == null);
    }
}

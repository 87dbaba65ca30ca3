/*
 * Opens Settings and then Notifications, taps the Course updates switch and waits until the server
 * store shows that setting switched on for member 101.
 */
package com.normevo.miromarlbc.fragments.settings;

import static com.normevo.miromarlbc.ClubServerRule.tap;
import static com.normevo.miromarlbc.ClubServerRule.waitFor;
import static com.normevo.miromarlbc.activities.MainActivityTest.home;
import static com.normevo.miromarlbc.activities.MainActivityTest.openMenuItem;
import static com.normevo.miromarlbc.activities.MainActivityTest.shown;

import com.normevo.miromarlbc.ClubServerRule;
import com.normevo.miromarlbc.activities.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NotificationSettingsFragmentTest {
    @Rule
    public ClubServerRule club = new ClubServerRule();

    @Test
    public void aSettingIsSwitchedOnInItsCategory() throws Exception {
        MainActivity main = home();
        openMenuItem(main, "Settings");
        tap(main, "Notifications");
        shown(main, NotificationSettingsFragment.class);

        tap(main, "Course updates");
        // Reads member 101's second category and that category's second setting. The wait ends
        // only when that status is true, so a wrong index or an unsaved switch keeps the test
        // waiting there.
        waitFor(() -> club.server.getStore().getAsJsonObject("notificationSettingsByMember").getAsJsonArray("101").get(1).getAsJsonObject()
                .getAsJsonArray("notificationsetting").get(1).getAsJsonObject().get("status").getAsBoolean());
    }
}

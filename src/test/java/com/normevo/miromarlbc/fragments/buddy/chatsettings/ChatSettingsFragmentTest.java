/*
 * Robolectric test for the chat settings tab, seeded with an empty chat store. Both switches must
 * start off, and each click must be stored at the club under member 101's settings. The second
 * expected string includes the first setting, so the online-status change has to be stored before
 * notifications are added.
 */
package com.normevo.miromarlbc.fragments.buddy.chatsettings;

import static com.normevo.miromarlbc.ClubServerRule.click;
import static com.normevo.miromarlbc.ClubServerRule.waitFor;
import static com.normevo.miromarlbc.activities.MainActivityTest.shown;
import static com.normevo.miromarlbc.fragments.buddy.buddies.BuddiesFragmentTest.chatTab;

import android.view.View;
import android.widget.CompoundButton;

import com.normevo.miromarlbc.ClubServerRule;
import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.activities.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChatSettingsFragmentTest {
    @Rule
    public ClubServerRule club = new ClubServerRule();

    @Test
    public void myOnlineStatusAndChatNotificationsAreTurnedOnAtTheClub() throws Exception {
        MainActivity main = chatTab(club, "{}", R.id.txtTabChatSettings);
        View settings = main.findViewById(main.getContentFrameId());
        // The settings content loads after the tab opens, so the test waits for the switch to
        // exist before reading it.
        waitFor(() -> settings.findViewById(R.id.switchDisableOffline) != null);
        CompoundButton online = settings.findViewById(R.id.switchDisableOffline);
        CompoundButton notifications = settings.findViewById(R.id.switchNotifications);
        // Both switches must be shown and unchecked before either one is clicked.
        waitFor(() -> online.isShown() && !online.isChecked() && !notifications.isChecked());

        click(online);
        // Matches the stored JSON text exactly, so field order and spacing in the store's output
        // matter.
        waitFor(() -> club.server.getStore().getAsJsonObject("chat").toString().contains("\"101\":{\"showOnlineStatus\":true}"));
        click(notifications);
        waitFor(() -> club.server.getStore().getAsJsonObject("chat").toString().contains("\"101\":{\"showOnlineStatus\":true,\"notifications\":true}"));
    }
}

/*
 * Robolectric tests drive the notifications screen and the Firebase messaging service against the
 * club's fake server, checking results in the server's JSON store rather than only on screen.
 * count reads the stored notifications for member 101, and notifications() opens the list by
 * tapping the unread badge once it reads 3. Screen tests cover reading all, opening one and
 * deleting one, several or all. Push tests call onMessageReceived and onNewToken directly, then
 * inspect the posted notifications and the intents saved in their content PendingIntents.
 */
package com.normevo.miromarlbc.services;

import static com.normevo.miromarlbc.ClubServerRule.click;
import static com.normevo.miromarlbc.ClubServerRule.next;
import static com.normevo.miromarlbc.ClubServerRule.tap;
import static com.normevo.miromarlbc.ClubServerRule.waitFor;
import static com.normevo.miromarlbc.ClubServerRule.withText;
import static com.normevo.miromarlbc.activities.ConnectLoginActivityTest.alert;
import static com.normevo.miromarlbc.activities.MainActivityTest.home;
import static com.normevo.miromarlbc.activities.MainActivityTest.shown;
import static com.normevo.miromarlbc.fragments.statements.PayStatementFragmentTest.answer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonElement;
import com.normevo.miromarlbc.ClubServerRule;
import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.activities.MainActivity;
import com.normevo.miromarlbc.activities.SplashActivityCC;
import com.normevo.miromarlbc.fragments.NotificationsFragment;
import com.normevo.miromarlbc.fragments.WPageNotificationDetailFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {
    @Rule
    public ClubServerRule club = new ClubServerRule();

    /** How many notifications member 101 has stored, or how many of them are unread. */
    int count(boolean unreadOnly) {
        // A row counts as unread only when its status is 1; rows of other members are skipped.
        int count = 0;
        for (JsonElement row : club.server.getStore().getAsJsonArray("notifications"))
            if (row.getAsJsonObject().get("memberId").getAsInt() == 101 && (!unreadOnly || row.getAsJsonObject().get("status").getAsInt() == 1))
                count++;
        return count;
    }

    static MainActivity notifications() throws InterruptedException {
        MainActivity main = home();
        TextView badge = main.findViewById(R.id.txtNotification);
        // The badge fills in after the home screen loads, so the test polls for it; the fixture
        // has 3 unread notifications among member 101's 6.
        waitFor(() -> "3".equals(badge.getText().toString()));
        click(badge);
        shown(main, NotificationsFragment.class);
        return main;
    }

    @Test
    public void theBadgeCountsUnreadAndReadAllClearsThem() throws Exception {
        MainActivity main = notifications();
        waitFor(() -> withText(main.getWindow().getDecorView(), "Course Update") != null);

        tap(main, main.getString(R.string.notifications_read_all));
        // Success is judged on the server: every one of member 101's rows must leave status 1.
        waitFor(() -> count(true) == 0);
    }

    @Test
    public void openingANotificationShowsItsPageAndMarksItRead() throws Exception {
        MainActivity main = notifications();
        ListView list = main.findViewById(R.id.listAnnouncements);
        // All 6 of member 101's notifications must be loaded before a row is clicked.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 6);
        // Clicks the third row (position 2) with no row view and id 0.
        list.performItemClick(null, 2, 0);

        shown(main, WPageNotificationDetailFragment.class);
        // Unread drops from 3 to 2, so the opened row was unread and the server marked it read.
        waitFor(() -> count(true) == 2);
    }

    @Test
    public void oneSeveralAndAllAreDeleted() throws Exception {
        MainActivity main = notifications();
        ListView list = main.findViewById(R.id.listAnnouncements);
        // Waits for laid-out row views, not just adapter items, because the next steps click
        // buttons inside those views.
        waitFor(() -> list.getChildCount() == 6);
        click(list.getChildAt(0).findViewById(R.id.imgCancel));
        assertEquals("Delete this notification?", answer(main));
        // One row goes from both store and list, 6 to 5, once the confirmation is answered.
        waitFor(() -> count(false) == 5 && list.getChildCount() == 5);

        tap(main, "Select");
        click(list.getChildAt(0).findViewById(R.id.checkBox));
        click(list.getChildAt(1).findViewById(R.id.checkBox));
        tap(main, "Delete Selected");
        assertEquals("Delete the selected notifications?", answer(main));
        // The two ticked rows are deleted, leaving 3.
        waitFor(() -> count(false) == 3 && list.getChildCount() == 3);

        tap(main, "Delete All");
        assertEquals("Delete all your notifications?", answer(main));
        // Only the store is checked here: all of member 101's rows must be gone.
        waitFor(() -> count(false) == 0);
    }

    @Test
    public void deletingWithNothingSelectedAsksForASelection() throws Exception {
        MainActivity main = notifications();
        tap(main, "Select");
        tap(main, "Delete Selected");

        // Nothing is deleted without a selection, so all 6 rows remain.
        assertEquals("Please select the notifications first.", alert(main));
        assertEquals(6, count(false));
    }

    /** Has the service receive a push announcing the club's notification of that id; the badge may be left out (null). */
    static void push(AndroidFirebaseMessagingService service, String id, String content, String badge) {
        // The data map mimics the push's data payload; the id names a notification the club's
        // store already holds, and the title is the same for every push.
        Map<String, String> data = new HashMap<>();
        data.put("id", id);
        data.put("type", "1");
        data.put("title", "Pool Hours");
        data.put("content", content);
        if (badge != null) data.put("badge", badge);
        // Builds the message with the Firebase RemoteMessage.Builder and hands it straight to the
        // service, so no Firebase connection is involved.
        service.onMessageReceived(new RemoteMessage.Builder("club@fcm.googleapis.com").setData(data).build());
    }

    @Test
    public void aPushIsPostedAndOpensItsPageThroughTheLauncher() throws Exception {
        home();
        AndroidFirebaseMessagingService service = Robolectric.buildService(AndroidFirebaseMessagingService.class).create().get();
        push(service, "3", "The pool opens at 8 am from May 1.", "4");

        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        assertEquals(1, posted.size());
        // The last saved intent is the one a tap lands on; when only one intent is saved it is
        // that one.
        Intent[] saved = shadowOf(posted.get(0).contentIntent).getSavedIntents();
        Intent tapped = saved[saved.length - 1];
        assertEquals(SplashActivityCC.class.getName(), tapped.getComponent().getClassName());

        // The launcher screen is set up with the tapped intent, and the activity it goes on to is
        // taken as MainActivity, which must show the detail page for notification 3.
        MainActivity main = (MainActivity) next(Robolectric.buildActivity(SplashActivityCC.class, tapped).setup().get());
        shown(main, WPageNotificationDetailFragment.class);
        assertEquals(3, main.getNotification().getId());
    }

    @Test
    public void aPushWithoutABadgeIsPostedToo() throws Exception {
        home();
        AndroidFirebaseMessagingService service = Robolectric.buildService(AndroidFirebaseMessagingService.class).create().get();
        push(service, "3", "The pool opens at 8 am from May 1.", null);

        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
    }

    @Test
    public void eachOfTwoPushesOpensWithItsOwnMessage() throws Exception {
        home();
        AndroidFirebaseMessagingService service = Robolectric.buildService(AndroidFirebaseMessagingService.class).create().get();
        push(service, "3", "The pool opens at 8 am from May 1.", "4");
        Thread.sleep(1100); // a push in the same second takes the earlier one's place
        push(service, "4", "The range is closed today.", "5");

        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        assertEquals(2, posted.size());
        for (Notification each : posted) {
            Intent[] saved = shadowOf(each.contentIntent).getSavedIntents();
            // Each tap intent carries the push's data as text; finding the notification's own body
            // in it shows the two pushes did not end up sharing one tap target.
            String data = saved[saved.length - 1].getStringExtra("BUNDLE_NOTIFICATION_DATA");
            assertTrue(data, data.contains(each.extras.getString(Notification.EXTRA_TEXT)));
        }
    }

    @Test
    public void aNewPushTokenReachesTheServer() throws Exception {
        home();
        AndroidFirebaseMessagingService service = Robolectric.buildService(AndroidFirebaseMessagingService.class).create().get();
        service.onNewToken("token-42");

        // String.valueOf on the stored element gives its JSON text, quotes included, so they are
        // stripped before comparing; a missing token reads as "null" and the wait goes on.
        waitFor(() -> "token-42".equals(String.valueOf(club.server.find("members", "memberId", "101").get("deviceToken")).replace("\"", "")));
    }

    @Test
    public void aPushTokenThatCameBeforeSignInReachesTheServerOnSignIn() throws Exception {
        // The token arrives before anyone is signed in, so it has to be kept and sent once home()
        // signs the member in.
        Robolectric.buildService(AndroidFirebaseMessagingService.class).create().get().onNewToken("token-7");
        home();

        waitFor(() -> "token-7".equals(String.valueOf(club.server.find("members", "memberId", "101").get("deviceToken")).replace("\"", "")));
    }
}

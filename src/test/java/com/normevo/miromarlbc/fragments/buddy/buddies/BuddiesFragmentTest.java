/*
 * Drives the Buddies chat screen with a chat object seeded into the rule's server store before
 * sign-in, then checks each action by reading that store back. The public static helpers, which
 * GroupsFragmentTest also uses, seed and open a tab, find a list row by its text, long-press a
 * row, and tap a named option on the panel that opens. The one test goes through invitations, then
 * buddies, then blocked members, and waits for each tab by its search hint before acting on its
 * rows.
 */
package com.normevo.miromarlbc.fragments.buddy.buddies;

import static com.normevo.miromarlbc.ClubServerRule.click;
import static com.normevo.miromarlbc.ClubServerRule.waitFor;
import static com.normevo.miromarlbc.ClubServerRule.withText;
import static com.normevo.miromarlbc.activities.MainActivityTest.home;
import static com.normevo.miromarlbc.activities.MainActivityTest.openMenuItem;
import static com.normevo.miromarlbc.activities.MainActivityTest.shown;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.normevo.miromarlbc.ClubServerRule;
import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.activities.MainActivity;
import com.normevo.miromarlbc.fragments.buddy.abstractchat.ChatAbstractFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BuddiesFragmentTest {
    @Rule
    public ClubServerRule club = new ClubServerRule();

    /** Seeds the chat store (before sign-in, as the socket reads it once), signs in and opens a tab of Buddies. */
    public static MainActivity chatTab(ClubServerRule club, String chat, int tab) throws InterruptedException {
        // JsonObject.add replaces any "chat" entry the store already had.
        club.server.getStore().add("chat", JsonParser.parseString(chat));
        MainActivity main = home();
        openMenuItem(main, "Buddies");
        // tab is a view id such as R.id.txtTabBuddies or R.id.txtTabGroups.
        click(shown(main, ChatAbstractFragment.class).getView().findViewById(tab));
        return main;
    }

    /** Waits for the list's row that shows the text and gives the row. */
    public static View row(View list, String text) throws InterruptedException {
        waitFor(() -> withText(list, text) != null);
        View view = withText(list, text);
        while (!(view.getParent() instanceof RecyclerView || view.getParent() instanceof AdapterView)) view = (View) view.getParent();
        return view;
    }

    /** Long-presses the row, as for its options. */
    public static void longPress(View row) {
        // Moves the main looper's clock on by two seconds before the long click. idle() then runs
        // the work the long click posted.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        row.performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the store's own object, so each read sees the changes the server made after an
     * action.
     */
    private JsonObject chat() {
        return club.server.getStore().getAsJsonObject("chat");
    }

    @Test
    public void invitationsAreAcceptedOrRejectedAndABuddyIsBlockedUnblockedAndUnfriended() throws Exception {
        // Two invitations to member 101: number 900 from Ben Ortiz (102) and number 901 from Cal
        // Reyes (103).
        MainActivity main = chatTab(club, "{\"invitations\":[{\"invitationId\":900,\"groupId\":0,\"senderId\":102,\"senderName\":\"Ben Ortiz\",\"recipientId\":101},"
                + "{\"invitationId\":901,\"groupId\":0,\"senderId\":103,\"senderName\":\"Cal Reyes\",\"recipientId\":101}]}", R.id.txtTabBuddies);
        View screen = main.findViewById(main.getContentFrameId());
        View list = screen.findViewById(R.id.listRecentChat);
        // The count label shows 2, one for each seeded invitation.
        waitFor(() -> "2".equals(((TextView) screen.findViewById(R.id.txtTopInviationsCount)).getText().toString()));

        click(screen.findViewById(R.id.txtInvitations));
        onTab(screen, "Search Invitations");
        // Accepting Ben adds one buddy. After Cal is rejected, the invitations array is empty.
        click(row(list, "Ben Ortiz").findViewById(R.id.btnAccept));
        waitFor(() -> chat().getAsJsonArray("buddies").size() == 1);
        click(row(list, "Cal Reyes").findViewById(R.id.btnReject));
        waitFor(() -> chat().getAsJsonArray("invitations").size() == 0);

        click(screen.findViewById(R.id.txtBuddy));
        onTab(screen, "Search Buddy");
        longPress(row(list, "Ben Ortiz"));
        tapOption(screen, "Block");
        // Blocking records blockedBy as [101], the signed-in member, and the Blocked tab label
        // then shows.
        waitFor(() -> chat().toString().contains("\"blockedBy\":[101]") && screen.findViewById(R.id.txtBlocked).isShown());
        click(screen.findViewById(R.id.txtBlocked));
        onTab(screen, "Search Blocked");
        // On the Blocked tab the row is found by the text "Blocked", not by Ben's name.
        longPress(row(list, "Blocked"));
        tapOption(screen, "Unblock");
        // Unblocking leaves blockedBy empty.
        waitFor(() -> chat().toString().contains("\"blockedBy\":[]"));

        onTab(screen, "Search Buddy"); // with nobody blocked left, the screen goes back to the Buddies tab
        longPress(row(list, "Ben Ortiz"));
        tapOption(screen, "Unfriend");
        waitFor(() -> chat().getAsJsonArray("buddies").size() == 0);
    }

    /** Waits until the screen shows the tab whose search hint is given (the hint and the list change together). */
    private static void onTab(View screen, String hint) throws InterruptedException {
        // contentEquals compares the String with the hint's CharSequence by content.
        waitFor(() -> hint.contentEquals(((TextView) screen.findViewById(R.id.edtSearch)).getHint()));
    }

    /** Taps an option of the long-press panel once it shows. */
    public static void tapOption(View screen, String option) throws InterruptedException {
        // viewGeneric is the panel that holds the long-press options.
        View panel = screen.findViewById(R.id.viewGeneric);
        waitFor(() -> withText(panel, option) != null);
        click(withText(panel, option));
    }
}

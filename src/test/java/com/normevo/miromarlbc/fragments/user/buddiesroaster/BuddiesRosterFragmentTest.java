/*
 * Tests of the roster opened from the chat's buddies tab: inviting a member with a tag, cancelling
 * an invitation, and a search with no match. Each test opens the tab through chatTab with "{}" and
 * taps the top bar's right icon to reach the roster. The tests then check the list rows and the
 * server's chat invitations array.
 */
package com.normevo.miromarlbc.fragments.user.buddiesroaster;

import static com.normevo.miromarlbc.ClubServerRule.click;
import static com.normevo.miromarlbc.ClubServerRule.waitFor;
import static com.normevo.miromarlbc.ClubServerRule.withText;
import static com.normevo.miromarlbc.activities.MainActivityTest.shown;
import static com.normevo.miromarlbc.fragments.buddy.buddies.BuddiesFragmentTest.chatTab;
import static com.normevo.miromarlbc.fragments.buddy.buddies.BuddiesFragmentTest.row;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.normevo.miromarlbc.ClubServerRule;
import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.activities.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BuddiesRosterFragmentTest {
    @Rule
    public ClubServerRule club = new ClubServerRule();

    @Test
    public void aMemberInvitedFromTheRosterWithATagGetsTheInvitation() throws Exception {
        MainActivity main = chatTab(club, "{}", R.id.txtTabBuddies);
        click(main.findViewById(R.id.iconRightButton));
        // shown returns the fragment it found, and the cast lets the tag and list lookups run
        // against this fragment's own view.
        BuddiesRosterFragment roster = (BuddiesRosterFragment) shown(main, BuddiesRosterFragment.class);

        // The tag labels appear after the roster shows, so the test waits for the label before
        // selecting it; the invitation sent next must carry that tag.
        waitFor(() -> withText(roster.getView(), "Family") != null);
        click(withText(roster.getView(), "Family"));
        // row finds the list row that holds the member's name, and its btnAdd button sends the
        // invitation.
        click(row(roster.getView().findViewById(R.id.listMenu), "Ben Ortiz").findViewById(R.id.btnAdd));
        // Sending is asynchronous, so the test waits until the server's invitations array holds
        // exactly one entry before reading it.
        waitFor(() -> club.server.getStore().getAsJsonObject("chat").getAsJsonArray("invitations").size() == 1);
        JsonObject invitation = club.server.getStore().getAsJsonObject("chat").getAsJsonArray("invitations").get(0).getAsJsonObject();
        // 101 is the same memberId the profile tests use for the signed-in member; 102 must be the
        // member whose row was tapped.
        assertEquals(101, invitation.get("senderId").getAsInt());
        assertEquals(102, invitation.get("recipientId").getAsInt());
        // The selected tag is stored as a one-element array of its id, compared through the JSON
        // text.
        assertEquals("[2]", invitation.get("tags").toString());
    }

    @Test
    public void anInvitationFromTheRosterIsCancelledAndNothingStaysPending() throws Exception {
        MainActivity main = chatTab(club, "{}", R.id.txtTabBuddies);
        click(main.findViewById(R.id.iconRightButton));
        View list = shown(main, BuddiesRosterFragment.class).getView().findViewById(R.id.listMenu);
        click(row(list, "Ben Ortiz").findViewById(R.id.btnAdd));
        // After sending, the row offers Cancel; waiting for it ensures the invitation exists
        // before it is cancelled.
        waitFor(() -> withText(list, "Cancel") != null);
        click(withText(list, "Cancel"));
        // Both conditions must hold in the same check, so the server's array is empty and the row
        // no longer offers Cancel.
        waitFor(() -> club.server.getStore().getAsJsonObject("chat").getAsJsonArray("invitations").size() == 0
                && withText(list, "Cancel") == null);
    }

    @Test
    public void aRosterSearchThatMatchesNobodyListsNoMember() throws Exception {
        MainActivity main = chatTab(club, "{}", R.id.txtTabBuddies);
        click(main.findViewById(R.id.iconRightButton));
        View roster = shown(main, BuddiesRosterFragment.class).getView();
        View list = roster.findViewById(R.id.listMenu);
        // The row is looked up before the search, so the name's later absence comes from the
        // filter and not from a list that had not loaded.
        row(list, "Ben Ortiz");
        ((EditText) roster.findViewById(R.id.edtSearch)).setText("zzzz");
        waitFor(() -> withText(list, "Ben Ortiz") == null); // the search goes after the screen's 1 s pause, which waitFor runs
    }
}

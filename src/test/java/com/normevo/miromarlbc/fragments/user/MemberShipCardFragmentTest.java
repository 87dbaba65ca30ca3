/*
 * Robolectric tests that start from the home screen and drive the membership card and check-in
 * screens with clicks. Each test gets a new ClubServerRule, because JUnit builds a new test
 * instance per method. The tests check what the screens show and, for check-in, what the club
 * server's JSON store recorded.
 */
package com.normevo.miromarlbc.fragments.user;

import static com.normevo.miromarlbc.ClubServerRule.click;
import static com.normevo.miromarlbc.ClubServerRule.waitFor;
import static com.normevo.miromarlbc.activities.ConnectLoginActivityTest.alert;
import static com.normevo.miromarlbc.activities.MainActivityTest.home;
import static com.normevo.miromarlbc.activities.MainActivityTest.openMenuItem;
import static com.normevo.miromarlbc.activities.MainActivityTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.TextView;

import com.normevo.miromarlbc.ClubServerRule;
import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.activities.MainActivity;
import com.normevo.miromarlbc.fragments.ViewImageFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MemberShipCardFragmentTest {
    /**
     * JUnit creates this rule for each test method, so a check-in stored by one test is not there
     * in the other.
     */
    @Rule
    public ClubServerRule club = new ClubServerRule();

    @Test
    public void theCardShowsTheMemberAndTheirCard() throws Exception {
        MainActivity main = home();
        click(main.findViewById(R.id.imgMemberCard));
        shown(main, MemberShipCardFragment.class);

        TextView line2 = main.findViewById(R.id.txtLine2);
        // The member number is filled in after the fragment shows, so the test waits for the text
        // instead of reading it at once.
        waitFor(() -> "Member No. 1001".contentEquals(line2.getText()));
        ListView cards = main.findViewById(R.id.listMemberCards);
        // The adapter is null until the cards load, so the null test must come first or getCount
        // would be called on null; exactly one card is expected from the server's data.
        waitFor(() -> cards.getAdapter() != null && cards.getAdapter().getCount() == 1);

        // Tapping the profile picture must open the image viewer fragment.
        click(main.findViewById(R.id.profilePicture));
        shown(main, ViewImageFragment.class);
    }

    @Test
    public void checkInReachesTheClub() throws Exception {
        MainActivity main = home();
        openMenuItem(main, "Check In");
        shown(main, MemberCheckInFragment.class);

        click(main.findViewById(R.id.txtCheckIn));
        // The whole welcome message is compared, so both the member's name and the club's name
        // from the server data are pinned.
        assertEquals("Welcome Ann Carter, you are checked in at Lakeside Country Club", alert(main));
        // The server's checkIns array must hold exactly one entry, so one tap produces one stored
        // check-in; it is read right after the alert, without waiting.
        assertTrue(club.server.getStore().getAsJsonObject("memberArea").getAsJsonArray("checkIns").size() == 1);
    }
}

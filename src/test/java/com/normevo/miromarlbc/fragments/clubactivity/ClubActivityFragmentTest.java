/*
 * Exercises the club activity screen with dining reservations written straight into the rule
 * server's "diningReservations" store for today's date, in the "MM/dd/yyyy" form the rows display.
 * The first test taps one member's row and checks that the detail list holds that member's booking
 * and not the viewer's booking for the same day. The second test removes a booking after the list
 * has loaded and checks that a search refresh drops it from the member's row.
 */
package com.normevo.miromarlbc.fragments.clubactivity;

import static com.normevo.miromarlbc.ClubServerRule.click;
import static com.normevo.miromarlbc.ClubServerRule.settled;
import static com.normevo.miromarlbc.ClubServerRule.waitFor;
import static com.normevo.miromarlbc.ClubServerRule.withText;
import static com.normevo.miromarlbc.activities.MainActivityTest.home;
import static com.normevo.miromarlbc.activities.MainActivityTest.openMenuItem;
import static com.normevo.miromarlbc.activities.MainActivityTest.shown;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import com.normevo.miromarlbc.ClubServerRule;
import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.activities.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class ClubActivityFragmentTest {
    @Rule
    public ClubServerRule club = new ClubServerRule();

    @Test
    public void clubActivityShowsWhoIsAtTheClubAndOneMembersDay() throws Exception {
        // Formatting with Locale.US keeps the digits and separators the same whatever the
        // machine's default locale, so the text matches the displayed date exactly.
        String today = new SimpleDateFormat("MM/dd/yyyy", Locale.US).format(new Date());
        // Each pair is an id and a location, and the id fills both reservationId and memberId, so
        // 303 and 101 each tie one booking to one member. Gson's JsonParser.parseString accepts
        // the lenient JSON used here, with unquoted keys and single-quoted strings.
        for (String[] booking : new String[][]{{"303", "Grill Room"}, {"101", "Terrace"}}) // Chloe's, and the viewer Ann's
            club.server.getStore().getAsJsonArray("diningReservations").add(JsonParser.parseString("{reservationId: " + booking[0] + ", memberId: "
                    + booking[0] + ", locationName: '" + booking[1] + "', partySize: 2, reservationDate: '" + today + "', startTime: '07:00 PM', guests: []}"));
        MainActivity main = home();
        openMenuItem(main, "Club Activity");
        shown(main, ClubActivityFragment.class);
        View list = main.findViewById(main.getContentFrameId()).findViewById(R.id.listMenu);
        waitFor(() -> withText(list, "Chloe Chen") != null && withText(list, "David Diaz") != null);

        ListView rows = (ListView) list;
        // AdapterView.getPositionForView accepts a descendant of a row, so the text view carrying
        // the name yields that row's position. The null view still fires the list's item-click
        // listener.
        rows.performItemClick(null, rows.getPositionForView(withText(list, "Chloe Chen")), 0);
        View day = shown(main, ClubActivityDetailFragment.class).getView().findViewById(R.id.listReservations);
        waitFor(() -> withText(day, "Grill Room, party of 2, " + today + " 07:00 PM") != null);
        // Member 101's booking is stored for the same day, so its absence shows that the detail
        // list is filtered to the tapped member.
        assertNull(withText(day, "Terrace, party of 2, " + today + " 07:00 PM"));
    }

    @Test
    public void aReservationTheMemberNoLongerHasIsGoneFromTheirRowOnSearch() throws Exception {
        String today = new SimpleDateFormat("MM/dd/yyyy", Locale.US).format(new Date());
        JsonArray reservations = club.server.getStore().getAsJsonArray("diningReservations");
        reservations.add(JsonParser.parseString("{reservationId: 303, memberId: 303, locationName: 'Grill Room', partySize: 2, reservationDate: '"
                + today + "', startTime: '07:00 PM', guests: []}"));
        MainActivity main = home();
        openMenuItem(main, "Club Activity");
        View list = shown(main, ClubActivityFragment.class).getView().findViewById(R.id.listMenu);
        // Under a member's name, each booking row is prefixed with "- ". The test waits for it to
        // be drawn so that the removal below happens on a loaded list.
        waitFor(() -> withText(list, "- Grill Room, party of 2, " + today + " 07:00 PM") != null);

        // The booking was appended after whatever the store already held, so it is the last
        // element and this removes exactly it.
        reservations.remove(reservations.size() - 1); // Chloe cancelled it
        click(main.findViewById(R.id.txtSearch));
        // The member's row was already showing before the search, so that check alone would pass
        // on the old rows. Waiting for settled() and for no pending layout makes the assertion
        // below run against the refreshed list.
        waitFor(() -> settled() && !list.isLayoutRequested() && withText(list, "Chloe Chen") != null);
        assertNull(withText(list, "- Grill Room, party of 2, " + today + " 07:00 PM"));
    }
}

/*
 * Drives the club calendar screen under Robolectric against the rule's club server. It opens the
 * menu item, waits for a known item in the event list, then opens the search bar, types "pool" and
 * submits.
 */
package com.normevo.miromarlbc.fragments.calendar;

import static com.normevo.miromarlbc.ClubServerRule.click;
import static com.normevo.miromarlbc.ClubServerRule.waitFor;
import static com.normevo.miromarlbc.ClubServerRule.withText;
import static com.normevo.miromarlbc.activities.MainActivityTest.home;
import static com.normevo.miromarlbc.activities.MainActivityTest.openMenuItem;
import static com.normevo.miromarlbc.activities.MainActivityTest.shown;

import android.view.View;
import android.widget.EditText;

import com.normevo.miromarlbc.ClubServerRule;
import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.activities.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CalendarFragmentTest {
    @Rule
    public ClubServerRule club = new ClubServerRule();

    @Test
    public void theMonthsItemsShowAndASearchNarrowsThem() throws Exception {
        MainActivity main = home();
        openMenuItem(main, "Club Calendar");
        shown(main, CalendarFragment.class);
        View list = main.findViewById(R.id.listRecyclerEvents);
        // The item must be showing before the search, so that its later absence can only come from
        // the search.
        waitFor(() -> withText(list, "New Pro Shop Hours") != null);

        click(main.findViewById(R.id.imgSearch));
        ((EditText) main.findViewById(R.id.edtSearch)).setText("pool");
        click(main.findViewById(R.id.btnSearch));
        // The title "New Pro Shop Hours" does not contain "pool", so this wait holds only once the
        // list has been redrawn with narrowed results. A search that changed nothing would leave
        // the item in place.
        waitFor(() -> withText(list, "New Pro Shop Hours") == null);
    }
}

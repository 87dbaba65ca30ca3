package com.normevo.miromarlbc.fragments.clubactivity;

import static com.normevo.miromarlbc.ClubServerRule.click;
import static com.normevo.miromarlbc.ClubServerRule.waitFor;
import static com.normevo.miromarlbc.ClubServerRule.withText;
import static com.normevo.miromarlbc.activities.MainActivityTest.home;
import static com.normevo.miromarlbc.activities.MainActivityTest.openMenuItem;
import static com.normevo.miromarlbc.activities.MainActivityTest.shown;

import android.view.View;
import android.widget.ListView;

import com.normevo.miromarlbc.ClubServerRule;
import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.activities.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ClubActivityFragmentTest {
    @Rule
    public ClubServerRule club = new ClubServerRule();

    @Test
    public void clubActivityShowsWhoIsAtTheClubAndOneMembersDay() throws Exception {
        MainActivity main = home();
        openMenuItem(main, "Club Activity");
        shown(main, ClubActivityFragment.class);
        View list = main.findViewById(main.getContentFrameId()).findViewById(R.id.listMenu);
        waitFor(() -> withText(list, "Chloe Chen") != null && withText(list, "David Diaz") != null);

        ListView rows = (ListView) list;
        rows.performItemClick(null, rows.getPositionForView(withText(list, "Chloe Chen")), 0);
        shown(main, ClubActivityDetailFragment.class);
    }
}

/*
 * Test that opens the member directory, waits until it lists more than one member, then filters by
 * a surname. It checks that the single row left opens that member's profile.
 */
package com.normevo.miromarlbc.fragments.user;

import static com.normevo.miromarlbc.ClubServerRule.waitFor;
import static com.normevo.miromarlbc.ClubServerRule.withText;
import static com.normevo.miromarlbc.activities.MainActivityTest.home;
import static com.normevo.miromarlbc.activities.MainActivityTest.openMenuItem;
import static com.normevo.miromarlbc.activities.MainActivityTest.shown;

import android.widget.EditText;
import android.widget.ListView;

import com.normevo.miromarlbc.ClubServerRule;
import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.activities.MainActivity;
import com.normevo.miromarlbc.fragments.user.profile.ProfileAbstractFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MembersRoastersFragmentTest {
    @Rule
    public ClubServerRule club = new ClubServerRule();

    @Test
    public void aMemberFoundByNameOpensTheirProfile() throws Exception {
        MainActivity main = home();
        openMenuItem(main, "Member Directory");
        shown(main, MembersRoastersFragment.class);
        ListView members = main.findViewById(R.id.listMenu);
        // Waiting for more than one row first means the later drop to exactly one row shows the
        // search filtered the list, not that the list had only partly loaded.
        waitFor(() -> members.getAdapter() != null && members.getAdapter().getCount() > 1);

        ((EditText) main.findViewById(R.id.edtSearch)).setText("Baker");
        waitFor(() -> members.getAdapter().getCount() == 1);
        // performItemClick with a null view and id 0 clicks position 0, which after filtering is
        // the only match.
        members.performItemClick(null, 0, 0);
        shown(main, ProfileAbstractFragment.class);
        // The profile is checked by finding the name anywhere under the content frame rather than
        // by a specific view id.
        waitFor(() -> withText(main.findViewById(main.getContentFrameId()), "Brian Baker") != null);
    }
}

/*
 * Test for the statements screen. The default tab must show a statement line with its amount, and
 * the recent tab must show a charge with its amount. Both tabs are searched by text under
 * frame_child_content, the container that holds whichever tab is current.
 */
package com.normevo.miromarlbc.fragments.user;

import static com.normevo.miromarlbc.ClubServerRule.click;
import static com.normevo.miromarlbc.ClubServerRule.waitFor;
import static com.normevo.miromarlbc.ClubServerRule.withText;
import static com.normevo.miromarlbc.activities.MainActivityTest.home;
import static com.normevo.miromarlbc.activities.MainActivityTest.openMenuItem;
import static com.normevo.miromarlbc.activities.MainActivityTest.shown;

import static org.junit.Assert.assertNotNull;

import com.normevo.miromarlbc.ClubServerRule;
import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.activities.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyAccountsFragmentTest {
    @Rule
    public ClubServerRule club = new ClubServerRule();

    @Test
    public void myAccountShowsTheMonthsStatementAndRecentCharges() throws Exception {
        MainActivity main = home();
        openMenuItem(main, "Statements");
        shown(main, MyAccountsFragment.class);
        // The test waits until the statement line appears; the amount is then checked once,
        // without waiting.
        waitFor(() -> withText(main.findViewById(R.id.frame_child_content), "Monthly Dues") != null);
        assertNotNull(withText(main.findViewById(R.id.frame_child_content), "$350.00"));

        // Switching to the recent tab changes what frame_child_content holds, so the same
        // container is searched again for the charge row and its amount.
        click(main.findViewById(R.id.txtRecentTab));
        waitFor(() -> withText(main.findViewById(R.id.frame_child_content), "Grill Room - Check 1045") != null);
        assertNotNull(withText(main.findViewById(R.id.frame_child_content), "$86.40"));
    }
}

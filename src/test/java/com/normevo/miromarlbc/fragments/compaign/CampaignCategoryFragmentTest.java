/*
 * Covers the campaign settings screen reached from Settings. It turns off one category switch and
 * then the all-campaigns switch, each of which is stored as 0 under member 101 in the server's
 * "campaignChoices" object, keyed by category. It also adds an email for a member whose stored
 * record has none. The static helpers navigate to the screen, find a category's switch from its
 * header's position, and fill the email prompt's text field.
 */
package com.normevo.miromarlbc.fragments.compaign;

import static com.normevo.miromarlbc.ClubServerRule.click;
import static com.normevo.miromarlbc.ClubServerRule.tap;
import static com.normevo.miromarlbc.ClubServerRule.waitFor;
import static com.normevo.miromarlbc.ClubServerRule.withText;
import static com.normevo.miromarlbc.activities.MainActivityTest.home;
import static com.normevo.miromarlbc.activities.MainActivityTest.openMenuItem;
import static com.normevo.miromarlbc.activities.MainActivityTest.shown;
import static com.normevo.miromarlbc.fragments.statements.PayStatementFragmentTest.answer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import androidx.appcompat.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.normevo.miromarlbc.ClubServerRule;
import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.activities.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CampaignCategoryFragmentTest {
    @Rule
    public ClubServerRule club = new ClubServerRule();

    /**
     * Shared entry point: it opens Settings, taps the Campaigns entry and waits for the category
     * screen, then returns the activity for the other helpers.
     */
    static MainActivity campaigns() throws InterruptedException {
        MainActivity main = home();
        openMenuItem(main, "Settings");
        tap(main, "Campaigns");
        shown(main, CampaignCategoryFragment.class);
        return main;
    }

    /** The switch listed under the category's header. */
    static View switchOf(MainActivity main, String category) throws InterruptedException {
        // The layout pairs rows, so the header carrying the category's text is followed directly
        // by the row holding its switch. The loop has no upper bound; the wait just before it
        // ensures some child contains the text, and the header must not be the last child.
        ViewGroup rows = main.findViewById(main.getContentFrameId()).findViewById(R.id.rootView);
        waitFor(() -> withText(rows, category) != null);
        for (int i = 0; ; i++)
            if (withText(rows.getChildAt(i), category) != null)
                return rows.getChildAt(i + 1).findViewById(R.id.switchGeneralSettings);
    }

    @Test
    public void aMemberOptsOutOfACategoryAndOfAllCampaigns() throws Exception {
        MainActivity main = campaigns();

        click(switchOf(main, "Golf News"));
        assertEquals("Your campaign preferences have been saved", answer(main));
        // The first switch is recorded as 0 under key "1". The all-campaigns switch below is
        // recorded under key "0".
        assertEquals(0, club.server.getStore().getAsJsonObject("campaignChoices").getAsJsonObject("101").get("1").getAsInt());

        click(switchOf(main, "All Club Campaigns"));
        assertEquals("Your campaign preferences have been saved", answer(main));
        assertEquals(0, club.server.getStore().getAsJsonObject("campaignChoices").getAsJsonObject("101").get("0").getAsInt());
        // Once all campaigns are off, the switch of a category not touched in this test is
        // disabled as well.
        assertFalse(switchOf(main, "Dining Offers").isEnabled());
    }

    @Test
    public void aMemberWithoutEmailAddsOneAndABadOneIsRefused() throws Exception {
        // With primaryEmail removed from the stored member before the screen opens, the screen
        // offers the add-email entry that is tapped next.
        club.server.find("members", "memberId", "101").remove("primaryEmail");
        MainActivity main = campaigns();
        tap(main, "Add your email address to receive the club's campaigns");

        // An address with nothing after "@" gets the refusal answer. The next call waits for a
        // showing prompt again before typing the valid address.
        enterEmail("ann.carter@");
        assertEquals("Invalid email address", answer(main));
        enterEmail("ann@carter.example");

        assertEquals("Changes Submitted for Approval Successfully!", answer(main));
        assertEquals("ann@carter.example", club.server.find("members", "memberId", "101").get("primaryEmail").getAsString());
    }

    /** Types into the email prompt once it shows, and saves. */
    static void enterEmail(String email) throws InterruptedException {
        // Both conditions are needed, so a dialog that has already been dismissed, or one that is
        // not an AlertDialog, is never typed into.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) field(prompt.getWindow().getDecorView())).setText(email);
        click(prompt.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /**
     * Returns the first EditText met in a depth-first walk of the tree, or null when there is
     * none. A view that is neither an EditText nor a ViewGroup skips the loop and gives null.
     */
    static View field(View view) {
        if (view instanceof EditText) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
            if (field(((ViewGroup) view).getChildAt(i)) != null) return field(((ViewGroup) view).getChildAt(i));
        return null;
    }
}

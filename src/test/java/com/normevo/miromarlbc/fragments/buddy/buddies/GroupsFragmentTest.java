/*
 * Creates, renames, deletes and searches buddy groups on the Groups tab, reusing
 * BuddiesFragmentTest's helpers and the BUDDIES and BEN_AND_HIS_GROUP chat seeds. pick selects a
 * member row on the create-group screen. Each test then checks the alert, the groups array in the
 * store, or which rows the list shows after a search.
 */
package com.normevo.miromarlbc.fragments.buddy.buddies;

import static com.normevo.miromarlbc.fragments.buddy.chat.ChatFragmentTest.BUDDIES;
import static com.normevo.miromarlbc.fragments.buddy.recentchats.RecentChatsFragmentTest.BEN_AND_HIS_GROUP;
import static com.normevo.miromarlbc.ClubServerRule.click;
import static com.normevo.miromarlbc.ClubServerRule.waitFor;
import static com.normevo.miromarlbc.ClubServerRule.withText;
import static com.normevo.miromarlbc.activities.ConnectLoginActivityTest.alert;
import static com.normevo.miromarlbc.activities.ConnectLoginActivityTest.press;
import static com.normevo.miromarlbc.activities.MainActivityTest.shown;
import static com.normevo.miromarlbc.fragments.buddy.buddies.BuddiesFragmentTest.chatTab;
import static com.normevo.miromarlbc.fragments.buddy.buddies.BuddiesFragmentTest.longPress;
import static com.normevo.miromarlbc.fragments.buddy.buddies.BuddiesFragmentTest.row;
import static com.normevo.miromarlbc.fragments.buddy.buddies.BuddiesFragmentTest.tapOption;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.google.gson.JsonArray;
import com.normevo.miromarlbc.ClubServerRule;
import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.activities.MainActivity;
import com.normevo.miromarlbc.dialogs.GenericConfirmationDialogWithText;
import com.normevo.miromarlbc.fragments.buddy.buddygroup.creategroup.CreateBuddyGroupFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GroupsFragmentTest {
    @Rule
    public ClubServerRule club = new ClubServerRule();

    /** Taps the member's row on the group screen and waits until the picked strip shows the member's first name. */
    public static void pick(View create, String name) throws InterruptedException {
        // linContent, inside the member's row, is the part that takes the tap.
        click(row(create.findViewById(R.id.recyclerMembers), name).findViewById(R.id.linContent));
        // The strip shows only the first name, for example "Ben Ortiz" splits to "Ben".
        waitFor(() -> withText(create.findViewById(R.id.scrollHorizontal), name.split(" ")[0]) != null);
    }

    @Test
    public void aGroupIsCreatedWithABuddyRenamedAndDeleted() throws Exception {
        MainActivity main = chatTab(club, BUDDIES, R.id.txtTabGroups);
        // This array is read again after the create, rename and delete steps.
        JsonArray groups = club.server.getStore().getAsJsonObject("chat").getAsJsonArray("groups");
        // On the Groups tab iconRightButton opens the create screen. On that screen the same
        // button, clicked below, saves the group.
        click(main.findViewById(R.id.iconRightButton));
        View create = shown(main, CreateBuddyGroupFragment.class).getView();
        pick(create, "Ben Ortiz");
        ((EditText) create.findViewById(R.id.edtGroupName)).setText("Weekend Four");
        click(main.findViewById(R.id.iconRightButton));
        assertEquals("Group created successfully", alert(main));
        assertEquals("Weekend Four", groups.get(0).getAsJsonObject().get("groupName").getAsString());
        // recipientId 102 is Ben Ortiz's member id. The message on failure is the groups JSON.
        assertTrue(groups.toString(), groups.toString().contains("\"recipientId\":102"));
        press(main, "Ok");

        View screen = main.findViewById(main.getContentFrameId());
        longPress(row(screen.findViewById(R.id.listRecentChat), "Weekend Four"));
        tapOption(screen, "Edit name");
        // The rename dialog is found by the tag equal to its class's simple name.
        String tag = GenericConfirmationDialogWithText.class.getSimpleName();
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag(tag) != null);
        View dialog = ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag(tag)).getDialog().getWindow().getDecorView();
        ((EditText) dialog.findViewById(R.id.edtText)).setText("Sunday Four");
        click(dialog.findViewById(R.id.btnOkay));
        waitFor(() -> groups.get(0).getAsJsonObject().get("groupName").getAsString().equals("Sunday Four"));

        longPress(row(screen.findViewById(R.id.listRecentChat), "Sunday Four"));
        // The second long press shows a delete option, txtDeleteGroup, which is clicked directly,
        // and the confirmation button reads "YES".
        waitFor(() -> screen.findViewById(R.id.txtDeleteGroup).isShown());
        click(screen.findViewById(R.id.txtDeleteGroup));
        press(main, "YES");
        waitFor(() -> groups.size() == 0);
    }

    /**
     * row() only waits for Ben to be listed and nobody is picked, so saving is refused and no
     * group is stored.
     */
    @Test
    public void aGroupWithNobodyPickedIsRefused() throws Exception {
        MainActivity main = chatTab(club, BUDDIES, R.id.txtTabGroups);
        click(main.findViewById(R.id.iconRightButton));
        View create = shown(main, CreateBuddyGroupFragment.class).getView();
        row(create.findViewById(R.id.recyclerMembers), "Ben Ortiz");
        ((EditText) create.findViewById(R.id.edtGroupName)).setText("Weekend Four");
        click(main.findViewById(R.id.iconRightButton));
        assertEquals("Please add participants", alert(main));
        assertEquals(0, club.server.getStore().getAsJsonObject("chat").getAsJsonArray("groups").size());
    }

    /**
     * A search for "Sunday" hides Weekend Four, and a search for "Weekend", typed with the capital
     * the list shows, lists it again.
     */
    @Test
    public void aGroupSearchedWithItsCapitalAsShownIsListed() throws Exception {
        MainActivity main = chatTab(club, BEN_AND_HIS_GROUP, R.id.txtTabGroups);
        View screen = main.findViewById(main.getContentFrameId());
        View list = screen.findViewById(R.id.listRecentChat);
        EditText search = screen.findViewById(R.id.edtSearch);
        row(list, "Weekend Four");
        search.setText("Sunday");
        waitFor(() -> withText(list, "Weekend Four") == null);
        search.setText("Weekend");
        row(list, "Weekend Four");
    }
}

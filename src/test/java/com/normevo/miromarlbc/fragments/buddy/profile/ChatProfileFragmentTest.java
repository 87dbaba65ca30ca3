/*
 * Robolectric tests for the chat profile screen, opened from the top bar's right icon in a chat.
 * chat builds a store where 101 and 102 are buddies and both belong to group 910, which can
 * optionally have a picture. The profile helpers seed that store, open the chosen tab, tap a row,
 * wait for the chat, then open the profile. The tests cover the creator removing and re-adding a
 * participant, a shared group's picture, and turning a buddy tag on and off; every change is
 * checked in the store. recipients and tags read the store back as JSON text for these checks.
 */
package com.normevo.miromarlbc.fragments.buddy.profile;

import static com.normevo.miromarlbc.ClubServerRule.click;
import static com.normevo.miromarlbc.ClubServerRule.tap;
import static com.normevo.miromarlbc.ClubServerRule.waitFor;
import static com.normevo.miromarlbc.ClubServerRule.withText;
import static com.normevo.miromarlbc.activities.ConnectLoginActivityTest.alert;
import static com.normevo.miromarlbc.activities.ConnectLoginActivityTest.press;
import static com.normevo.miromarlbc.activities.MainActivityTest.shown;
import static com.normevo.miromarlbc.fragments.buddy.buddies.BuddiesFragmentTest.chatTab;
import static com.normevo.miromarlbc.fragments.buddy.buddies.BuddiesFragmentTest.row;
import static com.normevo.miromarlbc.fragments.buddy.buddies.GroupsFragmentTest.pick;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.normevo.miromarlbc.ClubServerRule;
import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.activities.MainActivity;
import com.normevo.miromarlbc.fragments.buddy.buddygroup.creategroup.CreateBuddyGroupFragment;
import com.normevo.miromarlbc.fragments.buddy.chat.ChatFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

@RunWith(RobolectricTestRunner.class)
public class ChatProfileFragmentTest {
    @Rule
    public ClubServerRule club = new ClubServerRule();

    private String recipients() {
        // Index 0 is group 910, the only group the seed creates.
        return club.server.getStore().getAsJsonObject("chat").getAsJsonArray("groups").get(0).getAsJsonObject().getAsJsonArray("recipients").toString();
    }

    /** Ann and Ben are buddies, both in the group Weekend Four (which has the picture if one is given). */
    private static String chat(String groupPicture) {
        return "{\"buddies\":[{\"buddyId\":900,\"memberA\":101,\"memberB\":102,\"blockedBy\":[],\"mutedBy\":[]}],"
                + "\"groups\":[{\"groupId\":910,\"groupName\":\"Weekend Four\",\"createdBy\":101,\"createdDate\":\"2026-04-01T08:00:00.000Z\",\"status\":1,"
                + (groupPicture == null ? "" : "\"groupPicture\":\"" + groupPicture + "\",")
                + "\"recipients\":[{\"groupRecipientId\":911,\"recipientId\":101,\"recipientName\":\"Ann Carter\"},"
                + "{\"groupRecipientId\":912,\"recipientId\":102,\"recipientName\":\"Ben Ortiz\"}],\"mutedBy\":[]}]}";
    }

    /** Ann opens the chat of the tab's row and its profile. */
    private MainActivity profile(int tab, String row) throws Exception {
        return profile(tab, row, null);
    }

    private MainActivity profile(int tab, String row, String groupPicture) throws Exception {
        MainActivity main = chatTab(club, chat(groupPicture), tab);
        tap(main, row);
        shown(main, ChatFragment.class);
        // In a chat, the top bar's right icon opens the profile; later the same id confirms the
        // participant pick on the group screen.
        click(main.findViewById(R.id.iconRightButton));
        return main;
    }

    @Test
    public void groupInfoListsTheParticipantsAndItsCreatorRemovesABuddyAndAddsHimAgain() throws Exception {
        MainActivity main = profile(R.id.txtTabGroups, "Weekend Four");
        View info = shown(main, ChatProfileFragment.class).getView();

        // btnAdmin in the participant's row starts the removal, and YES confirms it.
        click(row(info.findViewById(R.id.recyclerGroupMembers), "Ben Ortiz").findViewById(R.id.btnAdmin));
        press(main, "YES");
        // Waits until the participant is gone both at the club and from the on-screen member list.
        waitFor(() -> !recipients().contains("Ben Ortiz") && withText(info.findViewById(R.id.recyclerGroupMembers), "Ben Ortiz") == null);

        click(info.findViewById(R.id.btnOne)); // "Add participants"
        pick(shown(main, CreateBuddyGroupFragment.class).getView(), "Ben Ortiz");
        click(main.findViewById(R.id.iconRightButton));
        assertEquals("Participants added successfully", alert(main));
        // The re-added participant is checked by id, since the first removal check only looked for
        // the name.
        waitFor(() -> recipients().contains("\"recipientId\":102"));
    }

    @Test
    public void aSharedGroupShowsItsPicture() throws Exception {
        // Places the picture under chat/groups in the app's files directory, with the same name
        // that is passed as groupPicture.
        File picture = new File(RuntimeEnvironment.getApplication().getFilesDir(), "chat/groups/weekend.png");
        picture.getParentFile().mkdirs();
        Files.copy(Paths.get("stubs/server/clubhouse.png"), picture.toPath());
        MainActivity main = profile(R.id.txtTabBuddies, "Ben Ortiz", "weekend.png");

        ImageView image = row(shown(main, ChatProfileFragment.class).getView().findViewById(R.id.recyclerSharedGroups), "Weekend Four").findViewById(R.id.imgGroup);
        // Passes only once the row shows a drawable that was not created from the ic_group
        // default.
        waitFor(() -> image.getDrawable() != null && shadowOf(image.getDrawable()).getCreatedFromResId() != R.drawable.ic_group);
    }

    @Test
    public void bensProfileOpensFromHisChatWithTheGroupWeShareAndATagIsAddedAndTakenOff() throws Exception {
        MainActivity main = profile(R.id.txtTabBuddies, "Ben Ortiz");
        View profile = shown(main, ChatProfileFragment.class).getView();
        waitFor(() -> "Ben Ortiz".equals(((TextView) profile.findViewById(R.id.txtName)).getText().toString()));
        waitFor(() -> withText(profile.findViewById(R.id.recyclerSharedGroups), "Weekend Four") != null);

        // Tapping the tag's txtInfo turns it on, which stores a record for buddy 900 with tagId 1
        // marked active.
        click(row(profile.findViewById(R.id.recyclerGridTags), "Golf partner").findViewById(R.id.txtInfo));
        waitFor(() -> tags().contains("\"buddyId\":900,\"tagId\":1,\"active\":true"));
        click(row(profile.findViewById(R.id.recyclerGridTags), "Golf partner").findViewById(R.id.txtInfo));
        // A second tap removes the record itself, leaving the tag array empty instead of marking
        // it inactive.
        waitFor(() -> tags().equals("[]"));
    }

    private String tags() {
        return club.server.getStore().getAsJsonObject("chat").getAsJsonArray("tags").toString();
    }
}

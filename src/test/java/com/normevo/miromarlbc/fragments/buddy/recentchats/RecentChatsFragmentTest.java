/*
 * Robolectric tests for the recent chats tab, seeded with a buddy chat with 102 and a group that
 * 102 created and 101 belongs to. The first test searches the list, then mutes and deletes the
 * buddy chat and leaves the group, checking each result in the club store. The second checks that
 * long-pressing the same row toggles its options panel. Each option is chosen by long-pressing a
 * row and then tapping the option by its label on the screen.
 */
package com.normevo.miromarlbc.fragments.buddy.recentchats;

import static com.normevo.miromarlbc.ClubServerRule.waitFor;
import static com.normevo.miromarlbc.ClubServerRule.withText;
import static com.normevo.miromarlbc.activities.ConnectLoginActivityTest.press;
import static com.normevo.miromarlbc.fragments.buddy.buddies.BuddiesFragmentTest.chatTab;
import static com.normevo.miromarlbc.fragments.buddy.buddies.BuddiesFragmentTest.longPress;
import static com.normevo.miromarlbc.fragments.buddy.buddies.BuddiesFragmentTest.row;
import static com.normevo.miromarlbc.fragments.buddy.buddies.BuddiesFragmentTest.tapOption;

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
public class RecentChatsFragmentTest {
    @Rule
    public ClubServerRule club = new ClubServerRule();

    /** Ann (101) and Ben (102) are buddies with one message between them; Ann is in Ben's group "Weekend Four". */
    public static final String BEN_AND_HIS_GROUP = "{\"buddies\":[{\"buddyId\":900,\"memberA\":101,\"memberB\":102,\"blockedBy\":[],\"mutedBy\":[]}],"
            + "\"messages\":[{\"messageId\":950,\"senderId\":102,\"recipientId\":101,\"isGroupMsg\":false,\"message\":\"Tee at 9?\",\"messageType\":1,"
            + "\"status\":1,\"sentDate\":\"2026-04-01T09:00:00.000Z\",\"deletedFor\":[],\"readBy\":[]}],"
            + "\"groups\":[{\"groupId\":910,\"groupName\":\"Weekend Four\",\"createdBy\":102,\"createdDate\":\"2026-04-01T08:00:00.000Z\",\"status\":1,"
            + "\"recipients\":[{\"groupRecipientId\":911,\"recipientId\":102,\"recipientName\":\"Ben Ortiz\"},"
            + "{\"groupRecipientId\":912,\"recipientId\":101,\"recipientName\":\"Ann Carter\"}],\"mutedBy\":[]}]}";

    private JsonObject chat() {
        return club.server.getStore().getAsJsonObject("chat");
    }

    @Test
    public void recentChatsAreSearchedMutedLeftAndDeleted() throws Exception {
        MainActivity main = chatTab(club, BEN_AND_HIS_GROUP, R.id.txtTabRecentChats);
        View screen = main.findViewById(main.getContentFrameId());
        View list = screen.findViewById(R.id.listRecentChat);
        // Used here to make sure the group row is listed before the search starts.
        row(list, "Weekend Four");

        ((EditText) screen.findViewById(R.id.edtSearch)).setText("BEN");
        // "BEN" in capitals still matches the buddy row, so the search ignores case; it also hides
        // the group row.
        waitFor(() -> withText(list, "Weekend Four") == null && withText(list, "Ben Ortiz") != null);
        ((EditText) screen.findViewById(R.id.edtSearch)).setText("");
        row(list, "Weekend Four"); // the whole list is back
        longPress(row(list, "Ben Ortiz"));
        tapOption(screen, "Mute");
        // Muting adds 101 to the buddy record's mutedBy list.
        waitFor(() -> chat().getAsJsonArray("buddies").toString().contains("\"mutedBy\":[101]"));

        longPress(row(list, "Ben Ortiz"));
        tapOption(screen, "Delete Chat");
        press(main, "YES");
        // Deleting the chat marks the message deletedFor 101 instead of removing it, and the row
        // leaves the list.
        waitFor(() -> chat().getAsJsonArray("messages").toString().contains("\"deletedFor\":[101]") && withText(list, "Ben Ortiz") == null);

        longPress(row(list, "Weekend Four"));
        tapOption(screen, "Leave");
        // Leaving removes 101 from the group's recipients.
        waitFor(() -> !chat().getAsJsonArray("groups").toString().contains("\"recipientId\":101"));
    }

    @Test
    public void aChatLongPressedAThirdTimeShowsItsOptionsAgain() throws Exception {
        MainActivity main = chatTab(club, BEN_AND_HIS_GROUP, R.id.txtTabRecentChats);
        View screen = main.findViewById(main.getContentFrameId());
        View list = screen.findViewById(R.id.listRecentChat);
        // viewGeneric is the panel that holds the options shown after a long press.
        View panel = screen.findViewById(R.id.viewGeneric);
        longPress(row(list, "Ben Ortiz"));
        waitFor(() -> withText(panel, "Mute") != null);
        longPress(row(list, "Ben Ortiz"));
        // A second long press on the same row hides the panel; the third shows it again, and its
        // Mute option must still work.
        waitFor(() -> withText(panel, "Mute") == null);
        longPress(row(list, "Ben Ortiz"));
        tapOption(screen, "Mute");
        waitFor(() -> chat().getAsJsonArray("buddies").toString().contains("\"mutedBy\":[101]"));
    }
}

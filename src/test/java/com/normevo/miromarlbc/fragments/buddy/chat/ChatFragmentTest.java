package com.normevo.miromarlbc.fragments.buddy.chat;

import static com.normevo.miromarlbc.ClubServerRule.click;
import static com.normevo.miromarlbc.ClubServerRule.tap;
import static com.normevo.miromarlbc.ClubServerRule.waitFor;
import static com.normevo.miromarlbc.ClubServerRule.withText;
import static com.normevo.miromarlbc.activities.MainActivityTest.home;
import static com.normevo.miromarlbc.activities.MainActivityTest.openMenuItem;
import static com.normevo.miromarlbc.activities.MainActivityTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.normevo.miromarlbc.ClubServerRule;
import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.activities.MainActivity;
import com.normevo.miromarlbc.dao.sqlitedb.MessageDatabase;
import com.normevo.miromarlbc.fragments.buddy.abstractchat.ChatAbstractFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class ChatFragmentTest {
    @Rule
    public ClubServerRule club = new ClubServerRule();

    @Test
    public void aTextToABuddyReachesTheClubEncryptedAndIsKeptOnTheDevice() throws Exception {
        club.server.getStore().add("chat", JsonParser.parseString("{\"buddies\":[{\"buddyId\":900,"
                + "\"memberA\":101,\"memberB\":102,\"blockedBy\":[],\"mutedBy\":[]}]}"));
        MainActivity main = home();
        openMenuItem(main, "Buddies");
        shown(main, ChatAbstractFragment.class);
        click(main.findViewById(R.id.txtTabBuddies));
        tap(main, "Ben Ortiz");
        shown(main, ChatFragment.class);

        ((EditText) main.findViewById(R.id.edtChatBox)).setText("Hello Ben");
        click(main.findViewById(R.id.btnSendChat));

        waitFor(() -> withText(main.findViewById(R.id.recyclerMessages), "Hello Ben") != null);
        JsonArray sent = club.server.getStore().getAsJsonObject("chat").getAsJsonArray("messages");
        assertEquals(1, sent.size());
        JsonObject message = sent.get(0).getAsJsonObject();
        assertEquals(102, message.get("recipientId").getAsInt());
        assertNotEquals("Hello Ben", message.get("message").getAsString());
        AtomicInteger kept = new AtomicInteger();
        waitFor(() -> {
            Thread read = new Thread(() -> kept.set(MessageDatabase.getDatabase(main).messagesDao().findAllMessages().size()));
            read.start();
            try {
                read.join();
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            return kept.get() == 1;
        });
    }
}

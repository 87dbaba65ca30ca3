/*
 * Robolectric tests for the one-to-one buddy chat screen, run against the ClubServerRule server.
 * Each test seeds the server's JSON store, opens the buddy's chat and acts through its views:
 * typing, sending, long-press popups and the attachment picker. Results are then checked in three
 * places: the store, the device's Room message table (read through cached), and frames heard by a
 * second socket client that ben signs in as member 102. Fixtures encrypted with
 * EncryptionDecription._encrypt and KEY make the screen show decrypted text. Because the screen
 * updates before the store does, checks poll with waitFor instead of asserting at once.
 */
package com.normevo.miromarlbc.fragments.buddy.chat;

import static com.normevo.miromarlbc.ClubServerRule.click;
import static com.normevo.miromarlbc.ClubServerRule.tap;
import static com.normevo.miromarlbc.ClubServerRule.waitFor;
import static com.normevo.miromarlbc.ClubServerRule.withText;
import static com.normevo.miromarlbc.activities.MainActivityTest.home;
import static com.normevo.miromarlbc.activities.MainActivityTest.openMenuItem;
import static com.normevo.miromarlbc.activities.MainActivityTest.shown;
import static com.normevo.miromarlbc.fragments.buddy.buddies.BuddiesFragmentTest.chatTab;
import static com.normevo.miromarlbc.fragments.buddy.buddies.BuddiesFragmentTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertArrayEquals;
import static org.robolectric.Shadows.shadowOf;
import static com.normevo.miromarlbc.activities.ConnectLoginActivityTest.alert;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.normevo.miromarlbc.ClubServerRule;
import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.activities.MainActivity;
import com.normevo.miromarlbc.dao.sqlitedb.MessageDatabase;
import com.normevo.miromarlbc.dialogs.ChatFileDialog;
import com.normevo.miromarlbc.model.chat.MessageResponse;
import com.normevo.miromarlbc.fragments.PdfPageFragment;
import com.normevo.miromarlbc.fragments.buddy.preview.VideoViewFragment;
import com.normevo.miromarlbc.utils.Utilities;
import com.normevo.miromarlbc.fragments.teetime.multireservationteetime.TeeTimeReservationFragment;
import com.normevo.miromarlbc.fragments.buddy.abstractchat.ChatAbstractFragment;
import com.normevo.miromarlbc.utils.EncryptionDecription;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.WebSocket;

@RunWith(RobolectricTestRunner.class)
public class ChatFragmentTest {
    /**
     * JUnit creates this field for each test instance, so every test gets its own rule and starts
     * from the store it seeds itself.
     */
    @Rule
    public ClubServerRule club = new ClubServerRule();

    @Test
    public void aTextToABuddyReachesTheClubEncryptedAndIsKeptOnTheDevice() throws Exception {
        // Seeds the store directly instead of going through chatTab: 101 and 102 are buddies, and
        // neither has blocked or muted the other.
        club.server.getStore().add("chat", JsonParser.parseString("{\"buddies\":[{\"buddyId\":900,"
                + "\"memberA\":101,\"memberB\":102,\"blockedBy\":[],\"mutedBy\":[]}]}"));
        // The steps run in order: open the Buddies menu, wait for the tabbed chat screen, switch
        // to the buddies tab, then tap the buddy's row to open the chat.
        MainActivity main = home();
        openMenuItem(main, "Buddies");
        shown(main, ChatAbstractFragment.class);
        click(main.findViewById(R.id.txtTabBuddies));
        tap(main, "Ben Ortiz");
        shown(main, ChatFragment.class);

        ((EditText) main.findViewById(R.id.edtChatBox)).setText("Hello Ben");
        click(main.findViewById(R.id.btnSendChat));

        waitFor(() -> withText(main.findViewById(R.id.recyclerMessages), "Hello Ben") != null);
        // sent keeps the store's array object itself, so the waitFor below only sees later
        // additions while the store appends to that same object.
        JsonArray sent = club.server.getStore().getAsJsonObject("chat").getAsJsonArray("messages");
        waitFor(() -> sent.size() == 1); // the chat shows the message as it goes, before the club has it
        JsonObject message = sent.get(0).getAsJsonObject();
        assertEquals(102, message.get("recipientId").getAsInt());
        // Checks only that the stored text differs from what was typed, so a plain-text send
        // fails; the cipher itself is not checked.
        assertNotEquals("Hello Ben", message.get("message").getAsString());
        // Exactly one row must reach the device table, so a send that was cached twice also fails.
        waitFor(() -> cached(main).size() == 1);
    }

    /** The messages kept on the device (read off the main thread, as Room wants). */
    private static List<MessageResponse> cached(Context context) {
        List<MessageResponse> kept = new ArrayList<>();
        Thread read = new Thread(() -> kept.addAll(MessageDatabase.getDatabase(context).messagesDao().findAllMessages()));
        read.start();
        try {
            read.join();
        } catch (InterruptedException e) {
            // An interrupt while waiting becomes an AssertionError, so the test fails instead of
            // going on with a partial list.
            throw new AssertionError(e);
        }
        return kept;
    }

    /** The chat store's seed where Ann (101) and Ben (102) are buddies. */
    public static final String BUDDIES = "{\"buddies\":[{\"buddyId\":900,\"memberA\":101,\"memberB\":102,\"blockedBy\":[],\"mutedBy\":[]}]}";

    /**
     * The key used to encrypt fixtures and decrypt captions; the tests only pass while the app
     * decrypts chat text with this same key.
     */
    private static final String KEY = "3+BDo9FIVsOegTTvmlI8yerk2g4Ct6j1";

    /** Ben (102) signed in to the chat socket over his own connection. */
    static WebSocket ben(ClubServerRule club) throws Exception {
        // Uses CopyOnWriteArrayList because OkHttp calls onMessage on its own thread while waitFor
        // reads the list from the test thread.
        return ben(club, new java.util.concurrent.CopyOnWriteArrayList<>());
    }

    /** Ben's connection, keeping what the club sends him in heard. */
    static WebSocket ben(ClubServerRule club, List<String> heard) throws Exception {
        OkHttpClient http = new OkHttpClient();
        String url = http.newCall(new Request.Builder().url(club.server.getAddress() + "/app/api/jsonws/member/get-web-socket-url").build())
                .execute().body().string().replaceAll("(?s).*(ws://[^\"]*).*", "$1");
        // The memberId query parameter is what makes this connection member 102 rather than the
        // signed-in member 101.
        WebSocket ben = http.newWebSocket(new Request.Builder().url(url + "?memberId=102").build(), new okhttp3.WebSocketListener() {
            @Override
            public void onMessage(WebSocket socket, String text) {
                heard.add(text);
            }
        });
        ben.send("{\"action\":1005}"); // once the club answers, it sends Ben what is meant for him
        // Returns only once a first frame has arrived, so callers' sends follow that reply. Since
        // heard is then never empty, callers must look for specific content rather than count
        // frames.
        waitFor(() -> !heard.isEmpty());
        return ben;
    }

    @Test
    public void anEmptyMessageIsNotSentAndABuddyWhoBlocksYouCannotBeWrittenTo() throws Exception {
        MainActivity main = chatTab(club, BUDDIES, R.id.txtTabBuddies);
        tap(main, "Ben Ortiz");
        shown(main, ChatFragment.class);
        // The first click happens with the box still empty; the zero count at the end covers both
        // this click and the later blocked state.
        click(main.findViewById(R.id.btnSendChat));

        WebSocket ben = ben(club); // Ben, signed in on his own device, blocks Ann
        ben.send("{\"action\":2003,\"buddyId\":900}");
        // Both the send button and the text box must be disabled, not just one of them.
        waitFor(() -> !main.findViewById(R.id.btnSendChat).isEnabled() && !main.findViewById(R.id.edtChatBox).isEnabled());
        assertEquals(0, club.server.getStore().getAsJsonObject("chat").getAsJsonArray("messages").size());
        // Code 1000 is the WebSocket normal-closure status.
        ben.close(1000, null);
    }

    @Test
    public void bensMessageIsCopiedAndDeletedForMeHisTypingShowsAndAMessageAfterHeUnfriendsIsRefused() throws Exception {
        // The stored fixture is encrypted, so finding the plain text in the list shows the screen
        // decrypted it.
        String tee = EncryptionDecription._encrypt("Tee at 9?", KEY);
        MainActivity main = chatTab(club, "{\"buddies\":[{\"buddyId\":900,\"memberA\":101,\"memberB\":102,\"blockedBy\":[],\"mutedBy\":[]}],"
                + "\"messages\":[{\"messageId\":950,\"senderId\":102,\"recipientId\":101,\"isGroupMsg\":false,\"message\":\"" + tee + "\",\"messageType\":1,"
                + "\"status\":1,\"sentDate\":\"2026-04-01T09:00:00.000Z\",\"deletedFor\":[],\"readBy\":[]}]}", R.id.txtTabBuddies);
        tap(main, "Ben Ortiz");
        shown(main, ChatFragment.class);
        View list = main.findViewById(R.id.recyclerMessages);
        waitFor(() -> withText(list, "Tee at 9?") != null);

        // Every long press opens a new popup, so popUp is called again after each one instead of
        // keeping the old view.
        withText(list, "Tee at 9?").performLongClick();
        click(popUp().findViewById(R.id.btnCopy));
        // The clipboard must get the decrypted text, not the stored cipher.
        assertEquals("Tee at 9?", ((ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString());
        withText(list, "Tee at 9?").performLongClick();
        click(popUp().findViewById(R.id.btnDelete));
        waitFor(() -> withText(list, "This message is deleted for you") != null);

        WebSocket ben = ben(club);
        ben.send("{\"action\":5004,\"recipientId\":101,\"isGroupMsg\":false}");
        waitFor(() -> "typing...".contentEquals(main.getCustomTopBar().getSubTitleView().getText()));
        ben.send("{\"action\":2002,\"buddyId\":900}");
        // Waits until the club has removed the buddy record before typing, so the send that
        // follows happens after the unfriend.
        waitFor(() -> club.server.getStore().getAsJsonObject("chat").getAsJsonArray("buddies").size() == 0);
        ((EditText) main.findViewById(R.id.edtChatBox)).setText("Still on?");
        click(main.findViewById(R.id.btnSendChat));
        // Only the alert text is checked here; the store's message list is not.
        assertEquals("You are not buddies with this member", alert(main));
        ben.close(1000, null);
    }

    @Test
    public void aTeeTimeBenSharesShowsInAnnsChatAndOpensItsBooking() throws Exception {
        MainActivity main = chatTab(club, BUDDIES, R.id.txtTabBuddies);
        WebSocket ben = ben(club); // Ben shares his 8:00 tee time as the share screen sends it
        // The message field is itself escaped JSON that holds only eventId 0 and reservationId
        // 901, sent with messageType 21.
        ben.send("{\"action\":3001,\"message\":\"{\\\"eventId\\\":0,\\\"reservationId\\\":901}\",\"recipientId\":101,\"messageType\":21,\"isGroupMsg\":false}");
        JsonArray sent = club.server.getStore().getAsJsonObject("chat").getAsJsonArray("messages");
        waitFor(() -> sent.size() == 1);
        // The club stores the shared tee time with its type 21 unchanged.
        assertEquals(21, sent.get(0).getAsJsonObject().get("messageType").getAsInt());

        tap(main, "Ben Ortiz");
        shown(main, ChatFragment.class);
        View list = main.findViewById(R.id.recyclerMessages);
        // The message carries only ids, so the time and player count in this bubble must be built
        // from reservation 901's details.
        waitFor(() -> withText(list, "Tee time\n\n08:00 AM, 2 players") != null);
        click(withText(list, "Tee time\n\n08:00 AM, 2 players"));
        shown(main, TeeTimeReservationFragment.class);
        waitFor(() -> withText(main.findViewById(main.getContentFrameId()), "Guest of Ben") != null);
        ben.close(1000, null);
    }

    @Test
    public void myMessageDeletedForEveryoneIsDeletedAtTheClubForBenAndOnTheDeviceAndBensDeletedShowsSo() throws Exception {
        // Message 950 was sent by 101 and already read by 102 (status 2); message 951 came from
        // 102 and is unread.
        String mine = EncryptionDecription._encrypt("See you at 9", KEY), his = EncryptionDecription._encrypt("Running late", KEY);
        MainActivity main = chatTab(club, "{\"buddies\":[{\"buddyId\":900,\"memberA\":101,\"memberB\":102,\"blockedBy\":[],\"mutedBy\":[]}],\"messages\":["
                + "{\"messageId\":950,\"senderId\":101,\"recipientId\":102,\"isGroupMsg\":false,\"message\":\"" + mine + "\",\"messageType\":1,\"status\":2,"
                + "\"sentDate\":\"2026-04-01T09:00:00.000Z\",\"deletedFor\":[],\"readBy\":[102]},"
                + "{\"messageId\":951,\"senderId\":102,\"recipientId\":101,\"isGroupMsg\":false,\"message\":\"" + his + "\",\"messageType\":1,\"status\":1,"
                + "\"sentDate\":\"2026-04-01T09:01:00.000Z\",\"deletedFor\":[],\"readBy\":[]}]}", R.id.txtTabBuddies);
        // The test keeps its own heard list so it can later look for the deletion frame that 102
        // receives.
        List<String> heard = new java.util.concurrent.CopyOnWriteArrayList<>();
        // 102 connects before the delete so that the relayed frame can be heard.
        WebSocket ben = ben(club, heard);
        tap(main, "Ben Ortiz");
        View list = shown(main, ChatFragment.class).getView().findViewById(R.id.recyclerMessages);
        waitFor(() -> withText(list, "See you at 9") != null);
        withText(list, "See you at 9").performLongClick();
        click(popUp().findViewById(R.id.btnDelete));

        // Both must hold: the placeholder shows and the original text is gone from the list.
        waitFor(() -> withText(list, "This message has been deleted") != null && withText(list, "See you at 9") == null);
        JsonArray messages = club.server.getStore().getAsJsonObject("chat").getAsJsonArray("messages"); // the chat shows it before the club has it
        // Index 0 is message 950 because it was seeded first. Deleting it for everyone sets its
        // status to 7 and empties its text at the club.
        waitFor(() -> messages.get(0).getAsJsonObject().get("status").getAsInt() == 7 && messages.get(0).getAsJsonObject().get("message").getAsString().isEmpty());
        // Uses anyMatch because heard also holds the reply to the sign-in frame. The relay to 102
        // must name both action 3003 and message 950.
        waitFor(() -> heard.stream().anyMatch(text -> text.contains("\"action\":3003") && text.contains("\"messageId\":950")));
        // The device copy must also end up with status 7 and empty text, matched by message id.
        waitFor(() -> cached(main).stream().anyMatch(m -> m.getMessageId() == 950 && m.getStatus() == 7 && m.getMessage().isEmpty()));

        // A deletion from 102 lists its ids in a messageIds array; here that is only 951.
        ben.send("{\"action\":3003,\"messageIds\":[951],\"recipientId\":101,\"isGroupMsg\":false}");
        // The result is checked only by the text no longer showing.
        waitFor(() -> withText(list, "Running late") == null);
        ben.close(1000, null);
    }

    private static View popUp() {
        // Reads the latest PopupWindow that Robolectric's application shadow recorded. It is only
        // the right popup straight after the long press that opened it.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    @Test
    public void aPhotoFromTheGalleryIsUploadedToTheClubAndSentWithItsCaption() throws Exception {
        MainActivity main = chatTab(club, BUDDIES, R.id.txtTabBuddies);
        tap(main, "Ben Ortiz");
        // The path is relative to the working directory the tests run from.
        File photo = new File("stubs/server/clubhouse.png");
        attach(main, R.id.txtMute, photo, "The new terrace"); // the picker's "Photo Gallery"

        JsonArray sent = club.server.getStore().getAsJsonObject("chat").getAsJsonArray("messages");
        waitFor(() -> sent.size() == 1);
        JsonObject message = sent.get(0).getAsJsonObject();
        // A gallery photo is stored as messageType 2.
        assertEquals(2, message.get("messageType").getAsInt());
        // The message field is itself JSON: the caption is encrypted with KEY, while the filename
        // is plain and gives the uploaded object's name.
        JsonObject image = JsonParser.parseString(message.get("message").getAsString()).getAsJsonObject();
        assertEquals("The new terrace", EncryptionDecription._decrypt(image.get("caption").getAsString(), KEY));
        // The uploaded bytes must match the picked file byte for byte.
        assertArrayEquals(Files.readAllBytes(photo.toPath()), s3(image.get("filename").getAsString()));
    }

    /** Picks the file through the chat's attachment option (the system picker answers with it) and uploads it with the caption. */
    private static void attach(MainActivity main, int option, File file, String caption) throws InterruptedException {
        // The steps run in order: open the attach menu, pick the option, answer the picker, then
        // fill in and confirm the ChatFileDialog that the answer opens.
        View chat = shown(main, ChatFragment.class).getView();
        click(chat.findViewById(R.id.picImage));
        click(chat.findViewById(option));
        // Waits until the option has actually started an activity for a result before answering
        // it.
        waitFor(() -> shadowOf(main).peekNextStartedActivityForResult() != null);
        // getNextStartedActivityForResult takes that pending request, and receiveResult returns
        // RESULT_OK with the file's Uri for that same intent.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        View dialog = shown(main, ChatFileDialog.class).getView();
        ((EditText) dialog.findViewById(R.id.edtCaption)).setText(caption);
        click(dialog.findViewById(R.id.btnUpload));
    }

    /** The chat file the stand-in S3 keeps under that name. */
    private byte[] s3(String filename) throws java.io.IOException {
        // Fetches the bytes the club holds for that name under its /club-chat/chat/data/ path.
        return new OkHttpClient().newCall(new Request.Builder().url(club.server.getAddress() + "/club-chat/chat/data/" + filename).build()).execute().body().bytes();
    }

    @Test
    public void aVideoAndADocumentAreUploadedAndSentAndBensOpenWhenTapped() throws Exception {
        MainActivity main = chatTab(club, BUDDIES, R.id.txtTabBuddies);
        tap(main, "Ben Ortiz");
        File video = File.createTempFile("swing", ".mp4");
        // Writes a short made-up file; the test only needs its .mp4 suffix and its exact bytes to
        // check the upload.
        Files.write(video.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});
        attach(main, R.id.txtBlock, video, "My swing"); // the picker's "Import Video"
        View list = shown(main, ChatFragment.class).getView().findViewById(R.id.recyclerMessages);
        JsonArray sent = club.server.getStore().getAsJsonObject("chat").getAsJsonArray("messages");
        // Waits for both the caption in the list and the stored message before the second upload,
        // so the two messages arrive in order.
        waitFor(() -> withText(list, "My swing") != null && sent.size() == 1);
        File rules = File.createTempFile("rules", ".pdf");
        // The content only starts with the PDF header text; it is not a full document.
        Files.write(rules.toPath(), "%PDF-1.4 club rules".getBytes());
        attach(main, R.id.txtDeleteGroup, rules, "Club rules"); // the picker's "Document"
        waitFor(() -> sent.size() == 2);
        File[] files = {video, rules};
        for (int i = 0; i < 2; i++) {
            JsonObject message = sent.get(i).getAsJsonObject();
            // Relies on the send order: the video is stored as type 3 and the document as type 4.
            assertEquals(3 + i, message.get("messageType").getAsInt());
            String filename = JsonParser.parseString(message.get("message").getAsString()).getAsJsonObject().get("filename").getAsString();
            assertArrayEquals(Files.readAllBytes(files[i].toPath()), s3(filename));
        }
        // The video caption must still show after both uploads.
        waitFor(() -> withText(main.findViewById(main.getContentFrameId()), "My swing") != null);

        WebSocket ben = ben(club); // Ben sends a video and a document that his device uploaded
        for (String[] file : new String[][]{{"3", "ben_swing.mp4", "Ben's swing"}, {"4", "ben_rules.pdf", "Ben's rules"}}) {
            // Uploads each file under the data path before announcing it, so the app can fetch it
            // when it is tapped. Each file's content is simply its own name.
            new OkHttpClient().newCall(new Request.Builder().url(club.server.getAddress() + "/club-chat/chat/data/" + file[1])
                    .put(RequestBody.create(null, file[1].getBytes())).build()).execute().close();
            JsonObject body = new JsonObject(), message = new JsonObject();
            body.addProperty("filename", file[1]);
            // As with the app's own uploads, only the caption is encrypted; the filename stays
            // plain.
            body.addProperty("caption", EncryptionDecription._encrypt(file[2], KEY));
            message.addProperty("action", 3001);
            message.addProperty("message", body.toString());
            message.addProperty("recipientId", 101);
            message.addProperty("messageType", Integer.parseInt(file[0]));
            ben.send(message.toString());
        }
        View chat = shown(main, ChatFragment.class).getView();
        // Tapping the image in the incoming video row opens the video player.
        click(row(chat.findViewById(R.id.recyclerMessages), "Ben's swing").findViewById(R.id.imageLeftImage));
        shown(main, VideoViewFragment.class);
        main.onBackPressed();
        // Looks up the chat view again after going back instead of reusing the view found before.
        View back = shown(main, ChatFragment.class).getView();
        // A document row shows its filename and caption on separate lines.
        click(row(back.findViewById(R.id.recyclerMessages), "ben_rules.pdf\nBen's rules").findViewById(R.id.txtLeftText));
        shown(main, PdfPageFragment.class);
        // Opening the document must leave the downloaded copy at the app's chat file path, with
        // exactly the bytes 102 uploaded.
        assertArrayEquals("ben_rules.pdf".getBytes(), Files.readAllBytes(Utilities.getChatFile("chat/data/ben_rules.pdf").toPath()));
        ben.close(1000, null);
    }
}

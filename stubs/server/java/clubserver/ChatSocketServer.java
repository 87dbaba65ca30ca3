/*
 * Stand-in for the club's chat socket: a websocket server on loopback (org.java-websocket) that
 * relays and stores what the app's SocketEvents carry between the members signed in to it. A member
 * connects to ws://127.0.0.1:<port>/?memberId=<id>; each JSON request names its action code, and
 * each answer is a SocketResponse ({"action", "valid", "message", "response"}) sent to the asking
 * member and, where the action touches others (messages, invitations, groups, blocks, typing), to
 * them too. Everything is kept in the "chat" object of the ClubServer's store: invitations, buddy
 * pairs, groups with their recipients, messages and per-member settings. Message text is stored as
 * the app sent it (encrypted with the club's nskey).
 */
package clubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ChatSocketServer extends WebSocketServer {

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static final Pattern MEMBER = Pattern.compile("memberId=(\\d+)");

    private final JsonObject store;
    private final JsonObject chat;
    private final Map<WebSocket, Integer> members = new ConcurrentHashMap<>();
    private final CountDownLatch started = new CountDownLatch(1);

    public ChatSocketServer(JsonObject store) {
        super(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0));
        this.store = store;
        if (!store.has("chat"))
            store.add("chat", new JsonObject());
        chat = store.getAsJsonObject("chat");
        for (String list : new String[]{"invitations", "buddies", "groups", "messages", "tags"})
            if (!chat.has(list))
                chat.add(list, new JsonArray());
        if (!chat.has("settings"))
            chat.add("settings", new JsonObject());
        if (!chat.has("nextId"))
            chat.addProperty("nextId", 1);
        setReuseAddr(true);
    }

    /** Starts the server and waits until it listens. */
    public ChatSocketServer startAndWait() {
        start();
        try {
            started.await(10, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return this;
    }

    /** The address the app connects to, without the member part. */
    public String getUrl() {
        return "ws://127.0.0.1:" + getPort() + "/";
    }

    /** Stops the server, closing every connection. */
    public void shutdown() {
        try {
            stop(1000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        Matcher m = MEMBER.matcher(handshake.getResourceDescriptor());
        if (m.find())
            members.put(conn, Integer.parseInt(m.group(1)));
        else
            conn.close(1008, "memberId missing");
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        members.remove(conn);
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        ex.printStackTrace();
    }

    @Override
    public void onMessage(WebSocket conn, String text) {
        Integer me = members.get(conn);
        if (me == null)
            return;
        try {
            JsonObject request = JsonParser.parseString(text).getAsJsonObject();
            synchronized (store) {
                handle(me, request.get("action").getAsInt(), request);
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(me, reply(0, false, "Bad request", JsonNull.INSTANCE));
        }
    }

    private void handle(int me, int action, JsonObject q) {
        switch (action) {
            case 1005: // invitations to me
                send(me, ok(1005, invitationsTo(me)));
                break;
            case 1002: // accept
            case 1003: // reject
            case 1004: { // cancel (by the sender)
                JsonObject invitation = take("invitations", "invitationId", integer(q, "invitationId"));
                if (invitation == null) {
                    send(me, reply(action, false, "Invitation not found", JsonNull.INSTANCE));
                    break;
                }
                int sender = invitation.get("senderId").getAsInt();
                int recipient = invitation.get("recipientId").getAsInt();
                if (action == 1002) {
                    int groupId = integer(invitation, "groupId");
                    if (groupId > 0) {
                        JsonObject group = find("groups", "groupId", groupId);
                        if (group != null)
                            addRecipient(group, recipient);
                    } else if (pair(sender, recipient) == null) {
                        JsonObject pair = new JsonObject();
                        pair.addProperty("buddyId", nextId());
                        pair.addProperty("memberA", sender);
                        pair.addProperty("memberB", recipient);
                        pair.add("blockedBy", new JsonArray());
                        pair.add("mutedBy", new JsonArray());
                        chat.getAsJsonArray("buddies").add(pair);
                    }
                }
                send(me, ok(action, invitation));
                send(me == sender ? recipient : sender, ok(action == 1002 ? 1007 : action, invitation));
                break;
            }
            case 2006: { // invite a member to be a buddy
                int other = integer(q, "memberId");
                if (other == me || pair(me, other) != null) {
                    send(me, reply(2006, false, "Already buddies", JsonNull.INSTANCE));
                    break;
                }
                JsonObject invitation = null; // one pending invitation a pair: a second invite answers with the first
                for (JsonElement e : invitationsTo(other))
                    if (integer(e.getAsJsonObject(), "groupId") == 0 && integer(e.getAsJsonObject(), "senderId") == me)
                        invitation = e.getAsJsonObject();
                if (invitation == null) {
                    invitation = new JsonObject();
                    invitation.addProperty("invitationId", nextId());
                    invitation.addProperty("groupId", 0);
                    invitation.addProperty("senderId", me);
                    invitation.addProperty("senderName", name(me));
                    invitation.addProperty("recipientId", other);
                    invitation.addProperty("sentDate", now());
                    if (q.has("tags"))
                        invitation.add("tags", q.get("tags"));
                    chat.getAsJsonArray("invitations").add(invitation);
                }
                // the sender's roster reads its pending invitation (to cancel it) from a 1001 list, as the recipient does
                JsonArray received = new JsonArray();
                received.add(invitation);
                send(me, ok(1001, received));
                send(other, ok(1001, received));
                break;
            }
            case 2001: // my buddies, blocked ones included
                send(me, ok(2001, buddiesOf(me)));
                break;
            case 2002: // unfriend
            case 2003: // block
            case 2004: { // unblock
                JsonObject pair = find("buddies", "buddyId", integer(q, "buddyId"));
                if (pair == null || other(pair, me) == 0) {
                    send(me, reply(action, false, "Buddy not found", JsonNull.INSTANCE));
                    break;
                }
                int other = other(pair, me);
                if (action == 2002)
                    take("buddies", "buddyId", pair.get("buddyId").getAsInt());
                else
                    mark(pair.getAsJsonArray("blockedBy"), me, action == 2003);
                send(me, ok(action, buddyAs(pair, me)));
                send(other, ok(action, buddyAs(pair, other)));
                break;
            }
            case 2007: { // tag a buddy (active) or take the tag off
                for (Iterator<JsonElement> it = chat.getAsJsonArray("tags").iterator(); it.hasNext(); ) {
                    JsonObject t = it.next().getAsJsonObject();
                    if (integer(t, "memberId") == me && integer(t, "buddyId") == integer(q, "buddyId") && integer(t, "tagId") == integer(q, "tagId"))
                        it.remove();
                }
                JsonObject tag = new JsonObject();
                tag.addProperty("memberId", me);
                tag.addProperty("buddyId", integer(q, "buddyId"));
                tag.addProperty("tagId", integer(q, "tagId"));
                tag.addProperty("active", q.has("active") && q.get("active").getAsBoolean());
                if (tag.get("active").getAsBoolean())
                    chat.getAsJsonArray("tags").add(tag);
                send(me, ok(2007, tag));
                break;
            }
            case 3001: { // send a message
                boolean toGroup = q.has("isGroupMsg") && q.get("isGroupMsg").getAsBoolean();
                int to = integer(q, "recipientId");
                List<Integer> audience = new ArrayList<>();
                if (toGroup) {
                    JsonObject group = find("groups", "groupId", to);
                    if (group == null || !inGroup(group, me)) {
                        send(me, reply(3001, false, "You are not a member of this group", JsonNull.INSTANCE));
                        break;
                    }
                    audience.addAll(recipientsOf(group));
                } else {
                    JsonObject pair = pair(me, to);
                    if (pair == null) {
                        send(me, reply(3001, false, "You are not buddies with this member", JsonNull.INSTANCE));
                        break;
                    }
                    if (contains(pair.getAsJsonArray("blockedBy"), to)) {
                        send(me, reply(3001, false, "You can't send messages to this member", JsonNull.INSTANCE));
                        break;
                    }
                    if (contains(pair.getAsJsonArray("blockedBy"), me)) {
                        send(me, reply(3001, false, "Unblock this member to send messages", JsonNull.INSTANCE));
                        break;
                    }
                    audience.add(me);
                    audience.add(to);
                }
                JsonObject message = new JsonObject();
                message.addProperty("messageId", nextId());
                message.addProperty("senderId", me);
                message.addProperty("recipientId", to);
                message.addProperty("isGroupMsg", toGroup);
                message.addProperty("message", q.has("message") && !q.get("message").isJsonNull() ? q.get("message").getAsString() : "");
                message.addProperty("messageType", integer(q, "messageType"));
                if (integer(q, "messageType") == 21) // a shared tee time carries only its ids: the club adds what the chat shows
                    message.addProperty("message", sharedTeeTime(JsonParser.parseString(message.get("message").getAsString()).getAsJsonObject()));
                message.addProperty("status", 1);
                message.addProperty("sentDate", now());
                message.addProperty("groupMsgSenderName", toGroup ? name(me) : null);
                message.add("deletedFor", new JsonArray());
                message.add("readBy", new JsonArray());
                chat.getAsJsonArray("messages").add(message);
                for (int member : audience)
                    send(member, ok(3001, forMember(message)));
                break;
            }
            case 3008: { // the history of a chat
                boolean group = q.has("isGroupMsg") && q.get("isGroupMsg").getAsBoolean();
                JsonArray history = new JsonArray();
                for (JsonObject message : conversation(me, integer(q, "recipientId"), group))
                    history.add(forMember(message));
                send(me, ok(3008, history));
                break;
            }
            case 3002: // read
            case 3003: { // delete for everyone
                JsonArray ids = q.has("messageIds") && q.get("messageIds").isJsonArray() ? q.getAsJsonArray("messageIds") : new JsonArray();
                List<Integer> audience = new ArrayList<>();
                JsonArray changed = new JsonArray();
                for (JsonElement id : ids) {
                    JsonObject message = find("messages", "messageId", id.getAsInt());
                    if (message == null)
                        continue;
                    if (action == 3003 && message.get("senderId").getAsInt() != me)
                        continue;
                    if (action == 3003) {
                        message.addProperty("status", 7);
                        message.addProperty("message", "");
                    } else {
                        mark(message.getAsJsonArray("readBy"), me, true);
                        if (message.get("senderId").getAsInt() != me)
                            message.addProperty("status", 2);
                    }
                    changed.add(forMember(message));
                    for (int member : audienceOf(message))
                        if (!audience.contains(member))
                            audience.add(member);
                }
                if (!audience.contains(me))
                    audience.add(me);
                for (int member : audience)
                    send(member, ok(action, changed));
                break;
            }
            case 3004: // recent chats
                send(me, ok(3004, recentChats(me)));
                break;
            case 3006: { // delete a whole chat for me
                boolean group = integer(q, "type") == 8;
                for (JsonObject message : conversation(me, integer(q, "id"), group))
                    mark(message.getAsJsonArray("deletedFor"), me, true);
                send(me, ok(3006, JsonNull.INSTANCE));
                break;
            }
            case 5004: { // typing, relayed to the others in the chat
                boolean group = q.has("isGroupMsg") && q.get("isGroupMsg").getAsBoolean();
                int to = integer(q, "recipientId");
                JsonObject typing = new JsonObject();
                typing.addProperty("senderId", me);
                typing.addProperty("senderName", name(me));
                typing.addProperty("recipientId", to);
                typing.addProperty("isGroupMsg", group);
                List<Integer> audience = new ArrayList<>();
                if (group) {
                    JsonObject g = find("groups", "groupId", to);
                    if (g != null)
                        audience.addAll(recipientsOf(g));
                } else {
                    audience.add(to);
                }
                audience.remove(Integer.valueOf(me));
                for (int member : audience)
                    send(member, ok(5004, typing));
                break;
            }
            case 4001: { // create a group
                JsonObject group = new JsonObject();
                group.addProperty("groupId", nextId());
                group.addProperty("groupName", string(q, "groupName"));
                group.addProperty("groupPicture", string(q, "groupPicture"));
                group.addProperty("createdBy", me);
                group.addProperty("createdDate", now());
                group.addProperty("status", 1);
                group.add("recipients", new JsonArray());
                group.add("mutedBy", new JsonArray());
                addRecipient(group, me);
                if (q.has("memberIds") && q.get("memberIds").isJsonArray())
                    for (JsonElement id : q.getAsJsonArray("memberIds"))
                        addRecipient(group, id.getAsInt());
                chat.getAsJsonArray("groups").add(group);
                for (int member : recipientsOf(group))
                    send(member, reply(4001, true, "Group created successfully", groupAs(group, member)));
                break;
            }
            case 4008: { // add participants
                JsonObject group = find("groups", "groupId", integer(q, "groupId"));
                if (group == null || !inGroup(group, me)) {
                    send(me, reply(4008, false, "Group not found", JsonNull.INSTANCE));
                    break;
                }
                if (q.has("memberIds") && q.get("memberIds").isJsonArray())
                    for (JsonElement id : q.getAsJsonArray("memberIds"))
                        addRecipient(group, id.getAsInt());
                for (int member : recipientsOf(group))
                    send(member, ok(4008, groupAs(group, member)));
                break;
            }
            case 4002: { // rename or change the picture
                JsonObject group = find("groups", "groupId", integer(q, "groupId"));
                if (group == null || !inGroup(group, me)) {
                    send(me, reply(4002, false, "Group not found", JsonNull.INSTANCE));
                    break;
                }
                if (q.has("groupName") && !q.get("groupName").isJsonNull())
                    group.addProperty("groupName", q.get("groupName").getAsString());
                if (q.has("groupPicture") && !q.get("groupPicture").isJsonNull())
                    group.addProperty("groupPicture", q.get("groupPicture").getAsString());
                for (int member : recipientsOf(group))
                    send(member, ok(4002, groupAs(group, member)));
                break;
            }
            case 4003: // delete (the creator only)
            case 4006: { // leave
                JsonObject group = find("groups", "groupId", integer(q, "groupId"));
                if (group == null || (action == 4003 && group.get("createdBy").getAsInt() != me)) {
                    send(me, reply(action, false, "Not allowed", JsonNull.INSTANCE));
                    break;
                }
                List<Integer> audience = recipientsOf(group);
                if (action == 4003)
                    take("groups", "groupId", group.get("groupId").getAsInt());
                else
                    removeRecipient(group, me);
                for (int member : audience)
                    send(member, ok(action, groupAs(group, member)));
                break;
            }
            case 4004: { // the group's members
                JsonObject group = find("groups", "groupId", integer(q, "groupId"));
                send(me, group == null ? reply(4004, false, "Group not found", JsonNull.INSTANCE) : ok(4004, group.getAsJsonArray("recipients")));
                break;
            }
            case 4005: { // remove a member
                JsonObject group = find("groups", "groupId", integer(q, "groupId"));
                if (group == null || group.get("createdBy").getAsInt() != me) {
                    send(me, reply(4005, false, "Not allowed", JsonNull.INSTANCE));
                    break;
                }
                List<Integer> audience = recipientsOf(group);
                int groupRecipientId = integer(q, "groupRecipientId");
                for (Iterator<JsonElement> it = group.getAsJsonArray("recipients").iterator(); it.hasNext(); )
                    if (it.next().getAsJsonObject().get("groupRecipientId").getAsInt() == groupRecipientId)
                        it.remove();
                for (int member : audience)
                    send(member, ok(4005, groupAs(group, member)));
                break;
            }
            case 4007: { // my groups
                JsonArray groups = new JsonArray();
                for (JsonElement g : chat.getAsJsonArray("groups"))
                    if (inGroup(g.getAsJsonObject(), me))
                        groups.add(groupAs(g.getAsJsonObject(), me));
                send(me, ok(4007, groups));
                break;
            }
            case 5001: { // mute or unmute a buddy (type 7) or group (type 8)
                boolean group = integer(q, "type") == 8;
                JsonObject target = find(group ? "groups" : "buddies", group ? "groupId" : "buddyId", integer(q, "id"));
                if (target != null)
                    mark(target.getAsJsonArray("mutedBy"), me, !(q.has("notify") && q.get("notify").getAsBoolean()));
                send(me, ok(5001, JsonNull.INSTANCE));
                break;
            }
            case 5006: // show my online status
            case 5008: { // chat notifications
                JsonObject settings = settingsOf(me);
                settings.addProperty(action == 5006 ? "showOnlineStatus" : "notifications", q.has("status") && q.get("status").getAsBoolean());
                send(me, ok(action, settings));
                break;
            }
            case 6001:
            case 6002: // looking at the activity sheet: nothing to relay here
                send(me, ok(action, JsonNull.INSTANCE));
                break;
            default:
                send(me, reply(action, false, "Unknown action", JsonNull.INSTANCE));
        }
    }

    // ---- what a member sees

    private JsonArray invitationsTo(int me) {
        JsonArray list = new JsonArray();
        for (JsonElement e : chat.getAsJsonArray("invitations"))
            if (e.getAsJsonObject().get("recipientId").getAsInt() == me)
                list.add(e);
        return list;
    }

    private JsonArray buddiesOf(int me) {
        JsonArray list = new JsonArray();
        for (JsonElement e : chat.getAsJsonArray("buddies"))
            if (other(e.getAsJsonObject(), me) != 0)
                list.add(buddyAs(e.getAsJsonObject(), me));
        return list;
    }

    private JsonObject buddyAs(JsonObject pair, int viewer) {
        int other = other(pair, viewer);
        JsonObject buddy = new JsonObject();
        buddy.addProperty("buddyId", pair.get("buddyId").getAsInt());
        buddy.addProperty("memberId", other);
        buddy.addProperty("name", name(other));
        buddy.add("picture", new JsonObject()); // no photo: the app shows its placeholder
        buddy.addProperty("youBlockedBuddy", contains(pair.getAsJsonArray("blockedBy"), viewer));
        buddy.addProperty("buddyBlockedYou", contains(pair.getAsJsonArray("blockedBy"), other));
        buddy.addProperty("notify", !contains(pair.getAsJsonArray("mutedBy"), viewer));
        return buddy;
    }

    private JsonObject groupAs(JsonObject group, int viewer) {
        JsonObject g = new JsonObject();
        for (String field : new String[]{"groupId", "groupName", "groupPicture", "createdBy", "createdDate", "status"})
            g.add(field, group.get(field));
        g.addProperty("recipientStatus", inGroup(group, viewer) ? 1 : 2);
        g.addProperty("notify", !contains(group.getAsJsonArray("mutedBy"), viewer));
        return g;
    }

    private JsonObject forMember(JsonObject message) {
        JsonObject m = message.deepCopy();
        m.remove("deletedFor");
        m.remove("readBy");
        return m;
    }

    private JsonArray recentChats(int me) {
        JsonArray list = new JsonArray();
        for (JsonElement e : chat.getAsJsonArray("buddies")) {
            JsonObject pair = e.getAsJsonObject();
            int other = other(pair, me);
            if (other == 0)
                continue;
            List<JsonObject> messages = conversation(me, other, false);
            if (messages.isEmpty())
                continue;
            JsonObject recent = new JsonObject();
            recent.add("buddy", buddyAs(pair, me));
            recent.add("message", forMember(messages.get(messages.size() - 1)));
            recent.addProperty("unreadMsgCount", unread(messages, me));
            list.add(recent);
        }
        for (JsonElement e : chat.getAsJsonArray("groups")) {
            JsonObject group = e.getAsJsonObject();
            if (!inGroup(group, me))
                continue;
            List<JsonObject> messages = conversation(me, group.get("groupId").getAsInt(), true);
            JsonObject recent = new JsonObject();
            recent.add("group", groupAs(group, me));
            if (messages.isEmpty()) {
                JsonObject none = new JsonObject();
                none.addProperty("isGroupMsg", true);
                none.addProperty("recipientId", group.get("groupId").getAsInt());
                recent.add("message", none);
            } else {
                recent.add("message", forMember(messages.get(messages.size() - 1)));
            }
            recent.addProperty("unreadMsgCount", unread(messages, me));
            list.add(recent);
        }
        return list;
    }

    private int unread(List<JsonObject> messages, int me) {
        int count = 0;
        for (JsonObject m : messages)
            if (m.get("senderId").getAsInt() != me && !contains(m.getAsJsonArray("readBy"), me))
                count++;
        return count;
    }

    /** The messages of one chat that the member has not deleted for themself, oldest first. */
    private List<JsonObject> conversation(int me, int with, boolean group) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : chat.getAsJsonArray("messages")) {
            JsonObject m = e.getAsJsonObject();
            if (m.get("isGroupMsg").getAsBoolean() != group || contains(m.getAsJsonArray("deletedFor"), me))
                continue;
            int sender = m.get("senderId").getAsInt();
            int recipient = m.get("recipientId").getAsInt();
            if (group ? recipient == with : (sender == me && recipient == with) || (sender == with && recipient == me))
                list.add(m);
        }
        return list;
    }

    private List<Integer> audienceOf(JsonObject message) {
        List<Integer> audience = new ArrayList<>();
        if (message.get("isGroupMsg").getAsBoolean()) {
            JsonObject group = find("groups", "groupId", message.get("recipientId").getAsInt());
            if (group != null)
                audience.addAll(recipientsOf(group));
        } else {
            audience.add(message.get("senderId").getAsInt());
            audience.add(message.get("recipientId").getAsInt());
        }
        return audience;
    }

    // ---- groups

    private void addRecipient(JsonObject group, int memberId) {
        if (inGroup(group, memberId))
            return;
        JsonObject recipient = new JsonObject();
        recipient.addProperty("groupRecipientId", nextId());
        recipient.addProperty("recipientId", memberId);
        recipient.addProperty("recipientName", name(memberId));
        group.getAsJsonArray("recipients").add(recipient);
    }

    private void removeRecipient(JsonObject group, int memberId) {
        for (Iterator<JsonElement> it = group.getAsJsonArray("recipients").iterator(); it.hasNext(); )
            if (it.next().getAsJsonObject().get("recipientId").getAsInt() == memberId)
                it.remove();
    }

    private boolean inGroup(JsonObject group, int memberId) {
        return recipientsOf(group).contains(memberId);
    }

    private List<Integer> recipientsOf(JsonObject group) {
        List<Integer> ids = new ArrayList<>();
        for (JsonElement e : group.getAsJsonArray("recipients"))
            ids.add(e.getAsJsonObject().get("recipientId").getAsInt());
        return ids;
    }

    // ---- store helpers

    private JsonObject pair(int a, int b) {
        for (JsonElement e : chat.getAsJsonArray("buddies")) {
            JsonObject pair = e.getAsJsonObject();
            if (other(pair, a) == b)
                return pair;
        }
        return null;
    }

    private static int other(JsonObject pair, int me) {
        int a = pair.get("memberA").getAsInt();
        int b = pair.get("memberB").getAsInt();
        return a == me ? b : b == me ? a : 0;
    }

    private JsonObject settingsOf(int me) {
        JsonObject all = chat.getAsJsonObject("settings");
        if (!all.has(String.valueOf(me)))
            all.add(String.valueOf(me), new JsonObject());
        return all.getAsJsonObject(String.valueOf(me));
    }

    private JsonObject find(String list, String field, int value) {
        for (JsonElement e : chat.getAsJsonArray(list))
            if (e.getAsJsonObject().has(field) && e.getAsJsonObject().get(field).getAsInt() == value)
                return e.getAsJsonObject();
        return null;
    }

    private JsonObject take(String list, String field, int value) {
        for (Iterator<JsonElement> it = chat.getAsJsonArray(list).iterator(); it.hasNext(); ) {
            JsonObject o = it.next().getAsJsonObject();
            if (o.has(field) && o.get(field).getAsInt() == value) {
                it.remove();
                return o;
            }
        }
        return null;
    }

    private String name(int memberId) {
        for (JsonElement e : store.getAsJsonArray("members")) {
            JsonObject member = e.getAsJsonObject();
            if (member.get("memberId").getAsInt() == memberId)
                return member.has("displayName") && !member.get("displayName").isJsonNull()
                        ? member.get("displayName").getAsString()
                        : member.get("firstName").getAsString() + " " + member.get("lastName").getAsString();
        }
        return "Member " + memberId;
    }

    private int nextId() {
        int id = chat.get("nextId").getAsInt();
        chat.addProperty("nextId", id + 1);
        return id;
    }

    private static boolean contains(JsonArray array, int value) {
        for (JsonElement e : array)
            if (e.getAsInt() == value)
                return true;
        return false;
    }

    private static void mark(JsonArray array, int value, boolean on) {
        for (Iterator<JsonElement> it = array.iterator(); it.hasNext(); )
            if (it.next().getAsInt() == value)
                it.remove();
        if (on)
            array.add(value);
    }

    /** The shared tee time with its name and description (the start time and players) from the store. */
    private String sharedTeeTime(JsonObject shared) {
        for (JsonElement e : store.getAsJsonArray("teeTimeReservations")) {
            JsonObject reservation = e.getAsJsonObject();
            if (reservation.get("reservationId").getAsInt() == integer(shared, "reservationId")) {
                shared.addProperty("name", "Tee time");
                shared.addProperty("description", string(reservation, "reservationStartTime") + ", "
                        + reservation.getAsJsonArray("players").size() + " players");
            }
        }
        return shared.toString();
    }

    private static int integer(JsonObject o, String field) {
        return o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsInt() : 0;
    }

    private static String string(JsonObject o, String field) {
        return o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsString() : null;
    }

    /** Dates in ISO 8601 (UTC), which the app's plain Gson reads into a Date. */
    private static String now() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
        return format.format(new Date());
    }

    // ---- answers

    private static JsonObject reply(int action, boolean valid, String message, JsonElement response) {
        JsonObject reply = new JsonObject();
        reply.addProperty("action", action);
        reply.addProperty("valid", valid);
        reply.addProperty("message", message);
        reply.add("response", response);
        return reply;
    }

    private static JsonObject ok(int action, JsonElement response) {
        return reply(action, true, "Success", response);
    }

    /** Sends to every open connection of the member. */
    private void send(int memberId, JsonObject reply) {
        String text = GSON.toJson(reply);
        for (Map.Entry<WebSocket, Integer> entry : members.entrySet())
            if (entry.getValue() == memberId && entry.getKey().isOpen())
                entry.getKey().send(text);
    }
}

/*
 * Stand-in for the club's server and the central club directory, which can't be had here. A small
 * HTTP server on loopback that serves the paths of the app's WebServices interface from an
 * in-memory store seeded from club-data.json: it checks what it is sent, stores what is posted and
 * answers reads from what it holds, in the envelope the app reads
 * ({"responseCode", "responseMessage", "response"}). Every club lives on this server, so a club
 * found in the directory is handed out with this server's address.
 *
 * Run: java clubserver.ClubServer [port] [data file]; the port defaults to the setting
 * club.server.port, else 8080.
 */
package clubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ClubServer {

    /** What a route answers: the envelope's code, message and payload. */
    static final class Reply {
        final String code;
        final String message;
        final JsonElement payload;

        Reply(String code, String message, JsonElement payload) {
            this.code = code;
            this.message = message;
            this.payload = payload;
        }

        static Reply ok(JsonElement payload) {
            return new Reply("20", "Success", payload);
        }

        static Reply error(String message) {
            return new Reply("00", message, JsonNull.INSTANCE);
        }
    }

    /** One request as a route sees it. */
    static final class Request {
        final Matcher path;
        final Map<String, String> query;
        final JsonElement body;
        final HttpExchange exchange;

        Request(Matcher path, Map<String, String> query, JsonElement body, HttpExchange exchange) {
            this.path = path;
            this.query = query;
            this.body = body;
            this.exchange = exchange;
        }

        String path(int group) {
            return path.group(group);
        }

        JsonObject bodyObject() {
            return body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        }
    }

    interface Route {
        Reply answer(Request request) throws IOException;
    }

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final Map<String, Route> routes = new LinkedHashMap<>();
    private final Map<String, Pattern> patterns = new HashMap<>();
    private final JsonObject store;
    private final File dataDir;
    private final HttpServer http;

    public ClubServer(int port, File data) throws IOException {
        try (Reader reader = new InputStreamReader(Files.newInputStream(data.toPath()), StandardCharsets.UTF_8)) {
            store = JsonParser.parseReader(reader).getAsJsonObject();
        }
        dataDir = data.getAbsoluteFile().getParentFile();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        addRoutes();
    }

    public ClubServer start() {
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    /** The store the server answers from; tests may change it. */
    public JsonObject getStore() {
        return store;
    }

    /** This server's address as the app reaches it, e.g. http://127.0.0.1:8080 */
    public String getAddress() {
        return "http://127.0.0.1:" + getPort();
    }

    private void route(String method, String path, Route route) {
        String key = method + " " + path;
        patterns.put(key, Pattern.compile(path.replaceAll("\\{\\w+\\}", "([^/]*)")));
        routes.put(key, route);
    }

    private void addRoutes() {
        route("GET", "ping/simple", r -> Reply.ok(new JsonPrimitive("pong")));
        route("GET", "pages/{name}", this::page);

        // the central club directory
        route("GET", "client/get-client-by-unique-id/{uniqueId}", r -> {
            if (!basicAuth(store.getAsJsonObject("directory")).equals(r.exchange.getRequestHeaders().getFirst("Authorization")))
                return Reply.error("Not authorised to use the club directory");
            JsonObject club = find("clubs", "uniqueId", r.path(1));
            return Reply.ok(club == null ? JsonNull.INSTANCE : located(club));
        });
        route("GET", "client/get-client/{clientId}", r -> {
            JsonObject club = find("clubs", "clientId", r.path(1));
            return club == null ? Reply.error("Club not found") : Reply.ok(located(club));
        });

        // theme and settings
        route("GET", "theme/get-mobile-app-theme/{appId}", r -> Reply.ok(resolve(store.get("theme"))));
        route("GET", "theme/get-font-families/{appId}", r -> {
            JsonArray fonts = new JsonArray();
            for (JsonElement stored : store.getAsJsonArray("fonts")) {
                JsonObject font = stored.getAsJsonObject().deepCopy();
                byte[] file = Files.readAllBytes(new File(dataDir, font.remove("file").getAsString()).toPath());
                font.addProperty("fontEncodedFile", Base64.getEncoder().encodeToString(file));
                fonts.add(font);
            }
            return Reply.ok(fonts);
        });
        route("GET", "appconfigurations/get-app-settings-configuration/{appId}", r -> Reply.ok(resolve(store.get("settings"))));
        route("GET", "menu/get-guest-menu-items", r -> Reply.ok(resolve(store.get("guestMenuItems"))));

        // members
        route("POST", "member/validate-member", r -> {
            JsonObject login = r.bodyObject();
            JsonObject member = login.has("primaryEmail") && !login.get("primaryEmail").isJsonNull()
                    ? find("members", "primaryEmail", login.get("primaryEmail").getAsString())
                    : find("members", "memberNumber", text(login, "memberNumber"));
            if (member == null || !member.get("password").getAsString().equals(text(login, "password")))
                return Reply.error("Invalid credentials, please check your login details and try again");
            return Reply.ok(withoutPassword(member));
        });
        route("POST", "member/update-member", r -> {
            JsonObject sent = r.bodyObject();
            JsonObject member = find("members", "memberId", text(sent, "memberId"));
            if (member == null)
                return Reply.error("Member not found");
            for (Map.Entry<String, JsonElement> field : sent.entrySet())
                if (!field.getValue().isJsonNull() && !field.getKey().equals("password"))
                    member.add(field.getKey(), field.getValue());
            return Reply.ok(withoutPassword(member));
        });
        route("POST", "member/forgot-password", r -> {
            String email = r.query.get("email");
            return find("members", "primaryEmail", email) == null
                    ? Reply.error("No member is registered with " + email)
                    : Reply.ok(new JsonPrimitive("A password reset link has been sent to " + email));
        });

        // web content: files kept beside the data (PDFs, images), served by the names listed under "files"
        route("GET", "files/{name}", r -> {
            for (JsonElement name : store.getAsJsonArray("files"))
                if (name.getAsString().equals(r.path(1)))
                    return new Reply("file", name.getAsString(), null);
            return null;
        });

        // side menu and home: "menuItems" is the member's menu; "subMenus" and "bottomMenus" list item ids per
        // item ("" for the main bottom menu); "homeData" and "homeInfo" are kept per home item id
        java.util.function.Function<JsonElement, JsonArray> menuItemsById = ids -> {
            JsonArray items = new JsonArray();
            if (ids != null)
                for (JsonElement id : ids.getAsJsonArray()) {
                    JsonObject item = find("menuItems", "appMenuItemId", id.getAsString());
                    if (item != null)
                        items.add(item);
                }
            return resolve(items).getAsJsonArray();
        };
        route("GET", "menu/get-menu-items", r -> Reply.ok(resolve(store.get("menuItems"))));
        route("GET", "menu/get-menu-items/{appMenuItemId}", r -> Reply.ok(menuItemsById.apply(store.getAsJsonObject("subMenus").get(r.path(1)))));
        route("GET", "menu/get-side-menu-item/{appMenuItemId}", r -> {
            JsonObject item = find("menuItems", "appMenuItemId", r.path(1));
            return item == null ? Reply.error("Menu item not found") : Reply.ok(resolve(item));
        });
        route("GET", "menu/get-bottom-menu", r -> {
            String id = r.query.get("appMenuItemId");
            return Reply.ok(menuItemsById.apply(store.getAsJsonObject("bottomMenus").get(id == null ? "" : id)));
        });
        route("GET", "menu/get-home-data/{appMenuItemId}", r -> {
            JsonElement home = store.getAsJsonObject("homeData").get(r.path(1));
            return home == null ? Reply.error("Home page not found") : Reply.ok(resolve(home));
        });
        route("GET", "menu/get-home-info/{appMenuItemId}", r -> {
            JsonElement info = store.getAsJsonObject("homeInfo").get(r.path(1));
            return info == null ? Reply.error("Home page not found") : Reply.ok(resolve(info));
        });

        // member settings and bug reports: "memberSettings" is the settings tree every member starts from, kept
        // per member under "memberSettingsByMember" once read or changed; "memberProfileProperties" holds what
        // a profile shows per setting type ("default" for the others); reports are kept in "bugReports"
        route("GET", "member/get-member-settings/{memberId}", r -> {
            JsonObject tree = memberSettings(r.path(1));
            return tree == null ? Reply.error("Member not found") : Reply.ok(tree);
        });
        route("GET", "member/get-member-settings/{memberId}/{settingType}", r -> {
            if (find("members", "memberId", r.path(1)) == null)
                return Reply.error("Member not found");
            JsonObject properties = store.getAsJsonObject("memberProfileProperties");
            return Reply.ok(properties.has(r.path(2)) ? properties.get(r.path(2)) : properties.get("default"));
        });
        route("POST", "member/update-member-settings", r -> {
            JsonObject sent = r.bodyObject();
            JsonObject header = sent.has("requestHeader") ? sent.getAsJsonObject("requestHeader") : new JsonObject();
            JsonObject value = sent.has("memberSettingValue") ? sent.getAsJsonObject("memberSettingValue") : new JsonObject();
            JsonObject node = memberSettings(text(header, "memberId"));
            if (node == null)
                return Reply.error("Member not found");
            JsonArray chain = value.has("settingKeyChain") && value.get("settingKeyChain").isJsonArray() ? value.getAsJsonArray("settingKeyChain") : new JsonArray();
            for (int i = 0; node != null && i < chain.size(); i++) {
                if (i == 0) {
                    node = node.get("settingId").getAsInt() == chain.get(0).getAsInt() ? node : null;
                    continue;
                }
                JsonObject child = null;
                if (node.has("settings") && node.get("settings").isJsonArray())
                    for (JsonElement each : node.getAsJsonArray("settings"))
                        if (each.getAsJsonObject().get("settingId").getAsInt() == chain.get(i).getAsInt())
                            child = each.getAsJsonObject();
                node = child;
            }
            if (node == null || chain.size() == 0 || !value.has("settingValue"))
                return Reply.error("Setting not found");
            node.addProperty("settingValue", value.get("settingValue").getAsInt());
            return Reply.ok(node);
        });
        route("POST", "bugreport/report-bug", r -> {
            JsonObject report = r.bodyObject();
            if (text(report, "subject") == null || text(report, "subject").trim().isEmpty()
                    || text(report, "description") == null || text(report, "description").trim().isEmpty())
                return Reply.error("Please enter a subject and a description");
            JsonObject stored = report.deepCopy();
            stored.addProperty("reportId", store.getAsJsonArray("bugReports").size() + 1);
            store.getAsJsonArray("bugReports").add(stored);
            return Reply.ok(new JsonPrimitive("Thank you, your report has been sent"
                    + (text(report, "email") == null ? "" : " to " + text(report, "email"))));
        });

        // campaigns: "campaignCategories" are the club's categories; each member's opt-ins are kept in
        // "campaignChoices" (member id -> category id -> status, 1 when not set), sent to the member's email
        route("GET", "campaign/get-campaign-categories/{memberId}", r -> {
            JsonObject member = find("members", "memberId", r.path(1));
            if (member == null)
                return Reply.error("Member not found");
            String email = text(member, "primaryEmail");
            JsonObject choices = store.getAsJsonObject("campaignChoices").getAsJsonObject(r.path(1));
            JsonArray categories = new JsonArray();
            for (JsonElement stored : store.getAsJsonArray("campaignCategories")) {
                JsonObject category = stored.getAsJsonObject().deepCopy();
                String id = category.get("categoryId").getAsString();
                category.addProperty("memberId", member.get("memberId").getAsInt());
                category.addProperty("emailAddress", email == null ? "" : email);
                category.addProperty("status", choices != null && choices.has(id) ? choices.get(id).getAsInt() : 1);
                categories.add(category);
            }
            return email == null || email.isEmpty()
                    ? new Reply("20", "Add your email address to receive the club's campaigns", categories)
                    : Reply.ok(categories);
        });
        route("POST", "campaign/update-campaign-category", r -> {
            JsonObject sent = r.bodyObject();
            String memberId = text(sent, "memberId");
            if (find("members", "memberId", memberId) == null)
                return Reply.error("Member not found");
            if (find("campaignCategories", "categoryId", text(sent, "categoryId")) == null)
                return Reply.error("Campaign category not found");
            JsonObject choices = store.getAsJsonObject("campaignChoices");
            if (!choices.has(memberId))
                choices.add(memberId, new JsonObject());
            choices.getAsJsonObject(memberId).addProperty(text(sent, "categoryId"), sent.get("status").getAsInt());
            return new Reply("20", "Your campaign preferences have been saved", JsonNull.INSTANCE);
        });

        // main screen: log out (the member's session ends; nothing else is kept) and release a client id held for a member
        route("POST", "member/logout/{memberId}", r -> find("members", "memberId", r.path(1)) == null
                ? Reply.error("Member not found")
                : new Reply("20", "You have been logged out", JsonNull.INSTANCE));
        route("POST", "member/remove-client-id/{memberId}/{clientId}", r -> find("members", "memberId", r.path(1)) == null
                ? Reply.error("Member not found")
                : Reply.ok(new JsonObject()));
    }

    /** The member's settings tree, copied from "memberSettings" the first time; null for an unknown member. */
    private JsonObject memberSettings(String memberId) {
        if (find("members", "memberId", memberId) == null)
            return null;
        JsonObject byMember = store.getAsJsonObject("memberSettingsByMember");
        if (!byMember.has(memberId))
            byMember.add(memberId, store.getAsJsonObject("memberSettings").deepCopy());
        return byMember.getAsJsonObject(memberId);
    }

    private Reply page(Request r) {
        JsonElement page = store.getAsJsonObject("pages").get(r.path(1));
        return page == null ? null : new Reply("html", page.getAsString(), null);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().replaceFirst("^/([^/]+/api/jsonws/)?", "");
            Map<String, String> query = new HashMap<>();
            String raw = exchange.getRequestURI().getRawQuery();
            if (raw != null)
                for (String pair : raw.split("&")) {
                    String[] kv = pair.split("=", 2);
                    query.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
                }
            byte[] in = exchange.getRequestBody().readAllBytes();
            JsonElement body = in.length == 0 ? null : JsonParser.parseString(new String(in, StandardCharsets.UTF_8));
            for (Map.Entry<String, Route> route : routes.entrySet()) {
                String[] methodAndPath = route.getKey().split(" ", 2);
                Matcher matcher = patterns.get(route.getKey()).matcher(path);
                if (methodAndPath[0].equals(exchange.getRequestMethod()) && matcher.matches()) {
                    Reply reply;
                    synchronized (store) {
                        reply = route.getValue().answer(new Request(matcher, query, body, exchange));
                    }
                    if (reply == null) break;
                    if (reply.code.equals("file")) {
                        sendFile(exchange, new File(dataDir, reply.message));
                        return;
                    }
                    if (reply.code.equals("html")) send(exchange, 200, "text/html", reply.message);
                    else send(exchange, 200, "application/json", envelope(reply));
                    return;
                }
            }
            send(exchange, 404, "application/json", envelope(Reply.error("No such service: " + path)));
        } catch (RuntimeException e) {
            send(exchange, 400, "application/json", envelope(Reply.error("Bad request: " + e)));
        }
    }

    private static String envelope(Reply reply) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("responseCode", reply.code);
        envelope.addProperty("responseMessage", reply.message);
        envelope.add("response", reply.payload);
        return GSON.toJson(envelope);
    }

    private static void send(HttpExchange exchange, int status, String type, String text) throws IOException {
        byte[] out = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream stream = exchange.getResponseBody()) {
            stream.write(out);
        }
    }

    private static void sendFile(HttpExchange exchange, File file) throws IOException {
        byte[] out = Files.readAllBytes(file.toPath());
        String type = java.net.URLConnection.guessContentTypeFromName(file.getName());
        exchange.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream stream = exchange.getResponseBody()) {
            stream.write(out);
        }
    }

    /** The stored row of a collection whose field equals the value, compared as text. */
    JsonObject find(String collection, String field, String value) {
        for (JsonElement row : store.getAsJsonArray(collection)) {
            JsonObject object = row.getAsJsonObject();
            if (value != null && object.has(field) && value.equalsIgnoreCase(object.get(field).getAsString()))
                return object;
        }
        return null;
    }

    private static String text(JsonObject object, String field) {
        JsonElement value = object.get(field);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static JsonObject withoutPassword(JsonObject member) {
        JsonObject copy = member.deepCopy();
        copy.remove("password");
        return copy;
    }

    /** A club as the directory hands it out: reached at this server. */
    private JsonObject located(JsonObject club) {
        JsonObject copy = club.deepCopy();
        copy.addProperty("protocol", "http");
        copy.addProperty("clientServer", "127.0.0.1");
        copy.addProperty("clientServerPort", getPort());
        return copy;
    }

    /** A copy with ${server} in every text replaced by this server's address. */
    private JsonElement resolve(JsonElement element) {
        return JsonParser.parseString(GSON.toJson(element).replace("${server}", getAddress()));
    }

    private static String basicAuth(JsonObject credentials) {
        String pair = credentials.get("username").getAsString() + ":" + credentials.get("password").getAsString();
        return "Basic " + Base64.getEncoder().encodeToString(pair.getBytes(StandardCharsets.UTF_8));
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("club.server.port", 8080);
        File data = new File(args.length > 1 ? args[1] : "stubs/server/club-data.json");
        ClubServer server = new ClubServer(port, data).start();
        System.out.println("Club server stand-in at " + server.getAddress());
    }
}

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
    private ChatSocketServer chatSocket;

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
        if (chatSocket != null)
            chatSocket.shutdown();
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
        // the club's settings, with the server's date and time now
        route("GET", "appconfigurations/get-app-settings-configuration/{appId}", r -> {
            JsonObject settings = resolve(store.get("settings")).getAsJsonObject();
            java.util.Date now = new java.util.Date();
            settings.addProperty("todayDate", new java.text.SimpleDateFormat("MM/dd/yyyy", java.util.Locale.US).format(now));
            settings.addProperty("currentDateTime", new java.text.SimpleDateFormat("MM/dd/yyyy HH:mm:ss", java.util.Locale.US).format(now));
            return Reply.ok(settings);
        });
        route("GET", "menu/get-guest-menu-items", r -> Reply.ok(resolve(store.get("guestMenuItems"))));

        // members
        route("POST", "member/validate-member", r -> {
            JsonObject login = r.bodyObject();
            JsonObject member = login.has("primaryEmail") && !login.get("primaryEmail").isJsonNull()
                    ? find("members", "primaryEmail", login.get("primaryEmail").getAsString())
                    : find("members", "memberNumber", text(login, "memberNumber"));
            if (member == null || !member.get("password").getAsString().equals(text(login, "password")))
                return Reply.error("Invalid credentials, please check your login details and try again");
            store.add("signedInMemberId", member.get("memberId"));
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

        // events: "clubEvents" (dated "daysFromToday" days ahead, one schedule a day for "days" days, each
        // seating open to "capacity" attendees a day), their types, locations and settings; members'
        // reservations are kept in "eventReservations"
        java.util.function.Function<JsonObject, JsonObject> eventOf = stored -> {
            JsonObject event = stored.deepCopy();
            java.time.LocalDate first = java.time.LocalDate.now().plusDays(stored.get("daysFromToday").getAsInt());
            java.time.format.DateTimeFormatter format = java.time.format.DateTimeFormatter.ofPattern("MM/dd/yyyy");
            event.addProperty("eventDate", first.format(format));
            JsonObject detail = new JsonObject();
            JsonArray schedules = new JsonArray(), seatings = new JsonArray(), counts = new JsonArray();
            int days = stored.has("days") ? stored.get("days").getAsInt() : 1;
            for (int day = 0; day < days; day++) {
                JsonObject schedule = new JsonObject();
                int scheduleId = stored.get("eventId").getAsInt() * 100 + day + 1;
                schedule.addProperty("scheduleId", scheduleId);
                schedule.addProperty("scheduleDate", first.plusDays(day).format(format));
                schedule.addProperty("selected", day == 0);
                schedules.add(schedule);
                for (JsonElement s : stored.getAsJsonArray("seatings")) {
                    JsonObject seating = s.getAsJsonObject();
                    int taken = 0;
                    for (JsonElement r : store.getAsJsonArray("eventReservations")) {
                        JsonObject reservation = r.getAsJsonObject();
                        boolean onDay = false;
                        if (reservation.has("eventSchedule") && reservation.get("eventSchedule").isJsonArray())
                            for (JsonElement d : reservation.getAsJsonArray("eventSchedule"))
                                onDay |= d.getAsJsonObject().get("scheduleId").getAsInt() == scheduleId;
                        if (onDay && reservation.has("eventSeating") && reservation.get("eventSeating").isJsonObject()
                                && reservation.getAsJsonObject("eventSeating").get("seatingId").getAsInt() == seating.get("seatingId").getAsInt())
                            taken += reservation.getAsJsonArray("eventAttendees").size();
                    }
                    JsonObject count = new JsonObject();
                    count.addProperty("eventScheduleId", scheduleId);
                    count.addProperty("seatingId", seating.get("seatingId").getAsInt());
                    count.addProperty("available", Math.max(0, seating.get("capacity").getAsInt() - taken));
                    counts.add(count);
                }
            }
            for (JsonElement s : stored.getAsJsonArray("seatings")) {
                JsonObject seating = s.getAsJsonObject().deepCopy();
                seating.remove("capacity");
                seating.addProperty("scheduleId", schedules.get(0).getAsJsonObject().get("scheduleId").getAsInt());
                seating.addProperty("scheduleDate", first.format(format));
                seating.addProperty("selected", seatings.size() == 0);
                seatings.add(seating);
            }
            detail.add("eventSchedules", schedules);
            detail.add("eventSeatings", seatings);
            detail.add("eventSeatingCounts", counts);
            detail.addProperty("isMultiDayEvent", days > 1);
            detail.addProperty("enforceResForEntireSchedule", stored.has("enforceResForEntireSchedule") && stored.get("enforceResForEntireSchedule").getAsBoolean());
            detail.add("eventQuestions", stored.has("questions") ? stored.get("questions") : new JsonArray());
            detail.add("eventWaivers", stored.has("waivers") ? stored.get("waivers") : new JsonArray());
            event.add("eventDetail", detail);
            for (String serverOnly : new String[]{"daysFromToday", "days", "seatings", "capacity", "questions", "waivers", "saleItems", "connectDescription"})
                event.remove(serverOnly);
            return resolve(event).getAsJsonObject();
        };
        java.util.function.Function<String, JsonArray> reservationsOf = memberId -> {
            JsonArray mine = new JsonArray();
            for (JsonElement r : store.getAsJsonArray("eventReservations"))
                if (memberId != null && memberId.equals(text(r.getAsJsonObject(), "memberId")))
                    mine.add(r.deepCopy());
            return mine;
        };
        // the events matching a filter (title part, location id, type id, "MM/dd/yyyy" dates; unset parts match all)
        java.util.function.BiFunction<String, JsonObject, JsonObject> eventsFor = (memberId, filter) -> {
            java.time.format.DateTimeFormatter format = java.time.format.DateTimeFormatter.ofPattern("MM/dd/yyyy");
            JsonArray events = new JsonArray();
            for (JsonElement stored : store.getAsJsonArray("clubEvents")) {
                JsonObject event = eventOf.apply(stored.getAsJsonObject());
                java.time.LocalDate date = java.time.LocalDate.parse(text(event, "eventDate"), format);
                String title = text(filter, "eventTitle");
                if (title != null && !text(event, "eventName").toLowerCase().contains(title.toLowerCase())) continue;
                if (text(filter, "eventLocationId") != null && !text(filter, "eventLocationId").equals(text(stored.getAsJsonObject(), "locationId"))) continue;
                if (filter.has("eventType") && filter.get("eventType").getAsInt() > 0 && filter.get("eventType").getAsInt() != event.get("eventTypeId").getAsInt()) continue;
                if (text(filter, "fromDate") != null && date.isBefore(java.time.LocalDate.parse(text(filter, "fromDate"), format))) continue;
                if (text(filter, "toDate") != null && date.isAfter(java.time.LocalDate.parse(text(filter, "toDate"), format))) continue;
                events.add(event);
            }
            JsonObject wrapper = new JsonObject();
            wrapper.add("events", events);
            wrapper.add("memberReservations", reservationsOf.apply(memberId));
            return wrapper;
        };
        route("GET", "events/get-upcoming-events-properties", r -> Reply.ok(store.get("upcomingEventsProperties")));
        route("GET", "events/get-event-types/{siteId}", r -> Reply.ok(store.get("eventTypes")));
        route("GET", "locations/get-event-locations", r -> Reply.ok(store.get("eventLocations")));
        route("GET", "events/get-event-properties/{eventId}", r -> Reply.ok(store.get("eventProperties")));
        route("GET", "events/get-upcoming-events-with-member-reservations/{memberId}", r -> find("members", "memberId", r.path(1)) == null
                ? Reply.error("Member not found") : Reply.ok(eventsFor.apply(r.path(1), new JsonObject())));
        route("POST", "events/get-filtered-events", r -> Reply.ok(eventsFor.apply(text(r.bodyObject(), "memberId"), r.bodyObject())));
        route("GET", "events/get-event-detail/{eventId}", r -> {
            JsonObject stored = find("clubEvents", "eventId", r.path(1));
            return stored == null ? Reply.error("Event not found") : Reply.ok(eventOf.apply(stored));
        });
        route("GET", "menu/get-ns-connect-event-description/{windowId}", r -> {
            JsonObject stored = find("clubEvents", "eventId", r.path(1));
            return stored == null || !stored.has("connectDescription") ? Reply.error("No description for this event")
                    : Reply.ok(stored.get("connectDescription"));
        });
        route("GET", "events/get-event-reservations-of-member/{familyMemberId}/{eventId}", r -> {
            JsonArray mine = new JsonArray();
            for (JsonElement reservation : reservationsOf.apply(r.path(1)))
                if (r.path(2).equals(text(reservation.getAsJsonObject(), "eventId"))) mine.add(reservation);
            return Reply.ok(mine);
        });
        // the reservations of an event that their members published, at a seating (0: any)
        route("GET", "events/get-published-events-reservations/{eventId}/{reservationDate}/{duration}", r -> {
            JsonArray published = new JsonArray();
            for (JsonElement stored : store.getAsJsonArray("eventReservations")) {
                JsonObject reservation = stored.getAsJsonObject();
                boolean atSeating = "0".equals(r.path(2)) || (reservation.has("eventSeating") && reservation.get("eventSeating").isJsonObject()
                        && r.path(2).equals(text(reservation.getAsJsonObject("eventSeating"), "seatingId")));
                if (r.path(1).equals(text(reservation, "eventId")) && atSeating
                        && reservation.has("publishReservation") && reservation.get("publishReservation").getAsBoolean())
                    published.add(reservation.deepCopy());
            }
            return Reply.ok(published);
        });
        route("GET", "events/get-reservation-by-reservation-id/{reservationId}", r -> {
            JsonObject reservation = find("eventReservations", "reservationId", r.path(1));
            return reservation == null ? Reply.error("Reservation not found") : Reply.ok(reservation.deepCopy());
        });
        // an attendee is checked: a member must be a member of the club; each attendee gets the event's sales items
        java.util.function.BiFunction<String, JsonObject, JsonObject> validated = (eventId, attendee) -> {
            JsonObject stored = find("clubEvents", "eventId", eventId);
            if (stored == null) return null;
            JsonObject checked = attendee.deepCopy();
            boolean member = checked.has("isSystemMember") && checked.get("isSystemMember").getAsBoolean();
            if (member) {
                JsonObject known = find("members", "memberId", text(checked, "memberId"));
                if (known == null) return null;
                checked.addProperty("firstName", text(known, "firstName"));
                checked.addProperty("lastName", text(known, "lastName"));
                checked.addProperty("displayName", text(known, "displayName"));
            } else if (text(checked, "firstName") == null || text(checked, "firstName").trim().isEmpty()) {
                return null;
            }
            checked.addProperty("displayStatus", member ? "Member" : "Guest");
            if (!checked.has("eventSaleItems") || !checked.get("eventSaleItems").isJsonArray() || checked.getAsJsonArray("eventSaleItems").size() == 0)
                checked.add("eventSaleItems", stored.has("saleItems") ? stored.get("saleItems").deepCopy() : new JsonArray());
            return checked;
        };
        route("POST", "events/get-validated-attendee/{eventId}", r -> {
            JsonObject attendee = r.bodyObject().has("attendee") ? r.bodyObject().getAsJsonObject("attendee") : new JsonObject();
            JsonObject checked = validated.apply(r.path(1), attendee);
            if (checked == null) return Reply.error("This attendee can't be added: member not found");
            JsonObject wrapper = new JsonObject();
            JsonArray attendees = new JsonArray();
            attendees.add(checked);
            wrapper.add("eventAttendees", attendees);
            return Reply.ok(wrapper);
        });
        route("POST", "events/validate-attendee", r -> {
            JsonObject reservation = r.bodyObject();
            JsonArray attendees = new JsonArray();
            if (reservation.has("eventAttendees") && reservation.get("eventAttendees").isJsonArray())
                for (JsonElement attendee : reservation.getAsJsonArray("eventAttendees")) {
                    JsonObject checked = validated.apply(text(reservation, "eventId"), attendee.getAsJsonObject());
                    if (checked == null) return Reply.error("This attendee can't be added: member not found");
                    attendees.add(checked);
                }
            JsonObject wrapper = new JsonObject();
            wrapper.add("eventAttendees", attendees);
            return Reply.ok(wrapper);
        });
        // quick select offers the club's members as attendees
        route("GET", "events/get-quick-select-of-event/{eventId}/{reservationId}", r -> {
            JsonArray attendees = new JsonArray();
            for (JsonElement stored : store.getAsJsonArray("members")) {
                JsonObject member = stored.getAsJsonObject(), attendee = new JsonObject();
                for (String field : new String[]{"memberId", "firstName", "lastName", "displayName"})
                    attendee.add(field, member.get(field));
                attendee.addProperty("isSystemMember", true);
                attendees.add(attendee);
            }
            return Reply.ok(attendees);
        });
        route("POST", "member/load-members-for-event", r -> {
            String search = text(r.bodyObject(), "searchText");
            JsonArray found = new JsonArray();
            for (JsonElement stored : store.getAsJsonArray("members"))
                if (search == null || text(stored.getAsJsonObject(), "fullName").toLowerCase().contains(search.toLowerCase()))
                    found.add(withoutPassword(stored.getAsJsonObject()));
            return Reply.ok(found);
        });
        route("POST", "events/create-event-reservation", r -> {
            JsonObject reservation = r.bodyObject().deepCopy();
            if (find("clubEvents", "eventId", text(reservation, "eventId")) == null) return Reply.error("Event not found");
            if (find("members", "memberId", text(reservation, "memberId")) == null) return Reply.error("Member not found");
            if (!reservation.has("eventAttendees") || !reservation.get("eventAttendees").isJsonArray() || reservation.getAsJsonArray("eventAttendees").size() == 0)
                return Reply.error("Please add at least one attendee");
            JsonArray reservations = store.getAsJsonArray("eventReservations");
            int id = reservation.has("reservationId") ? reservation.get("reservationId").getAsInt() : 0;
            for (int i = 0; id > 0 && i < reservations.size(); i++)
                if (reservations.get(i).getAsJsonObject().get("reservationId").getAsInt() == id) reservations.remove(i--);
            if (id <= 0) {
                for (JsonElement stored : reservations) id = Math.max(id, stored.getAsJsonObject().get("reservationId").getAsInt());
                id = Math.max(id, 500) + 1;
            }
            JsonObject member = find("members", "memberId", text(reservation, "memberId"));
            reservation.addProperty("reservationId", id);
            reservation.addProperty("firstName", text(member, "firstName"));
            reservation.addProperty("lastName", text(member, "lastName"));
            reservation.addProperty("status", "Reserved");
            reservation.addProperty("editableReservation", true);
            reservations.add(reservation);
            return new Reply("20", "Your reservation has been made", reservation.deepCopy());
        });
        // cancelling removes the reservation; deleting removes the attendees sent (all of them when none are sent)
        java.util.function.BiFunction<JsonObject, Boolean, Reply> removeReservation = (sent, onlyAttendees) -> {
            JsonArray reservations = store.getAsJsonArray("eventReservations");
            for (int i = 0; i < reservations.size(); i++) {
                JsonObject stored = reservations.get(i).getAsJsonObject();
                if (!text(stored, "reservationId").equals(text(sent, "reservationId"))) continue;
                JsonArray gone = sent.has("eventAttendees") && sent.get("eventAttendees").isJsonArray() ? sent.getAsJsonArray("eventAttendees") : new JsonArray();
                if (onlyAttendees && gone.size() > 0 && gone.size() < stored.getAsJsonArray("eventAttendees").size()) {
                    JsonArray kept = new JsonArray();
                    for (JsonElement attendee : stored.getAsJsonArray("eventAttendees")) {
                        boolean removed = false;
                        for (JsonElement g : gone)
                            removed |= g.getAsJsonObject().get("memberId").getAsInt() == attendee.getAsJsonObject().get("memberId").getAsInt();
                        if (!removed) kept.add(attendee);
                    }
                    stored.add("eventAttendees", kept);
                    return new Reply("20", "The attendees have been removed", JsonNull.INSTANCE);
                }
                reservations.remove(i);
                return new Reply("20", onlyAttendees ? "Your reservation has been deleted" : "Your reservation has been cancelled", JsonNull.INSTANCE);
            }
            return Reply.error("Reservation not found");
        };
        route("POST", "events/cancel-event-reservations", r -> removeReservation.apply(r.bodyObject(), false));
        route("POST", "events/delete-event-reservations", r -> removeReservation.apply(r.bodyObject(), true));

        // notifications: "notifications" holds every member's notifications (status 1 unread, 0 read), newest
        // first; "notificationSettingCategories" are the settings every member starts from, kept per member under
        // "notificationSettingsByMember" once read; a member's push token is kept on the member as "deviceToken"
        route("GET", "notifications/get-notifications/{memberId}", r -> find("members", "memberId", r.path(1)) == null
                ? Reply.error("Member not found")
                : Reply.ok(notificationsOf(r.path(1), false)));
        route("GET", "notifications/get-unread-notifications/{memberId}", r -> find("members", "memberId", r.path(1)) == null
                ? Reply.error("Member not found")
                : Reply.ok(notificationsOf(r.path(1), true)));
        route("GET", "notifications/get-notification-detail/{notificationId}", r -> {
            JsonObject notification = find("notifications", "id", r.path(1));
            return notification == null ? Reply.error("Notification not found") : Reply.ok(resolve(notification));
        });
        route("POST", "notifications/read-single-notification/{notificationId}", r -> {
            JsonObject notification = find("notifications", "id", r.path(1));
            if (notification == null)
                return Reply.error("Notification not found");
            notification.addProperty("status", 0);
            return Reply.ok(notification);
        });
        route("POST", "notifications/read-all-notifications/{memberId}", r -> {
            if (find("members", "memberId", r.path(1)) == null)
                return Reply.error("Member not found");
            for (JsonElement each : notificationsOf(r.path(1), true))
                find("notifications", "id", each.getAsJsonObject().get("id").getAsString()).addProperty("status", 0);
            return Reply.ok(new JsonPrimitive("All notifications are marked read"));
        });
        route("POST", "notifications/read-specific-notifications", r -> {
            JsonArray sent = r.bodyObject().has("notifications") ? r.bodyObject().getAsJsonArray("notifications") : new JsonArray();
            if (sent.size() == 0)
                return Reply.error("Please select the notifications first");
            for (JsonElement each : sent) {
                JsonObject notification = find("notifications", "id", text(each.getAsJsonObject(), "id"));
                if (notification != null)
                    notification.addProperty("status", 0);
            }
            return Reply.ok(new JsonPrimitive("The selected notifications are marked read"));
        });
        route("POST", "notifications/delete-notification/{notificationId}/{type}", r -> {
            JsonObject notification = find("notifications", "id", r.path(1));
            if (notification == null || !r.path(2).equals(text(notification, "type")))
                return Reply.error("Notification not found");
            store.getAsJsonArray("notifications").remove(notification);
            return Reply.ok(new JsonPrimitive("The notification has been deleted"));
        });
        route("POST", "notifications/delete-notifications", r -> {
            JsonArray sent = r.bodyObject().has("notifications") ? r.bodyObject().getAsJsonArray("notifications") : new JsonArray();
            if (sent.size() == 0)
                return Reply.error("Please select the notifications first");
            for (JsonElement each : sent)
                store.getAsJsonArray("notifications").remove(find("notifications", "id", text(each.getAsJsonObject(), "id")));
            return Reply.ok(new JsonPrimitive("The selected notifications have been deleted"));
        });
        route("POST", "notifications/delete-all-notifications/{memberId}", r -> {
            if (find("members", "memberId", r.path(1)) == null)
                return Reply.error("Member not found");
            for (JsonElement each : notificationsOf(r.path(1), false))
                store.getAsJsonArray("notifications").remove(find("notifications", "id", each.getAsJsonObject().get("id").getAsString()));
            return Reply.ok(new JsonPrimitive("All notifications have been deleted"));
        });
        route("GET", "notifications/get-notification-setting-categories/{memberId}", r -> {
            JsonArray categories = notificationSettings(r.path(1));
            return categories == null ? Reply.error("Member not found") : Reply.ok(categories);
        });
        route("POST", "notifications/save-notification-settings", r -> {
            // The app sends this body as a map, so its numbers come as decimals (101.0)
            JsonObject sent = r.bodyObject().has("notificationSettings") ? r.bodyObject().getAsJsonObject("notificationSettings") : new JsonObject();
            JsonArray categories = sent.has("memberId") ? notificationSettings(Integer.toString(sent.get("memberId").getAsInt())) : null;
            if (categories == null)
                return Reply.error("Member not found");
            for (JsonElement category : categories)
                for (JsonElement setting : category.getAsJsonObject().getAsJsonArray("notificationsetting"))
                    if (sent.has("notificationSettingId") && sent.has("status")
                            && setting.getAsJsonObject().get("notificationSettingId").getAsInt() == sent.get("notificationSettingId").getAsInt()) {
                        setting.getAsJsonObject().addProperty("status", sent.get("status").getAsBoolean());
                        return Reply.ok(new JsonPrimitive("Your notification settings have been saved"));
                    }
            return Reply.error("Setting not found");
        });
        route("POST", "member/update-member-device-token", r -> {
            JsonObject member = find("members", "memberId", text(r.bodyObject(), "memberId"));
            if (member == null)
                return Reply.error("Member not found");
            member.addProperty("deviceToken", text(r.bodyObject(), "deviceToken"));
            return Reply.ok(new JsonPrimitive("Device token updated"));
        });
        // statements and payments: "statements" holds the club's statement and payment properties, the card and
        // bank account types, and per member ("byMember") the recent charges, what is due by receivable type,
        // minimums, credit books, monthly statements and saved payment instruments. A payment is recorded there:
        // it lowers what is due and shows among the recent charges; nothing is charged anywhere.
        java.util.function.Function<String, JsonObject> account = memberId -> {
            JsonObject byMember = store.getAsJsonObject("statements").getAsJsonObject("byMember");
            if (!byMember.has(memberId)) {
                JsonObject empty = JsonParser.parseString("{\"balanceForward\": 0, \"dueDate\": null, \"recent\": [], \"due\": [],"
                        + " \"minimums\": [], \"creditBooks\": [], \"monthly\": [], \"instruments\": [], \"payments\": []}").getAsJsonObject();
                byMember.add(memberId, empty);
            }
            return byMember.getAsJsonObject(memberId);
        };
        java.util.function.Function<JsonObject, Double> amountDue = acc -> {
            double total = 0;
            for (JsonElement due : acc.getAsJsonArray("due"))
                total += due.getAsJsonObject().get("amount").getAsDouble();
            return Math.round(total * 100) / 100.0;
        };
        route("GET", "appconfigurations/get-statement-properties/{context}", r -> Reply.ok(store.getAsJsonObject("statements").get("statementProperties")));
        route("GET", "statement/load-recent-activity/{memberId}", r -> {
            if (find("members", "memberId", r.path(1)) == null)
                return Reply.error("Member not found");
            JsonObject acc = account.apply(r.path(1));
            JsonObject statement = new JsonObject();
            statement.add("balanceForward", acc.get("balanceForward"));
            statement.addProperty("amountDue", amountDue.apply(acc));
            statement.add("dueDate", acc.get("dueDate"));
            statement.add("statementTransactions", acc.getAsJsonArray("recent").deepCopy());
            return Reply.ok(statement);
        });
        route("GET", "statement/load-recent-minimums/{memberId}", r -> Reply.ok(account.apply(r.path(1)).getAsJsonArray("minimums")));
        route("GET", "statement/load-credit-books/{memberId}", r -> Reply.ok(account.apply(r.path(1)).getAsJsonArray("creditBooks")));
        route("GET", "statement/load-statements/{memberId}", r -> {
            JsonArray months = new JsonArray();
            for (JsonElement stored : account.apply(r.path(1)).getAsJsonArray("monthly")) {
                JsonObject month = new JsonObject();
                month.add("statementDate", stored.getAsJsonObject().get("statementDate"));
                month.add("accountTypeId", stored.getAsJsonObject().get("accountTypeId"));
                months.add(month);
            }
            return Reply.ok(months);
        });
        // a month's statement laid out as the app lists it: the member's name (row type 2), the balance forward (1),
        // the transactions (4), the month's charges (5) and the grand total (5, "Grand Total")
        route("GET", "statement/load-statement/{memberId}", r -> {
            JsonObject member = find("members", "memberId", r.path(1));
            if (member == null)
                return Reply.error("Member not found");
            JsonObject month = null;
            for (JsonElement stored : account.apply(r.path(1)).getAsJsonArray("monthly"))
                if (stored.getAsJsonObject().get("statementDate").getAsString().equals(r.query.get("statementDate")))
                    month = stored.getAsJsonObject();
            if (month == null)
                return Reply.error("Statement not found");
            JsonArray rows = new JsonArray();
            JsonObject heading = new JsonObject();
            heading.addProperty("rowDisplayType", 2);
            heading.addProperty("transDesc1", text(member, "displayName"));
            rows.add(heading);
            JsonObject forward = new JsonObject();
            forward.addProperty("rowDisplayType", 1);
            forward.addProperty("transDesc1", "Balance Forward");
            forward.add("amount", month.get("balanceForward"));
            rows.add(forward);
            double charges = 0;
            for (JsonElement stored : month.getAsJsonArray("transactions")) {
                JsonObject row = stored.getAsJsonObject().deepCopy();
                row.addProperty("rowDisplayType", 4);
                charges += row.get("totalAmount").getAsDouble();
                rows.add(row);
            }
            JsonObject total = new JsonObject();
            total.addProperty("rowDisplayType", 5);
            total.addProperty("transDesc1", "Total Activity");
            total.addProperty("totalAmount", Math.round(charges * 100) / 100.0);
            rows.add(total);
            JsonObject grand = new JsonObject();
            grand.addProperty("rowDisplayType", 5);
            grand.addProperty("transDesc1", "Grand Total");
            double grandTotal = Math.round((charges + month.get("balanceForward").getAsDouble()) * 100) / 100.0;
            grand.addProperty("totalAmount", grandTotal);
            rows.add(grand);
            JsonObject statement = new JsonObject();
            statement.add("statementDate", month.get("statementDate"));
            statement.add("dueDate", month.get("dueDate"));
            statement.add("accountTypeId", month.get("accountTypeId"));
            statement.add("balanceForward", month.get("balanceForward"));
            statement.addProperty("amountDue", grandTotal);
            statement.add("messagesList", month.get("messagesList"));
            statement.add("statementTransactions", rows);
            return Reply.ok(statement);
        });
        // the statement as a PDF, its bytes in Base64: the stand-in hands out the club's rules document
        route("POST", "statement/load-statement-bytes", r -> {
            if (find("members", "memberId", text(r.bodyObject(), "memberId")) == null)
                return Reply.error("Member not found");
            byte[] pdf = Files.readAllBytes(new File(dataDir, "rules.pdf").toPath());
            return Reply.ok(new JsonPrimitive(Base64.getEncoder().encodeToString(pdf)));
        });
        // a transaction's details: the stored transaction with the same date and description, with its stored
        // detail view or one made of its date and amount
        route("POST", "statement/load-statement-transaction-detail/{detailType}", r -> {
            JsonObject sent = r.bodyObject();
            for (Map.Entry<String, JsonElement> member : store.getAsJsonObject("statements").getAsJsonObject("byMember").entrySet()) {
                JsonArray all = new JsonArray();
                all.addAll(member.getValue().getAsJsonObject().getAsJsonArray("recent"));
                for (JsonElement month : member.getValue().getAsJsonObject().getAsJsonArray("monthly"))
                    all.addAll(month.getAsJsonObject().getAsJsonArray("transactions"));
                for (JsonElement stored : all) {
                    JsonObject row = stored.getAsJsonObject();
                    if (String.valueOf(text(row, "transactionDate")).equals(text(sent, "transactionDate"))
                            && String.valueOf(text(row, "transDesc1")).equals(text(sent, "transDesc1"))) {
                        JsonObject reply = row.deepCopy();
                        if (!reply.has("statementTransactionDetailView"))
                            reply.add("statementTransactionDetailView", JsonParser.parseString(GSON.toJson(java.util.Map.of(
                                    "title", text(row, "transDesc1"),
                                    "summary", java.util.List.of(java.util.Map.of("cellType", 1, "subTitle", "Date", "description", text(row, "transactionDate"))),
                                    "statementTransactionSections", java.util.List.of(java.util.Map.of("sectionHeading", "Details",
                                            "statementTransactionSectionRows", java.util.List.of(java.util.Map.of("cellType", 2, "description", "Total", "amount", row.get("totalAmount").getAsDouble()))))))));
                        return Reply.ok(reply);
                    }
                }
            }
            return Reply.error("Transaction details not found");
        });
        route("GET", "payment/load-payment-properties", r -> {
            JsonObject properties = store.getAsJsonObject("statements").getAsJsonObject("paymentProperties").deepCopy();
            JsonArray dates = new JsonArray();
            java.time.LocalDate day = java.time.LocalDate.now();
            for (int i = 0; i < 5; i++)
                dates.add(day.plusDays(i).format(java.time.format.DateTimeFormatter.ofPattern("MM/dd/yyyy")));
            properties.add("paymentDates", dates);
            return Reply.ok(properties);
        });
        route("GET", "payment/load-due-payments/{memberId}", r -> Reply.ok(account.apply(r.path(1)).getAsJsonArray("due")));
        route("GET", "payment/load-payment-instruments/{memberId}", r -> Reply.ok(account.apply(r.path(1)).getAsJsonArray("instruments")));
        route("GET", "payment/load-credit-card-types", r -> Reply.ok(store.getAsJsonObject("statements").get("creditCardTypes")));
        route("GET", "payment/load-bank-account-types", r -> Reply.ok(store.getAsJsonObject("statements").get("bankAccountTypes")));
        // the surcharge of a payment group: a percentage of each amount paid by card, none for a bank account
        route("POST", "payment/get-surcharge", r -> {
            JsonObject group = r.bodyObject();
            JsonArray payments = group.has("payments") ? group.getAsJsonArray("payments") : new JsonArray();
            JsonObject instrument = group.has("paymentInstrument") ? group.getAsJsonObject("paymentInstrument") : null;
            if (instrument == null)
                return Reply.error("Please choose a card or bank account");
            double percent = instrument.get("typeId").getAsInt() == 2 ? 0 : store.getAsJsonObject("statements").get("surchargePercent").getAsDouble();
            JsonArray charges = new JsonArray();
            String memberId = null;
            for (JsonElement stored : payments) {
                JsonObject payment = stored.getAsJsonObject();
                memberId = text(payment, "memberId");
                double amount = payment.get("amount").getAsDouble();
                if (amount <= 0)
                    continue;
                JsonObject charge = new JsonObject();
                charge.addProperty("arAccountTypeName", payment.getAsJsonObject("receivableType").get("name").getAsString());
                charge.add("amountDueDate", memberId == null ? JsonNull.INSTANCE : account.apply(memberId).get("dueDate"));
                charge.addProperty("inputPaymentAmount", amount);
                charge.addProperty("paymentAddOnTotal", Math.round(amount * percent) / 100.0);
                charges.add(charge);
            }
            if (charges.size() == 0)
                return Reply.error("Please enter some amount.");
            JsonObject wrapper = new JsonObject();
            wrapper.addProperty("payTo", store.getAsJsonObject("statements").get("clubName").getAsString());
            wrapper.add("recentCharges", charges);
            return Reply.ok(wrapper);
        });
        // a payment: each amount is taken off what is due for its receivable type and listed as a recent payment
        route("POST", "payment/make-payment", r -> {
            JsonObject group = r.bodyObject();
            double paid = 0;
            String memberId = null;
            for (JsonElement stored : group.getAsJsonArray("payments")) {
                JsonObject payment = stored.getAsJsonObject();
                double amount = payment.get("amount").getAsDouble();
                memberId = text(payment, "memberId");
                if (amount <= 0 || find("members", "memberId", memberId) == null)
                    continue;
                for (JsonElement due : account.apply(memberId).getAsJsonArray("due")) {
                    JsonObject dueRow = due.getAsJsonObject();
                    if (dueRow.getAsJsonObject("receivableType").get("receivableTypeId").getAsInt()
                            == payment.getAsJsonObject("receivableType").get("receivableTypeId").getAsInt())
                        dueRow.addProperty("amount", Math.round((dueRow.get("amount").getAsDouble() - amount) * 100) / 100.0);
                }
                paid += amount;
            }
            if (paid <= 0)
                return Reply.error("Please enter some amount.");
            JsonObject acc = account.apply(memberId);
            acc.getAsJsonArray("payments").add(group.deepCopy());
            JsonObject row = new JsonObject();
            row.addProperty("rowDisplayType", 4);
            row.addProperty("transactionType", 4);
            row.addProperty("transactionDate", java.time.LocalDate.now().format(java.time.format.DateTimeFormatter.ofPattern("MM/dd/yyyy")));
            row.addProperty("transDesc1", "Payment - Thank You");
            row.addProperty("transDesc2", group.getAsJsonObject("paymentInstrument").get("instrumentName").getAsString());
            row.addProperty("totalAmount", -paid);
            row.addProperty("amount", -paid);
            acc.getAsJsonArray("recent").add(row);
            return new Reply("20", String.format(java.util.Locale.US, "Your payment of $%,.2f has been received", paid), JsonNull.INSTANCE);
        });
        // a new card or bank account: kept among the member's instruments when saved for future use (scope 1)
        java.util.function.BiFunction<JsonObject, String, JsonObject> newInstrument = (sent, name) -> {
            JsonArray instruments = account.apply(text(sent, "memberId")).getAsJsonArray("instruments");
            JsonObject instrument = new JsonObject();
            instrument.addProperty("paymentInstrumentId", 100 + instruments.size() + store.getAsJsonObject("statements").getAsJsonObject("byMember").size());
            instrument.addProperty("instrumentName", name);
            instrument.addProperty("defaultAccount", false);
            return instrument;
        };
        route("POST", "payment/create-credit-card", r -> {
            JsonObject sent = r.bodyObject();
            JsonObject card = sent.getAsJsonObject("card");
            String number = card == null ? null : text(card, "cardNumber");
            if (find("members", "memberId", text(sent, "memberId")) == null)
                return Reply.error("Member not found");
            if (number == null || !number.matches("\\d{13,19}"))
                return Reply.error("Please enter a valid card number");
            String typeName = "Card";
            for (JsonElement type : store.getAsJsonObject("statements").getAsJsonArray("creditCardTypes"))
                if (type.getAsJsonObject().get("creditCardTypeId").getAsString().equals(text(card, "cardType")))
                    typeName = text(type.getAsJsonObject(), "creditCardTypeName");
            JsonObject instrument = newInstrument.apply(sent, typeName + " ending " + number.substring(number.length() - 4));
            instrument.addProperty("typeId", 1);
            if (sent.get("scope").getAsInt() == 1)
                account.apply(text(sent, "memberId")).getAsJsonArray("instruments").add(instrument);
            return new Reply("20", "Your card has been added", instrument);
        });
        route("POST", "payment/create-ach-account", r -> {
            JsonObject sent = r.bodyObject();
            JsonObject bank = sent.getAsJsonObject("account");
            String number = bank == null ? null : text(bank, "accountNumber");
            if (find("members", "memberId", text(sent, "memberId")) == null)
                return Reply.error("Member not found");
            if (number == null || number.length() < 5 || text(bank, "routingNumber") == null || text(bank, "routingNumber").length() != 9)
                return Reply.error("Please check the routing and account numbers");
            JsonObject instrument = newInstrument.apply(sent, text(bank, "bankName") + " ending " + number.substring(number.length() - 4));
            instrument.addProperty("typeId", 2);
            if (sent.get("scope").getAsInt() == 1)
                account.apply(text(sent, "memberId")).getAsJsonArray("instruments").add(instrument);
            return new Reply("20", "Your bank account has been added", instrument);
        });
        // countries and their states for a card's billing address
        route("GET", "lookup/get-countries", r -> Reply.ok(store.getAsJsonObject("statements").get("countries")));

        // member area (card, check-in, roster, profile, addresses, dependants, registration): kept under
        // "memberArea"; the roster is "members" plus "memberArea.rosterMembers", a member's family is
        // "memberArea.dependants" by member id
        JsonObject memberArea = store.getAsJsonObject("memberArea");
        java.util.function.Function<JsonObject, JsonObject> rosterEntry = stored -> {
            JsonObject member = withoutPassword(stored);
            if (!member.has("onlineName")) member.add("onlineName", member.get("displayName"));
            if (!member.has("fullName")) member.add("fullName", member.get("displayName"));
            if (!member.has("email")) member.add("email", member.get("primaryEmail"));
            if (!member.has("phone")) member.add("phone", member.get("cellPhone"));
            return member;
        };
        java.util.function.Function<String, JsonObject> anyMember = id -> {
            JsonObject member = find("members", "memberId", id);
            if (member == null)
                for (JsonElement each : memberArea.getAsJsonArray("rosterMembers"))
                    if (each.getAsJsonObject().get("memberId").getAsString().equals(id))
                        member = each.getAsJsonObject();
            if (member == null)
                for (Map.Entry<String, JsonElement> family : memberArea.getAsJsonObject("dependants").entrySet())
                    for (JsonElement each : family.getValue().getAsJsonArray())
                        if (each.getAsJsonObject().get("memberId").getAsString().equals(id))
                            member = each.getAsJsonObject();
            return member;
        };
        java.util.function.Function<String, JsonArray> familyOf = id -> {
            JsonObject byMember = memberArea.getAsJsonObject("dependants");
            if (!byMember.has(id))
                byMember.add(id, new JsonArray());
            return byMember.getAsJsonArray(id);
        };
        route("GET", "member/get-member-preferences/{memberId}", r -> {
            JsonObject member = anyMember.apply(r.path(1));
            if (member == null)
                return Reply.error("Member not found");
            JsonObject preferences = memberArea.getAsJsonObject("memberPreferences").deepCopy();
            preferences.addProperty("lineTwo", "Member No. " + text(member, "memberNumber"));
            return Reply.ok(preferences);
        });
        // one entry per family member (the member first, then the dependants), each with its cards
        route("GET", "member/get-member-card/{memberId}", r -> {
            JsonObject member = anyMember.apply(r.path(1));
            if (member == null)
                return Reply.error("Member not found");
            JsonArray cards = new JsonArray();
            JsonArray family = new JsonArray();
            family.add(member);
            family.addAll(familyOf.apply(r.path(1)));
            for (JsonElement each : family) {
                JsonObject person = each.getAsJsonObject();
                JsonObject card = new JsonObject();
                card.addProperty("cardName", memberArea.get("cardName").getAsString());
                card.addProperty("cardCode", "LCC" + text(person, "memberNumber"));
                JsonArray scanCards = new JsonArray();
                scanCards.add(card);
                JsonObject info = new JsonObject();
                info.add("memberId", person.get("memberId"));
                info.add("memberName", person.get("displayName"));
                info.add("scanCards", scanCards);
                cards.add(info);
            }
            return Reply.ok(cards);
        });
        route("POST", "member/check-in-by-member-location/{memberId}/{geoFenceId}", r -> {
            JsonObject member = anyMember.apply(r.path(1));
            if (member == null)
                return Reply.error("Member not found");
            JsonObject checkIn = new JsonObject();
            checkIn.add("memberId", member.get("memberId"));
            checkIn.addProperty("geoFenceId", Integer.parseInt(r.path(2)));
            checkIn.addProperty("checkInTime", new java.text.SimpleDateFormat("MM/dd/yyyy hh:mm a").format(new java.util.Date()));
            memberArea.getAsJsonArray("checkIns").add(checkIn);
            return new Reply("20", "Welcome " + text(member, "displayName") + ", you are checked in at "
                    + store.getAsJsonArray("clubs").get(0).getAsJsonObject().get("clientName").getAsString(), checkIn);
        });
        // a member's details and profile save ("member" of the request, by its memberId)
        route("GET", "member/get-member/{memberId}", r -> {
            JsonObject member = anyMember.apply(r.path(1));
            return member == null ? Reply.error("Member not found") : Reply.ok(rosterEntry.apply(member));
        });
        route("POST", "member/save-member", r -> {
            JsonObject sent = r.bodyObject().has("member") ? r.bodyObject().getAsJsonObject("member") : new JsonObject();
            JsonObject member = anyMember.apply(text(sent, "memberId"));
            if (member == null)
                return Reply.error("Member not found");
            for (Map.Entry<String, JsonElement> field : sent.entrySet())
                if (!field.getValue().isJsonNull() && !field.getKey().equals("password"))
                    member.add(field.getKey(), field.getValue());
            return new Reply("20", "Your profile has been saved", rosterEntry.apply(member));
        });
        // addresses: "memberArea.addresses" by member id; a saved address without an id gets the next one
        java.util.function.Function<String, JsonArray> addressesOf = id -> {
            JsonObject byMember = memberArea.getAsJsonObject("addresses");
            if (!byMember.has(id))
                byMember.add(id, new JsonArray());
            return byMember.getAsJsonArray(id);
        };
        route("GET", "member/get-address-types", r -> Reply.ok(memberArea.get("addressTypes")));
        route("GET", "member/get-address-list/{memberId}/{memberType}", r -> anyMember.apply(r.path(1)) == null
                ? Reply.error("Member not found") : Reply.ok(addressesOf.apply(r.path(1))));
        route("GET", "member/get-address-details-properties/{memberId}/{memberType}", r -> Reply.ok(memberArea.get("addressDetailProperties")));
        route("POST", "member/save-address", r -> {
            JsonObject sent = r.bodyObject();
            JsonObject header = sent.has("requestHeader") ? sent.getAsJsonObject("requestHeader") : new JsonObject();
            JsonObject address = sent.has("address") ? sent.getAsJsonObject("address") : null;
            if (anyMember.apply(text(header, "memberId")) == null || address == null)
                return Reply.error("Member not found");
            if (text(address, "addressLine1") == null || text(address, "addressLine1").trim().isEmpty())
                return Reply.error("Please enter the address");
            JsonArray list = addressesOf.apply(text(header, "memberId"));
            String id = text(address, "addressId");
            for (int i = 0; id != null && !id.isEmpty() && i < list.size(); i++)
                if (id.equals(text(list.get(i).getAsJsonObject(), "addressId"))) {
                    list.set(i, address);
                    return new Reply("20", "The address has been saved", address);
                }
            int next = memberArea.get("nextAddressId").getAsInt();
            memberArea.addProperty("nextAddressId", next + 1);
            address.addProperty("addressId", String.valueOf(next));
            list.add(address);
            return new Reply("20", "The address has been saved", address);
        });
        route("POST", "member/delete-address", r -> {
            JsonObject sent = r.bodyObject();
            JsonObject header = sent.has("requestHeader") ? sent.getAsJsonObject("requestHeader") : new JsonObject();
            JsonObject address = sent.has("address") ? sent.getAsJsonObject("address") : new JsonObject();
            JsonArray list = addressesOf.apply(text(header, "memberId") == null ? "" : text(header, "memberId"));
            for (int i = 0; i < list.size(); i++)
                if (String.valueOf(text(address, "addressId")).equals(text(list.get(i).getAsJsonObject(), "addressId"))) {
                    list.remove(i);
                    return new Reply("20", "The address has been deleted", JsonNull.INSTANCE);
                }
            return Reply.error("Address not found");
        });
        // dependants: the family kept under "memberArea.dependants"
        route("GET", "member/load-dependents/{memberId}/{memberType}", r -> {
            if (anyMember.apply(r.path(1)) == null)
                return Reply.error("Member not found");
            JsonArray list = new JsonArray();
            for (JsonElement each : familyOf.apply(r.path(1)))
                list.add(rosterEntry.apply(each.getAsJsonObject()));
            return Reply.ok(list);
        });
        route("POST", "member/delete-dependant", r -> {
            String id = text(r.bodyObject(), "memberId");
            for (Map.Entry<String, JsonElement> family : memberArea.getAsJsonObject("dependants").entrySet()) {
                JsonArray list = family.getValue().getAsJsonArray();
                for (int i = 0; i < list.size(); i++)
                    if (list.get(i).getAsJsonObject().get("memberId").getAsString().equals(id)) {
                        list.remove(i);
                        return new Reply("20", "The dependant has been removed", JsonNull.INSTANCE);
                    }
            }
            return Reply.error("Dependant not found");
        });
        // roster: every member whose name holds the query text, A-Z by name, one page of "rosterPageSize"
        route("POST", "member/load-member-roster-items", r -> {
            JsonObject query = r.bodyObject();
            String text = text(query, "query") == null ? "" : text(query, "query").trim().toLowerCase();
            int page = Math.max(1, query.has("pageNumber") ? query.get("pageNumber").getAsInt() : 1);
            int size = memberArea.get("rosterPageSize").getAsInt();
            java.util.List<JsonObject> found = new java.util.ArrayList<>();
            JsonArray everyone = new JsonArray();
            everyone.addAll(store.getAsJsonArray("members"));
            everyone.addAll(memberArea.getAsJsonArray("rosterMembers"));
            for (JsonElement each : everyone) {
                JsonObject member = rosterEntry.apply(each.getAsJsonObject());
                if (text.isEmpty() || text(member, "fullName").toLowerCase().contains(text))
                    found.add(member);
            }
            found.sort((a, b) -> text(a, "fullName").compareToIgnoreCase(text(b, "fullName")));
            JsonArray list = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++)
                list.add(found.get(i));
            return Reply.ok(list);
        });

        // dining and my reservations: "diningSites", "diningLocations" (each with its table times, party
        // capacity and number of tables per time), "diningReservations"; the member's reservations of every
        // kind are read from the areas' own collections (dining, events) as ConciergeReservation rows
        java.text.SimpleDateFormat diningTime = new java.text.SimpleDateFormat("hh:mm a", java.util.Locale.ENGLISH);
        java.util.function.Function<String, Integer> minutes = time -> {
            try {
                java.util.Calendar c = java.util.Calendar.getInstance();
                c.setTime(diningTime.parse(time));
                return c.get(java.util.Calendar.HOUR_OF_DAY) * 60 + c.get(java.util.Calendar.MINUTE);
            } catch (java.text.ParseException e) {
                return -1;
            }
        };
        java.util.function.BiFunction<JsonObject, String, Integer> booked = (location, dateAndTime) -> {
            int count = 0;
            for (JsonElement stored : store.getAsJsonArray("diningReservations")) {
                JsonObject reservation = stored.getAsJsonObject();
                if (text(location, "locationId").equals(text(reservation, "locationId"))
                        && dateAndTime.equals(text(reservation, "reservationDate") + " " + text(reservation, "startTime"))) count++;
            }
            return count;
        };
        route("GET", "dining/get-dining-sites/{memberId}", r -> find("members", "memberId", r.path(1)) == null
                ? Reply.error("Member not found") : Reply.ok(store.get("diningSites")));
        route("GET", "dining/get-dining-locations/{siteId}", r -> {
            JsonArray locations = new JsonArray();
            for (JsonElement stored : store.getAsJsonArray("diningLocations"))
                if (r.path(1).equals(text(stored.getAsJsonObject(), "siteId"))) locations.add(stored.deepCopy());
            return Reply.ok(locations);
        });
        route("POST", "dining/get-dining-slots", r -> {
            JsonObject criteria = r.bodyObject();
            String date = text(criteria, "reservationDate");
            int from = text(criteria, "startTime") == null ? 0 : minutes.apply(text(criteria, "startTime"));
            int locationId = criteria.has("locationId") ? criteria.get("locationId").getAsInt() : 0;
            JsonArray slots = new JsonArray();
            for (JsonElement stored : store.getAsJsonArray("diningLocations")) {
                JsonObject location = stored.getAsJsonObject();
                if (!text(location, "siteId").equals(text(criteria, "siteId"))) continue;
                if (locationId > 0 && locationId != location.get("locationId").getAsInt()) continue;
                JsonArray times = location.getAsJsonArray("times");
                for (int i = 0; i < times.size(); i++) {
                    String time = times.get(i).getAsString();
                    if (minutes.apply(time) < from || booked.apply(location, date + " " + time) >= location.get("tables").getAsInt()) continue;
                    JsonObject slot = new JsonObject();
                    slot.addProperty("slotId", location.get("locationId").getAsInt() * 100 + i);
                    slot.add("siteId", location.get("siteId"));
                    slot.add("locationId", location.get("locationId"));
                    slot.add("locationName", location.get("locationName"));
                    slot.addProperty("reservationDate", date);
                    slot.addProperty("startTime", time);
                    slot.add("minCapacity", location.get("minCapacity"));
                    slot.add("maxCapacity", location.get("maxCapacity"));
                    slots.add(slot);
                }
            }
            return Reply.ok(slots);
        });
        route("POST", "dining/create-dining-reservation", r -> {
            JsonObject reservation = r.bodyObject().deepCopy();
            if (find("members", "memberId", text(reservation, "memberId")) == null) return Reply.error("Member not found");
            JsonObject location = find("diningLocations", "locationId", text(reservation, "locationId"));
            if (location == null) return Reply.error("Location not found");
            String time = text(reservation, "startTime");
            boolean served = false;
            for (JsonElement t : location.getAsJsonArray("times")) served |= t.getAsString().equals(time);
            if (!served || text(reservation, "reservationDate") == null) return Reply.error("This table is not available");
            int party = reservation.has("partySize") ? reservation.get("partySize").getAsInt() : 0;
            if (party < location.get("minCapacity").getAsInt() || party > location.get("maxCapacity").getAsInt())
                return Reply.error("This table seats " + text(location, "minCapacity") + " to " + text(location, "maxCapacity") + " people");
            JsonArray guests = reservation.has("guests") && reservation.get("guests").isJsonArray() ? reservation.getAsJsonArray("guests") : new JsonArray();
            if (guests.size() + 1 > party) return Reply.error("Your party is for " + party + " people");
            for (JsonElement guest : guests) {
                JsonObject g = guest.getAsJsonObject();
                if (g.has("guest") && g.get("guest").getAsBoolean() && (text(g, "guestName") == null || text(g, "guestName").trim().isEmpty()))
                    return Reply.error("Please enter the name of each guest");
                if ((!g.has("guest") || !g.get("guest").getAsBoolean()) && find("members", "memberId", text(g, "memberId")) == null)
                    return Reply.error("Member not found");
            }
            if (booked.apply(location, text(reservation, "reservationDate") + " " + time) >= location.get("tables").getAsInt())
                return Reply.error("This table is no longer available");
            int id = 700;
            for (JsonElement stored : store.getAsJsonArray("diningReservations")) id = Math.max(id, stored.getAsJsonObject().get("reservationId").getAsInt());
            reservation.addProperty("reservationId", id + 1);
            reservation.add("siteId", location.get("siteId"));
            reservation.add("locationName", location.get("locationName"));
            reservation.addProperty("status", "Reserved");
            reservation.add("guests", guests);
            store.getAsJsonArray("diningReservations").add(reservation);
            return new Reply("20", "Your reservation has been made", reservation.deepCopy());
        });
        route("GET", "dining/get-dining-reservation/{reservationId}", r -> {
            JsonObject reservation = find("diningReservations", "reservationId", r.path(1));
            return reservation == null ? Reply.error("Reservation not found") : Reply.ok(reservation.deepCopy());
        });
        java.util.function.BiFunction<String, Boolean, JsonArray> reservationsOfMember = (memberId, withSections) -> {
            JsonArray rows = new JsonArray();
            JsonArray dining = new JsonArray();
            for (JsonElement stored : store.getAsJsonArray("diningReservations")) {
                JsonObject reservation = stored.getAsJsonObject();
                boolean mine = memberId.equals(text(reservation, "memberId"));
                for (JsonElement guest : reservation.getAsJsonArray("guests")) mine |= memberId.equals(text(guest.getAsJsonObject(), "memberId"));
                if (!mine) continue;
                JsonObject row = new JsonObject();
                row.add("reservationId", reservation.get("reservationId"));
                row.addProperty("activityType", 32);
                row.addProperty("displayMessage", text(reservation, "locationName") + ", party of " + text(reservation, "partySize")
                        + "\n" + text(reservation, "reservationDate") + " " + text(reservation, "startTime"));
                row.addProperty("statusText", text(reservation, "status"));
                row.addProperty("allowCancelReservation", memberId.equals(text(reservation, "memberId")));
                dining.add(row);
            }
            JsonArray events = new JsonArray();
            for (JsonElement stored : store.getAsJsonArray("eventReservations")) {
                JsonObject reservation = stored.getAsJsonObject();
                if (!memberId.equals(text(reservation, "memberId"))) continue;
                JsonObject event = find("clubEvents", "eventId", text(reservation, "eventId"));
                String name = event == null ? "Event" : text(event, "eventName");
                if (event != null && event.has("daysFromToday"))
                    name += "\n" + java.time.LocalDate.now().plusDays(event.get("daysFromToday").getAsInt())
                            .format(java.time.format.DateTimeFormatter.ofPattern("MM/dd/yyyy"));
                JsonObject row = new JsonObject();
                row.add("reservationId", reservation.get("reservationId"));
                row.addProperty("activityType", 23);
                row.addProperty("displayMessage", name);
                row.addProperty("statusText", text(reservation, "status"));
                row.addProperty("allowCancelReservation", true);
                events.add(row);
            }
            // tee times (21) the member booked or plays in, spa appointments (29), activity bookings (210)
            JsonArray teeTimes = new JsonArray();
            if (store.has("teeTimeReservations"))
                for (JsonElement stored : store.getAsJsonArray("teeTimeReservations")) {
                    JsonObject reservation = stored.getAsJsonObject();
                    boolean mine = memberId.equals(text(reservation, "memberId"));
                    for (JsonElement player : reservation.getAsJsonArray("players"))
                        mine |= "1".equals(text(player.getAsJsonObject(), "referenceType")) && memberId.equals(text(player.getAsJsonObject(), "referenceId"));
                    if (!mine) continue;
                    JsonObject course = find("teeTimeCourses", "courseId", text(reservation, "courseId"));
                    JsonObject row = new JsonObject();
                    row.add("reservationId", reservation.get("reservationId"));
                    row.addProperty("activityType", 21);
                    row.addProperty("displayMessage", (course == null ? "Tee time" : text(course, "courseName")) + "\n"
                            + (text(reservation, "reservationDate") == null ? "" : text(reservation, "reservationDate") + " ") + text(reservation, "reservationStartTime"));
                    row.addProperty("statusText", "Reserved");
                    row.addProperty("allowCancelReservation", memberId.equals(text(reservation, "memberId")));
                    teeTimes.add(row);
                }
            JsonArray spa = new JsonArray();
            for (JsonElement stored : store.getAsJsonObject("spa").getAsJsonArray("reservations")) {
                JsonObject reservation = stored.getAsJsonObject();
                if (!memberId.equals(text(reservation, "memberId"))) continue;
                JsonObject row = new JsonObject();
                row.add("reservationId", reservation.get("reservationId"));
                row.addProperty("activityType", 29);
                row.addProperty("displayMessage", text(reservation, "serviceName") + "\n" + text(reservation, "reservationDate") + " " + text(reservation, "reservationStartTime"));
                row.addProperty("statusText", "Reserved");
                row.addProperty("allowCancelReservation", true);
                spa.add(row);
            }
            JsonArray activities = new JsonArray();
            for (JsonElement stored : store.getAsJsonObject("activities").getAsJsonArray("reservations")) {
                JsonObject reservation = stored.getAsJsonObject();
                if (!memberId.equals(text(reservation, "memberId"))) continue;
                JsonObject activity = null;
                for (JsonElement each : store.getAsJsonObject("activities").getAsJsonArray("list"))
                    if (each.getAsJsonObject().get("activityId").getAsString().equals(String.valueOf(text(reservation, "activityId")).replace(".0", ""))) activity = each.getAsJsonObject();
                JsonObject row = new JsonObject();
                row.add("reservationId", reservation.get("reservationId"));
                row.addProperty("activityType", 210);
                row.addProperty("displayMessage", (activity == null ? "Activity" : text(activity, "activityName")) + "\n"
                        + text(reservation, "reservationDate") + " " + text(reservation, "reservationStartTime"));
                row.addProperty("statusText", "Reserved");
                row.addProperty("allowCancelReservation", true);
                activities.add(row);
            }
            String[][] kinds = {{"Tee Times", null}, {"Dining", null}, {"Spa", null}, {"Activities", null}, {"Events", null}};
            JsonArray[] lists = {teeTimes, dining, spa, activities, events};
            for (int k = 0; k < lists.length; k++) {
                if (lists[k].size() == 0) continue;
                if (withSections) {
                    JsonObject section = new JsonObject();
                    section.addProperty("section", true);
                    section.addProperty("sectionName", kinds[k][0]);
                    rows.add(section);
                }
                rows.addAll(lists[k]);
            }
            return rows;
        };
        route("GET", "concierge/get-member-reservations/{memberId}", r -> find("members", "memberId", r.path(1)) == null
                ? Reply.error("Member not found") : Reply.ok(reservationsOfMember.apply(r.path(1), true)));
        // members to add to a dining party: a page of the members whose name holds the query
        route("POST", "member/load-members-for-dining-reservation", r -> {
            JsonObject search = r.bodyObject();
            String query = text(search, "query") == null ? "" : text(search, "query").toLowerCase();
            int size = search.has("numberOfRecords") && search.get("numberOfRecords").getAsInt() > 0 ? search.get("numberOfRecords").getAsInt() : 20;
            int page = search.has("pageNumber") ? Math.max(search.get("pageNumber").getAsInt(), 1) : 1;
            JsonArray found = new JsonArray();
            int skip = (page - 1) * size;
            for (JsonElement stored : store.getAsJsonArray("members")) {
                if (!text(stored.getAsJsonObject(), "fullName").toLowerCase().contains(query)) continue;
                if (skip-- > 0) continue;
                if (found.size() < size) found.add(withoutPassword(stored.getAsJsonObject()));
            }
            return Reply.ok(found);
        });
        route("GET", "concierge/get-member-lottery-requests/{memberId}", r -> {
            JsonArray requests = new JsonArray();
            if (store.has("lotteryRequests"))
                for (JsonElement stored : store.getAsJsonArray("lotteryRequests"))
                    if (r.path(1).equals(text(stored.getAsJsonObject(), "memberId"))) requests.add(stored.deepCopy());
            // the tee-time lottery requests (teetime/request-lottery) as rows: reservationId is the lotteryRequestId
            if (store.has("teeTimeLotteryRequests"))
                for (JsonElement stored : store.getAsJsonArray("teeTimeLotteryRequests")) {
                    JsonObject lottery = stored.getAsJsonObject();
                    if (!r.path(1).equals(text(lottery, "memberId"))) continue;
                    JsonObject row = new JsonObject();
                    row.add("reservationId", lottery.get("lotteryRequestId"));
                    row.addProperty("activityType", 10);
                    String date = text(lottery, "reservationDate") != null ? text(lottery, "reservationDate") : text(lottery, "date");
                    String time = text(lottery, "reservationStartTime") != null ? text(lottery, "reservationStartTime") : text(lottery, "time");
                    row.addProperty("displayMessage", "Tee time lottery request" + (date == null ? "" : " on " + date) + (time == null ? "" : " at " + time));
                    row.addProperty("statusText", "Pending");
                    row.addProperty("allowCancelReservation", true);
                    requests.add(row);
                }
            return Reply.ok(requests);
        });
        // cancelling a row of My Reservations removes it from its area's collection (32 dining, 23 events, 21 tee
        // times, 29 spa, 210 activities)
        route("POST", "concierge/cancel-reservation", r -> {
            JsonObject sent = r.bodyObject();
            int type = sent.has("activityType") ? sent.get("activityType").getAsInt() : 0;
            String collection = type == 32 ? "diningReservations" : type == 23 ? "eventReservations" : type == 21 ? "teeTimeReservations" : null;
            JsonArray reservations = collection != null ? store.getAsJsonArray(collection) : type == 29 ? store.getAsJsonObject("spa").getAsJsonArray("reservations")
                    : type == 210 ? store.getAsJsonObject("activities").getAsJsonArray("reservations") : null;
            if (reservations == null) return Reply.error("This reservation cannot be cancelled here");
            for (int i = 0; i < reservations.size(); i++) {
                if (!text(reservations.get(i).getAsJsonObject(), "reservationId").equals(text(sent, "reservationId"))) continue;
                reservations.remove(i);
                JsonObject answer = new JsonObject();
                answer.addProperty("messageType", 0);
                answer.addProperty("message", "Your reservation has been cancelled");
                answer.add("messages", new JsonArray());
                return new Reply("20", "Your reservation has been cancelled", answer);
            }
            return Reply.error("Reservation not found");
        });
        // spa: "spa" holds sites, spa types, providers (each at one site, in one spa type), services (of a spa
        // type, with a duration), settings and "reservations" (members' appointments); a provider is free from
        // openTime to closeTime on the hour, except where one of their appointments is
        JsonObject spaStore = store.getAsJsonObject("spa");
        route("GET", "spa/get-all-spa-sites", r -> Reply.ok(spaStore.get("sites")));
        route("GET", "spa/get-spa-sites/{spaModule}", r -> Reply.ok(spaStore.get("sites")));
        route("GET", "spa/get-spa-sites-by-module-id/{moduleId}", r -> Reply.ok("29".equals(r.path(1)) ? spaStore.get("sites") : new JsonArray()));
        route("GET", "spa/get-spa-types-by-member-id/{memberId}", r -> find("members", "memberId", r.path(1)) == null
                ? Reply.error("Member not found") : Reply.ok(spaStore.get("spaTypes")));
        route("GET", "spa/get-all-providers/{memberId}", r -> find("members", "memberId", r.path(1)) == null
                ? Reply.error("Member not found") : Reply.ok(spaStore.get("providers")));
        route("GET", "spa/get-all-services/{memberId}", r -> find("members", "memberId", r.path(1)) == null
                ? Reply.error("Member not found") : Reply.ok(spaStore.get("services")));
        route("GET", "spa/get-spa-properties", r -> Reply.ok(spaStore.get("properties")));
        java.util.function.Function<String, Integer> spaMinutes = time -> Integer.parseInt(time.substring(0, 2)) * 60 + Integer.parseInt(time.substring(3, 5));
        java.util.function.BiFunction<String, String, JsonObject> spaRow = (collection, id) -> {
            String field = collection.substring(0, collection.length() - 1) + "Id";
            for (JsonElement row : spaStore.getAsJsonArray(collection))
                if (id != null && id.equals(text(row.getAsJsonObject(), field)))
                    return row.getAsJsonObject();
            return null;
        };
        // whether the provider has an appointment (other than the one given) overlapping the time on that date
        java.util.function.Function<JsonObject, Boolean> spaBusy = wanted -> {
            int start = spaMinutes.apply(text(wanted, "reservationStartTime")), end = start + wanted.get("duration").getAsInt();
            for (JsonElement row : spaStore.getAsJsonArray("reservations")) {
                JsonObject spaBooked = row.getAsJsonObject();
                if (text(spaBooked, "reservationId").equals(text(wanted, "reservationId"))) continue;
                if (!text(spaBooked.getAsJsonObject("provider"), "providerId").equals(text(wanted, "providerId"))) continue;
                if (!text(spaBooked, "reservationDate").equals(text(wanted, "reservationDate"))) continue;
                int spaBookedStart = spaMinutes.apply(text(spaBooked, "reservationStartTime"));
                if (start < spaBookedStart + spaBooked.get("duration").getAsInt() && spaBookedStart < end) return true;
            }
            return false;
        };
        route("POST", "spa/get-spa-time-slots", r -> {
            JsonObject criteria = r.bodyObject();
            JsonObject service = spaRow.apply("services", text(criteria, "serviceId"));
            if (service == null || !text(service, "spaTypeId").equals(text(criteria, "spaTypeId"))) return Reply.error("Please select a service");
            JsonObject properties = spaStore.getAsJsonObject("properties");
            int duration = service.get("duration").getAsInt();
            int from = Math.max(spaMinutes.apply(text(properties, "openTime")), text(criteria, "startTime") == null ? 0 : spaMinutes.apply(text(criteria, "startTime")));
            JsonArray slots = new JsonArray();
            for (int minute = spaMinutes.apply(text(properties, "openTime")); minute + duration <= spaMinutes.apply(text(properties, "closeTime")); minute += 60) {
                if (minute < from) continue;
                for (JsonElement row : spaStore.getAsJsonArray("providers")) {
                    JsonObject provider = row.getAsJsonObject();
                    if (!text(provider, "siteId").equals(text(criteria, "siteId")) || !text(provider, "spaTypeId").equals(text(criteria, "spaTypeId"))) continue;
                    if (criteria.has("providerId") && criteria.get("providerId").getAsInt() > 0 && !text(provider, "providerId").equals(text(criteria, "providerId"))) continue;
                    JsonObject slot = new JsonObject();
                    slot.add("siteId", provider.get("siteId"));
                    slot.add("spaTypeId", provider.get("spaTypeId"));
                    slot.add("providerId", provider.get("providerId"));
                    slot.addProperty("providerName", text(provider, "firstName") + " " + text(provider, "lastName"));
                    slot.add("serviceId", service.get("serviceId"));
                    slot.add("serviceName", service.get("serviceName"));
                    slot.addProperty("duration", duration);
                    slot.addProperty("reservationDate", text(criteria, "reservationDate"));
                    slot.addProperty("startTime", String.format("%02d:%02d", minute / 60, minute % 60));
                    slot.addProperty("endTime", String.format("%02d:%02d", (minute + duration) / 60, (minute + duration) % 60));
                    JsonObject wanted = new JsonObject();
                    wanted.addProperty("reservationId", "");
                    wanted.add("providerId", provider.get("providerId"));
                    wanted.addProperty("reservationDate", text(criteria, "reservationDate"));
                    wanted.add("reservationStartTime", slot.get("startTime"));
                    wanted.addProperty("duration", duration);
                    if (!spaBusy.apply(wanted)) slots.add(slot);
                }
            }
            return Reply.ok(slots);
        });
        // a reservation with a known reservationId replaces that one (the member's own); the slot must still be free
        route("POST", "spa/create-spa-reservation", r -> {
            JsonObject sent = r.bodyObject();
            String memberId = sent.has("requestHeader") ? text(sent.getAsJsonObject("requestHeader"), "memberId") : null;
            if (find("members", "memberId", memberId) == null) return Reply.error("Member not found");
            if (!sent.has("spaReservation") || !sent.get("spaReservation").isJsonObject()) return Reply.error("No reservation sent");
            JsonObject reservation = sent.getAsJsonObject("spaReservation").deepCopy();
            JsonObject service = spaRow.apply("services", text(reservation, "serviceId"));
            if (service == null) return Reply.error("Please select a service");
            if (!reservation.has("provider") || !reservation.get("provider").isJsonObject()
                    || spaRow.apply("providers", text(reservation.getAsJsonObject("provider"), "providerId")) == null)
                return Reply.error("Please select a provider");
            if (text(reservation, "reservationDate") == null || text(reservation, "reservationStartTime") == null)
                return Reply.error("Please select a date and time");
            JsonArray reservations = spaStore.getAsJsonArray("reservations");
            int id = reservation.has("reservationId") ? reservation.get("reservationId").getAsInt() : 0;
            int index = -1;
            for (int i = 0; id > 0 && i < reservations.size(); i++)
                if (reservations.get(i).getAsJsonObject().get("reservationId").getAsInt() == id) index = i;
            if (id > 0 && (index < 0 || !memberId.equals(text(reservations.get(index).getAsJsonObject(), "memberId"))))
                return Reply.error("Reservation not found");
            reservation.addProperty("duration", service.get("duration").getAsInt());
            reservation.addProperty("serviceName", text(service, "serviceName"));
            JsonObject wanted = new JsonObject();
            wanted.addProperty("reservationId", String.valueOf(id));
            wanted.add("providerId", reservation.getAsJsonObject("provider").get("providerId"));
            wanted.add("reservationDate", reservation.get("reservationDate"));
            wanted.add("reservationStartTime", reservation.get("reservationStartTime"));
            wanted.add("duration", reservation.get("duration"));
            if (spaBusy.apply(wanted)) return Reply.error("This time slot is no longer available. Please choose another one.");
            if (id <= 0) {
                for (JsonElement stored : reservations) id = Math.max(id, stored.getAsJsonObject().get("reservationId").getAsInt());
                id = Math.max(id, 700) + 1;
            }
            reservation.addProperty("reservationId", id);
            reservation.addProperty("memberId", Integer.parseInt(memberId));
            if (index >= 0) reservations.set(index, reservation);
            else reservations.add(reservation);
            return new Reply("20", index >= 0 ? "Your spa appointment has been updated" : "Your spa appointment has been booked", reservation.deepCopy());
        });
        // ---- tee times and lottery: "teeTimeCourses" and "teeTimeProperties" as served; every date's sheet has
        // 10-minute slots 07:00-23:50 (4 places a tee), those more than the properties' advanceBookingDays ahead
        // are lottery tee times (tee slot type 7); "teeTimeReservations" are the bookings (one without a
        // reservationDate is on every date; the seeded ones are dated "daysFromToday" days ahead), "teeTimeLotteryRequests"
        // the lottery requests, both per member;
        // "teeTimeLocks" (kept in memory) maps course|date|time to the member holding the slot.
        java.util.function.Function<JsonObject, String> teeKey = body -> {
            JsonObject res = body.has("reservationTeeTime") && body.get("reservationTeeTime").isJsonObject() ? body.getAsJsonObject("reservationTeeTime") : body;
            String time = text(res, "reservationStartTime");
            if (time == null && body.has("timeSlotsTeeTime") && body.get("timeSlotsTeeTime").isJsonArray() && body.getAsJsonArray("timeSlotsTeeTime").size() > 0)
                time = text(body.getAsJsonArray("timeSlotsTeeTime").get(0).getAsJsonObject(), "time");
            return text(res, "courseId") + "|" + text(res, "reservationDate") + "|" + time;
        };
        java.util.function.Function<JsonObject, String> teeMember = body -> {
            JsonObject res = body.has("reservationTeeTime") && body.get("reservationTeeTime").isJsonObject() ? body.getAsJsonObject("reservationTeeTime") : body;
            return text(res, "memberId");
        };
        java.util.function.Supplier<JsonObject> teeLocks = () -> {
            if (!store.has("teeTimeLocks")) store.add("teeTimeLocks", new JsonObject());
            return store.getAsJsonObject("teeTimeLocks");
        };
        java.util.function.Supplier<JsonArray> teeReservations = () -> {
            if (!store.has("teeTimeReservations")) store.add("teeTimeReservations", new JsonArray());
            return store.getAsJsonArray("teeTimeReservations");
        };
        for (JsonElement seeded : teeReservations.get())
            if (seeded.getAsJsonObject().has("daysFromToday"))
                seeded.getAsJsonObject().addProperty("reservationDate", java.time.LocalDate.now().plusDays(seeded.getAsJsonObject()
                        .get("daysFromToday").getAsInt()).format(java.time.format.DateTimeFormatter.ofPattern("MM/dd/yyyy")));
        java.util.function.BiFunction<String, String, JsonArray> teeBooked = (courseId, dateAndTime) -> {
            JsonArray found = new JsonArray();
            for (JsonElement each : teeReservations.get()) {
                JsonObject res = each.getAsJsonObject();
                String date = text(res, "reservationDate");
                if (String.valueOf(courseId).equals(text(res, "courseId"))
                        && ((date == null ? dateAndTime.substring(0, dateAndTime.indexOf('|')) : date) + "|" + text(res, "reservationStartTime")).equals(dateAndTime))
                    found.add(res);
            }
            return found;
        };
        route("GET", "teetime/get-tee-time-properties", r -> Reply.ok(store.get("teeTimeProperties")));
        route("GET", "teetime/get-courses", r -> Reply.ok(store.get("teeTimeCourses")));
        route("GET", "teetime/get-course-by-course-id/{courseId}", r -> {
            JsonObject course = find("teeTimeCourses", "courseId", r.path(1));
            return course == null ? Reply.error("Course not found") : Reply.ok(course);
        });
        route("POST", "teetime/get-course-view", r -> {
            JsonObject criteria = r.bodyObject();
            JsonObject course = find("teeTimeCourses", "courseId", text(criteria, "courseId"));
            if (course == null) return Reply.error("Course not found");
            String date = text(criteria, "date");
            String viewer = text(criteria, "memberId");
            int places = store.getAsJsonObject("teeTimeProperties").has("playersPerTee") ? store.getAsJsonObject("teeTimeProperties").get("playersPerTee").getAsInt() : 4;
            int advance = store.getAsJsonObject("teeTimeProperties").has("advanceBookingDays") ? store.getAsJsonObject("teeTimeProperties").get("advanceBookingDays").getAsInt() : 0;
            boolean lottery = advance > 0 && java.time.LocalDate.parse(date, java.time.format.DateTimeFormatter.ofPattern("MM/dd/yyyy")).isAfter(java.time.LocalDate.now().plusDays(advance));
            JsonObject view = new JsonObject();
            view.add("courseId", course.get("courseId"));
            view.addProperty("date", date);
            view.addProperty("onlineBookingStartTime", "12:00 AM");
            view.add("minTemperature", course.get("minTemperature"));
            view.add("maxTemperature", course.get("maxTemperature"));
            view.add("weather", course.get("weather"));
            JsonArray slots = new JsonArray();
            for (int teeMinutes = 7 * 60; teeMinutes <= 23 * 60 + 50; teeMinutes += 10) {
                String time = String.format("%02d:%02d %s", (teeMinutes / 60 + 11) % 12 + 1, teeMinutes % 60, teeMinutes < 12 * 60 ? "AM" : "PM");
                JsonArray playerSlots = new JsonArray();
                for (JsonElement each : teeBooked.apply(text(course, "courseId"), date + "|" + time)) {
                    JsonObject res = each.getAsJsonObject().deepCopy();
                    res.addProperty("viewerReservation", viewer != null && viewer.equals(text(res, "memberId")));
                    res.addProperty("reservationOwner", viewer != null && viewer.equals(text(res, "memberId")));
                    for (JsonElement player : res.getAsJsonArray("players")) {
                        if (playerSlots.size() >= places) break;
                        JsonObject playerSlot = new JsonObject();
                        playerSlot.add("player", player);
                        playerSlot.add("reservationTeeTime", res);
                        playerSlots.add(playerSlot);
                    }
                }
                int free = places - playerSlots.size();
                while (playerSlots.size() < places) playerSlots.add(new JsonObject());
                JsonObject tee = new JsonObject();
                tee.addProperty("teeSlotType", lottery ? 7 : 1);
                if (lottery) {
                    tee.addProperty("teeSlotTypeText", "Lottery");
                    JsonObject status = new JsonObject();
                    status.addProperty("status", "Open");
                    tee.add("lottery", status);
                }
                tee.addProperty("teeOffLabel", "1");
                tee.addProperty("availability", free > 0 ? "Available" : "Full");
                tee.add("playerSlots", playerSlots);
                tee.addProperty("noOfFreePlayerSlots", free);
                JsonArray tees = new JsonArray();
                tees.add(tee);
                JsonObject slot = new JsonObject();
                slot.addProperty("time", time);
                slot.addProperty("teeOffType", 1);
                slot.add("tees", tees);
                slots.add(slot);
            }
            view.add("timeSlots", slots);
            return Reply.ok(view);
        });
        route("POST", "teetime/check-reservation-lock-availability", r -> {
            String holder = text(teeLocks.get(), teeKey.apply(r.bodyObject()));
            return Reply.ok(new JsonPrimitive(holder == null || holder.equals(teeMember.apply(r.bodyObject()))));
        });
        route("POST", "teetime/lock-for-reservation", r -> {
            String key = teeKey.apply(r.bodyObject());
            String member = teeMember.apply(r.bodyObject());
            String holder = text(teeLocks.get(), key);
            if (holder != null && !holder.equals(member))
                return Reply.error("This tee time is being reserved by another member. Please choose another time.");
            teeLocks.get().addProperty(key, member);
            return Reply.ok(new JsonPrimitive(true));
        });
        route("POST", "teetime/continue-reservation", r -> {
            String holder = text(teeLocks.get(), teeKey.apply(r.bodyObject()));
            return holder == null || holder.equals(teeMember.apply(r.bodyObject())) ? Reply.ok(new JsonPrimitive(true))
                    : Reply.error("This tee time is being reserved by another member. Please choose another time.");
        });
        route("POST", "teetime/unlock-for-reservation", r -> {
            String key = teeKey.apply(r.bodyObject());
            String holder = text(teeLocks.get(), key);
            if (holder != null && holder.equals(teeMember.apply(r.bodyObject()))) teeLocks.get().remove(key);
            return Reply.ok(new JsonPrimitive(true));
        });
        route("POST", "teetime/reserve-tee-time", r -> {
            JsonObject body = r.bodyObject();
            if (!body.has("reservationTeeTime") || !body.get("reservationTeeTime").isJsonObject()) return Reply.error("No reservation sent");
            JsonObject res = body.getAsJsonObject("reservationTeeTime").deepCopy();
            String member = text(res, "memberId");
            if (find("members", "memberId", member) == null) return Reply.error("Member not found");
            String key = teeKey.apply(body);
            String holder = text(teeLocks.get(), key);
            if (holder != null && !holder.equals(member))
                return Reply.error("This tee time is being reserved by another member. Please choose another time.");
            JsonArray players = res.has("players") && res.get("players").isJsonArray() ? res.getAsJsonArray("players") : new JsonArray();
            if (players.size() == 0) return Reply.error("Please add at least one player");
            int id = res.has("reservationId") && !res.get("reservationId").isJsonNull() ? res.get("reservationId").getAsInt() : 0;
            int taken = 0;
            for (JsonElement each : teeBooked.apply(text(res, "courseId"), text(res, "reservationDate") + "|" + text(res, "reservationStartTime")))
                if (each.getAsJsonObject().get("reservationId").getAsInt() != id) taken += each.getAsJsonObject().getAsJsonArray("players").size();
            int places = store.getAsJsonObject("teeTimeProperties").has("playersPerTee") ? store.getAsJsonObject("teeTimeProperties").get("playersPerTee").getAsInt() : 4;
            if (taken + players.size() > places) return Reply.error("Only " + (places - taken) + " places are left at this tee time");
            JsonArray reservations = teeReservations.get();
            int index = -1;
            for (int i = 0; id > 0 && i < reservations.size(); i++)
                if (reservations.get(i).getAsJsonObject().get("reservationId").getAsInt() == id) index = i;
            if (id > 0 && (index < 0 || !member.equals(text(reservations.get(index).getAsJsonObject(), "memberId"))))
                return Reply.error("Reservation not found");
            if (id <= 0) {
                for (JsonElement stored : reservations) id = Math.max(id, stored.getAsJsonObject().get("reservationId").getAsInt());
                id = Math.max(id, 900) + 1;
            }
            int next = 1;
            for (JsonElement player : players) {
                JsonObject p = player.getAsJsonObject();
                if (!p.has("playerId") || p.get("playerId").isJsonNull()) p.addProperty("playerId", id * 10 + next);
                next++;
            }
            res.addProperty("reservationId", id);
            if (index >= 0) reservations.set(index, res);
            else reservations.add(res);
            teeLocks.get().remove(key);
            JsonObject reply = new JsonObject();
            reply.addProperty("messageType", 1);
            reply.addProperty("message", index >= 0 ? "Your tee time has been updated" : "Your tee time has been reserved");
            reply.addProperty("reservationId", id);
            return Reply.ok(reply);
        });
        route("POST", "teetime/cancel-tee-time-reservation", r -> {
            JsonObject body = r.bodyObject();
            JsonObject sent = body.has("reservationTeeTime") && body.get("reservationTeeTime").isJsonObject() ? body.getAsJsonObject("reservationTeeTime") : body;
            String id = text(sent, "reservationId");
            JsonArray reservations = teeReservations.get();
            for (int i = 0; i < reservations.size(); i++) {
                JsonObject res = reservations.get(i).getAsJsonObject();
                if (text(res, "reservationId").equals(id)) {
                    if (!text(res, "memberId").equals(text(sent, "memberId"))) return Reply.error("Only the member who booked it can cancel this tee time");
                    reservations.remove(i);
                    JsonObject reply = new JsonObject();
                    reply.addProperty("messageType", 1);
                    reply.addProperty("message", "Your tee time has been cancelled");
                    return Reply.ok(reply);
                }
            }
            return Reply.error("Reservation not found");
        });
        route("POST", "teetime/remove-client-id/{reservationId}/{clientId}", r -> {
            for (JsonElement each : teeReservations.get()) {
                JsonObject res = each.getAsJsonObject();
                if (!text(res, "reservationId").equals(r.path(1))) continue;
                JsonArray players = res.getAsJsonArray("players");
                for (int i = 0; i < players.size(); i++)
                    if (r.path(2).equals(text(players.get(i).getAsJsonObject(), "playerId")) || r.path(2).equals(text(players.get(i).getAsJsonObject(), "referenceId"))) {
                        players.remove(i);
                        return Reply.ok(new JsonPrimitive(true));
                    }
                return Reply.error("Player not found");
            }
            return Reply.error("Reservation not found");
        });
        route("GET", "teetime/get-tee-time-reservation-by-id/{courseId}/{reservationId}", r -> {
            JsonObject res = find("teeTimeReservations", "reservationId", r.path(2));
            return res == null ? Reply.error("Reservation not found") : Reply.ok(res);
        });
        route("GET", "teetime/get-last-three-reservations/{memberId}", r -> {
            JsonArray mine = new JsonArray();
            JsonArray all = teeReservations.get();
            for (int i = all.size() - 1; i >= 0 && mine.size() < 3; i--)
                if (r.path(1).equals(text(all.get(i).getAsJsonObject(), "memberId"))) mine.add(all.get(i));
            return Reply.ok(mine);
        });
        route("GET", "teetime/get-available-players-count-on-slot/{reservationId}", r -> {
            JsonObject res = find("teeTimeReservations", "reservationId", r.path(1));
            return res == null ? Reply.error("Reservation not found") : Reply.ok(new JsonPrimitive(4 - res.getAsJsonArray("players").size()));
        });
        java.util.function.Supplier<JsonArray> teeLotteries = () -> {
            if (!store.has("teeTimeLotteryRequests")) store.add("teeTimeLotteryRequests", new JsonArray());
            return store.getAsJsonArray("teeTimeLotteryRequests");
        };
        route("POST", "teetime/request-lottery", r -> {
            JsonObject lottery = r.bodyObject().deepCopy();
            if (find("members", "memberId", text(lottery, "memberId")) == null) return Reply.error("Member not found");
            int id = 0;
            for (JsonElement stored : teeLotteries.get()) id = Math.max(id, stored.getAsJsonObject().get("lotteryRequestId").getAsInt());
            lottery.addProperty("lotteryRequestId", id + 1);
            teeLotteries.get().add(lottery);
            teeLocks.get().remove(teeKey.apply(lottery)); // the slot locked while the request was made
            JsonObject reply = new JsonObject();
            reply.addProperty("messageType", 1);
            reply.addProperty("message", "Your lottery request has been submitted");
            return Reply.ok(reply);
        });
        route("POST", "teetime/request-lotteries", r -> {
            if (r.body == null || !r.body.isJsonArray()) return Reply.error("No lottery requests sent");
            int id = 0;
            for (JsonElement stored : teeLotteries.get()) id = Math.max(id, stored.getAsJsonObject().get("lotteryRequestId").getAsInt());
            for (JsonElement each : r.body.getAsJsonArray()) {
                JsonObject lottery = each.getAsJsonObject().deepCopy();
                lottery.addProperty("lotteryRequestId", ++id);
                teeLotteries.get().add(lottery);
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("messageType", 1);
            reply.addProperty("message", "Your lottery requests have been submitted");
            return Reply.ok(reply);
        });
        route("GET", "teetime/get-lottery-requests/{memberId}", r -> {
            JsonArray mine = new JsonArray();
            for (JsonElement each : teeLotteries.get())
                if (r.path(1).equals(text(each.getAsJsonObject(), "memberId"))) mine.add(each);
            return Reply.ok(mine);
        });
        route("GET", "teetime/get-lottery-request-by-id/{memberId}/{lotteryRequestId}", r -> {
            JsonObject lottery = find("teeTimeLotteryRequests", "lotteryRequestId", r.path(2));
            return lottery == null || !r.path(1).equals(text(lottery, "memberId")) ? Reply.error("Lottery request not found") : Reply.ok(lottery);
        });
        route("POST", "teetime/cancel-lottery-requests", r -> {
            String ids = r.query.get("lotteryRequestIds");
            if (ids == null || ids.isEmpty()) return Reply.error("No lottery request chosen");
            java.util.List<String> wanted = java.util.Arrays.asList(ids.split(","));
            JsonArray all = teeLotteries.get();
            int removed = 0;
            for (int i = all.size() - 1; i >= 0; i--)
                if (wanted.contains(text(all.get(i).getAsJsonObject(), "lotteryRequestId"))) { all.remove(i); removed++; }
            return removed == 0 ? Reply.error("Lottery request not found") : Reply.ok(new JsonPrimitive(true));
        });
        route("GET", "teetime/get-lottery-alternate-timings/{courseId}/{memberId}", r -> {
            JsonObject times = new JsonObject();
            JsonArray timings = new JsonArray();
            for (int teeMinutes = 7 * 60; teeMinutes <= 23 * 60 + 50; teeMinutes += 10)
                timings.add(String.format("%02d:%02d %s", (teeMinutes / 60 + 11) % 12 + 1, teeMinutes % 60, teeMinutes < 12 * 60 ? "AM" : "PM"));
            times.add("timings", timings);
            times.addProperty("mandatoryNumberOfAlternateTimes", 1);
            times.addProperty("totalNumberOfAlternateTimes", 3);
            times.add("earliestTimings", timings);
            times.add("latestTimings", timings);
            times.add("latestRequestedTime", timings.get(timings.size() - 1));
            return Reply.ok(times);
        });
        route("POST", "teetime/get-earliest-and-latest-timings", r -> {
            JsonObject times = new JsonObject();
            JsonArray timings = new JsonArray();
            for (int teeMinutes = 7 * 60; teeMinutes <= 23 * 60 + 50; teeMinutes += 10)
                timings.add(String.format("%02d:%02d %s", (teeMinutes / 60 + 11) % 12 + 1, teeMinutes % 60, teeMinutes < 12 * 60 ? "AM" : "PM"));
            times.add("earliestTimings", timings);
            times.add("latestTimings", timings);
            return Reply.ok(times);
        });
        // tee times, players to add: a page of the members whose name holds the query (the booking member left
        // out); the buddies are the members listed for the member under "teeTimeBuddies" (member id -> ids)
        java.util.function.Function<JsonObject, Reply> teeMemberSearch = search -> {
            JsonObject res = search.has("reservation") && search.get("reservation").isJsonObject() ? search.getAsJsonObject("reservation") : search;
            String self = text(search, "memberId") != null ? text(search, "memberId") : text(res, "memberId");
            String query = text(search, "query") == null ? "" : text(search, "query").toLowerCase();
            int size = search.has("numberOfRecords") && search.get("numberOfRecords").getAsInt() > 0 ? search.get("numberOfRecords").getAsInt() : 20;
            int page = search.has("pageNumber") ? Math.max(search.get("pageNumber").getAsInt(), 1) : 1;
            JsonArray found = new JsonArray();
            int skip = (page - 1) * size;
            for (JsonElement stored : store.getAsJsonArray("members")) {
                if (text(stored.getAsJsonObject(), "memberId").equals(self)) continue;
                if (!text(stored.getAsJsonObject(), "fullName").toLowerCase().contains(query)) continue;
                if (skip-- > 0) continue;
                if (found.size() < size) found.add(withoutPassword(stored.getAsJsonObject()));
            }
            return Reply.ok(found);
        };
        route("POST", "member/load-members-for-tee-time-reservation", r -> teeMemberSearch.apply(r.bodyObject()));
        route("POST", "member/load-members-for-tee-time-multi-reservation", r -> teeMemberSearch.apply(r.bodyObject()));
        route("POST", "member/load-members-for-tee-time-reservation-search", r -> teeMemberSearch.apply(r.bodyObject()));
        // tee times, the member's buddies for the player search (ModuleBuddiesSearch; all are "moduleMatchingBuddies")
        route("POST", "member/get-buddies-for-reservation-tee-time", r -> {
            String self = text(r.bodyObject(), "memberId");
            JsonArray found = new JsonArray();
            JsonObject buddies = store.has("teeTimeBuddies") ? store.getAsJsonObject("teeTimeBuddies") : new JsonObject();
            if (self != null && buddies.has(self))
                for (JsonElement id : buddies.getAsJsonArray(self)) {
                    JsonObject member = find("members", "memberId", id.getAsString());
                    if (member != null) found.add(withoutPassword(member));
                }
            JsonObject reply = new JsonObject();
            reply.add("moduleAndTypeMatchingBuddies", new JsonArray());
            reply.add("moduleMatchingBuddies", found);
            reply.add("otherBuddies", new JsonArray());
            return Reply.ok(reply);
        });
        route("POST", "member/load-members-for-tee-time-reservation-buddy", r -> {
            JsonObject search = r.bodyObject();
            String self = text(search, "memberId");
            String query = text(search, "query") == null ? "" : text(search, "query").toLowerCase();
            JsonArray found = new JsonArray();
            JsonObject buddies = store.has("teeTimeBuddies") ? store.getAsJsonObject("teeTimeBuddies") : new JsonObject();
            if (self != null && buddies.has(self))
                for (JsonElement id : buddies.getAsJsonArray(self)) {
                    JsonObject member = find("members", "memberId", id.getAsString());
                    if (member != null && text(member, "fullName").toLowerCase().contains(query)) found.add(withoutPassword(member));
                }
            return Reply.ok(found);
        });
        // member profile look-ups (genders, prefixes, suffixes, marital statuses, occupations, employers),
        // adding an employer or occupation, a member's committees and educations: kept under "profileLookups"
        JsonObject profileLookups = store.getAsJsonObject("profileLookups");
        route("GET", "lookup/get-genders", r -> Reply.ok(profileLookups.get("genders")));
        route("GET", "lookup/get-prefixes", r -> Reply.ok(profileLookups.get("prefixes")));
        route("GET", "lookup/get-suffixes", r -> Reply.ok(profileLookups.get("suffixes")));
        route("GET", "lookup/get-marital-status", r -> Reply.ok(profileLookups.get("maritalStatuses")));
        route("GET", "lookup/get-occupations", r -> Reply.ok(profileLookups.get("occupations")));
        route("GET", "lookup/get-employers/{countryId}", r -> Reply.ok(profileLookups.get("employers")));
        route("POST", "member/add-new-employer", r -> {
            String name = text(r.bodyObject(), "employerName");
            if (name == null || name.trim().isEmpty())
                return Reply.error("Please enter the employer name");
            JsonObject employer = new JsonObject();
            int next = profileLookups.get("nextEmployerId").getAsInt();
            profileLookups.addProperty("nextEmployerId", next + 1);
            employer.addProperty("employerId", next);
            employer.addProperty("employerName", name.trim());
            profileLookups.getAsJsonArray("employers").add(employer);
            return new Reply("20", "The employer has been added", employer);
        });
        route("POST", "member/add-new-occupation", r -> {
            String name = text(r.bodyObject(), "occupationName");
            if (name == null || name.trim().isEmpty())
                return Reply.error("Please enter the occupation name");
            JsonObject occupation = new JsonObject();
            int next = profileLookups.get("nextOccupationId").getAsInt();
            profileLookups.addProperty("nextOccupationId", next + 1);
            occupation.addProperty("occupationId", String.valueOf(next));
            occupation.addProperty("occupationName", name.trim());
            profileLookups.getAsJsonArray("occupations").add(occupation);
            return new Reply("20", "The occupation has been added", occupation);
        });
        route("GET", "member/get-member-committees/{memberId}", r -> Reply.ok(
                profileLookups.getAsJsonObject("committees").has(r.path(1)) ? profileLookups.getAsJsonObject("committees").get(r.path(1)) : new JsonArray()));
        route("GET", "member/get-member-affiliations/{memberId}", r -> Reply.ok(
                profileLookups.getAsJsonObject("educations").has(r.path(1)) ? profileLookups.getAsJsonObject("educations").get(r.path(1)) : new JsonArray()));
        // profile properties of a roster member or a dependant too (the first route of this path knows
        // only members who sign in): same reply, looked up with anyMember
        route("GET", "member/get-member-settings/{memberId}/{settingType}", r -> {
            if (anyMember.apply(r.path(1)) == null)
                return Reply.error("Member not found");
            JsonObject properties = store.getAsJsonObject("memberProfileProperties");
            return Reply.ok(properties.has(r.path(2)) ? properties.get(r.path(2)) : properties.get("default"));
        });

        // parking, shuttles, beacons and concierge requests: "parkingSites" (each lot with its capacity and
        // occupied spaces; free share, colour and status are worked out), "parkingRegionEntries" (members
        // reported entering a site), "shuttles" (status Available or Reserved by a driver, and where each is),
        // "memberBeacons"/"memberLocationProperties" (the beacons the app watches; a beacon with "intendId" asks
        // the member to do that there, e.g. 1 = front desk check-in), "memberLocations" (location updates),
        // "serviceRequestTypes"/"serviceRequestAreas"/"serviceRequests" (images kept as files in a temp folder)
        java.util.function.Function<JsonObject, JsonObject> parkingLotOf = stored -> {
            JsonObject lot = stored.deepCopy();
            int capacity = lot.get("capacity").getAsInt();
            int free = Math.max(0, capacity - lot.get("occupied").getAsInt());
            int percent = capacity == 0 ? 0 : Math.round(free * 100f / capacity);
            lot.addProperty("availablePercentage", percent);
            lot.addProperty("color", percent >= 50 ? "#2E7D32" : percent >= 20 ? "#F9A825" : "#C62828");
            lot.addProperty("parkingStatus", free + " of " + capacity + " spaces free");
            return lot;
        };
        java.util.function.Function<JsonObject, JsonObject> parkingSiteOf = stored -> {
            JsonObject site = stored.deepCopy();
            JsonArray lots = new JsonArray();
            for (JsonElement each : stored.getAsJsonArray("parkingLots")) lots.add(parkingLotOf.apply(each.getAsJsonObject()));
            site.add("parkingLots", lots);
            return site;
        };
        route("GET", "parking/get-parkings-for-fencing/{clubId}", r -> {
            JsonArray sites = new JsonArray();
            for (JsonElement each : store.getAsJsonArray("parkingSites")) sites.add(parkingSiteOf.apply(each.getAsJsonObject()));
            return Reply.ok(sites);
        });
        route("GET", "parking/get-parkings-for-parking-site/{parkingSiteId}", r -> {
            JsonObject site = find("parkingSites", "parkingId", r.path(1));
            return site == null ? Reply.error("Parking site not found") : Reply.ok(parkingSiteOf.apply(site).get("parkingLots"));
        });
        route("POST", "parking/member-entered-in-parking-region", r -> {
            JsonObject sent = r.bodyObject();
            if (find("members", "memberId", text(sent, "memberId")) == null) return Reply.error("Member not found");
            if (find("parkingSites", "parkingId", text(sent, "parkingId")) == null) return Reply.error("Parking site not found");
            JsonObject entry = sent.deepCopy();
            entry.addProperty("enteredAt", new java.text.SimpleDateFormat("MM/dd/yyyy hh:mm a").format(new java.util.Date()));
            store.getAsJsonArray("parkingRegionEntries").add(entry);
            return Reply.ok(new JsonPrimitive(true));
        });
        java.util.function.Function<JsonObject, JsonObject> shuttleOf = stored -> {
            JsonObject shuttle = new JsonObject();
            for (String field : new String[]{"shuttleId", "shuttleName", "status", "memberId"})
                if (stored.has(field)) shuttle.add(field, stored.get(field));
            return shuttle;
        };
        route("GET", "shuttle/get-shuttles/{memberId}", r -> {
            if (find("members", "memberId", r.path(1)) == null) return Reply.error("Member not found");
            JsonArray shuttles = new JsonArray();
            for (JsonElement each : store.getAsJsonArray("shuttles")) shuttles.add(shuttleOf.apply(each.getAsJsonObject()));
            return Reply.ok(shuttles);
        });
        route("GET", "shuttle/get-shuttle-locations/{memberId}", r -> {
            JsonArray locations = new JsonArray();
            for (JsonElement each : store.getAsJsonArray("shuttles")) {
                JsonObject stored = each.getAsJsonObject();
                JsonObject location = new JsonObject();
                location.add("shuttle", shuttleOf.apply(stored));
                location.add("latitude", stored.get("latitude"));
                location.add("longitude", stored.get("longitude"));
                locations.add(location);
            }
            return Reply.ok(locations);
        });
        java.util.function.BiFunction<Request, Boolean, Reply> takeOrLeaveShuttle = (r, take) -> {
            JsonObject sent = r.bodyObject();
            String driverId = sent.has("requestHeader") ? text(sent.getAsJsonObject("requestHeader"), "memberId") : null;
            if (find("members", "memberId", driverId) == null) return Reply.error("Member not found");
            JsonObject shuttle = sent.has("shuttle") ? find("shuttles", "shuttleId", text(sent.getAsJsonObject("shuttle"), "shuttleId")) : null;
            if (shuttle == null) return Reply.error("Shuttle not found");
            boolean mine = "Reserved".equals(text(shuttle, "status")) && driverId.equals(text(shuttle, "memberId"));
            if (take) {
                if ("Reserved".equals(text(shuttle, "status")) && !mine) return Reply.error(text(shuttle, "shuttleName") + " is driven by another driver");
                shuttle.addProperty("status", "Reserved");
                shuttle.addProperty("memberId", Integer.parseInt(driverId));
                return new Reply("20", "You are now driving " + text(shuttle, "shuttleName"), JsonNull.INSTANCE);
            }
            if (!mine) return Reply.error("You are not driving " + text(shuttle, "shuttleName"));
            shuttle.addProperty("status", "Available");
            shuttle.remove("memberId");
            return new Reply("20", "You have left " + text(shuttle, "shuttleName"), JsonNull.INSTANCE);
        };
        route("POST", "shuttle/acquire-shuttle", r -> takeOrLeaveShuttle.apply(r, true));
        route("POST", "shuttle/leave-shuttle", r -> takeOrLeaveShuttle.apply(r, false));
        route("GET", "member/load-member-beacons-new/{memberId}", r -> find("members", "memberId", r.path(1)) == null
                ? Reply.error("Member not found") : Reply.ok(store.get("memberBeacons")));
        route("GET", "member/load-member-location-property/{memberId}", r -> find("members", "memberId", r.path(1)) == null
                ? Reply.error("Member not found") : Reply.ok(store.get("memberLocationProperties")));
        route("POST", "member/update-member-location/{memberId}/{beaconId}", r -> {
            JsonObject member = find("members", "memberId", r.path(1));
            JsonObject beacon = find("memberBeacons", "deviceId", r.path(2));
            if (member == null) return Reply.error("Member not found");
            if (beacon == null) return Reply.error("Beacon not found");
            JsonObject location = new JsonObject();
            location.add("memberId", member.get("memberId"));
            location.add("beaconId", beacon.get("deviceId"));
            location.add("deviceName", beacon.get("deviceName"));
            location.addProperty("seenAt", new java.text.SimpleDateFormat("MM/dd/yyyy hh:mm a").format(new java.util.Date()));
            store.getAsJsonArray("memberLocations").add(location);
            JsonObject memberIntend = new JsonObject();
            memberIntend.add("memberId", member.get("memberId"));
            JsonArray intends = new JsonArray();
            if (beacon.has("intendId")) {
                JsonObject intend = new JsonObject();
                intend.add("intendId", beacon.get("intendId"));
                intends.add(intend);
            }
            memberIntend.add("intends", intends);
            return Reply.ok(memberIntend);
        });
        java.io.File requestImages;
        try {
            requestImages = Files.createTempDirectory("club-request-images").toFile();
            requestImages.deleteOnExit();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        route("POST", "service-request/get-request-types", r -> Reply.ok(store.get("serviceRequestTypes")));
        route("GET", "service-request/get-request-areas", r -> Reply.ok(store.get("serviceRequestAreas")));
        route("POST", "service-request/get-requests", r -> {
            String memberId = text(r.bodyObject(), "memberId");
            if (find("members", "memberId", memberId) == null) return Reply.error("Member not found");
            JsonArray mine = new JsonArray();
            JsonArray all = store.getAsJsonArray("serviceRequests");
            for (int i = all.size() - 1; i >= 0; i--)
                if (memberId.equals(text(all.get(i).getAsJsonObject(), "memberId"))) mine.add(resolve(all.get(i)));
            return Reply.ok(mine);
        });
        route("POST", "service-request/create-service-request", r -> {
            JsonObject sent = r.bodyObject();
            if (find("members", "memberId", text(sent, "memberId")) == null) return Reply.error("Member not found");
            JsonObject type = sent.has("requestType") && sent.get("requestType").isJsonObject() ? sent.getAsJsonObject("requestType") : null;
            if (type == null || find("serviceRequestTypes", "requestTypeId", text(type, "requestTypeId")) == null)
                return Reply.error("Please choose a request type");
            JsonArray all = store.getAsJsonArray("serviceRequests");
            int requestId = 0;
            for (JsonElement each : all) requestId = Math.max(requestId, each.getAsJsonObject().get("requestId").getAsInt());
            requestId++;
            JsonObject request = new JsonObject();
            request.addProperty("requestId", requestId);
            request.add("memberId", sent.get("memberId"));
            request.add("requestType", find("serviceRequestTypes", "requestTypeId", text(type, "requestTypeId")).deepCopy());
            JsonObject area = sent.has("requestArea") && sent.get("requestArea").isJsonObject()
                    ? find("serviceRequestAreas", "areaId", text(sent.getAsJsonObject("requestArea"), "areaId")) : null;
            if (area != null) request.add("requestArea", area.deepCopy());
            request.addProperty("requestedText", text(sent, "requestedText") == null ? "" : text(sent, "requestedText"));
            JsonArray images = new JsonArray();
            if (sent.has("images") && sent.get("images").isJsonArray())
                for (JsonElement each : sent.getAsJsonArray("images")) {
                    JsonObject image = each.getAsJsonObject();
                    String data = text(image, "image");
                    if (data == null || data.isEmpty()) continue;
                    String name = "request-" + requestId + "-" + images.size() + ".jpg";
                    Files.write(new java.io.File(requestImages, name).toPath(), Base64.getMimeDecoder().decode(data.replaceFirst("^data:[^,]*,", "")));
                    JsonObject kept = new JsonObject();
                    kept.addProperty("imageId", images.size());
                    kept.addProperty("imageUrl", "${server}/service-request/images/" + name);
                    images.add(kept);
                }
            request.add("images", images);
            request.addProperty("status", "Open");
            request.addProperty("requestedDate", new java.text.SimpleDateFormat("MM/dd/yyyy hh:mm a").format(new java.util.Date()));
            all.add(request);
            return Reply.ok(new JsonPrimitive("Your request has been sent to the concierge"));
        });
        route("GET", "service-request/images/{name}", r -> {
            java.io.File image = new java.io.File(requestImages, r.path(1));
            return r.path(1).contains("..") || !image.isFile() ? null
                    : new Reply("file", dataDir.toPath().toAbsolutePath().relativize(image.toPath().toAbsolutePath()).toString(), null);
        });
        // sports activities and trainers
        addActivityRoutes();
        // sign-up from the login screen: "registration" holds the form's properties and the member types;
        // a registration becomes a member (with the next member id and number) who can then sign in
        JsonObject registration = store.getAsJsonObject("registration");
        route("GET", "member/get-registration-properties", r -> Reply.ok(registration.get("properties")));
        route("GET", "member/get-active-member-types", r -> Reply.ok(registration.get("memberTypes")));
        route("POST", "member/register-member", r -> {
            JsonObject sent = r.bodyObject();
            String email = text(sent, "primaryEmail") == null ? "" : text(sent, "primaryEmail").trim();
            String password = text(sent, "password") == null ? "" : text(sent, "password");
            if (text(sent, "firstName") == null || text(sent, "firstName").trim().isEmpty()
                    || text(sent, "lastName") == null || text(sent, "lastName").trim().isEmpty())
                return Reply.error("Please enter your first and last name");
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"))
                return Reply.error("Please enter a valid email address");
            for (JsonElement each : store.getAsJsonArray("members"))
                if (email.equalsIgnoreCase(text(each.getAsJsonObject(), "primaryEmail")))
                    return Reply.error("An account with this email address already exists");
            if (password.length() < 6)
                return Reply.error("The password must be at least 6 characters");
            JsonObject type = null;
            for (JsonElement each : registration.getAsJsonArray("memberTypes"))
                if (String.valueOf(text(sent, "memberTypeId")).equals(text(each.getAsJsonObject(), "memberTypeId")))
                    type = each.getAsJsonObject();
            if (type == null)
                return Reply.error("Please select a member type");
            int id = registration.get("nextMemberId").getAsInt();
            int number = registration.get("nextMemberNumber").getAsInt();
            registration.addProperty("nextMemberId", id + 1);
            registration.addProperty("nextMemberNumber", number + 1);
            String name = text(sent, "firstName").trim() + " " + text(sent, "lastName").trim();
            JsonObject member = new JsonObject();
            member.addProperty("memberId", id);
            member.addProperty("memberNumber", String.valueOf(number));
            member.addProperty("password", password);
            member.addProperty("primaryEmail", email);
            member.addProperty("firstName", text(sent, "firstName").trim());
            member.addProperty("lastName", text(sent, "lastName").trim());
            member.addProperty("fullName", name);
            member.addProperty("displayName", name);
            member.addProperty("companyId", 1);
            member.addProperty("siteId", 1);
            member.add("memberTypeId", type.get("memberTypeId"));
            member.addProperty("isGuest", type.get("guest").getAsBoolean() ? 1 : 0);
            member.addProperty("memberStatus", "Active");
            if (text(sent, "phone") != null && !text(sent, "phone").isEmpty()) member.addProperty("cellPhone", text(sent, "phone"));
            for (String field : new String[]{"dateOfBirth", "gender"})
                if (sent.has(field) && !sent.get(field).isJsonNull()) member.add(field, sent.get(field));
            member.add("allowedSites", store.getAsJsonArray("members").get(0).getAsJsonObject().get("allowedSites").deepCopy());
            store.getAsJsonArray("members").add(member);
            if (sent.has("address") && sent.get("address").isJsonObject()
                    && text(sent.getAsJsonObject("address"), "addressLine1") != null && !text(sent.getAsJsonObject("address"), "addressLine1").isEmpty()) {
                JsonObject address = sent.getAsJsonObject("address").deepCopy();
                int next = memberArea.get("nextAddressId").getAsInt();
                memberArea.addProperty("nextAddressId", next + 1);
                address.addProperty("addressId", String.valueOf(next));
                addressesOf.apply(String.valueOf(id)).add(address);
            }
            return new Reply("20", "Thank you for registering. Your member number is " + number
                    + "; sign in with it and your password.", withoutPassword(member));
        });

        // buddies and chat: the chat socket (ChatSocketServer) starts on the first ask for its address, and the app
        // connects to it with ?memberId=<id>; "chatConfigurations" holds the chat bucket and whether invitations are on
        route("GET", "member/get-web-socket-url", r -> Reply.ok(new JsonPrimitive(chatSocket().getUrl())));
        route("GET", "member/get-chat-configurations", r -> Reply.ok(resolve(store.get("chatConfigurations"))));
        // chat files: an S3 stand-in for the chat bucket, path-style at /<bucketName>/<key> on this server (the app's
        // AWS SDK has its endpoint set here); PUT keeps the file in memory, GET and HEAD serve it back
        Map<String, byte[]> chatFiles = new java.util.concurrent.ConcurrentHashMap<>();
        // Every request under the bucket's prefix comes here whatever its query string, so S3
        // subresource calls such as multipart ?uploads or ?acl are handled as plain object calls
        // in this stub. No Authorization header or signature is checked either, unlike S3, which
        // refuses a request whose SigV4 signature does not verify.
        http.createContext("/" + store.getAsJsonObject("chatConfigurations").get("bucketName").getAsString() + "/", exchange -> {
            String key = exchange.getRequestURI().getPath().replaceFirst("^/[^/]+/", "");
            byte[] file = chatFiles.get(key);
            if ("PUT".equals(exchange.getRequestMethod())) {
                file = exchange.getRequestBody().readAllBytes();
                // Each chunk's size is read up to the semicolon and that many bytes are copied,
                // and the chunk-signature values are skipped; S3 checks every chunk's signature in
                // turn and refuses the upload on a mismatch.
                if (exchange.getRequestHeaders().containsKey("x-amz-decoded-content-length")) { // aws-chunked: "<hex size>;chunk-signature=..\r\n<data>\r\n" up to size 0
                    java.io.ByteArrayOutputStream plain = new java.io.ByteArrayOutputStream();
                    for (int at = 0, eol, size; ; at = eol + 2 + size + 2) {
                        for (eol = at; file[eol] != '\r'; eol++) ;
                        if ((size = Integer.parseInt(new String(file, at, eol - at, StandardCharsets.US_ASCII).split(";")[0], 16)) == 0) break;
                        plain.write(file, eol + 2, size);
                    }
                    file = plain.toByteArray();
                }
                // Only the bytes are kept. The PUT's Content-Type and x-amz-meta headers are
                // dropped, unlike S3, which stores them with the object and returns them on later
                // GET and HEAD requests.
                chatFiles.put(key, file);
            } else if (file == null) {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            try {
                StringBuilder md5 = new StringBuilder();
                for (byte b : java.security.MessageDigest.getInstance("MD5").digest(file))
                    md5.append(String.format("%02x", b));
                exchange.getResponseHeaders().set("ETag", "\"" + md5 + "\"");
            } catch (java.security.NoSuchAlgorithmException e) {
                throw new IOException(e);
            }
            if ("GET".equals(exchange.getRequestMethod())) {
                // The type is always application/octet-stream, and any Range header is ignored, so
                // the whole file comes back with 200. S3 sends the stored Content-Type and answers
                // a valid Range with 206 and only those bytes.
                exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
                exchange.sendResponseHeaders(200, file.length);
                try (OutputStream stream = exchange.getResponseBody()) {
                    stream.write(file);
                }
            } else {
                exchange.getResponseHeaders().set("Content-Length", String.valueOf(file.length));
                exchange.sendResponseHeaders(200, -1);
                exchange.close();
            }
        });
        // club activity: who is at the club today. "memberLocations" holds where members were seen (a beacon update
        // from the app, or a seeded "venueId" seen "minutesAgo" before the server started); "venues" are the club's
        // places, each with the beacons in it. A member is at the venue of their latest sighting of today.
        java.text.SimpleDateFormat seenFormat = new java.text.SimpleDateFormat("MM/dd/yyyy hh:mm a");
        for (JsonElement each : store.getAsJsonArray("memberLocations")) {
            JsonObject seen = each.getAsJsonObject();
            if (seen.has("minutesAgo") && !seen.has("seenAt"))
                seen.addProperty("seenAt", seenFormat.format(new java.util.Date(System.currentTimeMillis() - seen.get("minutesAgo").getAsLong() * 60000)));
        }
        String todayText = new java.text.SimpleDateFormat("MM/dd/yyyy").format(new java.util.Date());
        // a member's reservations of today as club activity rows
        java.util.function.Function<String, JsonArray> todaysActivity = memberId -> {
            JsonArray rows = new JsonArray();
            for (JsonElement each : reservationsOfMember.apply(memberId, false)) {
                JsonObject row = each.getAsJsonObject().deepCopy();
                String message = text(row, "displayMessage") == null ? "" : text(row, "displayMessage");
                if (!message.contains(todayText)) continue;
                row.addProperty("clubActivityText", message.replace("\n", ", "));
                rows.add(row);
            }
            return rows;
        };
        route("GET", "concierge/get-club-activity-reservations/{memberId}", r -> anyMember.apply(r.path(1)) == null
                ? Reply.error("Member not found") : Reply.ok(todaysActivity.apply(r.path(1))));
        route("GET", "member/load-venues", r -> {
            JsonArray venues = new JsonArray();
            for (JsonElement each : store.getAsJsonArray("venues")) {
                JsonObject venue = each.getAsJsonObject().deepCopy();
                venue.remove("beaconIds");
                venues.add(venue);
            }
            return Reply.ok(venues);
        });
        // the members seen today, latest first, at the venue asked for (0: any) and between the From and To times
        // ("hh:mm a"; the words From and To leave that end open)
        route("POST", "member/load-member-locations", r -> {
            JsonObject criteria = r.bodyObject();
            if (find("members", "memberId", text(criteria, "memberId")) == null) return Reply.error("Member not found");
            int venueId = criteria.has("venueId") && !criteria.get("venueId").isJsonNull() ? criteria.get("venueId").getAsInt() : 0;
            java.util.function.Function<String, java.util.Date> timeOfToday = value -> {
                try {
                    return value == null ? null : seenFormat.parse(todayText + " " + value);
                } catch (java.text.ParseException notATime) {
                    return null;
                }
            };
            java.util.Date from = timeOfToday.apply(text(criteria, "startingTime"));
            java.util.Date to = timeOfToday.apply(text(criteria, "endingTime"));
            Map<String, JsonObject> latest = new LinkedHashMap<>();
            for (JsonElement each : store.getAsJsonArray("memberLocations")) {
                JsonObject seen = each.getAsJsonObject();
                String seenAt = text(seen, "seenAt");
                if (seenAt == null || !seenAt.startsWith(todayText)) continue;
                latest.remove(text(seen, "memberId"));
                latest.put(text(seen, "memberId"), seen);
            }
            JsonArray rows = new JsonArray();
            for (JsonObject seen : latest.values()) {
                JsonObject venue = null;
                for (JsonElement each : store.getAsJsonArray("venues")) {
                    JsonObject candidate = each.getAsJsonObject();
                    boolean here = candidate.get("venueId").equals(seen.get("venueId"));
                    if (seen.has("beaconId"))
                        for (JsonElement beacon : candidate.getAsJsonArray("beaconIds")) here |= beacon.equals(seen.get("beaconId"));
                    if (here) venue = candidate;
                }
                JsonObject stored = anyMember.apply(text(seen, "memberId"));
                if (venue == null || stored == null || (venueId != 0 && venue.get("venueId").getAsInt() != venueId)) continue;
                java.util.Date seenAt;
                try {
                    seenAt = seenFormat.parse(text(seen, "seenAt"));
                } catch (java.text.ParseException unreadable) {
                    continue;
                }
                if ((from != null && seenAt.before(from)) || (to != null && seenAt.after(to))) continue;
                JsonObject member = rosterEntry.apply(stored);
                for (JsonElement type : store.getAsJsonObject("registration").getAsJsonArray("memberTypes"))
                    if (type.getAsJsonObject().get("memberTypeId").equals(member.get("memberTypeId")))
                        member.add("memberTypeName", type.getAsJsonObject().get("memberTypeName"));
                long there = Math.max(0, (System.currentTimeMillis() - seenAt.getTime()) / 60000);
                JsonObject row = new JsonObject();
                row.add("member", member);
                JsonObject place = venue.deepCopy();
                place.remove("beaconIds");
                row.add("venue", place);
                row.addProperty("timeAtCurrentLocation", there < 1 ? "" : there < 60 ? there + " min"
                        : (there / 60) + " h" + (there % 60 == 0 ? "" : " " + (there % 60) + " min"));
                row.add("reservations", todaysActivity.apply(text(seen, "memberId")));
                rows.add(row);
            }
            JsonArray newestFirst = new JsonArray();
            for (int i = rows.size() - 1; i >= 0; i--) newestFirst.add(rows.get(i));
            return Reply.ok(resolve(newestFirst));
        });
        // club calendar: "publishableTypes" are the kinds of item; the items are "calendarItems" (dated "daysFromToday"
        // days ahead) and the club's events (type 1, one item on each of their days), by dates, types, site and title
        route("GET", "calendar/get-publishable-types", r -> Reply.ok(store.get("publishableTypes")));
        route("POST", "calendar/get-calendar-items", r -> {
            JsonObject criteria = r.bodyObject();
            String memberId = criteria.has("memberId") ? String.valueOf((int) criteria.get("memberId").getAsDouble()) : null;
            if (find("members", "memberId", memberId) == null) return Reply.error("Member not found");
            java.time.format.DateTimeFormatter day = java.time.format.DateTimeFormatter.ofPattern("MM/dd/yyyy");
            java.time.LocalDate start, end;
            try {
                start = java.time.LocalDate.parse(text(criteria, "startDate"), day);
                end = java.time.LocalDate.parse(text(criteria, "endDate"), day);
            } catch (RuntimeException badDate) {
                return Reply.error("Please choose the dates");
            }
            java.util.Set<Integer> types = new java.util.HashSet<>();
            if (criteria.has("publishableTypeIds") && criteria.get("publishableTypeIds").isJsonArray())
                for (JsonElement id : criteria.getAsJsonArray("publishableTypeIds")) types.add((int) id.getAsDouble());
            int siteId = criteria.has("siteId") ? (int) criteria.get("siteId").getAsDouble() : 0;
            String search = text(criteria, "searchText") == null ? "" : text(criteria, "searchText").trim().toLowerCase();
            JsonArray candidates = new JsonArray();
            for (JsonElement each : store.getAsJsonArray("calendarItems")) candidates.add(each.getAsJsonObject().deepCopy());
            for (JsonElement each : store.getAsJsonArray("clubEvents")) {
                JsonObject event = each.getAsJsonObject();
                int days = event.has("days") ? event.get("days").getAsInt() : 1;
                for (int d = 0; d < days; d++) {
                    JsonObject item = new JsonObject();
                    item.add("publishableId", event.get("eventId"));
                    item.addProperty("publishableTypeId", 1);
                    item.add("title", event.get("eventName"));
                    item.addProperty("daysFromToday", event.get("daysFromToday").getAsInt() + d);
                    item.addProperty("time", "");
                    item.add("location", event.get("locationName"));
                    item.add("siteId", event.get("siteId"));
                    candidates.add(item);
                }
            }
            java.util.List<JsonObject> found = new java.util.ArrayList<>();
            for (JsonElement each : candidates) {
                JsonObject item = each.getAsJsonObject();
                java.time.LocalDate date = java.time.LocalDate.now().plusDays(item.get("daysFromToday").getAsInt());
                if (date.isBefore(start) || date.isAfter(end)) continue;
                if (!types.isEmpty() && !types.contains(item.get("publishableTypeId").getAsInt())) continue;
                if (siteId != 0 && item.has("siteId") && item.get("siteId").getAsInt() != siteId) continue;
                if (!search.isEmpty() && !text(item, "title").toLowerCase().contains(search)) continue;
                JsonObject type = find("publishableTypes", "publishableTypeId", text(item, "publishableTypeId"));
                item.add("publishableTypeName", type == null ? JsonNull.INSTANCE : type.get("publishableTypeName"));
                item.addProperty("date", date.format(day));
                item.remove("daysFromToday");
                found.add(item);
            }
            found.sort(java.util.Comparator.comparing((JsonObject item) -> java.time.LocalDate.parse(text(item, "date"), day))
                    .thenComparing(item -> text(item, "title")));
            JsonArray items = new JsonArray();
            found.forEach(items::add);
            return Reply.ok(items);
        });
        // tee-time booking: several consecutive slots at once (each must be free of another member's lock and
        // have room for its players), releasing the locks of a booking given up, external guests kept in
        // "teeTimeExternalGuests", and a guest taken off a stored reservation (cancelling is concierge/cancel-reservation, type 21)
        route("POST", "teetime/reserve-new-tee-time", r -> {
            JsonObject body = r.bodyObject();
            JsonArray sent = body.has("teeTimeReservations") && body.get("teeTimeReservations").isJsonArray() ? body.getAsJsonArray("teeTimeReservations") : new JsonArray();
            if (sent.size() == 0) return Reply.error("No reservation sent");
            int places = store.getAsJsonObject("teeTimeProperties").has("playersPerTee") ? store.getAsJsonObject("teeTimeProperties").get("playersPerTee").getAsInt() : 4;
            for (JsonElement each : sent) {
                JsonObject res = each.getAsJsonObject();
                String member = text(res, "memberId");
                if (find("members", "memberId", member) == null) return Reply.error("Member not found");
                String holder = text(teeLocks.get(), teeKey.apply(res));
                if (holder != null && !holder.equals(member))
                    return Reply.error("This tee time is being reserved by another member. Please choose another time.");
                JsonArray players = res.has("players") && res.get("players").isJsonArray() ? res.getAsJsonArray("players") : new JsonArray();
                if (players.size() == 0) return Reply.error("Please add players for the " + text(res, "reservationStartTime") + " tee time");
                int taken = 0;
                for (JsonElement bookedHere : teeBooked.apply(text(res, "courseId"), text(res, "reservationDate") + "|" + text(res, "reservationStartTime")))
                    taken += bookedHere.getAsJsonObject().getAsJsonArray("players").size();
                if (taken + players.size() > places)
                    return Reply.error("Only " + (places - taken) + " places are left at " + text(res, "reservationStartTime"));
            }
            JsonArray reservations = teeReservations.get();
            int id = 900;
            for (JsonElement stored : reservations) id = Math.max(id, stored.getAsJsonObject().get("reservationId").getAsInt());
            for (JsonElement each : sent) {
                JsonObject res = each.getAsJsonObject().deepCopy();
                res.addProperty("reservationId", ++id);
                int next = 1;
                for (JsonElement player : res.getAsJsonArray("players")) {
                    JsonObject p = player.getAsJsonObject();
                    p.addProperty("playerId", id * 10 + next++);
                    p.addProperty("statusText", "Reserved");
                }
                reservations.add(res);
                teeLocks.get().remove(teeKey.apply(res));
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("messageType", 1);
            reply.addProperty("message", sent.size() == 1 ? "Your tee time has been reserved" : "Your " + sent.size() + " tee times have been reserved");
            return Reply.ok(reply);
        });
        java.util.function.Function<JsonObject, Reply> teeUnlockAll = body -> {
            if (body.has("teeTimeReservations") && body.get("teeTimeReservations").isJsonArray())
                for (JsonElement each : body.getAsJsonArray("teeTimeReservations")) {
                    String key = teeKey.apply(each.getAsJsonObject());
                    String holder = text(teeLocks.get(), key);
                    if (holder != null && holder.equals(teeMember.apply(each.getAsJsonObject()))) teeLocks.get().remove(key);
                }
            return Reply.ok(new JsonPrimitive(true));
        };
        route("POST", "teetime/unlock-for-multi-reservation", r -> teeUnlockAll.apply(r.bodyObject()));
        route("POST", "teetime/unlock-for-reservation-for-tee-time", r -> teeUnlockAll.apply(r.bodyObject()));
        route("POST", "teetime/update-external-guest", r -> {
            JsonObject guest = r.bodyObject().deepCopy();
            if (text(guest, "firstName") == null || text(guest, "lastName") == null) return Reply.error("Please enter the guest's first and last name");
            if (!store.has("teeTimeExternalGuests")) store.add("teeTimeExternalGuests", new JsonArray());
            store.getAsJsonArray("teeTimeExternalGuests").add(guest);
            return Reply.ok(new JsonPrimitive(true));
        });
        route("POST", "teetime/delete-guest-from-tee-time", r -> {
            JsonObject guest = r.bodyObject();
            for (JsonElement each : teeReservations.get()) {
                JsonObject res = each.getAsJsonObject();
                if (!text(res, "reservationId").equals(text(guest, "participantId")) && !text(res, "reservationId").equals(text(guest, "referenceId"))) continue;
                JsonArray players = res.getAsJsonArray("players");
                for (int i = 0; i < players.size(); i++)
                    if (text(players.get(i).getAsJsonObject(), "displayName").equals(text(guest, "displayName"))) {
                        players.remove(i);
                        return Reply.ok(new JsonPrimitive(true));
                    }
            }
            return Reply.error("Guest not found");
        });
        // buddies roster: the roster less the asker (the member who signed in last), each with where they stand
        // with the asker in the chat store: referenceType 0 none, 1 buddy, 2 blocked by the asker (referenceId the
        // buddy pair), 3 invited by the asker, 4 inviting the asker (referenceId the invitation)
        route("POST", "member/load-member-roster-items-buddies", r -> {
            Reply page = routes.get("POST member/load-member-roster-items").answer(r);
            JsonObject chat = store.has("chat") ? store.getAsJsonObject("chat") : new JsonObject();
            int me = store.has("signedInMemberId") ? store.get("signedInMemberId").getAsInt() : 0;
            JsonArray list = new JsonArray();
            for (JsonElement each : page.payload.getAsJsonArray()) {
                JsonObject member = each.getAsJsonObject();
                int other = member.get("memberId").getAsInt();
                if (other == me) continue;
                member.addProperty("name", text(member, "fullName"));
                member.addProperty("referenceType", 0);
                for (JsonElement pair : chat.has("buddies") ? chat.getAsJsonArray("buddies") : new JsonArray()) {
                    JsonObject p = pair.getAsJsonObject();
                    if ((p.get("memberA").getAsInt() == me && p.get("memberB").getAsInt() == other) || (p.get("memberB").getAsInt() == me && p.get("memberA").getAsInt() == other)) {
                        member.addProperty("referenceType", p.getAsJsonArray("blockedBy").contains(new JsonPrimitive(me)) ? 2 : 1);
                        member.add("referenceId", p.get("buddyId"));
                    }
                }
                for (JsonElement sent : chat.has("invitations") ? chat.getAsJsonArray("invitations") : new JsonArray()) {
                    JsonObject i = sent.getAsJsonObject();
                    if (i.get("groupId").getAsInt() != 0) continue;
                    if (i.get("senderId").getAsInt() == me && i.get("recipientId").getAsInt() == other) member.addProperty("referenceType", 3);
                    else if (i.get("senderId").getAsInt() == other && i.get("recipientId").getAsInt() == me) member.addProperty("referenceType", 4);
                    else continue;
                    member.add("referenceId", i.get("invitationId"));
                }
                list.add(member);
            }
            return Reply.ok(list);
        });
        // the club's buddy tags for the roster, which reads them as id and name
        route("GET", "member/get-buddy-tags", r -> {
            JsonArray tags = new JsonArray();
            for (JsonElement each : store.getAsJsonArray("buddyTags")) {
                JsonObject tag = new JsonObject();
                tag.add("id", each.getAsJsonObject().get("tagId"));
                tag.add("name", each.getAsJsonObject().get("tagName"));
                tags.add(tag);
            }
            return Reply.ok(tags);
        });
        // a buddy's profile: every tag of "buddyTags", active where the asker tagged this buddy (chat "tags", kept by
        // the chat socket's 2007), and the groups the asker and the buddy are both in
        route("GET", "member/get-friend-info/{buddyId}", r -> {
            synchronized (store) {
                chatSocket(); // makes the chat store's lists
                JsonObject chat = store.getAsJsonObject("chat");
                int me = store.get("signedInMemberId").getAsInt();
                int buddyId = Integer.parseInt(r.path(1));
                JsonArray tags = new JsonArray();
                for (JsonElement each : store.getAsJsonArray("buddyTags")) {
                    JsonObject tag = each.getAsJsonObject().deepCopy();
                    tag.addProperty("active", false);
                    for (JsonElement t : chat.getAsJsonArray("tags"))
                        if (t.getAsJsonObject().get("memberId").getAsInt() == me && t.getAsJsonObject().get("buddyId").getAsInt() == buddyId
                                && t.getAsJsonObject().get("tagId").getAsInt() == tag.get("tagId").getAsInt())
                            tag.addProperty("active", true);
                    tags.add(tag);
                }
                int other = 0;
                for (JsonElement pair : chat.getAsJsonArray("buddies"))
                    if (pair.getAsJsonObject().get("buddyId").getAsInt() == buddyId)
                        other = pair.getAsJsonObject().get("memberA").getAsInt() == me ? pair.getAsJsonObject().get("memberB").getAsInt() : pair.getAsJsonObject().get("memberA").getAsInt();
                JsonArray common = new JsonArray();
                for (JsonElement each : chat.getAsJsonArray("groups")) {
                    JsonObject group = each.getAsJsonObject().deepCopy();
                    int both = 0;
                    for (JsonElement recipient : group.getAsJsonArray("recipients"))
                        if (recipient.getAsJsonObject().get("recipientId").getAsInt() == me || recipient.getAsJsonObject().get("recipientId").getAsInt() == other)
                            both++;
                    group.remove("recipients");
                    group.remove("mutedBy");
                    if (both == 2)
                        common.add(group);
                }
                JsonObject info = new JsonObject();
                info.add("buddyTags", tags);
                info.add("commonGroups", common);
                return Reply.ok(info);
            }
        });
    }

    /** The chat socket stand-in, started on first use and stopped with this server. */
    private synchronized ChatSocketServer chatSocket() {
        if (chatSocket == null)
            chatSocket = new ChatSocketServer(store).startAndWait();
        return chatSocket;
    }

    /**
     * Sports activities and trainers: "activities" holds the club's activities
     * (each with its areas, trainers and reservation types), their "properties", the slot grid ("openHour" to
     * "closeHour", "slotMinutes" a slot; a trainer's slots are his "interval" long), the "durations" a booking may
     * take, "trainerDurations", the equipment ("resources", each with a count), "waivers" per activity id,
     * "cancellationHours" (no cancelling later than that before the start) and "reservations" (members'
     * bookings, kept as the app sends them with a reservationId). "activityLocks" (in memory) maps
     * activity|area or trainer|date|start to the member holding that slot while booking it.
     */
    private void addActivityRoutes() {
        JsonObject acts = store.getAsJsonObject("activities");
        java.text.SimpleDateFormat timeFormat = new java.text.SimpleDateFormat("hh:mm a", java.util.Locale.US);
        java.text.SimpleDateFormat dateFormat = new java.text.SimpleDateFormat("MM/dd/yyyy", java.util.Locale.US);
        java.util.function.Function<String, Integer> minutesOf = time -> {
            try {
                java.util.Calendar c = java.util.Calendar.getInstance();
                c.setTime(timeFormat.parse(time));
                return c.get(java.util.Calendar.HOUR_OF_DAY) * 60 + c.get(java.util.Calendar.MINUTE);
            } catch (Exception e) {
                return -1;
            }
        };
        java.util.function.IntFunction<String> timeOf = minutes -> String.format("%02d:%02d %s", (minutes / 60 + 11) % 12 + 1, minutes % 60, minutes < 12 * 60 ? "AM" : "PM");
        java.util.function.Function<String, JsonObject> activityById = id -> {
            for (JsonElement each : acts.getAsJsonArray("list"))
                if (id != null && each.getAsJsonObject().get("activityId").getAsString().equals(id.replace(".0", "")))
                    return each.getAsJsonObject();
            return null;
        };
        java.util.function.Function<String, JsonObject> activityOfArea = areaId -> {
            for (JsonElement each : acts.getAsJsonArray("list"))
                for (JsonElement area : each.getAsJsonObject().getAsJsonArray("activityAreas"))
                    if (area.getAsJsonObject().get("areaId").getAsString().equals(areaId))
                        return each.getAsJsonObject();
            return null;
        };
        java.util.function.Supplier<JsonArray> bookings = () -> acts.getAsJsonArray("reservations");
        java.util.function.Supplier<JsonObject> locks = () -> {
            if (!store.has("activityLocks")) store.add("activityLocks", new JsonObject());
            return store.getAsJsonObject("activityLocks");
        };
        // the reservation sent under "reservationActivities" or "reservation" (or the body itself)
        java.util.function.Function<JsonObject, JsonObject> reservationIn = body -> {
            for (String field : new String[]{"reservationActivities", "reservation", "resActivitiesMemberSearch"})
                if (body.has(field) && body.get(field).isJsonObject()) return body.getAsJsonObject(field);
            return body;
        };
        java.util.function.Function<JsonObject, String> memberIn = body -> {
            for (String field : new String[]{"sheetRequestHeader", "requestHeader"})
                if (body.has(field) && body.get(field).isJsonObject() && text(body.getAsJsonObject(field), "memberId") != null)
                    return text(body.getAsJsonObject(field), "memberId");
            return text(reservationIn.apply(body), "memberId");
        };
        java.util.function.Function<JsonObject, String> trainerIdOf = res -> res.has("trainer") && res.get("trainer").isJsonObject() ? text(res.getAsJsonObject("trainer"), "trainerId") : null;
        java.util.function.Function<JsonObject, String> lockKey = res -> {
            String trainer = trainerIdOf.apply(res);
            String area = text(res, "areaId");
            return text(res, "activityId") + "|" + (area != null && !area.equals("0") ? "a" + area : "t" + trainer) + "|" + text(res, "reservationDate") + "|" + text(res, "reservationStartTime");
        };
        // bookings on the same date overlapping [start, end) on the area (or with the trainer), other than the one given
        java.util.function.BiFunction<JsonObject, String, JsonArray> overlapping = (res, exceptId) -> {
            JsonArray found = new JsonArray();
            int start = minutesOf.apply(text(res, "reservationStartTime"));
            String endText = text(res, "reservationEndTime");
            int end = endText == null || endText.isEmpty() ? start + acts.get("slotMinutes").getAsInt() : minutesOf.apply(endText);
            String area = text(res, "areaId");
            String trainer = trainerIdOf.apply(res);
            for (JsonElement each : bookings.get()) {
                JsonObject other = each.getAsJsonObject();
                if (exceptId != null && exceptId.equals(text(other, "reservationId"))) continue;
                if (!String.valueOf(text(res, "reservationDate")).equals(text(other, "reservationDate"))) continue;
                boolean sameArea = area != null && !area.equals("0") && area.equals(text(other, "areaId"));
                boolean sameTrainer = trainer != null && !trainer.equals("0") && trainer.equals(trainerIdOf.apply(other));
                if (!sameArea && !sameTrainer) continue;
                int otherStart = minutesOf.apply(text(other, "reservationStartTime"));
                int otherEnd = minutesOf.apply(text(other, "reservationEndTime"));
                if (start < otherEnd && otherStart < end) found.add(other);
            }
            return found;
        };
        java.util.function.Function<String, String> today = date -> date == null || date.isEmpty() ? dateFormat.format(new java.util.Date()) : date;
        // the period of a slot start: 1 morning (before 12), 4 midday (12-17), 5 evening (from 17); 0 takes all
        java.util.function.BiPredicate<Integer, Integer> inPeriod = (minutes, period) -> period == null || period == 0
                || (period == 1 && minutes < 12 * 60) || (period == 4 && minutes >= 12 * 60 && minutes < 17 * 60) || (period == 5 && minutes >= 17 * 60);
        // a sheet: one slot every "step" minutes; a booked slot carries its reservation, and is blocked for
        // anyone but its owner and players (for whom it is editable, so they can open it)
        java.util.function.Function<JsonObject, JsonArray> sheet = spec -> {
            JsonArray slots = new JsonArray();
            int step = spec.get("step").getAsInt();
            String viewer = text(spec, "viewer");
            int position = 0;
            for (int m = acts.get("openHour").getAsInt() * 60; m + step <= acts.get("closeHour").getAsInt() * 60; m += step) {
                if (!inPeriod.test(m, spec.get("period").getAsInt())) continue;
                JsonObject probe = new JsonObject();
                probe.add("reservationDate", spec.get("date"));
                probe.addProperty("reservationStartTime", timeOf.apply(m));
                probe.addProperty("reservationEndTime", timeOf.apply(m + step));
                probe.add("areaId", spec.get("areaId"));
                if (spec.has("trainerId")) {
                    JsonObject trainer = new JsonObject();
                    trainer.add("trainerId", spec.get("trainerId"));
                    probe.add("trainer", trainer);
                }
                JsonArray booked = overlapping.apply(probe, null);
                JsonObject slot = new JsonObject();
                slot.addProperty("startTime", timeOf.apply(m));
                slot.addProperty("endTime", timeOf.apply(m + step));
                slot.addProperty("slotType", 1);
                slot.addProperty("position", position++);
                if (booked.size() == 0) {
                    slot.addProperty("availability", "unblock");
                    slot.addProperty("slotTypeText", "Available");
                } else {
                    JsonObject res = booked.get(0).getAsJsonObject().deepCopy();
                    boolean mine = viewer != null && viewer.equals(text(res, "memberId"));
                    if (res.has("players") && res.get("players").isJsonArray())
                        for (JsonElement player : res.getAsJsonArray("players"))
                            if (viewer != null && viewer.equals(text(player.getAsJsonObject(), "referenceId"))) mine = true;
                    slot.addProperty("availability", mine ? "unblock" : "block");
                    res.addProperty("editable", mine);
                    slot.addProperty("slotTypeText", "Reserved by " + text(res, "reservationOwnerName"));
                    slot.add("reservationActivities", res);
                }
                slots.add(slot);
            }
            return slots;
        };
        JsonPrimitive yes = new JsonPrimitive(true);
        JsonPrimitive no = new JsonPrimitive(false);

        route("GET", "activities/get-activities-by-member-id/{memberId}", r -> Reply.ok(acts.get("list")));
        route("POST", "activities/get-activities", r -> Reply.ok(acts.get("list")));
        route("GET", "activities/get-activity-by-activity-id/{activityId}", r -> {
            JsonObject activity = activityById.apply(r.path(1));
            return activity == null ? Reply.error("Activity not found") : Reply.ok(activity);
        });
        route("GET", "activities/get-activity-area-by-area-id/{activityAreaId}", r -> {
            JsonObject activity = activityOfArea.apply(r.path(1));
            return activity == null ? Reply.error("Area not found") : Reply.ok(activity);
        });
        route("POST", "activities/get-activity-properties", r -> Reply.ok(acts.get("properties")));
        // the app sends the member id and the activity id here in either order: the properties are the club's
        route("GET", "activities/get-properties/{areaId}/{memberId}", r -> Reply.ok(acts.get("properties")));
        route("POST", "activities/get-initial-sheet-view", r -> {
            JsonObject view = new JsonObject();
            view.add("sheetRequestHeader", r.bodyObject());
            view.add("activities", acts.get("list"));
            view.add("slots", new JsonArray());
            return Reply.ok(view);
        });
        route("POST", "activities/get-activity-view", r -> {
            JsonObject criteria = r.bodyObject();
            String areaId = text(criteria, "activityAreaId");
            JsonObject activity = activityOfArea.apply(areaId);
            if (activity == null) return Reply.error("Area not found");
            JsonObject area = null;
            for (JsonElement each : activity.getAsJsonArray("activityAreas"))
                if (each.getAsJsonObject().get("areaId").getAsString().equals(areaId)) area = each.getAsJsonObject();
            JsonObject spec = new JsonObject();
            spec.addProperty("step", acts.get("slotMinutes").getAsInt());
            spec.addProperty("date", today.apply(text(criteria, "date")));
            spec.addProperty("areaId", areaId);
            spec.addProperty("period", criteria.has("timePeriod") ? criteria.get("timePeriod").getAsInt() : 0);
            spec.addProperty("viewer", memberIn.apply(criteria));
            JsonObject header = new JsonObject();
            header.addProperty("memberId", memberIn.apply(criteria));
            header.addProperty("clientId", 1);
            JsonObject view = new JsonObject();
            view.add("sheetRequestHeader", header);
            view.add("date", spec.get("date"));
            view.add("activityArea", area);
            view.add("activitySlots", sheet.apply(spec));
            return Reply.ok(view);
        });
        route("POST", "activities/get-trainer-view", r -> {
            JsonObject criteria = r.bodyObject();
            JsonObject activity = activityById.apply(text(criteria, "activityId"));
            if (activity == null) return Reply.error("Activity not found");
            JsonObject trainer = null;
            for (JsonElement each : activity.getAsJsonArray("trainers"))
                if (each.getAsJsonObject().get("trainerId").getAsString().equals(text(criteria, "trainerId"))) trainer = each.getAsJsonObject();
            if (trainer == null) return Reply.error("Trainer not found");
            JsonObject spec = new JsonObject();
            spec.addProperty("step", trainer.get("interval").getAsInt());
            spec.addProperty("date", today.apply(text(criteria, "date")));
            spec.addProperty("areaId", "0");
            spec.add("trainerId", trainer.get("trainerId"));
            spec.addProperty("period", criteria.has("timePeriod") ? criteria.get("timePeriod").getAsInt() : 0);
            spec.addProperty("viewer", memberIn.apply(criteria));
            JsonObject header = new JsonObject();
            header.addProperty("memberId", memberIn.apply(criteria));
            header.addProperty("clientId", 1);
            JsonObject view = new JsonObject();
            view.add("sheetRequestHeader", header);
            view.add("date", spec.get("date"));
            view.add("activityTrainer", trainer);
            view.add("activitySlots", sheet.apply(spec));
            return Reply.ok(view);
        });
        // the durations that fit from the slot's start: free on the area (or with the trainer) and before closing
        java.util.function.BiFunction<JsonObject, JsonArray, JsonArray> fitting = (res, durations) -> {
            JsonArray fit = new JsonArray();
            int start = minutesOf.apply(text(res, "reservationStartTime"));
            for (JsonElement each : durations) {
                int minutes = each.getAsInt();
                if (start + minutes > acts.get("closeHour").getAsInt() * 60) continue;
                JsonObject probe = res.deepCopy();
                probe.addProperty("reservationEndTime", timeOf.apply(start + minutes));
                if (overlapping.apply(probe, text(res, "reservationId")).size() == 0) fit.add(minutes);
            }
            return fit;
        };
        route("POST", "activities/get-slot-durations", r -> Reply.ok(fitting.apply(reservationIn.apply(r.bodyObject()), acts.getAsJsonArray("durations"))));
        route("POST", "activities/get-trainer-duration-list", r -> Reply.ok(fitting.apply(reservationIn.apply(r.bodyObject()), acts.getAsJsonArray("trainerDurations"))));
        route("POST", "activities/get-activity-duration", r -> {
            JsonObject res = reservationIn.apply(r.bodyObject());
            return Reply.ok(overlapping.apply(res, text(res, "reservationId")).size() == 0 ? yes : no);
        });
        route("POST", "activities/get-activity-areas-for-trainer", r -> {
            JsonObject activity = activityById.apply(text(reservationIn.apply(r.bodyObject()), "activityId"));
            return activity == null ? Reply.error("Activity not found") : Reply.ok(activity.get("activityAreas").deepCopy());
        });
        // the activity's trainers who are free for the booking's time
        route("POST", "activities/load-trainers", r -> {
            JsonObject res = reservationIn.apply(r.bodyObject());
            JsonObject activity = activityById.apply(text(res, "activityId"));
            JsonArray free = new JsonArray();
            if (activity != null)
                for (JsonElement each : activity.getAsJsonArray("trainers")) {
                    JsonObject probe = res.deepCopy();
                    probe.addProperty("areaId", "0");
                    JsonObject trainer = new JsonObject();
                    trainer.add("trainerId", each.getAsJsonObject().get("trainerId"));
                    probe.add("trainer", trainer);
                    if (overlapping.apply(probe, text(res, "reservationId")).size() == 0) free.add(each);
                }
            return Reply.ok(free);
        });
        // equipment: each resource's count less what overlapping bookings on the same date hold
        route("POST", "activities/get-activities-resources", r -> {
            JsonObject criteria = r.bodyObject();
            JsonArray types = acts.getAsJsonArray("resources").deepCopy();
            JsonObject probe = criteria.deepCopy();
            probe.addProperty("areaId", "0");
            JsonArray sameTime = new JsonArray();
            int start = minutesOf.apply(text(criteria, "reservationStartTime"));
            int end = minutesOf.apply(text(criteria, "reservationEndTime"));
            for (JsonElement each : bookings.get()) {
                JsonObject other = each.getAsJsonObject();
                if (String.valueOf(text(criteria, "reservationDate")).equals(text(other, "reservationDate"))
                        && start < minutesOf.apply(text(other, "reservationEndTime")) && minutesOf.apply(text(other, "reservationStartTime")) < end)
                    sameTime.add(other);
            }
            for (JsonElement type : types)
                for (JsonElement each : type.getAsJsonObject().getAsJsonArray("resources")) {
                    JsonObject resource = each.getAsJsonObject();
                    int used = 0;
                    for (JsonElement booking : sameTime)
                        if (booking.getAsJsonObject().has("players"))
                            for (JsonElement player : booking.getAsJsonObject().getAsJsonArray("players")) {
                                JsonObject p = player.getAsJsonObject();
                                if (p.has("resource") && p.get("resource").isJsonObject() && resource.get("resourceId").getAsString().equals(text(p.getAsJsonObject("resource"), "resourceId")))
                                    used++;
                            }
                    resource.addProperty("availableCount", Math.max(0, resource.get("count").getAsInt() - used));
                }
            return Reply.ok(types);
        });
        route("GET", "activities/get-activity-waivers/{activityAreaId}", r -> {
            JsonObject waivers = acts.getAsJsonObject("waivers");
            return Reply.ok(waivers.has(r.path(1)) ? waivers.get(r.path(1)) : new JsonArray());
        });
        // holding a slot while booking it: refused when another member holds it
        route("POST", "sports/check-reservation-lock-availability", r -> {
            String holder = text(locks.get(), lockKey.apply(reservationIn.apply(r.bodyObject())));
            String member = memberIn.apply(r.bodyObject());
            return holder == null || holder.equals(member) ? Reply.ok(yes)
                    : new Reply("20", "Another member is booking this slot right now, please try again later", no);
        });
        route("POST", "sports/lock-for-reservation", r -> {
            String key = lockKey.apply(reservationIn.apply(r.bodyObject()));
            String member = memberIn.apply(r.bodyObject());
            String holder = text(locks.get(), key);
            if (holder != null && !holder.equals(member))
                return Reply.error("Another member is booking this slot right now, please try again later");
            locks.get().addProperty(key, member);
            return Reply.ok(yes);
        });
        route("POST", "sports/continue-reservation", r -> {
            JsonObject res = reservationIn.apply(r.bodyObject());
            return overlapping.apply(res, text(res, "reservationId")).size() == 0 ? Reply.ok(yes)
                    : new Reply("20", "This slot has just been reserved", no);
        });
        Route unlock = r -> {
            String key = lockKey.apply(reservationIn.apply(r.bodyObject()));
            String member = memberIn.apply(r.bodyObject());
            if (member != null && member.equals(text(locks.get(), key))) locks.get().remove(key);
            return Reply.ok(yes);
        };
        route("POST", "sports/unlock-for-reservation", unlock);
        route("POST", "sports/unlock-activity-for-reservation", unlock);
        route("POST", "sports/request-for-updates", r -> Reply.ok(new JsonArray()));
        route("POST", "sports/get-activity-reservation-view", r -> {
            for (JsonElement each : bookings.get())
                if (each.getAsJsonObject().get("reservationId").getAsString().equals(text(r.bodyObject(), "reservationId"))) return Reply.ok(each);
            return Reply.ok(new JsonObject());
        });
        // booking: the time must be free and not held by another member; the booking gets the next id
        route("POST", "activities/reserve-activity", r -> {
            JsonObject res = reservationIn.apply(r.bodyObject()).deepCopy();
            String member = memberIn.apply(r.bodyObject());
            if (member == null || find("members", "memberId", member) == null) return Reply.error("Member not found");
            String holder = text(locks.get(), lockKey.apply(res));
            if (holder != null && !holder.equals(member))
                return Reply.error("Another member is booking this slot right now, please try again later");
            if (overlapping.apply(res, null).size() > 0) return Reply.error("This slot has already been reserved");
            int next = 1;
            for (JsonElement each : bookings.get())
                next = Math.max(next, each.getAsJsonObject().get("reservationId").getAsInt() + 1);
            res.addProperty("reservationId", next);
            res.addProperty("memberId", Integer.parseInt(member.replace(".0", "")));
            if (text(res, "reservationOwnerName") == null || text(res, "reservationOwnerName").isEmpty())
                res.add("reservationOwnerName", find("members", "memberId", member).get("displayName"));
            bookings.get().add(res);
            locks.get().remove(lockKey.apply(res));
            JsonObject answer = new JsonObject();
            answer.addProperty("messageType", 1);
            answer.addProperty("message", "Your reservation is confirmed");
            return new Reply("20", "Your reservation is confirmed", answer);
        });
        route("GET", "activities/get-activity-reservation-by-id/{reservationId}/{memberId}", r -> {
            for (JsonElement each : bookings.get())
                if (each.getAsJsonObject().get("reservationId").getAsString().equals(r.path(1))) return Reply.ok(each);
            return Reply.error("Reservation not found");
        });
        // cancelling is allowed until "cancellationHours" before the start
        java.util.function.Function<String, String> cancelRefusal = id -> {
            JsonObject res = null;
            for (JsonElement each : bookings.get())
                if (each.getAsJsonObject().get("reservationId").getAsString().equals(id.replace(".0", ""))) res = each.getAsJsonObject();
            if (res == null) return "Reservation not found";
            try {
                java.util.Date start = new java.text.SimpleDateFormat("MM/dd/yyyy hh:mm a", java.util.Locale.US).parse(text(res, "reservationDate") + " " + text(res, "reservationStartTime"));
                int hours = acts.get("cancellationHours").getAsInt();
                if (start.getTime() - System.currentTimeMillis() < hours * 3600000L)
                    return "This reservation can no longer be cancelled: cancellations close " + hours + " hours before the start";
            } catch (java.text.ParseException e) {
                return "Reservation not found";
            }
            return null;
        };
        route("GET", "activities/check-cancellation-rule/{reservationId}", r -> {
            String refusal = cancelRefusal.apply(r.path(1));
            return refusal == null ? Reply.ok(new JsonObject()) : Reply.error(refusal);
        });
        route("POST", "activities/cancel-activity-reservation", r -> {
            JsonObject res = reservationIn.apply(r.bodyObject());
            String id = text(res, "reservationId");
            String member = memberIn.apply(r.bodyObject());
            if (id == null) return Reply.error("Reservation not found");
            String refusal = cancelRefusal.apply(id);
            if (refusal != null) return Reply.error(refusal);
            for (int i = 0; i < bookings.get().size(); i++) {
                JsonObject each = bookings.get().get(i).getAsJsonObject();
                if (each.get("reservationId").getAsString().equals(id.replace(".0", ""))) {
                    if (member != null && !member.replace(".0", "").equals(text(each, "memberId")))
                        return Reply.error("Only the member who made the reservation can cancel it");
                    bookings.get().remove(i);
                    return new Reply("20", "Your reservation has been cancelled", new JsonObject());
                }
            }
            return Reply.error("Reservation not found");
        });
        // players to add: a page of the club's members whose name holds the query
        route("POST", "member/load-members-for-activity-reservation", r -> {
            JsonObject search = reservationIn.apply(r.bodyObject());
            String query = text(search, "query") == null ? "" : text(search, "query").toLowerCase();
            JsonArray found = new JsonArray();
            for (JsonElement each : store.getAsJsonArray("members")) {
                JsonObject member = withoutPassword(each.getAsJsonObject());
                if (String.valueOf(text(member, "displayName")).toLowerCase().contains(query)) found.add(member);
            }
            return Reply.ok(found);
        });
    }

    /** The member's notifications as stored (the same objects), only the unread ones when asked. */
    private JsonArray notificationsOf(String memberId, boolean unreadOnly) {
        JsonArray list = new JsonArray();
        for (JsonElement each : store.getAsJsonArray("notifications")) {
            JsonObject notification = each.getAsJsonObject();
            if (memberId.equals(text(notification, "memberId")) && (!unreadOnly || notification.get("status").getAsInt() == 1))
                list.add(notification);
        }
        return list;
    }

    /** The member's notification setting categories, copied from "notificationSettingCategories" the first time
     * (each setting carrying the member's id); null for an unknown member. */
    private JsonArray notificationSettings(String memberId) {
        JsonObject member = find("members", "memberId", memberId);
        if (member == null)
            return null;
        String id = member.get("memberId").getAsString();
        JsonObject byMember = store.getAsJsonObject("notificationSettingsByMember");
        if (!byMember.has(id)) {
            JsonArray categories = store.getAsJsonArray("notificationSettingCategories").deepCopy();
            for (JsonElement category : categories)
                for (JsonElement setting : category.getAsJsonObject().getAsJsonArray("notificationsetting"))
                    setting.getAsJsonObject().addProperty("memberId", member.get("memberId").getAsInt());
            byMember.add(id, categories);
        }
        return byMember.getAsJsonArray(id);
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
    public JsonObject find(String collection, String field, String value) {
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

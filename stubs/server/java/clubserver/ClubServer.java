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

/*
 * Keeps the app's session objects, cached lists and flags in one private SharedPreferences file,
 * each under one of the key constants below. Object and list setters turn their argument into JSON
 * with a new default Gson, routed through GsonInstrumentation, and store the text with the
 * inherited putStringPreference. Getters read that text back and parse it to the same class, or to
 * a TypeToken type for lists. List getters replace a null parse with an empty list, while
 * single-object getters pass null through to the caller. Flags and integers use the inherited
 * typed helpers, and each remove method deletes exactly one key, so related entries must be
 * cleared one by one.
 */
package com.normevo.miromarlbc.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.estimote.sdk.eddystone.Eddystone;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.normevo.miromarlbc.coredata.Client;
import com.normevo.miromarlbc.coredata.Member;
import com.normevo.miromarlbc.dao.member.model.Beacon;
import com.normevo.miromarlbc.dao.member.model.MemberBeacon;
import com.normevo.miromarlbc.dao.member.model.MemberLocationProperties;
import com.normevo.miromarlbc.dao.parking.Parking;
import com.normevo.miromarlbc.dao.shuttledriver.Shuttle;
import com.normevo.miromarlbc.model.Employer;
import com.normevo.miromarlbc.model.calendar.CalendarProperties;
import com.normevo.miromarlbc.model.chat.BuddyResponse;
import com.normevo.miromarlbc.model.chat.GroupResponse;
import com.normevo.miromarlbc.model.chat.RecentMessage;
import com.normevo.miromarlbc.model.event.UpComingEventsProperties;
import com.normevo.miromarlbc.model.member.SettingsConfiguration;
import com.normevo.miromarlbc.theme.Font;
import com.normevo.miromarlbc.theme.Theme;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * @class BasePreferenceHelper
 * @description Implementation of all preference helper
 * related functions.
 */
public class BasePreferenceHelper extends PreferenceHelper {
    /**
     * Every method in this class reads and writes this one file name, so renaming it would leave
     * all values stored so far in the old file, and the getters would no longer see them.
     */
    private final static String FILENAME = "preferences";
    protected static final String KEY_MEMBER = "member";
    protected static final String KEY_USER = "user";
    protected static final String KEY_BUDDY_GROUPS = "buddy_groups";
    protected static final String KEY_CALENDAR_EVENTS_PROPERTIES = "calendar_events_properties";
    protected static final String KEY_UPCOMING_EVENTS_PROPERTIES = "upcoming_events_properties";
    protected static final String KEY_LOCATION_PROPERTIES = "location_properties";
    protected static final String KEY_CLIENT = "client";
    protected static final String KEY_SHUTTLE = "shuttle";
    /**
     * This key holds a list of MemberBeacon and is read back with that element type.
     */
    protected final static String KEY_MEMBER_BEACONS = "member_beacons";
    /**
     * This key holds a list of Beacon, a different element type, and is stored separately from
     * KEY_MEMBER_BEACONS; neither key's put or remove method touches the other.
     */
    protected final static String KEY_MEMBER_BEACONS_NEW = "member_beacons_NEW";
    protected final static String KEY_MEMBER_PARKINGS = "member_parkings";
    protected final static String KEY_CLIENT_FONT_FAMILY = "client_font_family";
    protected static final String KEY_THEME = "app_theme";
    protected static final String KEY_CHECKIN_NOTIFICATION = "check_in_notification";
    protected final static String KEY_BEACON_ID = "beacon_id";
    protected static final String KEY_EVENT_EDIT = "current_event_edit";
    protected static final String KEY_LOGIN_STATUS = "islogin";
    protected static final String KEY_STATUS = "status";
    protected static final String KEY_NEWTRIP_FLAG = "newtripflag";
    /**
     * Public so that code outside this class can name the same key that isGuest and setGuest use.
     */
    public static String KEY_GUEST = "isguest";
    protected static final String KEY_NOTIFICATION = "isNotify";
    public static String PROPERTY_APP_VERSION = "gcmProperty";
    /**
     * getDeviceToken reads this key, and in this class the only method that can write it is the
     * generic putString.
     */
    public final static String KEY_DEV_TOKEN = "gcmKey";
    protected static final String KEY_BUDDIES = "buddies";
    protected static final String KEY_RECENT_CHATS = "recent_chats";
    protected static final String KEY_LAST_BEACON = "eddy_stone_beacon";
    protected static final String KEY_DEFAULT_TONE = "default_tone";
    protected static final String KEY_MEMBER_SETTINGS = "member_settings";
    protected static final String KEY_CALENDAR_SYNC_STATUS = "KEY_CALENDAR_SYNC_STATUS";
    protected static final String KEY_PROFILE_EMPLOYERS = "profile_employers";
    /**
     * Set once in the constructor; every read and write passes it to the inherited helpers, and
     * getSharedPreferences calls through it directly.
     */
    private Context context;

    /**
     * Opens the same file the typed helpers use, in MODE_PRIVATE so that only this app can read
     * it. Callers can use it for keys that have no wrapper method here.
     */
    public SharedPreferences getSharedPreferences() {
        return context.getSharedPreferences(FILENAME, Context.MODE_PRIVATE);
    }

    /**
     * The context is kept as passed, with no null check; it must be non-null before any other
     * method runs, because getSharedPreferences dereferences it.
     */
    public BasePreferenceHelper(Context context) {
        this.context = context;
    }

    /**
     * This method will save member location properties
     * as {@link MemberLocationProperties}
     *
     * @param memberLocationProperties instance of {@link MemberLocationProperties}
     */
    public void putMemberLocationProperties(MemberLocationProperties memberLocationProperties) {
        String memberLocationString = "";
        // A new default Gson is built on every call, so no serializer state is shared between
        // calls. With default settings, fields whose value is null are left out of the JSON.
        Gson gson = new GsonBuilder().create();
        // gson is always a Gson, so the instanceof test is false and serialization always goes
        // through GsonInstrumentation.toJson; every setter and getter below follows this same
        // pattern.
        memberLocationString = !(gson instanceof Gson) ? gson.toJson(memberLocationProperties) : GsonInstrumentation.toJson(gson, memberLocationProperties);
        // Overwrites any earlier value under this key; nothing is merged with the old JSON.
        putStringPreference(context, FILENAME, KEY_LOCATION_PROPERTIES, memberLocationString);

    }

    /**
     * This method will save default tone selected by the user
     *
     * @param tone name of the tone
     */
    public void putChatNotificationTone(String tone) {
        putStringPreference(context, FILENAME, KEY_DEFAULT_TONE, tone);
    }

    /**
     * This method will fetch the default tone selected by the user to be used for chat tone
     *
     * @return The name of tone
     */
    public String getChatNotificationTone() {
        return getStringPreference(context, FILENAME, KEY_DEFAULT_TONE);
    }


    /**
     * This method will fetch member location properties
     *
     * @return location properties as {@link MemberLocationProperties}
     */
    public MemberLocationProperties getMemberLocationProperties() {
        MemberLocationProperties memberLocationProperties = null;

        Gson gson = new GsonBuilder().create();
        String notifSettingsString = getStringPreference(context, FILENAME, KEY_LOCATION_PROPERTIES);
        // Gson gives null for null or empty input, so this returns null when nothing usable is
        // stored; malformed JSON makes Gson throw JsonSyntaxException, and this method does not
        // catch it.
        memberLocationProperties = !(gson instanceof Gson) ? gson.fromJson(notifSettingsString, MemberLocationProperties.class) : GsonInstrumentation.fromJson(gson, notifSettingsString, MemberLocationProperties.class);
        return memberLocationProperties;
    }


    /**
     * This method will save client as {@link Client}
     *
     * @param client
     */
    public void putClient(Client client) {
        String clientString = "";
        Gson gson = new GsonBuilder().create();
        clientString = !(gson instanceof Gson) ? gson.toJson(client) : GsonInstrumentation.toJson(gson, client);
        // The whole Client is replaced on each put; to change one field, call getClient, change
        // the object, then call putClient again.
        putStringPreference(context, FILENAME, KEY_CLIENT, clientString);
    }

    /**
     * This method will fetch client
     *
     * @return client as {@link Client}
     */
    public Client getClient() {
        Client client = null;
        Gson gson = new GsonBuilder().create();
        String clientString = getStringPreference(context, FILENAME, KEY_CLIENT);
        // Callers must check for null here, for example before any putClient call or after
        // removeClient.
        client = !(gson instanceof Gson) ? gson.fromJson(clientString, Client.class) : GsonInstrumentation.fromJson(gson, clientString, Client.class);
        return client;
    }


    /**
     * This method will remove client
     */
    public void removeClient() {
        // Only the client key is deleted. The font family and theme entries live under their own
        // keys and are left in place.
        removePreference(context, FILENAME, KEY_CLIENT);
    }

    /**
     * This method will save user preference of property for events
     * {@link UpComingEventsProperties}
     *
     * @param upComingEventsProperties instance of {@link UpComingEventsProperties}
     */
    public void putUpComingEventsProperties(UpComingEventsProperties upComingEventsProperties) {
        String upComingEventsPropertiesString = "";
        Gson gson = new GsonBuilder().create();
        upComingEventsPropertiesString = !(gson instanceof Gson) ? gson.toJson(upComingEventsProperties) : GsonInstrumentation.toJson(gson, upComingEventsProperties);
        // Stored under its own key, separate from the calendar properties, so saving one never
        // changes the other.
        putStringPreference(context, FILENAME, KEY_UPCOMING_EVENTS_PROPERTIES, upComingEventsPropertiesString);

    }

    /**
     * This method will fetch user preference of properties of upcoming events
     *
     * @return {@link UpComingEventsProperties}
     */
    public UpComingEventsProperties getUpComingEventsProperties() {
        UpComingEventsProperties upComingEventsProperties = null;
        Gson gson = new GsonBuilder().create();
        String upComingEventsPropertiesString = getStringPreference(context, FILENAME, KEY_UPCOMING_EVENTS_PROPERTIES);
        // Can be null in the same way as getMemberLocationProperties, for example after
        // removeUpComingEventsProperties.
        upComingEventsProperties = !(gson instanceof Gson) ? gson.fromJson(upComingEventsPropertiesString, UpComingEventsProperties.class) : GsonInstrumentation.fromJson(gson, upComingEventsPropertiesString, UpComingEventsProperties.class);
        return upComingEventsProperties;
    }

    /**
     * This method will remove upComingEventsProperties
     */
    public void removeUpComingEventsProperties() {
        removePreference(context, FILENAME, KEY_UPCOMING_EVENTS_PROPERTIES);
    }


    /**
     * This method will save user preference of property for events
     * {@link CalendarProperties}
     *
     * @param calendarProperties instance of {@link CalendarProperties}
     */
    public void putCalendarProperties(CalendarProperties calendarProperties) {
        String calendarPropertiesString = "";
        Gson gson = new GsonBuilder().create();
        calendarPropertiesString = !(gson instanceof Gson) ? gson.toJson(calendarProperties) : GsonInstrumentation.toJson(gson, calendarProperties);
        // Uses KEY_CALENDAR_EVENTS_PROPERTIES; KEY_CALENDAR_SYNC_STATUS is a separate boolean with
        // its own put, get and remove methods.
        putStringPreference(context, FILENAME, KEY_CALENDAR_EVENTS_PROPERTIES, calendarPropertiesString);
    }

    /**
     * This method will fetch user preference of properties of calendar
     *
     * @return {@link CalendarProperties}
     */
    public CalendarProperties getCalendarProperties() {
        CalendarProperties calendarProperties = null;
        Gson gson = new GsonBuilder().create();
        String calendarPropertiesString = getStringPreference(context, FILENAME, KEY_CALENDAR_EVENTS_PROPERTIES);
        calendarProperties = !(gson instanceof Gson) ? gson.fromJson(calendarPropertiesString, CalendarProperties.class) : GsonInstrumentation.fromJson(gson, calendarPropertiesString, CalendarProperties.class);
        return calendarProperties;
    }

    /**
     * This method will remove properties for calendar
     */
    public void removeCalendarProperties() {
        removePreference(context, FILENAME, KEY_CALENDAR_EVENTS_PROPERTIES);
    }

    /**
     * This method will save shuttle
     * {@link Shuttle}
     *
     * @param shuttle instance of {@link Shuttle}
     */
    public void putShuttle(Shuttle shuttle) {
        String shuttleString = "";
        Gson gson = new GsonBuilder().create();
        shuttleString = !(gson instanceof Gson) ? gson.toJson(shuttle) : GsonInstrumentation.toJson(gson, shuttle);
        putStringPreference(context, FILENAME, KEY_SHUTTLE, shuttleString);
    }

    /**
     * This method will fetch shuttle
     *
     * @return {@link Shuttle}
     */
    public Shuttle getShuttle() {
        Shuttle shuttle = null;
        Gson gson = new GsonBuilder().create();
        String shuttleString = getStringPreference(context, FILENAME, KEY_SHUTTLE);
        // Gives null before any putShuttle call or after removeShuttle.
        shuttle = !(gson instanceof Gson) ? gson.fromJson(shuttleString, Shuttle.class) : GsonInstrumentation.fromJson(gson, shuttleString, Shuttle.class);
        return shuttle;
    }

    /**
     * This method will remove shuttle
     */
    public void removeShuttle() {
        removePreference(context, FILENAME, KEY_SHUTTLE);
    }


    /**
     * This method will save member profile as member
     *
     * @param member
     */
    public void putMember(Member member) {
        String memString = "";
        Gson gson = new GsonBuilder().create();
        memString = !(gson instanceof Gson) ? gson.toJson(member) : GsonInstrumentation.toJson(gson, member);
        // Overwrites the stored profile as a whole. The member settings live under
        // KEY_MEMBER_SETTINGS and are not part of this value.
        putStringPreference(context, FILENAME, KEY_MEMBER, memString);
    }

    /**
     * This method will fetch member profile as member
     *
     * @return {@link Member}
     */
    public Member getMember() {
        Member userModel = null;
        Gson gson = new GsonBuilder().create();
        String userModelJson = getStringPreference(context, FILENAME, KEY_MEMBER);
        // Callers must handle null, which Gson gives when no profile JSON is stored.
        userModel = !(gson instanceof Gson) ? gson.fromJson(userModelJson, Member.class) : GsonInstrumentation.fromJson(gson, userModelJson, Member.class);
        return userModel;
    }

    /**
     * This method will remove settings configuration
     */
    public void removeSettingsConfiguration() {
        removePreference(context, FILENAME, KEY_MEMBER_SETTINGS);
    }

    /**
     * This method will return SettingsConfiguration settings
     * {@link SettingsConfiguration}
     *
     * @return {@link SettingsConfiguration}
     */
    public SettingsConfiguration getSettingsConfiguration() {
        SettingsConfiguration settingsConfiguration = null;
        Gson gson = new GsonBuilder().create();
        String userModelJson = getStringPreference(context, FILENAME, KEY_MEMBER_SETTINGS);
        // Parses from KEY_MEMBER_SETTINGS, not KEY_MEMBER, so clearing the profile leaves this
        // configuration readable.
        settingsConfiguration = !(gson instanceof Gson) ? gson.fromJson(userModelJson, SettingsConfiguration.class) : GsonInstrumentation.fromJson(gson, userModelJson, SettingsConfiguration.class);
        return settingsConfiguration;
    }

    /**
     * This method will save SettingsConfiguration settings
     * {@link SettingsConfiguration}
     *
     * @param configuration {@link SettingsConfiguration}
     */
    public void putSettingsConfiguration(SettingsConfiguration configuration) {
        String memString = "";
        Gson gson = new GsonBuilder().create();
        memString = !(gson instanceof Gson) ? gson.toJson(configuration) : GsonInstrumentation.toJson(gson, configuration);
        putStringPreference(context, FILENAME, KEY_MEMBER_SETTINGS, memString);
    }


    /**
     * This method will remove member profile information
     */
    public void removeMember() {
        // Clears only the profile. Settings, beacons, parkings, chat lists and the login flag each
        // need their own remove or set call.
        removePreference(context, FILENAME, KEY_MEMBER);
    }

    /**
     * This method will save users beacons
     *
     * @param memberBeacons
     */
    public void putMemberBeacons(ArrayList<MemberBeacon> memberBeacons) {
        String tempString = "";
        Gson gson = new GsonBuilder().create();
        // Gson writes the list as a JSON array, one element per entry. A stored empty list comes
        // back as an empty list, not null.
        tempString = !(gson instanceof Gson) ? gson.toJson(memberBeacons) : GsonInstrumentation.toJson(gson, memberBeacons);
        putStringPreference(context, FILENAME, KEY_MEMBER_BEACONS, tempString);
    }


    /**
     * This method will save users employers
     *
     * @param employers
     */
    public void putMemberProfileEmployers(ArrayList<Employer> employers) {
        String tempString = "";
        Gson gson = new GsonBuilder().create();
        tempString = !(gson instanceof Gson) ? gson.toJson(employers) : GsonInstrumentation.toJson(gson, employers);
        putStringPreference(context, FILENAME, KEY_PROFILE_EMPLOYERS, tempString);
    }


    /**
     * This method will return users employers
     *
     * @return
     */
    public ArrayList<Employer> getMemberProfileEmployers() {
        ArrayList<Employer> employers = null;
        Gson gson = new GsonBuilder().create();
        String memberBeaconsJson = getStringPreference(context, FILENAME, KEY_PROFILE_EMPLOYERS);
        // The anonymous TypeToken subclass keeps the generic element type at runtime, so Gson
        // builds Employer objects instead of generic maps.
        Type type = new TypeToken<ArrayList<Employer>>() {
        }.getType();
        employers = !(gson instanceof Gson) ? gson.fromJson(memberBeaconsJson, type) : GsonInstrumentation.fromJson(gson, memberBeaconsJson, type);
        // If nothing parsable is stored, for example before any putMemberProfileEmployers call,
        // the caller gets a new empty list and can iterate without a null check.
        if (employers == null) {
            employers = new ArrayList<>();
        }
        return employers;
    }


    /**
     * This method will save users beacons
     *
     * @param memberBeacons
     */
    public void putMemberBeaconsNew(ArrayList<Beacon> memberBeacons) {
        String tempString = "";
        Gson gson = new GsonBuilder().create();
        tempString = !(gson instanceof Gson) ? gson.toJson(memberBeacons) : GsonInstrumentation.toJson(gson, memberBeacons);
        putStringPreference(context, FILENAME, KEY_MEMBER_BEACONS_NEW, tempString);
    }


    /**
     * This method will return users beacons
     *
     * @return
     */
    public ArrayList<Beacon> getMemberBeaconsNew() {
        ArrayList<Beacon> memberBeacons = null;
        Gson gson = new GsonBuilder().create();
        String memberBeaconsJson = getStringPreference(context, FILENAME, KEY_MEMBER_BEACONS_NEW);
        Type type = new TypeToken<ArrayList<Beacon>>() {
        }.getType();
        // Parses with Beacon as the element type, matching what putMemberBeaconsNew writes under
        // KEY_MEMBER_BEACONS_NEW.
        memberBeacons = !(gson instanceof Gson) ? gson.fromJson(memberBeaconsJson, type) : GsonInstrumentation.fromJson(gson, memberBeaconsJson, type);
        if (memberBeacons == null) {
            memberBeacons = new ArrayList<>();
        }
        return memberBeacons;
    }

    /**
     * This method will save users parkings
     *
     * @param parkings
     */
    public void putParkings(ArrayList<Parking> parkings) {
        String tempString = "";
        Gson gson = new GsonBuilder().create();
        tempString = !(gson instanceof Gson) ? gson.toJson(parkings) : GsonInstrumentation.toJson(gson, parkings);
        putStringPreference(context, FILENAME, KEY_MEMBER_PARKINGS, tempString);

    }

    /**
     * This method will return users parkings
     *
     * @return
     */
    public ArrayList<Parking> getParkings() {
        ArrayList<Parking> parkings = null;
        Gson gson = new GsonBuilder().create();
        String memberBeaconsJson = getStringPreference(context, FILENAME, KEY_MEMBER_PARKINGS);
        Type type = new TypeToken<ArrayList<Parking>>() {
        }.getType();
        // Each call parses new objects, so changing the returned list does nothing to the stored
        // value until putParkings is called with it.
        parkings = !(gson instanceof Gson) ? gson.fromJson(memberBeaconsJson, type) : GsonInstrumentation.fromJson(gson, memberBeaconsJson, type);
        if (parkings == null) {
            parkings = new ArrayList<>();
        }
        return parkings;
    }

    /**
     * This method will return users beacons
     *
     * @return
     */
    public ArrayList<MemberBeacon> getMemberBeacons() {
        ArrayList<MemberBeacon> memberBeacons = null;
        Gson gson = new GsonBuilder().create();
        String memberBeaconsJson = getStringPreference(context, FILENAME, KEY_MEMBER_BEACONS);
        Type type = new TypeToken<ArrayList<MemberBeacon>>() {
        }.getType();
        // The element type must match putMemberBeacons (MemberBeacon); reading this key with the
        // Beacon type instead would build objects with mismatched fields.
        memberBeacons = !(gson instanceof Gson) ? gson.fromJson(memberBeaconsJson, type) : GsonInstrumentation.fromJson(gson, memberBeaconsJson, type);
        if (memberBeacons == null) {
            memberBeacons = new ArrayList<>();
        }
        return memberBeacons;
    }

    /**
     * This method will save client fonts
     *
     * @param clientFonts
     */
    public void putClientFontFamily(ArrayList<Font> clientFonts) {
        String fontJson = "";
        Gson gson = new GsonBuilder().create();
        fontJson = !(gson instanceof Gson) ? gson.toJson(clientFonts) : GsonInstrumentation.toJson(gson, clientFonts);
        putStringPreference(context, FILENAME, KEY_CLIENT_FONT_FAMILY, fontJson);
    }

    /**
     * This method will return fonts
     *
     * @return
     */
    public ArrayList<Font> getClientFontFamily() {
        ArrayList<Font> fonts = null;
        Gson gson = new GsonBuilder().create();
        String fontFamJson = getStringPreference(context, FILENAME, KEY_CLIENT_FONT_FAMILY);
        Type fontFamilyType = new TypeToken<ArrayList<Font>>() {
        }.getType();
        // Returns an empty list rather than null when no fonts are stored, so callers can always
        // iterate.
        fonts = !(gson instanceof Gson) ? gson.fromJson(fontFamJson, fontFamilyType) : GsonInstrumentation.fromJson(gson, fontFamJson, fontFamilyType);
        if (fonts == null) {
            fonts = new ArrayList<>();
        }
        return fonts;
    }

    /**
     * This method will save theme to display
     *
     * @param theme
     */
    public void putAppTheme(Theme theme) {
        String themeStr = "";
        Gson gson = new GsonBuilder().create();
        themeStr = !(gson instanceof Gson) ? gson.toJson(theme) : GsonInstrumentation.toJson(gson, theme);
        putStringPreference(context, FILENAME, KEY_THEME, themeStr);
    }

    /**
     * This method will return theme
     *
     * @return
     */
    public Theme getTheme() {
        Theme theme = null;
        Gson gson = new GsonBuilder().create();
        String themeJson = getStringPreference(context, FILENAME, KEY_THEME);
        // Unlike the list getters, this returns null when no theme is stored, and there is no
        // remove method for this key here.
        theme = !(gson instanceof Gson) ? gson.fromJson(themeJson, Theme.class) : GsonInstrumentation.fromJson(gson, themeJson, Theme.class);
        return theme;
    }

    /**
     * This method will remove member beacons
     */
    public void removeMemberBeacons() {
        // Deletes only KEY_MEMBER_BEACONS; the Beacon list under KEY_MEMBER_BEACONS_NEW stays
        // stored.
        removePreference(context, FILENAME, KEY_MEMBER_BEACONS);
    }

    /**
     * This method will remove parkings
     */
    public void removeParkings() {
        removePreference(context, FILENAME, KEY_MEMBER_PARKINGS);
    }

    /**
     * This method will set check-in status
     */
    public void putCheckInNotification() {
        // Always writes true. The flag is cleared by removeCheckInNotification, not by writing
        // false.
        putBooleanPreference(context, FILENAME, KEY_CHECKIN_NOTIFICATION, true);
    }

    /**
     * This method will return check-in notification status
     *
     * @return
     */
    public Boolean getCheckInNotification() {
        return getBooleanPreference(context, FILENAME, KEY_CHECKIN_NOTIFICATION);
    }

    /**
     * This method will remove information of check-in
     */
    public void removeCheckInNotification() {
        removePreference(context, FILENAME, KEY_CHECKIN_NOTIFICATION);
    }

    /**
     * This method will set status of calendar synced
     */
    public void putSyncCalendarStatus() {
        // Like the check-in flag, this only ever writes true, and removeSyncCalendarStatus clears
        // it.
        putBooleanPreference(context, FILENAME, KEY_CALENDAR_SYNC_STATUS, true);
    }


    /**
     * This method will return status of sync of calendar
     *
     * @return
     */
    public boolean getSyncCalendarStatus() {
        return getBooleanPreference(context, FILENAME, KEY_CALENDAR_SYNC_STATUS);
    }

    /**
     * This method will remove sync status of calendar
     */
    public void removeSyncCalendarStatus() {
        removePreference(context, FILENAME, KEY_CALENDAR_SYNC_STATUS);
    }


    /**
     * This method will set beacon id currently used
     *
     * @param beaconId
     */
    public void putBeaconId(int beaconId) {
        // Stored as an int, so it must be read back with getBeaconId or getIntValue, not with a
        // string getter.
        putIntegerPreference(context, FILENAME, KEY_BEACON_ID, beaconId);
    }


    /**
     * This method will return beacon id
     *
     * @return
     */
    public int getBeaconId() {
        return getIntegerPreference(context, FILENAME, KEY_BEACON_ID);
    }

    /**
     * This method will remove current event being edited
     */
    public void removeEventEdit() {
        removePreference(context, FILENAME, KEY_EVENT_EDIT);
    }

    /**
     * This method will set login status
     *
     * @param status
     */
    public void setLoginStatus(boolean status) {
        // Unlike the check-in and calendar flags, this setter takes the value, so logout can store
        // false explicitly.
        putBooleanPreference(context, FILENAME, KEY_LOGIN_STATUS, status);
    }

    /**
     * This method will return login status
     *
     * @return
     */
    public boolean getLoginStatus() {
        return getBooleanPreference(context, FILENAME, KEY_LOGIN_STATUS);
    }


    /**
     * This method will add status
     *
     * @param newVal
     */
    public void addStatusToList(String newVal) {

        // Works as read, change, write: it loads the stored list, edits it in memory, then saves
        // the whole list back.
        ArrayList<String> savelist = getStatusList();

        // The oldest entry is dropped only when the list already holds more than 10. Example: with
        // 10 entries nothing is removed and the list grows to 11; with 11, index 0 is removed and
        // the new value brings it back to 11, so this method keeps at most 11.
        if (savelist.size() > 10) savelist.remove(0);
        savelist.add(newVal);

        String strins = "";

        Type type = new TypeToken<ArrayList<String>>() {
        }.getType();
        // new Gson() uses the same default settings as the GsonBuilder().create() calls elsewhere,
        // so getStatusList parses this output the same way.
        Gson gson = new Gson();

        // The explicit type makes Gson write the list as ArrayList<String>, which is the same type
        // getStatusList parses it back as.
        strins = !(gson instanceof Gson) ? gson.toJson(savelist, type) : GsonInstrumentation.toJson(gson, savelist, type);

        putStringPreference(context, FILENAME, KEY_STATUS, strins);


    }

    /**
     * Retrieve status list
     *
     * @return
     */
    public ArrayList<String> getStatusList() {

        ArrayList<String> statusList = null;
        Gson gson = new GsonBuilder().create();
        String statusJson = getStringPreference(context, FILENAME, KEY_STATUS);
        Type statTypes = new TypeToken<ArrayList<String>>() {
        }.getType();
        // The newest status is the last element, because addStatusToList appends and trims from
        // index 0.
        statusList = !(gson instanceof Gson) ? gson.fromJson(statusJson, statTypes) : GsonInstrumentation.fromJson(gson, statusJson, statTypes);
        if (statusList == null) {
            statusList = new ArrayList<String>();
        }
        return statusList;
    }

    /**
     * Overwrites the flag with the given value; hasNewTrip reads it back.
     */
    public void setNewTripFlag(boolean status) {
        putBooleanPreference(context, FILENAME, KEY_NEWTRIP_FLAG, status);
    }

    public boolean hasNewTrip() {
        return getBooleanPreference(context, FILENAME, KEY_NEWTRIP_FLAG);
    }

    public boolean isGuest() {
        return getBooleanPreference(context, FILENAME, KEY_GUEST);
    }

    /**
     * Stores the guest flag under the key named by the public KEY_GUEST field.
     */
    public void setGuest(boolean isGuest) {
        putBooleanPreference(context, FILENAME, KEY_GUEST, isGuest);
    }

    public String getDeviceToken() {
        return getStringPreference(context, FILENAME, KEY_DEV_TOKEN);
    }

    public void setNotificationStatus(boolean status) {
        putBooleanPreference(context, FILENAME, KEY_NOTIFICATION, status);
    }

    public boolean getNotificationStatus() {
        return getBooleanPreference(context, FILENAME, KEY_NOTIFICATION);
    }

    /**
     * Writes any key in the same file, including keys the typed methods use. For example, storing
     * non-JSON text under "member" would make the Gson parse in getMember throw.
     */
    public void putString(String key, String value) {
        putStringPreference(context, FILENAME, key, value);
    }


    /**
     * Reads from the same file as putString; the result comes only from the stored value for key.
     */
    public String getStringValue(String key, String value) {
        return getStringPreference(context, FILENAME, key);
    }

    /**
     * Stored as an int, so getIntValue, or getBeaconId for KEY_BEACON_ID, must be used to read it
     * back.
     */
    public void putInt(String key, int value) {
        putIntegerPreference(context, FILENAME, key, value);
    }


    public int getIntValue(String key) {
        return getIntegerPreference(context, FILENAME, key);
    }


    public void putBuddies(ArrayList<BuddyResponse> buddies) {
        String buddyStr = "";
        Gson gson = new GsonBuilder().create();
        buddyStr = !(gson instanceof Gson) ? gson.toJson(buddies) : GsonInstrumentation.toJson(gson, buddies);
        // Replaces the whole cached buddy list; to add one buddy, call getBuddies, add to the
        // list, then call putBuddies with it.
        putStringPreference(context, FILENAME, KEY_BUDDIES, buddyStr);
    }

    public ArrayList<BuddyResponse> getBuddies() {
        ArrayList<BuddyResponse> buddies = null;
        Gson gson = new GsonBuilder().create();
        String locationPlanJson = getStringPreference(context, FILENAME, KEY_BUDDIES);
        Type type = new TypeToken<ArrayList<BuddyResponse>>() {
        }.getType();
        // Parses with BuddyResponse as the element type and falls back to an empty list below.
        buddies = !(gson instanceof Gson) ? gson.fromJson(locationPlanJson, type) : GsonInstrumentation.fromJson(gson, locationPlanJson, type);
        if (buddies == null) {
            buddies = new ArrayList<>();
        }
        return buddies;

    }

    public void putGroups(ArrayList<GroupResponse> groups) {
        String buddyStr = "";
        Gson gson = new GsonBuilder().create();
        buddyStr = !(gson instanceof Gson) ? gson.toJson(groups) : GsonInstrumentation.toJson(gson, groups);
        putStringPreference(context, FILENAME, KEY_BUDDY_GROUPS, buddyStr);
    }

    public ArrayList<GroupResponse> getGroups() {
        ArrayList<GroupResponse> groups = null;
        Gson gson = new GsonBuilder().create();
        String locationPlanJson = getStringPreference(context, FILENAME, KEY_BUDDY_GROUPS);
        Type type = new TypeToken<ArrayList<GroupResponse>>() {
        }.getType();
        // Groups are kept under KEY_BUDDY_GROUPS, separate from the buddies, so each list is saved
        // and cleared on its own.
        groups = !(gson instanceof Gson) ? gson.fromJson(locationPlanJson, type) : GsonInstrumentation.fromJson(gson, locationPlanJson, type);
        if (groups == null) {
            groups = new ArrayList<>();
        }
        return groups;
    }

    public void putRecentChats(ArrayList<RecentMessage> recentMessages) {
        String buddyStr = "";
        Gson gson = new GsonBuilder().create();
        buddyStr = !(gson instanceof Gson) ? gson.toJson(recentMessages) : GsonInstrumentation.toJson(gson, recentMessages);
        // Stores the given list as is; this method does not trim or sort it.
        putStringPreference(context, FILENAME, KEY_RECENT_CHATS, buddyStr);
    }


    public ArrayList<RecentMessage> getRecentChats() {
        ArrayList<RecentMessage> recentMessages = null;
        Gson gson = new GsonBuilder().create();
        String locationPlanJson = getStringPreference(context, FILENAME, KEY_RECENT_CHATS);
        Type type = new TypeToken<ArrayList<RecentMessage>>() {
        }.getType();
        recentMessages = !(gson instanceof Gson) ? gson.fromJson(locationPlanJson, type) : GsonInstrumentation.fromJson(gson, locationPlanJson, type);
        if (recentMessages == null) {
            recentMessages = new ArrayList<>();
        }
        return recentMessages;
    }

    public void removeLastBeacon() {
        removePreference(context, FILENAME, KEY_LAST_BEACON);
    }

    public Eddystone getLastBeacon() {
        Eddystone lastBeacon = null;
        Gson gson = new GsonBuilder().create();
        String lastBeaconJson = getStringPreference(context, FILENAME, KEY_LAST_BEACON);
        // Gson rebuilds the library's Eddystone object field by field through reflection, and
        // returns null when no beacon is stored.
        lastBeacon = !(gson instanceof Gson) ? gson.fromJson(lastBeaconJson, Eddystone.class) : GsonInstrumentation.fromJson(gson, lastBeaconJson, Eddystone.class);
        return lastBeacon;
    }

    public void putLastBeacon(Eddystone beacon) {
        String memString = "";
        Gson gson = new GsonBuilder().create();
        memString = !(gson instanceof Gson) ? gson.toJson(beacon) : GsonInstrumentation.toJson(gson, beacon);
        // Replaces the previous last beacon; only one beacon is kept under KEY_LAST_BEACON.
        putStringPreference(context, FILENAME, KEY_LAST_BEACON, memString);
    }

    /**
     * Clears only the buddies key; groups and recent chats are removed by removeGroups and
     * removeRecentChats.
     */
    public void removBuddies() {
        removePreference(context, FILENAME, KEY_BUDDIES);
    }

    public void removeRecentChats() {
        removePreference(context, FILENAME, KEY_RECENT_CHATS);
    }

    public void removeGroups() {
        removePreference(context, FILENAME, KEY_BUDDY_GROUPS);
    }
}

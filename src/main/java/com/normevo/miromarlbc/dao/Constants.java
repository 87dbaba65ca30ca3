package com.normevo.miromarlbc.dao;

/**
 * Keys and codes shared between screens.
 */
public class Constants {

    /**
     * Intent extra holding a Bundle whose entry under the same key is a message for the login
     * screen to show.
     */
    public static final String KEY_FORGOT_PASSWORD = "key_forgot_password";

    /**
     * Intent extra or argument holding a side menu item as JSON, whose web page is shown.
     */
    public static final String KEY_WEB_VIEW = "key_web_view";

    /**
     * SettingsConfiguration.getLoginVia value for members who sign in with their email; any other
     * value means the member number.
     */
    public static final int TYPE_EMAIL = 1;

    /**
     * Argument flag: the PDF to show is a local file, whose path is under "receiver_file_path".
     */
    public static final String KEY_IS_DOCUMENT = "key_is_document";

    /**
     * Argument flag: download the PDF again even when an earlier download is kept.
     */
    public static final String KEY_LOAD_NETWORK = "key_load_network";

    /**
     * Argument holding a GeneralDetails (title and HTML description) as JSON, shown offline.
     */
    public static final String KEY_ANNOUNCEMENTS_DESC = "key_announcements_desc";

    /**
     * Argument holding an ImageInfo as JSON, the image shown full screen.
     */
    public static final String KEY_IMAGE_INFO = "key_image_info";

    /**
     * Name of the settings menu row that shows the app's version; it opens in place instead of
     * leading to another screen.
     */
    public static final String SETTINGS_APP_INFO = "App Info";

    /** Bundle keys of the event screens: the event as JSON and its id. */
    public static final String KEY_EVENT = "key_event";
    public static final String KEY_EVENT_ID = "key_event_id";

    /** Event statuses: open for reservations, or held without registration. */
    public static final int EVENT_STATUS_OPEN_FOR_RESERVATIONS = 1;
    public static final int EVENT_STATUS_NO_REGISTRATION_REQUIERED = 3;

    /** Whose profile is read (member settings and profile types): the signed-in member's own
     * profile, a member opened from the roster, the roster list itself, or any member. */
    public static final int MEMBER_DEFAULT = 0;
    public static final int MEMBER_PROFILE = 1;
    public static final int MEMBER_ROASTER = 2;
    public static final int MEMBER_ROASTER_LIST = 3;

    /** Status text of a player who holds a place in a tee-time reservation. */
    public static final String PLAYER_STATUS_RESERVED = "Reserved";

    /** Member id of the "TBD" placeholder player (a place kept for a player to be named later). */
    public static final int TBD_ID = -1;

    /** Colour of the tee sheet's top bar, used to tint the tee-time screens' icons. */
    public static final String TEE_SHEET_TOP_BAR_COLOR = "#156191";
}

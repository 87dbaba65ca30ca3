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
}

package com.normevo.miromarlbc.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * @class PreferenceHelper
 * @description Reads and writes single values in a named private SharedPreferences file.
 */
public class PreferenceHelper {

    private SharedPreferences getPreferences(Context context, String prefsName) {
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    protected void putStringPreference(Context context, String prefsName, String key, String value) {
        getPreferences(context, prefsName).edit().putString(key, value).apply();
    }

    /**
     * Returns null when nothing is stored under the key.
     */
    protected String getStringPreference(Context context, String prefsName, String key) {
        return getPreferences(context, prefsName).getString(key, null);
    }

    protected void putBooleanPreference(Context context, String prefsName, String key, boolean value) {
        getPreferences(context, prefsName).edit().putBoolean(key, value).apply();
    }

    /**
     * Returns false when nothing is stored under the key.
     */
    protected boolean getBooleanPreference(Context context, String prefsName, String key) {
        return getPreferences(context, prefsName).getBoolean(key, false);
    }

    protected void putIntegerPreference(Context context, String prefsName, String key, int value) {
        getPreferences(context, prefsName).edit().putInt(key, value).apply();
    }

    /**
     * Returns 0 when nothing is stored under the key.
     */
    protected int getIntegerPreference(Context context, String prefsName, String key) {
        return getPreferences(context, prefsName).getInt(key, 0);
    }

    protected void removePreference(Context context, String prefsName, String key) {
        getPreferences(context, prefsName).edit().remove(key).apply();
    }
}

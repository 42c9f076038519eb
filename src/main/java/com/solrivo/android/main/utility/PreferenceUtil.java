/*
 * Wraps the default SharedPreferences with typed getters and setters, looking the preferences up
 * again on every call. Writes go through apply, which changes the in-memory copy at once and saves
 * to disk in the background.
 */
package com.solrivo.android.main.utility;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The app's settings, kept in the default shared preferences.
 */
public final class PreferenceUtil {
    private static SharedPreferences preferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return preferences(context).getBoolean(key, defaultValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        // Because apply updates memory at once, a getBoolean call right after this sees the new
        // value even before it reaches disk.
        preferences(context).edit().putBoolean(key, value).apply();
    }

    public static int getInt(Context context, String key, int defaultValue) {
        return preferences(context).getInt(key, defaultValue);
    }

    public static String getString(Context context, String key, String defaultValue) {
        return preferences(context).getString(key, defaultValue);
    }

    public static void putString(Context context, String key, String value) {
        preferences(context).edit().putString(key, value).apply();
    }
}

/*
 * Wraps one private preferences file behind static boolean and long getters and setters. The
 * shared handle is null until init runs, so any get or set before init throws
 * NullPointerException.
 */
package com.bralator.android.core;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's SharedPreferences. init must run once, from the Application, before any get or set.
 */
public class MfPreferences {
    private static final String PREFERENCES_NAME = "mf_preferences";
    private static SharedPreferences sPreferences;

    public static void init(Context context) {
        sPreferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return sPreferences.getBoolean(key, defValue);
    }

    public static void setBoolean(String key, boolean value) {
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // get right after this sees the new value.
        sPreferences.edit().putBoolean(key, value).apply();
    }

    public static long getLong(String key, long defValue) {
        return sPreferences.getLong(key, defValue);
    }

    public static void setLong(String key, long value) {
        sPreferences.edit().putLong(key, value).apply();
    }
}

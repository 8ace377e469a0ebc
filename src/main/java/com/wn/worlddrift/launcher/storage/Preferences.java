/*
 * Wraps one private shared preferences file named worlddrift, opened through get on each call.
 * Writes use apply, so a value can be read back at once while the disk write happens in the
 * background.
 */
package com.wn.worlddrift.launcher.storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings, kept in its shared preferences.
 */
public final class Preferences {
    private static final String NAME = "worlddrift";

    private Preferences() {
    }

    private static SharedPreferences get(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * Tells an absent key apart from a stored default value, which getBoolean and getString alone
     * cannot do.
     */
    public static boolean existKey(Context context, String key) {
        return get(context).contains(key);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        get(context).edit().putBoolean(key, value).apply();
    }

    /** False when the key is absent. */
    public static boolean getBoolean(Context context, String key) {
        return get(context).getBoolean(key, false);
    }

    public static void putString(Context context, String key, String value) {
        get(context).edit().putString(key, value).apply();
    }

    /** Null when the key is absent. */
    public static String getString(Context context, String key) {
        return getString(context, key, null);
    }

    /**
     * defaultValue is returned only when the key is absent.
     */
    public static String getString(Context context, String key, String defaultValue) {
        return get(context).getString(key, defaultValue);
    }
}

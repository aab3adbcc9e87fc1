/*
 * Each call opens the same private SharedPreferences file, named from the package plus a fixed
 * suffix, so reads and writes from anywhere in the app meet in one store.
 */
package com.valtavik.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Strings in the preferences file that the game engine's PlayerPrefs read and write.
 */
public class PlayerPrefs {

    public static String getString(Context context, String key, String defaultValue) {
        return preferences(context).getString(key, defaultValue);
    }

    public static void putString(Context context, String key, String value) {
        // apply writes to disk in the background, and a getString right after it already sees the
        // new value.
        preferences(context).edit().putString(key, value).apply();
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(context.getPackageName() + ".v2.playerprefs", Context.MODE_PRIVATE);
    }
}

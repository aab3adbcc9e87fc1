package com.valtavik.utils;

/**
 * The app's log, under the tag the game's Java side uses.
 */
public class Log {
    private static final String TAG = "Unity";

    public static void d(String message) {
        android.util.Log.d(TAG, message);
    }

    public static void e(String message) {
        android.util.Log.e(TAG, message);
    }
}

/*
 * Every typed getter goes through contains, which checks the key once and tells an optional
 * listener the result before the org.json opt method converts the value. Because of this, a key
 * that is present but cannot be converted still falls back to the default, and the listener has
 * already heard true.
 */
package com.valtavik.utils;

import android.graphics.Color;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads push payload values with a default for a missing or unreadable key. A ContainsListener,
 * where given, hears whether the payload holds the key.
 */
public class JsonUtils {

    public interface ContainsListener {
        void onChanged(boolean valuesCorrect);
    }

    public static String getString(JSONObject json, String key, String defaultValue) {
        return getString(json, key, defaultValue, null);
    }

    public static String getString(JSONObject json, String key, String defaultValue, ContainsListener listener) {
        return contains(json, key, listener) ? json.optString(key, defaultValue) : defaultValue;
    }

    public static boolean getBoolean(JSONObject json, String key, boolean defaultValue) {
        return getBoolean(json, key, defaultValue, null);
    }

    public static boolean getBoolean(JSONObject json, String key, boolean defaultValue, ContainsListener listener) {
        // optBoolean accepts a Boolean or the text "true" or "false" in any case. Anything else
        // gives the default, even though the listener was told the key is present.
        return contains(json, key, listener) ? json.optBoolean(key, defaultValue) : defaultValue;
    }

    public static int getInt(JSONObject json, String key, int defaultValue) {
        return getInt(json, key, defaultValue, null);
    }

    public static int getInt(JSONObject json, String key, int defaultValue, ContainsListener listener) {
        // optInt truncates numbers and numeric text, so 2.9 or "2.9" both give 2.
        return contains(json, key, listener) ? json.optInt(key, defaultValue) : defaultValue;
    }

    public static float getFloat(JSONObject json, String key, float defaultValue, ContainsListener listener) {
        // The float default is widened to double for optDouble, and the result is narrowed back to
        // float.
        return contains(json, key, listener) ? (float) json.optDouble(key, defaultValue) : defaultValue;
    }

    /**
     * A color is a string that Color.parseColor reads ("#RRGGBB", "#AARRGGBB" or a color name) or
     * a number.
     */
    public static int getColor(JSONObject json, String key, int defaultValue, ContainsListener listener) {
        if (!contains(json, key, listener)) {
            return defaultValue;
        }
        Object value = json.opt(key);
        // A number stored as a long keeps its low 32 bits through intValue, so an ARGB value above
        // Integer.MAX_VALUE still gives the same color int: 4278255360 becomes -16711936.
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        try {
            return Color.parseColor(String.valueOf(value));
        } catch (IllegalArgumentException e) {
            return defaultValue;
        }
    }

    /**
     * Returns null when the text is not a JSON object.
     */
    public static JSONObject parseString(String text) {
        // Null text is answered here before parsing, because only JSONException is caught below.
        if (text == null) {
            return null;
        }
        try {
            // Text that parses to an array or a bare value also throws JSONException here, so only
            // an object is ever returned.
            return new JSONObject(text);
        } catch (JSONException e) {
            return null;
        }
    }

    private static boolean contains(JSONObject json, String key, ContainsListener listener) {
        // has also reports true for a key that is present with a JSON null value.
        boolean contains = json.has(key);
        if (listener != null) {
            listener.onChanged(contains);
        }
        return contains;
    }
}

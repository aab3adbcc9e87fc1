package com.valtavik.utils;

import android.content.Context;

/**
 * Looks up the app's resources by name.
 */
public class InternalResources {

    /**
     * Returns 0 when there is no resource of that name and type.
     */
    public static int getIdentifier(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    /**
     * Returns null when there is no string of that name.
     */
    public static String getString(Context context, String name) {
        int id = getIdentifier(context, name, "string");
        return id == 0 ? null : context.getString(id);
    }
}

package com.valtavik.utils;

/**
 * Looks up the app's resources by name from the activity the game runs in.
 */
public class ExternalResources {

    /**
     * Returns null when there is no string of that name.
     */
    public static String getString(String name) {
        return InternalResources.getString(ActivityProvider.current(), name);
    }
}

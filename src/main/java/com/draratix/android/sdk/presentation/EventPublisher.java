package com.draratix.android.sdk.presentation;

import java.util.Map;

/**
 * Sends a named event with its arguments to the ad's presentation and gives back its reply. The
 * SDK's caller hands it in.
 */
public interface EventPublisher {
    Object sendEvent(String name, Map<String, ?> arguments);
}

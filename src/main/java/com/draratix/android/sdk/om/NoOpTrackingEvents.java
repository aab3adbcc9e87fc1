package com.draratix.android.sdk.om;

import com.draratix.android.sdk.tracking.TrackingController;

/**
 * Tracking events used when no ad session provides its own; every event uses the default behaviour.
 */
public final class NoOpTrackingEvents implements TrackingController {
}

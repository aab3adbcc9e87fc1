package com.draratix.android.sdk.om;

import com.draratix.android.sdk.tracking.TrackingController;

/**
 * Tracking events where every event uses the default behaviour.
 */
public final class EmptyTrackingEvents implements TrackingController {
}

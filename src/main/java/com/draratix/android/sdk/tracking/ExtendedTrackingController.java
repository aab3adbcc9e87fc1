package com.draratix.android.sdk.tracking;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * A [TrackingController] that also records events with a start and end time and child events.
 */
public interface ExtendedTrackingController extends TrackingController {
    /**
     * Record an event that contains both a start and an end time.
     * @param start event start time
     * @param end event end time
     */
    Object trackWithDuration(long start, long end, Continuation<? super Unit>continuation);

    Object trackChildEvent(TrackingController trackingController, Continuation<? super Unit>continuation);
}

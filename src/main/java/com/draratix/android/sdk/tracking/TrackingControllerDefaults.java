/*
 * Supplies the fallback bodies behind TrackingController's default methods, one static method per
 * callback with the controller added as the first parameter. Each returns Unit.INSTANCE at once
 * and never the COROUTINE_SUSPENDED marker. A suspend caller therefore continues synchronously,
 * and the continuation is never resumed later. The class has no fields, so results do not depend
 * on the thread or the order of calls.
 */
package com.draratix.android.sdk.tracking;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Convenience class to use as a no-op implementation of [TrackingController].
 * Every method does nothing and returns [Unit].
 */
public final class TrackingControllerDefaults {
    /**
     * Both arguments are ignored. The controller parameter exists so the interface can pass this,
     * and a null controller or continuation changes nothing because neither is read.
     */
    public static Object trackStart(TrackingController controller, Continuation<? super Unit>continuation) {
        return Unit.INSTANCE;
    }

    public static Object trackResume(TrackingController controller, Continuation<? super Unit>continuation) {
        return Unit.INSTANCE;
    }

    public static Object trackSessionEnd(TrackingController controller, Continuation<? super Unit>continuation) {
        return Unit.INSTANCE;
    }

    public static Object trackImpression(TrackingController controller, Continuation<? super Unit>continuation) {
        return Unit.INSTANCE;
    }

    public static Object trackClick(TrackingController controller, Continuation<? super Unit>continuation) {
        return Unit.INSTANCE;
    }

    public static Object trackVideoStart(TrackingController controller, Continuation<? super Unit>continuation) {
        return Unit.INSTANCE;
    }

    public static Object trackVideoComplete(TrackingController controller, Continuation<? super Unit>continuation) {
        return Unit.INSTANCE;
    }

    public static Object trackVideoSkip(TrackingController controller, Continuation<? super Unit>continuation) {
        return Unit.INSTANCE;
    }

    public static Object trackVideoError(TrackingController controller, Continuation<? super Unit>continuation) {
        return Unit.INSTANCE;
    }

    public static Object trackAppForeground(TrackingController controller, Continuation<? super Unit>continuation) {
        return Unit.INSTANCE;
    }

    public static Object trackAppBackground(TrackingController controller, Continuation<? super Unit>continuation) {
        return Unit.INSTANCE;
    }

    public static Object trackInstall(TrackingController controller, Continuation<? super Unit>continuation) {
        return Unit.INSTANCE;
    }

    public static Object trackCrash(TrackingController controller, Continuation<? super Unit>continuation) {
        return Unit.INSTANCE;
    }

    /**
     * The duration is ignored whatever its value, including zero or negative. No delay is
     * scheduled, so the call returns before any time elapses.
     */
    public static Object trackAfterDelay(TrackingController controller, long duration, Continuation<? super Unit>continuation) {
        return Unit.INSTANCE;
    }

    /**
     * With no state to write out, flush finishes immediately and reports completion by returning
     * Unit.
     */
    public static Object flush(TrackingController controller, Continuation<? super Unit>continuation) {
        return Unit.INSTANCE;
    }

    /**
     * Fallback for the on* group of TrackingController. Like the track* fallbacks above, it reads
     * nothing and returns Unit.
     */
    public static Object onStart(TrackingController controller, Continuation<? super Unit>continuation) {
        return Unit.INSTANCE;
    }

    public static Object onFirstQuartile(TrackingController controller, Continuation<? super Unit>continuation) {
        return Unit.INSTANCE;
    }

    public static Object onMidPoint(TrackingController controller, Continuation<? super Unit>continuation) {
        return Unit.INSTANCE;
    }

    public static Object onResume(TrackingController controller, Continuation<? super Unit>continuation) {
        return Unit.INSTANCE;
    }

    public static Object onClick(TrackingController controller, Continuation<? super Unit>continuation) {
        return Unit.INSTANCE;
    }

    public static Object onThirdQuartile(TrackingController controller, Continuation<? super Unit>continuation) {
        return Unit.INSTANCE;
    }

    public static Object onComplete(TrackingController controller, Continuation<? super Unit>continuation) {
        return Unit.INSTANCE;
    }

    public static Object onPause(TrackingController controller, Continuation<? super Unit>continuation) {
        return Unit.INSTANCE;
    }

    public static Object onSkip(TrackingController controller, Continuation<? super Unit>continuation) {
        return Unit.INSTANCE;
    }
}

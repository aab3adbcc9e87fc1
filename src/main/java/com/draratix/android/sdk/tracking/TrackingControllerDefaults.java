package com.draratix.android.sdk.tracking;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Convenience class to use as a no-op implementation of [TrackingController].
 * Every method does nothing and returns [Unit].
 */
public final class TrackingControllerDefaults {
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

    public static Object trackAfterDelay(TrackingController controller, long duration, Continuation<? super Unit>continuation) {
        return Unit.INSTANCE;
    }

    public static Object flush(TrackingController controller, Continuation<? super Unit>continuation) {
        return Unit.INSTANCE;
    }
}

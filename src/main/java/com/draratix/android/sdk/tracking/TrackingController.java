/*
 * Declares the tracking callbacks an SDK component can receive. Each callback is a default method
 * in the Kotlin suspend calling convention: it takes a Continuation and returns either a value or
 * the COROUTINE_SUSPENDED marker. Every default forwards to the static method of the same name in
 * TrackingControllerDefaults, passing this. An implementer therefore overrides only the events it
 * handles, and the rest complete at once with Unit. The defaults hold no state, so nothing here
 * depends on the order of calls.
 */
package com.draratix.android.sdk.tracking;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * An interface to receive tracking calls for specific events. Each call falls back to
 * [TrackingControllerDefaults].
 */
public interface TrackingController {

    /**
     * Every method below follows this forwarding pattern. The receiver is passed along and the
     * continuation is handed through untouched. With the shown defaults the call never suspends
     * and returns Unit.INSTANCE directly.
     */
    default Object trackStart(Continuation<? super Unit>continuation) {
        return TrackingControllerDefaults.trackStart(this, continuation);
    }

    default Object trackResume(Continuation<? super Unit>continuation) {
        return TrackingControllerDefaults.trackResume(this, continuation);
    }

    default Object trackSessionEnd(Continuation<? super Unit>continuation) {
        return TrackingControllerDefaults.trackSessionEnd(this, continuation);
    }

    default Object trackImpression(Continuation<? super Unit>continuation) {
        return TrackingControllerDefaults.trackImpression(this, continuation);
    }

    default Object trackClick(Continuation<? super Unit>continuation) {
        return TrackingControllerDefaults.trackClick(this, continuation);
    }

    default Object trackVideoStart(Continuation<? super Unit>continuation) {
        return TrackingControllerDefaults.trackVideoStart(this, continuation);
    }

    default Object trackVideoComplete(Continuation<? super Unit>continuation) {
        return TrackingControllerDefaults.trackVideoComplete(this, continuation);
    }

    default Object trackVideoSkip(Continuation<? super Unit>continuation) {
        return TrackingControllerDefaults.trackVideoSkip(this, continuation);
    }

    default Object trackVideoError(Continuation<? super Unit>continuation) {
        return TrackingControllerDefaults.trackVideoError(this, continuation);
    }

    default Object trackAppForeground(Continuation<? super Unit>continuation) {
        return TrackingControllerDefaults.trackAppForeground(this, continuation);
    }

    default Object trackAppBackground(Continuation<? super Unit>continuation) {
        return TrackingControllerDefaults.trackAppBackground(this, continuation);
    }

    default Object trackInstall(Continuation<? super Unit>continuation) {
        return TrackingControllerDefaults.trackInstall(this, continuation);
    }

    default Object trackCrash(Continuation<? super Unit>continuation) {
        return TrackingControllerDefaults.trackCrash(this, continuation);
    }

    /**
     * The duration is forwarded as given, with no check on its sign or unit. The default ignores
     * it, so no wait happens unless an implementation adds one.
     */
    default Object trackAfterDelay(long duration, Continuation<? super Unit>continuation) {
        return TrackingControllerDefaults.trackAfterDelay(this, duration, continuation);
    }

    /**
     * Returns Unit without writing anything, so a caller that awaits flush on a controller that
     * does not override it resumes immediately.
     */
    default Object flush(Continuation<? super Unit>continuation) {
        return TrackingControllerDefaults.flush(this, continuation);
    }

    /**
     * The on* methods form a second group with the same forwarding as the track* methods.
     * Overriding a track* method does not affect its on* counterpart; for example, overriding
     * trackClick leaves onClick a no-op.
     */
    default Object onStart(Continuation<? super Unit>continuation) {
        return TrackingControllerDefaults.onStart(this, continuation);
    }

    default Object onFirstQuartile(Continuation<? super Unit>continuation) {
        return TrackingControllerDefaults.onFirstQuartile(this, continuation);
    }

    default Object onMidPoint(Continuation<? super Unit>continuation) {
        return TrackingControllerDefaults.onMidPoint(this, continuation);
    }

    default Object onResume(Continuation<? super Unit>continuation) {
        return TrackingControllerDefaults.onResume(this, continuation);
    }

    default Object onClick(Continuation<? super Unit>continuation) {
        return TrackingControllerDefaults.onClick(this, continuation);
    }

    default Object onThirdQuartile(Continuation<? super Unit>continuation) {
        return TrackingControllerDefaults.onThirdQuartile(this, continuation);
    }

    default Object onComplete(Continuation<? super Unit>continuation) {
        return TrackingControllerDefaults.onComplete(this, continuation);
    }

    default Object onPause(Continuation<? super Unit>continuation) {
        return TrackingControllerDefaults.onPause(this, continuation);
    }

    default Object onSkip(Continuation<? super Unit>continuation) {
        return TrackingControllerDefaults.onSkip(this, continuation);
    }
}

package com.draratix.android.sdk.tracking;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * An interface to receive tracking calls for specific events.
 */
public interface TrackingController {

    Object trackStart(Continuation<? super Unit>continuation);

    Object trackResume(Continuation<? super Unit>continuation);

    Object trackSessionEnd(Continuation<? super Unit>continuation);

    Object trackImpression(Continuation<? super Unit>continuation);

    Object trackClick(Continuation<? super Unit>continuation);

    Object trackVideoStart(Continuation<? super Unit>continuation);

    Object trackVideoComplete(Continuation<? super Unit>continuation);

    Object trackVideoSkip(Continuation<? super Unit>continuation);

    Object trackVideoError(Continuation<? super Unit>continuation);

    Object trackAppForeground(Continuation<? super Unit>continuation);

    Object trackAppBackground(Continuation<? super Unit>continuation);

    Object trackInstall(Continuation<? super Unit>continuation);

    Object trackCrash(Continuation<? super Unit>continuation);

    Object trackAfterDelay(long duration, Continuation<? super Unit>continuation);

    Object flush(Continuation<? super Unit>continuation);
}

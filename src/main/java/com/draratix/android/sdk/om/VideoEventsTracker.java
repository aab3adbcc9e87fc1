/*
 * Forwards playback events of a native video ad to the media events object given at construction.
 * Each callback logs its name, makes one call on mediaEvents, logs the exceptions it catches
 * instead of throwing them, and returns Unit.INSTANCE without suspending. onStart and onClick call
 * methods on mediaEvents directly, while the other callbacks pass a fixed event name string
 * through its a_4 field.
 */
package com.draratix.android.sdk.om;

import com.draratix.android.sdk.tracking.TrackingController;
import com.draratix.android.sdk.utility.DraraTixLog;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * {@link TrackingController} implementation for native video creatives
 */
@SuppressWarnings("TooManyFunctions")
public final class VideoEventsTracker implements TrackingController {

    public final com.iab.omid.library.jungroup.adsession.media.b mediaEvents;
    /**
     * Fixed at construction and sent only by onStart, so a volume change made after this object is
     * built is not reflected.
     */
    public final float volume;

    public VideoEventsTracker(com.iab.omid.library.jungroup.adsession.media.b mediaEvents, float volume) {
        this.mediaEvents = mediaEvents;
        this.volume = volume;
    }

    @Override
    public final Object onStart(Continuation<? super Unit> continuation) {
        DraraTixLog.d("onStart");
        try {
            // Catches both IllegalArgumentException and IllegalStateException from this call. The
            // event-name callbacks below catch only IllegalStateException, so anything else they
            // raise reaches the caller.
            mediaEvents.a(volume);
        } catch (IllegalArgumentException e) {
            DraraTixLog.e("Error notifying video start with error msg - " + e.getLocalizedMessage());
        } catch (IllegalStateException e) {
            DraraTixLog.e("Error notifying video start with error msg - " + e.getLocalizedMessage());
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object onFirstQuartile(Continuation<? super Unit> continuation) {
        DraraTixLog.d("onFirstQuartile");
        try {
            com.iab.omid.library.jungroup.adsession.media.b events = mediaEvents;
            // a_4 is passed to d.d.a before it is read, and its e_3.a call receives the exact
            // string "firstQuartile". The other event-name callbacks follow the same two steps
            // with their own strings.
            com.iab.omid.library.jungroup.d.d.a(events.a_4);
            events.a_4.e_3.a("firstQuartile");
        } catch (IllegalStateException e) {
            DraraTixLog.e("Error notifying video firstQuartile with error msg - " + e.getLocalizedMessage());
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object onMidPoint(Continuation<? super Unit> continuation) {
        DraraTixLog.d("onMidPoint");
        try {
            com.iab.omid.library.jungroup.adsession.media.b events = mediaEvents;
            com.iab.omid.library.jungroup.d.d.a(events.a_4);
            // The string is all lower case, "midpoint", unlike the method name onMidPoint.
            events.a_4.e_3.a("midpoint");
        } catch (IllegalStateException e) {
            DraraTixLog.e("Error notifying video midpoint with error msg - " + e.getLocalizedMessage());
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object onResume(Continuation<? super Unit> continuation) {
        DraraTixLog.d("onResume");
        try {
            com.iab.omid.library.jungroup.adsession.media.b events = mediaEvents;
            com.iab.omid.library.jungroup.d.d.a(events.a_4);
            // Sends "resume"; nothing here checks that a "pause" was sent before it.
            events.a_4.e_3.a("resume");
        } catch (IllegalStateException e) {
            DraraTixLog.e("Error notifying video resume with error msg - " + e.getLocalizedMessage());
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object onClick(Continuation<? super Unit> continuation) {
        DraraTixLog.d("onClick");
        try {
            // Called with no arguments; an IllegalStateException or IllegalArgumentException from
            // it goes to the same handler and log message.
            mediaEvents.a();
        } catch (IllegalStateException | IllegalArgumentException e) {
            DraraTixLog.e("Error notifying video adUserInteraction with error msg - " + e.getLocalizedMessage());
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object onThirdQuartile(Continuation<? super Unit> continuation) {
        DraraTixLog.d("onThirdQuartile");
        try {
            com.iab.omid.library.jungroup.adsession.media.b events = mediaEvents;
            com.iab.omid.library.jungroup.d.d.a(events.a_4);
            events.a_4.e_3.a("thirdQuartile");
        } catch (IllegalStateException e) {
            DraraTixLog.e("Error notifying video thirdQuartile with error msg - " + e.getLocalizedMessage());
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object onComplete(Continuation<? super Unit> continuation) {
        DraraTixLog.d("onComplete");
        try {
            com.iab.omid.library.jungroup.adsession.media.b events = mediaEvents;
            com.iab.omid.library.jungroup.d.d.a(events.a_4);
            // Sends "complete"; no state here stops this, or any other event, from being sent more
            // than once or out of order.
            events.a_4.e_3.a("complete");
        } catch (IllegalStateException e) {
            DraraTixLog.e("Error notifying video complete with error msg - " + e.getLocalizedMessage());
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object onPause(Continuation<? super Unit> continuation) {
        DraraTixLog.d("onPause");
        try {
            com.iab.omid.library.jungroup.adsession.media.b events = mediaEvents;
            com.iab.omid.library.jungroup.d.d.a(events.a_4);
            events.a_4.e_3.a("pause");
        } catch (IllegalStateException e) {
            DraraTixLog.e("Error notifying video pause with error msg - " + e.getLocalizedMessage());
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object onSkip(Continuation<? super Unit> continuation) {
        DraraTixLog.d("onSkip");
        try {
            com.iab.omid.library.jungroup.adsession.media.b events = mediaEvents;
            com.iab.omid.library.jungroup.d.d.a(events.a_4);
            // The string sent is "skipped", not the "skip" of the method name.
            events.a_4.e_3.a("skipped");
        } catch (IllegalStateException e) {
            DraraTixLog.e("Error notifying video skipped with error msg - " + e.getLocalizedMessage());
        }
        return Unit.INSTANCE;
    }
}

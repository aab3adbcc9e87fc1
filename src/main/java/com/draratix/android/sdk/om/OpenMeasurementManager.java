/*
 * Keeps at most one measurement session for an ad and routes calls to it from the ad views.
 * startNativeSession or startJsSession creates a NativeAdSession or a JsAdSession, stores it in
 * adSession and starts it. While a session is stored, both refuse a new one until endSession
 * clears it. The obstruction and tracking calls forward to the stored session, and when none is
 * stored they do nothing or fall back. Coroutine work runs in the scope passed to the constructor.
 */
package com.draratix.android.sdk.om;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.widget.VideoView;

import com.draratix.android.sdk.assert_.ThreadAssert;
import com.draratix.android.sdk.model.vast.VastAd;
import com.draratix.android.sdk.network.NetworkClient;
import com.draratix.android.sdk.tracking.TrackingController;
import com.draratix.android.sdk.utility.DraraTixLog;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

import org.json.JSONException;

/**
 * Controls and holds a reference to the current Open Measurement session for an ad
 */
@SuppressWarnings("TooManyFunctions")
public final class OpenMeasurementManager implements OpenMeasurementController, CoroutineScope {

    public final com.iab.omid.library.jungroup.adsession.j omPartner;
    public final NetworkClient networkController;
    public final ThreadAssert threadAssert;
    public final String omSdkUrl;
    public final Context context;
    public final CoroutineScope coroutineScope;
    public final CoroutineDispatcher ioDispatcher;
    /**
     * Shared by every method. The start methods set it and only endSession resets it, so a session
     * kept after a failed start still blocks new ones.
     */
    public OmAdSession adSession;
    /**
     * Must hold non-empty text for startNativeSession to succeed; null or "" makes it return
     * false.
     */
    public String omJsString;

    /**
     * Construct the controller
     *
     * @param omPartner Open Measurement partner for this session
     * @param networkController Our network client
     * @param threadAssert Checks if we are on the main thread
     * @param omSdkUrl the open measurement js sdk url as sent by the config
     * @param context to use for reading/writing files
     * @param coroutineScope coroutine scope this controller runs in
     * @param ioDispatcher dispatcher for IO work
     */
    public OpenMeasurementManager(
            com.iab.omid.library.jungroup.adsession.j omPartner,
            NetworkClient networkController,
            ThreadAssert threadAssert,
            String omSdkUrl,
            Context context,
            CoroutineScope coroutineScope,
            CoroutineDispatcher ioDispatcher
    ) {
        this.omPartner = omPartner;
        this.networkController = networkController;
        this.threadAssert = threadAssert;
        this.omSdkUrl = omSdkUrl;
        this.context = context;
        this.coroutineScope = coroutineScope;
        this.ioDispatcher = ioDispatcher;
    }

    /**
     * Delegates to the given coroutine scope.
     */
    @Override
    public final CoroutineContext getCoroutineContext() {
       return coroutineScope.getCoroutineContext();
    }

    @Override
    public final boolean startNativeSession(VideoView adView, VastAd vastAd, String customData) {
        // The ThreadAssert check runs before adSession is read, here and in every other method
        // except createTrackingEvents and getCoroutineContext.
        threadAssert.runningOnMainThread();

        if (adSession != null) {
            DraraTixLog.d("Existing Ad Session already exists.");
            return false;
        }

        String omJs = omJsString;
        if (omJs == null || omJs.length() == 0) {
            DraraTixLog.d("OM JS does not exist or is empty");
            return false;
        }

        try {
            OmAdSession session = new NativeAdSession(omPartner, omJsString, vastAd, customData, threadAssert);
            // Stored before startSession, so the same object is kept even if starting throws
            // JSONException. In that case false is returned, and endSession is still needed before
            // a retry.
            adSession = session;
            session.startSession(adView);
            return true;
        } catch (JSONException e) {
            DraraTixLog.d("Error starting native om ad session - " + e.getLocalizedMessage());
        }
        return false;
    }

    @Override
    public final void startJsSession(WebView webView, String sessionData) {
        threadAssert.runningOnMainThread();

        if (adSession != null) {
            DraraTixLog.d("Existing Ad Session already exists.");
            return;
        }

        try {
            // Unlike the native path, this returns no result. A JSONException from bad sessionData
            // is only logged, and other exceptions from the session reach the caller.
            adSession = new JsAdSession(omPartner, sessionData);
            adSession.startSession(webView);
        } catch (JSONException e) {
            DraraTixLog.d("Error starting js om ad session - " + e.getLocalizedMessage());
        }
    }

    @Override
    public final void endSession() {
        threadAssert.runningOnMainThread();
        OmAdSession session = adSession;
        if (session != null) {
            // The session is ended before the reference is dropped; calling this with no session
            // only clears the field again.
            session.endSession();
        }
        adSession = null;
    }

    @Override
    public final void addFriendlyObstruction(View friendlyObstruction,
                                             com.iab.omid.library.jungroup.adsession.g purpose,
                                             String reason) {
        // With no stored session this does nothing; an IllegalArgumentException from the session
        // is logged rather than thrown.
        threadAssert.runningOnMainThread();
        try {
            OmAdSession session = adSession;
            if (session != null) {
                session.addFriendlyObstruction(friendlyObstruction, purpose);
            }
        } catch (IllegalArgumentException e) {
            DraraTixLog.e("Error registering obstruction with error msg - " + e.getLocalizedMessage());
        }
    }

    @Override
    public final void removeFriendlyObstruction(View friendlyObstruction) {
        threadAssert.runningOnMainThread();
        try {
            OmAdSession session = adSession;
            if (session != null) {
                session.removeFriendlyObstruction(friendlyObstruction);
            }
        } catch (IllegalArgumentException e) {
            DraraTixLog.e("Error removing registered obstruction with error msg - " + e.getLocalizedMessage());
        }
    }

    @Override
    public final void removeAllFriendlyObstructions() {
        threadAssert.runningOnMainThread();
        try {
            OmAdSession session = adSession;
            if (session != null) {
                session.removeAllFriendlyObstructions();
            }
        } catch (IllegalArgumentException e) {
            DraraTixLog.e("Error removing all friendly obstruction with error msg - " + e.getLocalizedMessage());
        }
    }

    @Override
    public final TrackingController createTrackingEvents(float volume) {
        // Passes volume straight to the session, so 0.5f reaches its controller unchanged. Without
        // a session, or when the session returns null, a new NoOpTrackingEvents is returned, so
        // the result is never null. Unlike the other methods, no main-thread check runs here.
        OmAdSession session = adSession;
        if (session != null) {
            TrackingController events = session.createTrackingEvents(volume);
            if (events != null) {
                return events;
            }
        }
        return new NoOpTrackingEvents();
    }
}

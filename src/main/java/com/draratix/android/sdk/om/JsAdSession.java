/*
 * Builds and starts a measurement session for a creative shown in a WebView, driven by a JSON
 * string given at construction. startSession parses that JSON, builds the session into
 * measurementSession through initSession and initAdSession, calls registerAdView, then calls a()
 * on the stored session if one was built. clearSession drops the reference without calling
 * anything on it. getSession returns whatever is stored, which is null before a successful start.
 */
package com.draratix.android.sdk.om;

import android.view.View;
import android.webkit.WebView;

import com.draratix.android.sdk.utility.DraraTixLog;
import com.draratix.android.sdk.utility.JsonExtensionsKt;
import com.iab.omid.library.jungroup.a_2;
import com.iab.omid.library.jungroup.adsession.l;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * {@link OmAdSession} implementation for js only creatives
 */
public final class JsAdSession implements OmAdSession {

    /**
     * Null until initAdSession completes, and it stays null when the custom data is too long,
     * because that case is caught and only logged.
     */
    public com.iab.omid.library.jungroup.adsession.b measurementSession;
    public final com.iab.omid.library.jungroup.adsession.j omPartner;
    public final String sessionData;

    public JsAdSession(com.iab.omid.library.jungroup.adsession.j omPartner, String sessionData) {
        this.omPartner = omPartner;
        this.sessionData = sessionData;
    }

    @Override
    public final com.iab.omid.library.jungroup.adsession.b getSession() {
        return measurementSession;
    }

    private void initSession(View adView) throws JSONException {
        JSONObject jsonObj = new JSONObject(sessionData);

        // getBoolean throws JSONException when forVideo is absent or not a boolean, so initSession
        // stops before any session is built and the exception surfaces from startSession.
        boolean forVideo = jsonObj.getBoolean("forVideo");
        String customData = JsonExtensionsKt.optNullableString("customData", jsonObj);

        com.iab.omid.library.jungroup.adsession.i creativeType;
        if (forVideo) {
            creativeType = com.iab.omid.library.jungroup.adsession.i.JAVASCRIPT;
        } else {
            creativeType = com.iab.omid.library.jungroup.adsession.i.NONE;
        }
        // The cast throws ClassCastException if startSession receives a view that is not a
        // WebView, and nothing here catches it.
        WebView webView = (WebView) adView;
        try {
            initAdSession(webView, customData, creativeType);
        } catch (IllegalArgumentException e) {
            DraraTixLog.e("Error creating or configuring open measurement ad session: " + e.getLocalizedMessage());
        }
    }

    @Override
    public final void clearSession() {
        measurementSession = null;
    }

    /**
     * Creates the Open Measurement ad session with the values set during the instantiation
     * of this class.
     *
     * @param webView webview to be tracked
     * @param customData custom reference data taken from the session data, at most 256 characters
     * @param creativeType owner of the media events
     */
    private void initAdSession(WebView webView,
                               String customData,
                               com.iab.omid.library.jungroup.adsession.i creativeType
    ) {
        com.iab.omid.library.jungroup.d.d.a("Partner is null", omPartner);
        com.iab.omid.library.jungroup.d.d.a("WebView is null", webView);
        // A null customData skips this check. A value of 256 characters passes and one of 257
        // throws, which initSession catches and logs.
        if (customData != null && customData.length() > 256) {
            throw new IllegalArgumentException("CustomReferenceData is greater than 256 characters");
        }
        com.iab.omid.library.jungroup.adsession.d context = new com.iab.omid.library.jungroup.adsession.d(
                omPartner, webView, null, null, customData, com.iab.omid.library.jungroup.adsession.e.HTML);
        com.iab.omid.library.jungroup.adsession.c config = com.iab.omid.library.jungroup.adsession.c.a(
                com.iab.omid.library.jungroup.adsession.f.DEFINED_BY_JAVASCRIPT,
                com.iab.omid.library.jungroup.adsession.h.DEFINED_BY_JAVASCRIPT,
                com.iab.omid.library.jungroup.adsession.i.JAVASCRIPT,
                creativeType
        );

        // This check runs after the context and config are built. An inactive library fails here
        // with IllegalStateException, which initSession does not catch.
        if (!a_2.a.a) {
            throw new IllegalStateException("Method called before OM SDK activation");
        }
        measurementSession = new l(config, context);
    }

    @Override
    public final void startSession(View adView) throws JSONException {
        initSession(adView);
        // registerAdView runs even when initSession left no session behind; only the a() call
        // below is guarded by the null check.
        registerAdView(adView);
        com.iab.omid.library.jungroup.adsession.b session = getSession();
        if (session != null) {
            session.a();
        }
    }
}

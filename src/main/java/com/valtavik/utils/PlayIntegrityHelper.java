/*
 * Requests a Play Integrity token for a caller-supplied nonce and reports either the token or an
 * error text to the listener. The current activity supplies the application context and hosts both
 * callbacks. A missing or unparseable cloud project number is only logged, and the request is
 * still sent without it.
 */
package com.valtavik.utils;

import android.app.Activity;

import com.valtavik.activities.MainActivity;
import com.google.android.gms.common.api.ApiException;
import com.google.android.play.core.integrity.IntegrityManager;
import com.google.android.play.core.integrity.IntegrityManagerFactory;
import com.google.android.play.core.integrity.IntegrityTokenRequest;

public class PlayIntegrityHelper {

    public interface Listener {
        void onSucceed(String token);
        void onFailed(String reason);
    }

    public static void attest(String nonce, final Listener listener) {
        // Precondition: an activity must be current, because its context builds the manager and it
        // owns the callbacks.
        Activity activity = MainActivity.current();
        IntegrityManager integrityManager = IntegrityManagerFactory.create(activity.getApplicationContext());
        IntegrityTokenRequest.Builder builder = IntegrityTokenRequest.builder();
        builder.setNonce(nonce);
        // The cloud project number is taken from the GCM sender id resource
        String senderID = ExternalResources.getString("gcm_defaultSenderId");
        if (senderID != null) {
            try {
                builder.setCloudProjectNumber(Long.parseLong(senderID));
            } catch (NumberFormatException e) {
                String err = "[PlayIntegrityHelper] Can't parse project number: " + e.getMessage();
                Log.e(err);
            }
        } else {
            String err = "[PlayIntegrityHelper] There's no project number";
            Log.e(err);
        }
        // Passing the activity scopes both callbacks to its lifecycle. A null listener means the
        // result is discarded.
        integrityManager.requestIntegrityToken(builder.build()).addOnSuccessListener(activity, integrityTokenResponse -> {
            if (listener != null) {
                listener.onSucceed(integrityTokenResponse.token());
            }
        }).addOnFailureListener(activity, e -> {
            // ApiException failures are reported as "Google Play API error [status code] message".
            // Other failures pass only their message, which may be null.
            if (e instanceof ApiException) {
                if (listener != null) {
                    ApiException apiException = (ApiException) e;
                    listener.onFailed("Google Play API error [" + apiException.getStatusCode() + "] " + e.getMessage());
                }
            } else {
                if (listener != null) {
                    listener.onFailed(e.getMessage());
                }
            }
        });
    }

}

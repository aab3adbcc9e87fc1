package com.draratix.android.sdk.analytics;

import com.draratix.android.sdk.utility.SdkErrorType;

/**
 * Reports an SDK error to the ad server. The SDK's caller hands it in.
 */
public interface ClientErrorController {
    void sendClientError(SdkErrorType type, String message, int severity);
}

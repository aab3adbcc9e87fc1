package com.draratix.android.sdk.utility;

/**
 * The kinds of error the SDK reports.
 */
public enum SdkErrorType {
    HYPRErrorTypeFailureToLoad
}

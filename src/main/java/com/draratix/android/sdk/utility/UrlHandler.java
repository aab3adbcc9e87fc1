package com.draratix.android.sdk.utility;

/**
 * Told of a tapped link. The SDK's caller hands it in.
 */
public interface UrlHandler {
    void onLinkedClicked(String url);
}

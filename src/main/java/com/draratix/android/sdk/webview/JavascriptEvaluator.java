package com.draratix.android.sdk.webview;

/**
 * Runs a script in a web view. The SDK's caller hands it in.
 */
public interface JavascriptEvaluator {
    void evaluateJavascript(String script);
}

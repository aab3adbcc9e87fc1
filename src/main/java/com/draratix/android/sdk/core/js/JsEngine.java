package com.draratix.android.sdk.core.js;

/**
 * The JavaScript engine the SDK runs its scripts in. The SDK's caller hands it in.
 */
public interface JsEngine {
    /** Exposes the object's methods to JavaScript under the given global name. */
    void addJavascriptInterface(String name, Object object);

    void evaluate(String script);
}

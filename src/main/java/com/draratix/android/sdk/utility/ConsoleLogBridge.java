package com.draratix.android.sdk.utility;

import com.draratix.android.sdk.annotation.RetainMethodSignature;
import com.draratix.android.sdk.core.js.JsEngine;

/**
 * Bridge that exposes itself as the JavaScript "console" object and forwards
 * its messages to SDK logging.
 */
public final class ConsoleLogBridge implements JsConsole {
    /**
     * @param jsEngine JsEngine the console object is added to.
     */
    public ConsoleLogBridge(JsEngine jsEngine) {
        jsEngine.addJavascriptInterface("console", this);
    }

    @Override
    @RetainMethodSignature
    public void debug(String message) {
        DraraTixLog.INSTANCE.longDebugLog("AdSdkCore", message);
    }

    @Override
    @RetainMethodSignature
    public void error(String message) {
        DraraTixLog.e("AdSdkCore", message);
    }

    @Override
    @RetainMethodSignature
    public String messages() {
        return DraraTixLog.INSTANCE.getLoggedMessages$DraraTix_Mobile_Android_SDK_release();
    }

    @Override
    @RetainMethodSignature
    public void warn(String message) {
        DraraTixLog.w("AdSdkCore", message);
    }

    @Override
    @RetainMethodSignature
    public void log(String message) {
        DraraTixLog.i("AdSdkCore", message);
    }
}

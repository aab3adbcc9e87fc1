package com.draratix.android.sdk.utility;

/**
 * The "console" object that JavaScript logs to.
 */
public interface JsConsole {
    void debug(String message);

    void error(String message);

    /** What the SDK has logged so far. */
    String messages();

    void warn(String message);

    void log(String message);
}

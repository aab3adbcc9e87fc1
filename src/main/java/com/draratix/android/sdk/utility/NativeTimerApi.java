package com.draratix.android.sdk.utility;

/**
 * Timers that JavaScript starts by id; when one runs out, its callback script is evaluated.
 */
public interface NativeTimerApi {
    void startNativeTimer(String id, long interval, String callback);

    void updateTimer(String id, long interval);

    void stopTimer(String id);
}

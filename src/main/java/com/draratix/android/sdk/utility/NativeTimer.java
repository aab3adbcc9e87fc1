/*
 * Lets JavaScript running in a JsEngine start, restart and stop timers by string id, each running
 * as a coroutine launched in the given scope. The constructor exposes this object to the engine.
 * The three synchronized methods then keep timerJobs pointing at each id's current job and
 * timerCallbacks at its callback string. The timer body itself is NativeTimerCoroutineKt.runTimer,
 * which gets this object, the interval and the id.
 */
package com.draratix.android.sdk.utility;

import java.util.HashMap;
import java.util.concurrent.CancellationException;

import com.draratix.android.sdk.core.js.JsEngine;

import org.jetbrains.annotations.NotNull;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * Timers exposed to JavaScript as HYPRNativeTimer. Each id keys one tracked job and one callback.
 * The script's thread and the timers' coroutines share the maps under this object's lock.
 */
public final class NativeTimer implements NativeTimerApi {
    @NotNull
    public final JsEngine jsEngine;
    @NotNull
    public final CoroutineScope coroutineScope;
    /**
     * Current job for each id. After stopTimer the id stays as a key that maps to null.
     */
    @NotNull
    public final HashMap<String, Job> timerJobs;
    /**
     * Callback for each id, written only by startNativeTimer. updateTimer and stopTimer leave it
     * in place.
     */
    @NotNull
    public final HashMap<String, String> timerCallbacks;

    public NativeTimer(@NotNull JsEngine jsEngine, @NotNull CoroutineScope coroutineScope) {
        Intrinsics.checkNotNullParameter(jsEngine, "jsEngine");
        Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
        this.jsEngine = jsEngine;
        this.coroutineScope = coroutineScope;
        jsEngine.addJavascriptInterface("HYPRNativeTimer", this);
        this.timerJobs = new HashMap<>();
        this.timerCallbacks = new HashMap<>();
    }

    @Override
    public synchronized void startNativeTimer(@NotNull String id, long interval, @NotNull String callback) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(callback, "callback");
        DraraTixLog.d("startNativeTimer(" + id + ", " + interval + ')');
        this.timerCallbacks.put(id, callback);
        // The empty context and the default start mode leave the scope's own context to apply.
        this.timerJobs.put(id, BuildersKt.launch(this.coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> NativeTimerCoroutineKt.runTimer(this, interval, id, continuation)));
    }

    @Override
    public synchronized void updateTimer(@NotNull String id, long interval) {
        Intrinsics.checkNotNullParameter(id, "id");
        DraraTixLog.d("updateTimer(" + id + ", " + interval + ')');
        Job job = this.timerJobs.get(id);
        if (job != null) {
            // The old job is cancelled before its replacement is launched, so it stops ticking. An
            // id with no job simply gets a new one launched.
            job.cancel((CancellationException) null);
        }
        this.timerJobs.put(id, BuildersKt.launch(this.coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> NativeTimerCoroutineKt.runTimer(this, interval, id, continuation)));
    }

    @Override
    public synchronized void stopTimer(@NotNull String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        DraraTixLog.d("stopTimer(" + id + ')');
        Job job = this.timerJobs.get(id);
        if (job != null) {
            job.cancel((CancellationException) null);
        }
        // Stores null instead of removing the key, so a later updateTimer for this id finds no job
        // to cancel and starts a new one.
        this.timerJobs.put(id, null);
    }
}

/*
 * Checks named timers that evaluate a JavaScript callback on the main looper after a delay in
 * milliseconds. Robolectric's main looper is advanced only by idleFor, so time passes only when a
 * test calls pass.
 */
package com.draratix.android.sdk.utility;

import static java.util.Arrays.asList;
import static java.util.Collections.emptyList;
import static org.junit.Assert.*;

import android.os.Looper;
import com.draratix.android.sdk.core.js.JsEngine;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import kotlinx.coroutines.CoroutineScopeKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class NativeTimerTest {
    final List<String> evaluated = new ArrayList<>();
    Object registered;
    /**
     * The fake engine records each evaluated script and captures the object registered under
     * "HYPRNativeTimer".
     */
    final NativeTimer timer = new NativeTimer(new JsEngine() {
        public void addJavascriptInterface(String name, Object o) { if (name.equals("HYPRNativeTimer")) registered = o; }
        public void evaluate(String script) {
            evaluated.add(script);
            // Restarts timer "a" from inside its own first "again()" callback. The size check
            // limits this to once, so the second run schedules nothing.
            if (script.equals("again()") && evaluated.size() == 1) timer.startNativeTimer("a", 1000, script);
        }
    }, CoroutineScopeKt.MainScope());

    void pass(long ms) {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void evaluatesTheCallbackAfterItsInterval() {
        assertSame(timer, registered);
        timer.startNativeTimer("a", 1000, "done()");
        pass(999);
        // At 999 ms nothing has run, and the callback fires at exactly 1000 ms.
        assertEquals(emptyList(), evaluated);
        pass(1);
        assertEquals(asList("done()"), evaluated);
    }

    @Test
    public void updateReplacesTheRunningTimer() {
        timer.startNativeTimer("a", 1000, "done()");
        pass(500);
        // An update at 500 ms restarts the count with the new interval, so the timer fires at 2500
        // ms, not 2000 ms.
        timer.updateTimer("a", 2000);
        pass(1500);
        assertEquals(emptyList(), evaluated);
        pass(500);
        assertEquals(asList("done()"), evaluated);
        // A timer that has run is gone: updating it runs nothing.
        timer.updateTimer("a", 10);
        pass(1000);
        assertEquals(asList("done()"), evaluated);
    }

    @Test
    public void aCallbackThatStartsItsTimerAgainRunsAgain() {
        timer.startNativeTimer("a", 1000, "again()");
        pass(1000);
        pass(1000);
        // The restart happens during the first callback, so the second run comes 1000 ms after the
        // first.
        assertEquals(asList("again()", "again()"), evaluated);
    }

    @Test
    public void stopCancels() {
        // Stopping a name that was never started must not throw.
        timer.stopTimer("none");
        timer.startNativeTimer("a", 1000, "done()");
        pass(500);
        timer.stopTimer("a");
        pass(5000);
        assertEquals(emptyList(), evaluated);
    }
}

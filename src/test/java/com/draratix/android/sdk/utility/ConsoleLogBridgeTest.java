/*
 * Checks that the console bridge registers itself with the JavaScript engine under the name
 * "console", and that messages() returns each logged line with its level letter and tag.
 */
package com.draratix.android.sdk.utility;

import static org.junit.Assert.*;

import com.draratix.android.sdk.core.js.JsEngine;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConsoleLogBridgeTest {
    @Test
    public void registersAsConsoleAndGivesBackWhatItLogs() {
        Map<String, Object> added = new HashMap<>();
        ConsoleLogBridge console = new ConsoleLogBridge(new JsEngine() {
            public void addJavascriptInterface(String name, Object o) { added.put(name, o); }
            public void evaluate(String script) { }
        });
        assertSame(console, added.get("console"));

        // A debug message of 4001 characters comes back as two lines: the first 4000 characters,
        // then the remaining "y".
        String big = "x".repeat(4000);
        console.log("l");
        console.debug(big + "y");
        console.warn("w");
        console.error("e");
        // endsWith leaves room for earlier lines in the buffer, and log is written at level I.
        assertTrue(console.messages().endsWith("I/AdSdkCore: l\nD/AdSdkCore: " + big
                + "\nD/AdSdkCore: y\nW/AdSdkCore: w\nE/AdSdkCore: e\n"));
    }
}

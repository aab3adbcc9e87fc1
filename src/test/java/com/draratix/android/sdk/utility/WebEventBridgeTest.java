/*
 * Tests WebEventBridge, which forwards navigation questions to a publisher callback as a method
 * name plus a map of arguments, then turns the string the callback returns into a
 * NavigationDecision. The callback here records each call in sent by name and answers with
 * whatever reply[0] holds, so each step sets the reply before calling the bridge. The second test
 * calls the parser directly to pin which JSON forms fall back to NavigationAllowed.
 */
package com.draratix.android.sdk.utility;

import static com.draratix.android.sdk.utility.NavigationDecisionParserKt.parseNavigationDecision;
import static org.junit.Assert.*;

import com.draratix.android.sdk.utility.NavigationDecision.*;
import java.util.HashMap;
import java.util.Map;
import kotlinx.coroutines.CoroutineScopeKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebEventBridgeTest {
    @Test
    public void asksThePublisherAndTurnsItsReplyIntoADecision() {
        Map<String, Object> sent = new HashMap<>();
        // A one-element array lets the lambda read a reply that the test changes between calls.
        String[] reply = new String[1];
        WebEventBridge bridge = new WebEventBridge((name, args) -> {
            sent.put(name, args);
            return reply[0];
        }, CoroutineScopeKt.MainScope());

        reply[0] = "{\"decision\":\"NAVIGATION_REDIRECTED\",\"url\":\"https://b/\"}";
        NavigationDecision d = bridge.shouldRedirectURL("https://a/", "text/html");
        assertEquals("https://b/", ((NavigationRedirected) d).url);
        assertEquals(Map.of("url", "https://a/", "mimeType", "text/html"), sent.get("shouldRedirectURL"));

        reply[0] = "{\"decision\":\"NAVIGATION_BLOCKED\"}";
        assertSame(NavigationBlocked.INSTANCE, bridge.urlNavigationAttempt("https://c/", true));
        assertEquals(Map.of("url", "https://c/", "isMainFrame", true), sent.get("urlNavigationAttempt"));

        // Unparsable text gives NavigationAllowed rather than an exception.
        reply[0] = "not json";
        assertSame(NavigationAllowed.INSTANCE, bridge.shouldRedirectURL("https://a/", "text/html"));

        // windowOpenAttempt returns the reply string itself without parsing it, and passes null
        // through.
        assertEquals("not json", bridge.windowOpenAttempt("https://d/"));
        assertEquals(Map.of("url", "https://d/"), sent.get("windowOpenAttempt"));
        reply[0] = null;
        assertNull(bridge.windowOpenAttempt("https://d/"));
    }

    @Test
    public void parserBranches() {
        assertSame(OpenOutsideApplication.INSTANCE, parseNavigationDecision("{\"decision\":\"OPEN_OUTSIDE_APPLICATION\"}"));
        // An explicit allow, a redirect without a url or with a null url, a decision in lower case
        // and an empty object all give NavigationAllowed.
        for (String json : new String[] {"{\"decision\":\"NAVIGATION_ALLOWED\"}", "{\"decision\":\"NAVIGATION_REDIRECTED\"}",
                "{\"decision\":\"NAVIGATION_REDIRECTED\",\"url\":null}", "{\"decision\":\"navigation_blocked\"}", "{}"}) {
            assertSame(json, NavigationAllowed.INSTANCE, parseNavigationDecision(json));
        }
    }
}

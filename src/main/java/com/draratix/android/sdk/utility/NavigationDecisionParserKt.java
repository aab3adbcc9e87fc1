/*
 * Turns a JSON reply such as {"decision":"NAVIGATION_REDIRECTED","url":"u"} into a
 * NavigationDecision. Anything it cannot use falls back to NavigationAllowed.
 */
package com.draratix.android.sdk.utility;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class NavigationDecisionParserKt {
    @NotNull
    public static final NavigationDecision parseNavigationDecision(@NotNull String json) {
        String decision;
        JSONObject jsonObject;
        Intrinsics.checkNotNullParameter(json, "<this>");
        try {

            jsonObject = new JSONObject(json);

            // getString throws JSONException when decision is missing, and the catch below turns
            // that into NavigationAllowed.
            decision = jsonObject.getString("decision");
            String url = JsonExtensionsKt.optNullableString("url", jsonObject);
            if (decision != null) {
                // Each hash test is confirmed with equals before it returns, so a different string
                // with a matching hash falls through.
                int hashCode = decision.hashCode();
                if (hashCode != -143967231) {
                    if (hashCode != -73272186) {
                        if (hashCode != 100390493) {
                            if (hashCode == 990295713 && decision.equals("NAVIGATION_BLOCKED")) {
                                return NavigationDecision.NavigationBlocked.INSTANCE;
                            }
                        } else if (decision.equals("NAVIGATION_ALLOWED")) {
                        }
                    } else if (decision.equals("NAVIGATION_REDIRECTED") && url != null) {
                        // A redirect without a url does not match here and ends as
                        // NavigationAllowed.
                        return new NavigationDecision.NavigationRedirected(url);
                    }
                } else if (decision.equals("OPEN_OUTSIDE_APPLICATION")) {
                    return NavigationDecision.OpenOutsideApplication.INSTANCE;
                }
            }
        } catch (JSONException unused) {
        }
        // Reached for NAVIGATION_ALLOWED, for unknown decisions, for malformed JSON and for
        // redirects that lack a url.
        return NavigationDecision.NavigationAllowed.INSTANCE;
    }
}

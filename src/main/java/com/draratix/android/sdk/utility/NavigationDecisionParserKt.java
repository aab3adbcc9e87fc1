package com.draratix.android.sdk.utility;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class NavigationDecisionParserKt {
    /**
     * Malformed JSON, a missing decision, an unknown value, or a redirect without a url all yield
     * NavigationAllowed.
     */
    @NotNull
    public static final NavigationDecision parseNavigationDecision(@NotNull String json) {
        String str;
        JSONObject jsonObject;
        Intrinsics.checkNotNullParameter(json, "<this>");
        try {

            jsonObject = new JSONObject(json);

            str = jsonObject.getString("decision");
            String opt = JsonExtensionsKt.optNullableString("url", jsonObject);
            if (str != null) {
                // The hash only narrows the branch and equals makes the match, so a colliding
                // string cannot be misread.
                int hashCode = str.hashCode();
                if (hashCode != -143967231) {
                    if (hashCode != -73272186) {
                        if (hashCode != 100390493) {
                            if (hashCode == 990295713 && str.equals("NAVIGATION_BLOCKED")) {
                                return NavigationDecision.NavigationBlocked.INSTANCE;
                            }
                        } else if (str.equals("NAVIGATION_ALLOWED")) {
                        }
                    } else if (str.equals("NAVIGATION_REDIRECTED") && opt != null) {
                        return new NavigationDecision.NavigationRedirected(opt);
                    }
                } else if (str.equals("OPEN_OUTSIDE_APPLICATION")) {
                    return NavigationDecision.OpenOutsideApplication.INSTANCE;
                }
            }
        } catch (JSONException unused) {
        }
        // Also reached for NAVIGATION_ALLOWED, because its branch is empty.
        return NavigationDecision.NavigationAllowed.INSTANCE;
    }
}

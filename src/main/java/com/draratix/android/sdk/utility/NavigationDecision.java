/*
 * Closed set of answers to a navigation request, each tagged with a fixed decision string:
 * allowed, blocked, open outside the app, or redirected to a new url.
 */
package com.draratix.android.sdk.utility;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public abstract class NavigationDecision {
    /**
     * These are the same tag strings that parseNavigationDecision matches, so turning a tag into
     * an instance and back gives the original string.
     */
    public final String decision;

    public NavigationDecision(String str) {
        this.decision = str;
    }

    public final static class NavigationAllowed extends com.draratix.android.sdk.utility.NavigationDecision {
        public static final NavigationAllowed INSTANCE = new NavigationAllowed();

        public NavigationAllowed() {
            super("NAVIGATION_ALLOWED");
        }
    }

    public final static class NavigationBlocked extends com.draratix.android.sdk.utility.NavigationDecision {
        public static final NavigationBlocked INSTANCE = new NavigationBlocked();

        public NavigationBlocked() {
            super("NAVIGATION_BLOCKED");
        }
    }

    public final static class OpenOutsideApplication extends com.draratix.android.sdk.utility.NavigationDecision {
        public static final OpenOutsideApplication INSTANCE = new OpenOutsideApplication();

        public OpenOutsideApplication() {
            super("OPEN_OUTSIDE_APPLICATION");
        }
    }

    /**
     * The only variant that holds data, so it has no shared INSTANCE. A new object is built for
     * each redirect url.
     */
    public final static class NavigationRedirected extends com.draratix.android.sdk.utility.NavigationDecision {


        public final String url;

        public NavigationRedirected(@NotNull String url) {
            super("NAVIGATION_REDIRECTED");
            Intrinsics.checkNotNullParameter(url, "url");
            this.url = url;
        }
    }
}

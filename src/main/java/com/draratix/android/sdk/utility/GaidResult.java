/*
 * Closed set of outcomes of an advertising-ID lookup. Available carries the ID and the
 * limit-ad-tracking flag, and Unavailable stands for any lookup that produced no info.
 */
package com.draratix.android.sdk.utility;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public abstract class GaidResult {
    public GaidResult() {
    }

    public final static class Available extends com.draratix.android.sdk.utility.GaidResult {
        @NotNull
        public final String googleAdId;
        public final boolean limitAdTracking;

        public Available(@NotNull String googleAdId, boolean limitAdTracking) {
            Intrinsics.checkNotNullParameter(googleAdId, "googleAdId");
            this.googleAdId = googleAdId;
            this.limitAdTracking = limitAdTracking;
        }
    }

    public final static class Unavailable extends com.draratix.android.sdk.utility.GaidResult {
        /**
         * One shared instance is enough because Unavailable holds no data, so callers can tell the
         * outcome apart by type alone.
         */
        public static final Unavailable INSTANCE = new Unavailable();

        public Unavailable() {
        }
    }
}

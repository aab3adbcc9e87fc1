package com.draratix.android.sdk.utility;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Asks where a web view may navigate. The decisions are never null; a window-open reply may be.
 */
public interface NavigationHandler {
    @Nullable
    String windowOpenAttempt(@NotNull String url);

    @NotNull
    com.draratix.android.sdk.utility.NavigationDecision shouldRedirectURL(@NotNull String url, @NotNull String mimeType);

    @NotNull
    com.draratix.android.sdk.utility.NavigationDecision urlNavigationAttempt(@NotNull String url, boolean urlTriggeredInMainFrame);
}

package com.draratix.android.sdk.utility;

import org.jetbrains.annotations.NotNull;

/**
 * Maps string inputs to a NavigationDecision, and every method returns non-null.
 */
public interface NavigationHandler {
    @NotNull
    String readValue(@NotNull String key);

    @NotNull
    com.draratix.android.sdk.utility.NavigationDecision decideNavigation(@NotNull String str, @NotNull String str2);

    @NotNull
    com.draratix.android.sdk.utility.NavigationDecision decideWithFlag(@NotNull String key, boolean flag);
}

/*
 * Suspend-style contract for getting the advertising ID. The returned Object is either a
 * GaidResult or the coroutine suspension marker.
 */
package com.draratix.android.sdk.utility;

import android.content.Context;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.coroutines.Continuation;

public interface GaidFetcher {
    @Nullable
    Object fetchGaid(@NotNull Context context, @NotNull Continuation<? super GaidResult> continuation);
}

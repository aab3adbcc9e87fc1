/*
 * Shared singleton that runs the advertising-ID lookup on the IO dispatcher. The blocking Play
 * Services call stays off the caller's thread, and the caller suspends until a GaidResult is
 * ready.
 */
package com.draratix.android.sdk.utility;

import android.content.Context;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

public final class FetchGaidImpl implements GaidFetcher {
    public static final FetchGaidImpl INSTANCE = new FetchGaidImpl();

    @Nullable
    @Override
    public Object fetchGaid(@NotNull Context context, @NotNull Continuation<? super GaidResult> continuation) {
        return BuildersKt.withContext(Dispatchers.getIO(), new RetrieveGaidAction(context, null), continuation);
    }
}

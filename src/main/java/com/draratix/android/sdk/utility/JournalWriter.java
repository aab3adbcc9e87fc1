/*
 * Suspend-style contract that takes a context and a url. The returned Object is the result or the
 * coroutine suspension marker.
 */
package com.draratix.android.sdk.utility;

import android.content.Context;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.coroutines.Continuation;

public interface JournalWriter {
    @Nullable
    Object writeJournal(@NotNull Context context, @NotNull String url, @NotNull Continuation continuation);
}

package com.draratix.android.sdk.utility;

import android.content.Context;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Shows a failure toast for a context as a suspend call.
 */
public interface FailureToastHandler {
    @Nullable
    Object showFailureToast(@NotNull Context context, @NotNull Continuation<? super Unit> continuation);
}

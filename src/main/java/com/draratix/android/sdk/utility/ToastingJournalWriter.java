/*
 * JournalWriter whose writeJournal runs storePicture on the IO dispatcher. It also acts as a
 * FailureToastHandler by forwarding to the handler given at construction, which is
 * DefaultFailureToastHandler when none is given.
 */
package com.draratix.android.sdk.utility;

import android.content.Context;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

public final class ToastingJournalWriter implements JournalWriter, FailureToastHandler {
    @NotNull
    public final FailureToastHandler failureToastHandler;

    public ToastingJournalWriter() {
        this(new DefaultFailureToastHandler());
    }

    /**
     * Pass a different handler here to change or suppress the failure toast without changing
     * writeJournal.
     */
    public ToastingJournalWriter(@NotNull FailureToastHandler failureToastHandler) {
        Intrinsics.checkNotNullParameter(failureToastHandler, "failureToastHandler");
        this.failureToastHandler = failureToastHandler;
    }

    @Nullable
    @Override
    public Object showFailureToast(@NotNull Context context, @NotNull Continuation<? super Unit> continuation) {
        // Forwards the call and its continuation unchanged, so both suspension and the result come
        // from the held handler.
        return this.failureToastHandler.showFailureToast(context, continuation);
    }

    @Nullable
    @Override
    public Object writeJournal(@NotNull Context context, @NotNull String url, @NotNull Continuation continuation) {
        // The context, this writer and the url are handed to storePicture.
        return BuildersKt.withContext(Dispatchers.getIO(), (scope, coroutine) -> PictureStoreCoroutineKt.storePicture(context, this, url, coroutine), continuation);
    }
}

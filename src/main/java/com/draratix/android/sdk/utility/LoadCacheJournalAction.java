/*
 * Reads the serializer's journal file from the app's files directory and parses it into a
 * JSONObject, as the coroutine body behind the serializer's load call. A missing file gives an
 * empty object. Any Exception while reading or parsing is logged and reported through the
 * serializer's clientErrorController, and it also gives an empty object, so a normal return is
 * never null.
 */
package com.draratix.android.sdk.utility;

import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Reader;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.io.TextStreamsKt;
import kotlin.jvm.functions.Function2;
import kotlin.text.Charsets;

@DebugMetadata(c = "com.draratix.android.sdk.utility.InternalStorageCacheSerializer$loadCacheJournal$2", f = "InternalStorageCacheSerializer.kt", l = {}, m = "invokeSuspend")
public final class LoadCacheJournalAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final InternalStorageCacheSerializer serializer;

    public LoadCacheJournalAction(Context context, InternalStorageCacheSerializer serializer, Continuation<? super LoadCacheJournalAction> continuation) {
        super(2, (Continuation) continuation);
        this.context = context;
        this.serializer = serializer;
    }

    @NotNull
    @Override
    public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> continuation) {
        return (Continuation) new LoadCacheJournalAction(this.context, this.serializer, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((LoadCacheJournalAction) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Nullable
    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows if the coroutine was resumed with a failure. No suspension follows, so the rest
        // runs in one pass.
        ResultKt.throwOnFailure(result);
        try {
            // Starts empty, so a missing file falls through to an empty result instead of an
            // error.
            JSONObject journal = new JSONObject();
            File file = new File(this.context.getFilesDir(), this.serializer.journalName);
            if (file.exists()) {
                Reader inputStreamReader = new InputStreamReader(new FileInputStream(file), Charsets.UTF_8);
                // 8192 is the buffer size in chars. readText then reads the whole file into one
                // string before it is parsed.
                BufferedReader bufferedReader = new BufferedReader(inputStreamReader, 8192);
                Throwable th = null;
                try {
                    journal = new JSONObject(TextStreamsKt.readText(bufferedReader));
                } catch (Throwable th2) {
                    // Kept so that closeFinally attaches any failure from close as suppressed. An
                    // Exception thrown here reaches the outer catch, while an Error leaves the
                    // coroutine.
                    th = th2;
                    throw th2;
                } finally {
                    CloseableKt.closeFinally(bufferedReader, th);
                }
            }
            return journal;
        } catch (Exception unused) {
            String msg = "Error loading " + this.serializer.journalName + " from disk.";
            DraraTixLog.e(msg);
            this.serializer.clientErrorController.sendClientError(SdkErrorType.HYPRErrorTypeFailureToLoad, msg,
                    2);
            // After the report, a corrupt or unreadable file looks the same to the caller as a
            // missing one.
            return new JSONObject();
        }
    }
}

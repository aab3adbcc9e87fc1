/*
 * Writes the journal string as UTF-8 to the serializer's file in the app's private files
 * directory, as the coroutine body behind the serializer's write call. It returns a boxed true
 * once the bytes are written and the stream is closed. It returns false, after a debug log, if an
 * Exception occurs along the way.
 */
package com.draratix.android.sdk.utility;

import android.content.Context;

import java.io.FileOutputStream;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

@DebugMetadata(c = "com.draratix.android.sdk.utility.InternalStorageCacheSerializer$writeCacheJournalToStorage$2", f = "InternalStorageCacheSerializer.kt", l = {}, m = "invokeSuspend")
public final class WriteCacheJournalAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final String journal;
    public final InternalStorageCacheSerializer serializer;

    public WriteCacheJournalAction(Context context, InternalStorageCacheSerializer serializer, String journal, Continuation<? super WriteCacheJournalAction> continuation) {
        super(2, (Continuation) continuation);
        this.context = context;
        this.serializer = serializer;
        this.journal = journal;
    }

    @NotNull
    @Override
    public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> continuation) {
        return (Continuation) new WriteCacheJournalAction(this.context, this.serializer, this.journal, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((WriteCacheJournalAction) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Nullable
    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        // Stays false unless every step below completes, so any caught Exception gives false.
        boolean written = false;
        // openFileOutput writes into the same directory that the loader and deleter reach through
        // getFilesDir. A name containing a path separator makes it throw IllegalArgumentException,
        // which ends as false.
        try {
            // Private mode truncates and replaces an existing file, not appending to it.
            FileOutputStream openFileOutput = this.context.openFileOutput(this.serializer.journalName, Context.MODE_PRIVATE);
            Throwable th = null;
            try {
                // Encoded as UTF-8 explicitly, to match the UTF-8 reader used when loading.
                byte[] bytes = this.journal.getBytes(Charsets.UTF_8);
                Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
                openFileOutput.write(bytes);
            } catch (Throwable th2) {
                // Kept so that closeFinally adds a close failure as suppressed. An Error thrown
                // here passes the Exception catch and leaves the coroutine.
                th = th2;
                throw th2;
            } finally {
                CloseableKt.closeFinally(openFileOutput, th);
            }
            // Set only after the stream is closed, because closeFinally throws if close fails when
            // there was no earlier error.
            written = true;
        } catch (Exception unused) {
            DraraTixLog.d("Exception writing cache journal to disk");
        }
        return Boxing.boxBoolean(written);
    }
}

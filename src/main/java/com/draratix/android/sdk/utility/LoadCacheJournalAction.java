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
import kotlin.jvm.internal.Ref;
import kotlin.text.Charsets;
import kotlinx.coroutines.CoroutineScope;

/**
 * Reads the journal file as UTF-8 text and parses the whole of it as one JSON object.
 */
@DebugMetadata(c = "com.draratix.android.sdk.utility.InternalStorageCacheSerializer$loadCacheJournal$2", f = "InternalStorageCacheSerializer.kt", l = {}, m = "invokeSuspend")
public final class LoadCacheJournalAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context $context;
    public final InternalStorageCacheSerializer this$0;

    public LoadCacheJournalAction(Context context, InternalStorageCacheSerializer internalStorageCacheSerializer, Continuation<? super LoadCacheJournalAction> continuation) {
        super(2, (Continuation) continuation);
        this.$context = context;
        this.this$0 = internalStorageCacheSerializer;
    }

    @NotNull
    @Override
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        return (Continuation) new LoadCacheJournalAction(this.$context, this.this$0, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadCacheJournalAction) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Nullable
    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        try {
            Ref.ObjectRef objectRef = new Ref.ObjectRef();
            // This is the result when the file does not exist. A missing journal is not reported
            // as an error.
            objectRef.element = new JSONObject();
            File file = new File(this.$context.getFilesDir(), this.this$0.journalName);
            if (file.exists()) {
                Reader inputStreamReader = new InputStreamReader(new FileInputStream(file), Charsets.UTF_8);
                // An InputStreamReader is never a BufferedReader, so this always wraps it with an
                // 8192-char buffer.
                BufferedReader bufferedReader = inputStreamReader instanceof BufferedReader ? (BufferedReader) inputStreamReader : new BufferedReader(inputStreamReader, 8192);
                Throwable th = null;
                try {
                    objectRef.element = new JSONObject(TextStreamsKt.readText(bufferedReader));
                    Unit unit = Unit.INSTANCE;
                } catch (Throwable th2) {
                    th = th2;
                    throw th2;
                } finally {
                    // Closes the reader even when reading failed. A close failure is suppressed
                    // under the earlier error instead of replacing it.
                    CloseableKt.closeFinally(bufferedReader, th);
                }
            }
            return objectRef.element;
        } catch (Exception unused) {
            String msg = "Error loading " + this.this$0.journalName + " from disk.";
            DraraTixLog.e(msg);
            // Along with logging, the failure goes to the error controller. Callers then get an
            // empty object rather than an exception.
            this.this$0.clientErrorController.sendClientError(SdkErrorType.HYPRErrorTypeFailureToLoad, msg,
                    2);
            return new JSONObject();
        }
    }
}

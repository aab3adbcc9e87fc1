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
import kotlinx.coroutines.CoroutineScope;

/**
 * Writes the journal string to the file as UTF-8 and reports success as a Boolean.
 */
@DebugMetadata(c = "com.draratix.android.sdk.utility.InternalStorageCacheSerializer$writeCacheJournalToStorage$2", f = "InternalStorageCacheSerializer.kt", l = {}, m = "invokeSuspend")
public final class WriteCacheJournalAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context $context;
    public final String $journal;
    public final InternalStorageCacheSerializer this$0;

    public WriteCacheJournalAction(Context context, InternalStorageCacheSerializer internalStorageCacheSerializer, String str, Continuation<? super WriteCacheJournalAction> continuation) {
        super(2, (Continuation) continuation);
        this.$context = context;
        this.this$0 = internalStorageCacheSerializer;
        this.$journal = str;
    }

    @NotNull
    @Override
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        return (Continuation) new WriteCacheJournalAction(this.$context, this.this$0, this.$journal, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((WriteCacheJournalAction) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Nullable
    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        // Stays false unless both the write and the close complete.
        boolean z = false;
        try {
            // Private mode truncates and replaces an existing file, not appending to it.
            FileOutputStream openFileOutput = this.$context.openFileOutput(this.this$0.journalName, Context.MODE_PRIVATE);
            String str = this.$journal;
            Throwable th = null;
            try {
                byte[] bytes = str.getBytes(Charsets.UTF_8);
                Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
                openFileOutput.write(bytes);
                Unit unit = Unit.INSTANCE;
            } catch (Throwable th2) {
                th = th2;
                throw th2;
            } finally {
                // The stream is closed even if the write throws. A close failure reaches the catch
                // below, so the result stays false.
                CloseableKt.closeFinally(openFileOutput, th);
            }
            z = true;
        } catch (Exception unused) {
            // Failures are only logged. Unlike a failed load, nothing is sent to the error
            // controller.
            DraraTixLog.d("Exception writing cache journal to disk");
        }
        return Boxing.boxBoolean(z);
    }
}

/*
 * Deletes the serializer's journal file from the app's files directory as a coroutine body and
 * returns whether the delete worked, boxed as a Boolean. InternalStorageCacheSerializer builds it
 * with a null continuation and gives it to withContext, which runs the copy that create makes.
 */
package com.draratix.android.sdk.utility;

import android.content.Context;

import java.io.File;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.draratix.android.sdk.utility.InternalStorageCacheSerializer$deleteCacheJournal$2", f = "InternalStorageCacheSerializer.kt", l = {}, m = "invokeSuspend")
public final class DeleteCacheJournalAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final InternalStorageCacheSerializer serializer;

    public DeleteCacheJournalAction(Context context, InternalStorageCacheSerializer serializer, Continuation<? super DeleteCacheJournalAction> continuation) {
        super(2, (Continuation) continuation);
        this.context = context;
        this.serializer = serializer;
    }

    @NotNull
    @Override
    public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> continuation) {
        // Makes a new instance with the same context and serializer, bound to the given
        // continuation. The value argument is not used.
        return (Continuation) new DeleteCacheJournalAction(this.context, this.serializer, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((DeleteCacheJournalAction) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Nullable
    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows if the coroutine was resumed with a failure. There is no suspension point after
        // this, so the body runs straight through.
        ResultKt.throwOnFailure(result);
        // File.delete returns false instead of throwing when no such file exists or it cannot be
        // removed, so a missing journal gives false.
        return Boxing.boxBoolean(new File(this.context.getFilesDir(), this.serializer.journalName).delete());
    }
}

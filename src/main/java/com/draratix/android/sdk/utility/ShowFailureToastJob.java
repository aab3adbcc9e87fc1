/*
 * Coroutine body that shows a short toast with the unable-to-save-image string.
 * DefaultFailureToastHandler runs it on the main dispatcher.
 */
package com.draratix.android.sdk.utility;

import android.content.Context;
import android.widget.Toast;

import com.draratix.android.R;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Displays the toast telling that an image could not be saved.
 */
@DebugMetadata(c = "com.draratix.android.sdk.utility.DefaultFailureToastHandler$showFailureToast$2", f = "StorePictureManagerImpl.kt", l = {}, m = "invokeSuspend")
public final class ShowFailureToastJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Context context;

    public ShowFailureToastJob(Context context, Continuation<? super ShowFailureToastJob> completion) {
        // The arity 2 matches Function2: the scope and the continuation.
        super(2, (Continuation) completion);
        this.context = context;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Each invocation gets a fresh instance carrying the same context, so no coroutine state
        // is shared between runs.
        return (Continuation<Unit>) (Continuation) new ShowFailureToastJob(this.context, (Continuation) completion);
    }

    @Override
    public final Object invoke(CoroutineScope value, Continuation<? super Unit> completion) {
        return ((ShowFailureToastJob) (Object) this.create(value, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows if the coroutine was resumed with a failure, before any toast is shown.
        ResultKt.throwOnFailure(result);
        // The message is looked up from the context's resources at show time, so it follows the
        // current locale.
        Toast.makeText(this.context, this.context.getString(R.string.draratix_unable_to_save_image), Toast.LENGTH_SHORT).show();
        return Unit.INSTANCE;
    }
}

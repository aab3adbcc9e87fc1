/*
 * Switches to the main dispatcher with withContext and runs ShowFailureToastJob there, because a
 * toast has to be shown from the main thread.
 */
package com.draratix.android.sdk.utility;

import android.content.Context;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

/**
 * Displays an Android toast on the main thread when saving an image has failed.
 */
public final class DefaultFailureToastHandler implements FailureToastHandler {
    @Override
    public final Object showFailureToast(Context context, Continuation<? super Unit>continuation) {
        Object result =  BuildersKt.withContext(Dispatchers.getMain(), new ShowFailureToastJob(context, null), continuation);
        // Passing the suspended marker back lets the caller's continuation resume once the toast
        // job completes; otherwise the result is Unit.
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }
}

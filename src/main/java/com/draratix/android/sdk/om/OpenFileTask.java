/*
 * Coroutine body that returns the File where a named script is cached, under the app cache folder
 * that PutFileTask writes into. invoke copies the task with the caller's continuation through
 * create, then runs invokeSuspend at once with Unit, and that body never suspends.
 */
package com.draratix.android.sdk.om;

import android.content.Context;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.io.File;

@DebugMetadata(c = "com.draratix.android.sdk.om.DefaultOpenMeasurementController$openFile$2", f = "OpenMeasurementController.kt", l = {}, m = "invokeSuspend")
public final class OpenFileTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final String fileName;

    public OpenFileTask(Context context, String fileName, Continuation<? super OpenFileTask> completion) {
        super(2, (Continuation) completion);
        this.context = context;
        this.fileName = fileName;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Each call works on a fresh copy holding the same context and fileName, so one instance
        // can be run more than once.
        return ((OpenFileTask) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new OpenFileTask(context, fileName, (Continuation) completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows if the incoming result holds a failure; the Unit passed by invoke goes straight
        // through.
        ResultKt.throwOnFailure(result);
        // Only builds the path and does not check that the file exists. For example, fileName
        // "omsdk.js" gives <cacheDir>/draratix_omsdk/omsdk.js. The folder name must match the one
        // PutFileTask writes to.
        return new File(context.getCacheDir().getAbsolutePath() + "/draratix_omsdk/" + fileName);
    }
}

/*
 * Coroutine body that stores a script in the app cache under draratix_omsdk, the folder
 * OpenFileTask reads from. invoke runs a fresh copy through create with Unit, and the body never
 * suspends.
 */
package com.draratix.android.sdk.om;

import android.content.Context;

import com.draratix.android.sdk.utility.DraraTixLog;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function2;
import kotlin.text.Charsets;

import java.io.File;

@DebugMetadata(c = "com.draratix.android.sdk.om.DefaultOpenMeasurementController$putFileToDisk$2", f = "OpenMeasurementController.kt", l = {}, m = "invokeSuspend")
public final class PutFileTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final String fileName;
    public final String content;

    public PutFileTask(Context context, String fileName, String content, Continuation<? super PutFileTask> completion) {
        super(2, (Continuation) completion);
        this.context = context;
        this.fileName = fileName;
        this.content = content;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((PutFileTask) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new PutFileTask(context, fileName, content, (Continuation) completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        File folder = new File(context.getCacheDir().getAbsolutePath() + "/draratix_omsdk/");
        // The whole folder is deleted first, so after a write it holds only this one file; whether
        // the deletion succeeded is only logged.
        if (folder.exists()) {
            DraraTixLog.d("Cleaning cache directory successful = " + FilesKt.deleteRecursively(folder));
        }
        // The mkdir result is not checked; if the folder cannot be made, writeText below fails
        // instead.
        folder.mkdir();
        // Writes content as UTF-8, replacing any file of that name. I/O errors are not caught and
        // reach the coroutine's caller.
        FilesKt.writeText(new File(folder, fileName), content, Charsets.UTF_8);
        return Unit.INSTANCE;
    }
}

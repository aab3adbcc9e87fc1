package com.draratix.android.sdk.om;

import android.content.Context;

import com.draratix.android.sdk.utility.DraraTixLog;

import e0.j0_2;
import e0.p0.k.a.l;
import e0.s0.c.p;
import e0.u_2;

import java.io.File;

@e0.p0.k.a.f(c = "com.draratix.android.sdk.om.DefaultOpenMeasurementController$putFileToDisk$2", f = "OpenMeasurementController.kt", l = {}, m = "invokeSuspend")
public final class PutFileTask extends l implements p {
    public final Context context;
    public final String fileName;
    public final String content;

    public PutFileTask(Context context, String fileName, String content, e0.p0.d<? super PutFileTask> completion) {
        super(2, (e0.p0.d) completion);
        this.context = context;
        this.fileName = fileName;
        this.content = content;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((PutFileTask) (Object) create(scope, (e0.p0.d) completion)).invokeSuspend(j0_2.a);
    }

    @Override
    public final e0.p0.d<j0_2> create(Object value, e0.p0.d<?> completion) {
        return (e0.p0.d<j0_2>) (e0.p0.d) new PutFileTask(context, fileName, content, (e0.p0.d) completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        e0.p0.j.b.c();
        u_2.b(result);
        // Same folder as OpenFileTask, so files written here are found there by name.
        File folder = new File(context.getCacheDir().getAbsolutePath() + "/draratix_omsdk/");
        // Cleaning runs only when the folder already exists. Its result is only logged, and
        // writing goes ahead either way.
        if (folder.exists()) {
            DraraTixLog.d("Cleaning cache directory successful = " + e0.r0.g.k(folder));
        }
        // The result of mkdir is ignored. It creates a single level, so the cache directory itself
        // must already exist.
        folder.mkdir();
        e0.r0.g.h(new File(folder, fileName), content, null, 2, null);
        return j0_2.a;
    }
}

package com.draratix.android.sdk.om;

import android.content.Context;

import e0.j0_2;
import e0.p0.k.a.l;
import e0.s0.c.p;
import e0.u_2;

import java.io.File;

@e0.p0.k.a.f(c = "com.draratix.android.sdk.om.DefaultOpenMeasurementController$openFile$2", f = "OpenMeasurementController.kt", l = {}, m = "invokeSuspend")
public final class OpenFileTask extends l implements p {
    public final Context context;
    public final String fileName;

    public OpenFileTask(Context context, String fileName, e0.p0.d<? super OpenFileTask> completion) {
        super(2, (e0.p0.d) completion);
        this.context = context;
        this.fileName = fileName;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((OpenFileTask) (Object) create(scope, (e0.p0.d) completion)).invokeSuspend(j0_2.a);
    }

    @Override
    public final e0.p0.d<j0_2> create(Object value, e0.p0.d<?> completion) {
        // Each run gets a fresh instance carrying the same context and fileName.
        return (e0.p0.d<j0_2>) (e0.p0.d) new OpenFileTask(context, fileName, (e0.p0.d) completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        e0.p0.j.b.c();
        u_2.b(result);
        // Only builds the path and does not check that the file exists. For example, fileName
        // "omsdk.js" gives <cacheDir>/draratix_omsdk/omsdk.js. The folder name must match the one
        // PutFileTask writes to.
        return new File(context.getCacheDir().getAbsolutePath() + "/draratix_omsdk/" + fileName);
    }
}

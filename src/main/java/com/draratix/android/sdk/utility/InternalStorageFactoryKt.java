/*
 * Static factory that builds a new ConnectionTypeProvider around the given context on each call. A
 * null context fails the Kotlin null check first.
 */
package com.draratix.android.sdk.utility;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class InternalStorageFactoryKt {
    @NotNull
    public static final ConnectionTypeProvider createInternalStorage(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return new ConnectionTypeProvider(context);
    }
}

/*
 * Generic success-or-failure result. Success wraps a value of type T, and Failure carries a
 * message, a numeric code and an optional cause.
 */
package com.draratix.android.sdk.utility;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public abstract class Result<T> {
    public Result() {
    }

    public static final class Failure<T> extends com.draratix.android.sdk.utility.Result<T> {
        public final int code;
        @NotNull
        public final String message;
        @Nullable
        public final Throwable cause;

        public Failure(@NotNull String message, int code, @Nullable Throwable cause) {
            super();
            Intrinsics.checkNotNullParameter(message, "message");
            this.message = message;
            this.code = code;
            this.cause = cause;
            // Every Failure is logged at debug level with its code and message as soon as it is
            // built.
            DraraTixLog.d("Failure( code = " + code + ", message = " + message + " )");
        }

    }

    public final static class Success<T> extends com.draratix.android.sdk.utility.Result<T> {

        /**
         * May be null, since T is unconstrained and the constructor does not check it.
         */
        public final T value;

        public Success(T value) {
            super();
            this.value = value;
        }
    }
}

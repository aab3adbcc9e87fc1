/*
 * Reads an optional string field from a JSONObject and turns both an absent key and an explicit
 * JSON null into Java null.
 */
package com.draratix.android.sdk.utility;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class JsonExtensionsKt {
    @Nullable
    public static final String optNullableString(@NotNull String key, @NotNull JSONObject jsonObject) throws JSONException {
        Intrinsics.checkNotNullParameter(jsonObject, "<this>");
        Intrinsics.checkNotNullParameter(key, "key");
        // isNull is true for a missing key and for JSON null, so {} and {"url":null} both give
        // null, while {"url":"a"} gives a.
        if (jsonObject.isNull(key)) {
            return null;
        }
        return jsonObject.getString(key);
    }
}

/*
 * Value object that pairs a permission string with whether it was granted. Equality, hashing and
 * text are all built from both fields.
 */
package com.draratix.android.sdk.utility;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionResult {
    @NotNull
    public final String permission;
    public final boolean granted;

    public PermissionResult(@NotNull String permission, boolean granted) {
        Intrinsics.checkNotNullParameter(permission, "permission");
        this.permission = permission;
        this.granted = granted;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PermissionResult)) {
            return false;
        }
        PermissionResult otherResult = (PermissionResult) other;
        if (!Intrinsics.areEqual(this.permission, otherResult.permission)) {
            return false;
        }
        // Both fields must match, so the same permission with a different grant state is not
        // equal.
        return this.granted == otherResult.granted;
    }

    @Override
    public int hashCode() {
        // For a permission whose hash is h, granted gives h*31+1 and denied gives h*31, so equal
        // objects always hash alike.
        return (this.permission.hashCode() * 31) + (this.granted ? 1 : 0);
    }

    @NotNull
    @Override
    public String toString() {
        return "PermissionResult(permission=" + this.permission + ", granted=" + this.granted + ')';
    }
}

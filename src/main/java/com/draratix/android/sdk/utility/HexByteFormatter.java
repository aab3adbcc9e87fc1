/*
 * Stateless one-argument function, shared through INSTANCE, that renders the low byte of a number
 * as two lowercase hex digits.
 */
package com.draratix.android.sdk.utility;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HexByteFormatter extends Lambda implements Function1 {
    public static final HexByteFormatter INSTANCE = new HexByteFormatter();

    public HexByteFormatter() {
        super(1);
    }

    @Override
    public final Object invoke(Object it) {
        // byteValue keeps only the low 8 bits, and %02x prints a negative byte as unsigned: 10
        // gives 0a, -1 gives ff and 300 gives 2c.
        String formatted = String.format("%02x", ((Number) it).byteValue());
        Intrinsics.checkNotNullExpressionValue(formatted, "format(this, *args)");
        return formatted;
    }
}

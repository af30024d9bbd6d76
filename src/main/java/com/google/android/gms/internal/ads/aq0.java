/*
 * Static forwarders that pass their arguments unchanged to Kotlin's Intrinsics, so a failing check
 * throws from inside Intrinsics and b returns its null-safe equality.
 */
package com.google.android.gms.internal.ads;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kotlin's null checks (kotlin.jvm.internal.Intrinsics) under the name the first commit's files
 * call them by, so that those calls stand as written.
 */
public final class aq0 {
    /**
     * Private and empty, so the class only holds static methods.
     */
    private aq0() {
    }

    /** checkNotNullParameter */
    public static void h(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    /** checkNotNullExpressionValue */
    public static void g(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** checkNotNull */
    public static void e(Object value) {
        Intrinsics.checkNotNull(value);
    }

    /** areEqual */
    public static boolean b(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** throwUninitializedPropertyAccessException */
    public static void z(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}

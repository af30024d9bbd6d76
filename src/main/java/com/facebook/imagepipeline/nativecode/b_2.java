/*
 * A static holder with one forwarding method: o returns CursorUtil.getColumnIndexOrThrow for the
 * given cursor and column name. The private constructor prevents instances.
 */
package com.facebook.imagepipeline.nativecode;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

/**
 * Not Fresco: the name under which QueryTask (Room's generated cursor mapping) calls Room's
 * CursorUtil. Only the member it calls.
 */
public final class b_2 {
    private b_2() {
    }

    /** CursorUtil.getColumnIndexOrThrow: the index of the named column, or an exception. */
    public static int o(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }
}

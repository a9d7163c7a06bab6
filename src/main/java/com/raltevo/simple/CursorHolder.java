/*
 * Mutable box for a single Cursor, which may be replaced or left null.
 */
package com.raltevo.simple;

import android.database.Cursor;

public final class CursorHolder {
    public Cursor cursor;
}

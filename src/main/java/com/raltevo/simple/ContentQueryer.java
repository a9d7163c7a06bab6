/*
 * Queries a content URI and returns the resulting Cursor.
 */
package com.raltevo.simple;

import android.database.Cursor;
import android.net.Uri;

public interface ContentQueryer {
    Cursor query(Uri uri);
}

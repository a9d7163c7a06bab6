/*
 * Content provider that serves no data. Queries, type lookups and inserts return null, updates and
 * deletes report zero rows, and onCreate reports success. Every override is final, so a subclass
 * of this open class cannot change these results.
 */
package com.alvolor.android.menu.lib.context

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri

open class ContextProvider : ContentProvider() {
    final override fun onCreate(): Boolean {
        return true
    }

    final override fun insert(uri: Uri, values: ContentValues?): Uri? {
        return null
    }

    final override fun query(
        uri: Uri, projection: Array<String?>?, selection: String?,
        selectionArgs: Array<String?>?, sortOrder: String?
    ): Cursor? {
        return null
    }

    final override fun update(
        uri: Uri, values: ContentValues?, selection: String?,
        selectionArgs: Array<String?>?
    ): Int {
        return 0
    }

    final override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String?>?): Int {
        return 0
    }

    final override fun getType(uri: Uri): String? {
        return null
    }
}

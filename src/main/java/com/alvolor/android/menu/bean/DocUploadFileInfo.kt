/*
 * Without arguments, both strings are null and pageCount is -1, so a real page count can be told
 * apart from an unset one.
 */
package com.alvolor.android.menu.bean

data class DocUploadFileInfo(
    val digest: String? = null,
    val filename: String? = null,
    val pageCount: Int = -1
)

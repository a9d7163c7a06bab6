/*
 * Pairs a file's name and size text with an optional, mutable Uri.
 */
package com.alvolor.android.menu.bean

import android.net.Uri

data class SAFFileInfo(
    val name: String,
    val size: String,
    var fileUri: Uri? = null
)

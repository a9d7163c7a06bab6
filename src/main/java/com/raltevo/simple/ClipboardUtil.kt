/*
 * One stateless call that fetches the clipboard service afresh each time.
 */
package com.raltevo.simple

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

/**
 * Puts plain text on the system clipboard.
 */
object ClipboardUtil {
    fun copyToClipboard(context: Context, text: String?) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The label is null, and the new clip replaces whatever was copied before.
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text))
    }
}

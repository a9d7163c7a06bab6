/*
 * Click action that starts the document translation history activity, using the fragment's own
 * context.
 */
package com.raltevo.simple

import android.content.Intent
import android.view.View
import com.alvolor.android.menu.module.document.DocumentTransFragment
import com.alvolor.android.menu.module.document.DocumentTranslationHistoryActivity

/**
 * Opens the full document history from the fragment's recent list.
 */
class TargetTextClickAction(private val fragment: DocumentTransFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        // A fragment not attached to a context has none, so the click is dropped.
        val context = fragment.context ?: return
        context.startActivity(Intent(context, DocumentTranslationHistoryActivity::class.java))
    }
}

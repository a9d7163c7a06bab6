package com.raltevo.simple

import android.content.Intent
import android.view.View
import com.alvolor.android.menu.module.history.TextTranslationHistoryActivity

/**
 * The heading of the home history list opens the whole text history.
 */
object OriginalTextClickListener : (View) -> Unit {
    override fun invoke(view: View) {
        view.context.startActivity(Intent(view.context, TextTranslationHistoryActivity::class.java))
    }
}

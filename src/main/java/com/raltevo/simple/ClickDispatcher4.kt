package com.raltevo.simple

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.alvolor.android.menu.module.document.DocumentTranslationHistoryActivity
import com.alvolor.android.menu.module.simultaneous.SimultaneousTranslationFragment

/**
 * One listener serves several screens. The action picks the branch and target is cast to that
 * branch's type, so a mismatched pair throws ClassCastException.
 */
class ClickDispatcher4(
    val target: View.OnCreateContextMenuListener,
    val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (this.action) {
            5 -> {
                (this.target as DocumentTranslationHistoryActivity).finish()
            }
            else -> {
                (this.target as SimultaneousTranslationFragment).toggleSpeaking()
            }
        }
    }
}

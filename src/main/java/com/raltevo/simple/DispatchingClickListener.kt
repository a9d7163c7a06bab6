package com.raltevo.simple

import android.view.View
import com.alvolor.android.menu.module.history.TextTranslationHistoryActivity
import com.alvolor.android.menu.module.voice.VoiceTranslationFragment

/**
 * One click listener shared by many screens: mode picks the branch, and target must be the type
 * that branch casts to or the cast throws.
 */
class DispatchingClickListener(
    val target: Any,
    val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (mode) {
            6 -> (target as TextTranslationHistoryActivity).finish()
            9 -> {
                val fragment = target as VoiceTranslationFragment
                // A detached fragment has no activity, so nothing happens; any exception from
                // finishing is swallowed.
                try {
                    fragment.activity?.finish()
                } catch (e: Exception) {
                }
            }
        }
    }
}

package com.raltevo.simple

import android.view.View
import androidx.lifecycle.lifecycleScope
//waits import com.base.subscribe.module.product.SubFeatureFragment
//waits import com.base.subscribe.module.renewal.RenewalManagerActivity
//waits import com.alvolor.android.menu.module.document.DocumentTranslationHistoryActivity
import com.alvolor.android.menu.module.simultaneous.SimultaneousTranslationFragment
import com.alvolor.android.menu.module.voice.VoiceTranslationFragment

/**
 * Shared by several screens. kind picks the cast, so a kind that does not match target's real type
 * throws ClassCastException.
 */
class MultiPageClickRouter(
    val target: View.OnCreateContextMenuListener,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
//waits             1 -> (target as SubFeatureFragment).onVipClick(v)
//waits             2 -> (target as RenewalManagerActivity).onViewClick(v)
//waits             6 -> {
//waits                 val self = target as DocumentTranslationHistoryActivity
//waits                 // Runs in the activity's lifecycleScope, so the work is cancelled when the
//waits                 // activity is destroyed.
//waits                 CoroutineLauncher.launch(self.lifecycleScope, null, 0, { ClearHistoryAction(self).clear() }, 3)
//waits             }
            8 -> {
                (target as SimultaneousTranslationFragment).shareSelected()
            }
            else -> {
                val self = target as VoiceTranslationFragment
                self.showLanguageDialog(self.targetLanguage.language, false)
            }
        }
    }
}

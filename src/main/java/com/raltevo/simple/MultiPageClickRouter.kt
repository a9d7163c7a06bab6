/*
 * Routes a view click to one of several screens, chosen by kind, casting the target to that
 * screen's type. Depending on kind, it forwards the click, clears document history, toggles and
 * saves the experience-plan flag, shares selected text, or opens a language dialog.
 */
package com.raltevo.simple

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.base.subscribe.dialog.VipBindWarnDialog
import com.base.subscribe.module.product.SubFeatureFragment
import com.alvolor.android.menu.module.document.DocumentTranslationHistoryActivity
import com.alvolor.android.menu.module.setting.ExperiencePlanActivity
import com.alvolor.android.menu.module.simultaneous.SimultaneousTranslationFragment
import com.alvolor.android.menu.module.voice.VoiceTranslationFragment

class MultiPageClickRouter(
    val target: View.OnCreateContextMenuListener,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Kinds 2 to 5, and any other value not listed, reach the else branch and cast the target
        // to VoiceTranslationFragment.
        when (kind) {
            0 -> (target as VipBindWarnDialog).onViewClick(v)
            1 -> (target as SubFeatureFragment).onVipClick(v)
            6 -> {
                val self = target as DocumentTranslationHistoryActivity
                // The confirm button leaves its question open; it closes here, as the text
                // history's clearing does.
                FragmentManager.findFragment<DialogFragment>(v!!).dismiss()
                // The clearing is launched on the activity's lifecycleScope rather than run inline
                // in the click handler.
                CoroutineLauncher.launch(self.lifecycleScope, null, 0, { ClearHistoryAction(self).clear() }, 3)
            }
            7 -> {
                val self = target as ExperiencePlanActivity
                val binding = self.binding as ActivityExperiencePlanBinding?
                val btn = binding?.planToggleView
                btn?.apply { isSelected = !isSelected }
                // The toggle flips first and the saved flag is read back from it, so the new state
                // is stored; with no binding, false is stored.
                AudioControlSp.instance.putBoolean("key_experience_plan", binding?.planToggleView?.isSelected == true)
            }
            8 -> {
                val self = target as SimultaneousTranslationFragment
                val context = self.context
                if (context != null) {
                    val text = self.buildSelectedText()
                    // Empty selections are neither shared nor reported, and nothing happens when
                    // the fragment has no context.
                    if (text.isNotEmpty()) {
                        AppContext.share(context, text)
                        TranslateReporter.reportSpeechProcess(text, "share")
                    }
                }
            }
            else -> {
                val self = target as VoiceTranslationFragment
                self.showLanguageDialog(self.targetLanguage.language, false)
            }
        }
    }
}

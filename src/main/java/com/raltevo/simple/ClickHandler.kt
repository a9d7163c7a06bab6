package com.raltevo.simple

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.alvolor.android.menu.module.collect.HomeCollectFragment
import com.alvolor.android.menu.module.document.DocumentTranslationHistoryActivity
import com.alvolor.android.menu.module.history.TextTranslationHistoryActivity
import com.alvolor.android.menu.module.setting.SettingFragment
import com.alvolor.android.menu.module.simultaneous.SimultaneousTranslationFragment
import com.alvolor.android.menu.module.voice.VoiceTranslationFragment

/**
 * kind selects the action and the type that target is cast to. A mismatch throws
 * ClassCastException.
 */
class ClickHandler(val target: View.OnCreateContextMenuListener, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            2 -> {
                val homeCollectFragment = target as HomeCollectFragment
                val activity = homeCollectFragment.activity
                activity?.finish()
                return
            }
            3 -> {
                val documentTranslationHistoryActivity =
                    (target as DocumentTranslationHistoryActivity)
                val simpleTitleDialog: SimpleTitleDialog = SimpleTitleDialog()
                simpleTitleDialog.setTitle(documentTranslationHistoryActivity.getString(2131755864))
                simpleTitleDialog.clickListener = MultiPageClickRouter(documentTranslationHistoryActivity, 6)
                simpleTitleDialog.showIn(documentTranslationHistoryActivity)
            }
            4 -> {
                val textTranslationHistoryActivity =
                    (target as TextTranslationHistoryActivity)
                // The confirm dialog is closed and playback stopped first, and then the clearing
                // task is launched in the activity's lifecycle scope.
                FragmentManager.findFragment<DialogFragment>(view).dismiss()
                textTranslationHistoryActivity.stopPlayback()
                CoroutineLauncher.launch(
                    textTranslationHistoryActivity.lifecycleScope,
                    null,
                    0,
                    ClearHistoryTask(textTranslationHistoryActivity, null),
                    3
                )
            }
            6 -> {
                UserRepository.fetchUserInfo(LoginCheckLambda((target as SettingFragment)))
            }
            7 -> {
                val simultaneousTranslationFragment =
                    target as SimultaneousTranslationFragment
                val language = simultaneousTranslationFragment.srcLanguage
                // Swaps only when the source is set. A null target makes the !! below throw.
                if (language != null) {
                    val language2 = simultaneousTranslationFragment.targetLanguage
                    simultaneousTranslationFragment.srcLanguage = language2!!
                    simultaneousTranslationFragment.targetLanguage = language
                    // The new source is applied with true, and the new target with false.
                    simultaneousTranslationFragment.update_view_lang(language2!!, true)
                    simultaneousTranslationFragment.update_view_lang(simultaneousTranslationFragment.targetLanguage!!, false)
                }
            }
            else -> {
                val voiceTranslationFragment =
                    target as VoiceTranslationFragment
                val language3 = voiceTranslationFragment.sourceLanguage
                // Same swap as kind 7. A null target throws here as well.
                if (language3 != null) {
                    val language4 = voiceTranslationFragment.targetLanguage
                    voiceTranslationFragment.sourceLanguage = language4
                    voiceTranslationFragment.targetLanguage = language3
                    voiceTranslationFragment.setLanguage(language4!!, true)
                    voiceTranslationFragment.setLanguage(
                        voiceTranslationFragment.targetLanguage!!, false)
                }
            }
        }
    }
}

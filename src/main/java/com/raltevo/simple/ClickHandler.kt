package com.raltevo.simple

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.base.subscribe.module.product.dialog.MemberNoticeDialog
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
            0 -> {
                MemberNoticeDialog.handleClick((target as MemberNoticeDialog), view)
                return
            }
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
                (target as SimultaneousTranslationFragment).swapLanguages()
            }
            else -> {
                (target as VoiceTranslationFragment).swapLanguages()
            }
        }
    }
}

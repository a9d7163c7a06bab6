package com.raltevo.simple

import android.view.View
import androidx.lifecycle.lifecycleScope
//waits import com.alvolor.android.menu.module.collect.HomeCollectFragment
//waits import com.alvolor.android.menu.module.document.DocumentTranslationHistoryActivity
//waits import com.alvolor.android.menu.module.history.TextTranslationHistoryActivity
//waits import com.alvolor.android.menu.module.setting.SettingFragment
import com.alvolor.android.menu.module.simultaneous.SimultaneousTranslationFragment
import com.alvolor.android.menu.module.voice.VoiceTranslationFragment

/**
 * kind selects the action and the type that target is cast to. A mismatch throws
 * ClassCastException.
 */
class ClickHandler(val target: View.OnCreateContextMenuListener, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
//waits             2 -> {
//waits                 val homeCollectFragment = target as HomeCollectFragment
//waits                 val activity = homeCollectFragment.activity
//waits                 activity?.finish()
//waits                 return
//waits             }
//waits             3 -> {
//waits                 val documentTranslationHistoryActivity =
//waits                     (target as DocumentTranslationHistoryActivity)
//waits                 val simpleTitleDialog: SimpleTitleDialog = SimpleTitleDialog()
//waits                 simpleTitleDialog.setTitle(documentTranslationHistoryActivity.getString(2131755864))
//waits                 simpleTitleDialog.clickListener = MultiPageClickRouter(documentTranslationHistoryActivity, 6)
//waits                 simpleTitleDialog.showIn(documentTranslationHistoryActivity)
//waits             }
//waits             4 -> {
//waits                 val textTranslationHistoryActivity =
//waits                     (target as TextTranslationHistoryActivity)
//waits                 // toCancel runs first, and then the clearing task is launched in the activity's
//waits                 // lifecycle scope.
//waits                 textTranslationHistoryActivity.toCancel()
//waits                 CoroutineLauncher.launch(
//waits                     textTranslationHistoryActivity.lifecycleScope,
//waits                     null,
//waits                     0,
//waits                     ClearHistoryTask(textTranslationHistoryActivity, null),
//waits                     3
//waits                 )
//waits             }
//waits             6 -> {
//waits                 UserRepository.fetchUserInfo(LoginCheckLambda((target as SettingFragment)))
//waits             }
            7 -> {
                (target as SimultaneousTranslationFragment).swapLanguages()
            }
            else -> {
                (target as VoiceTranslationFragment).swapLanguages()
            }
        }
    }
}

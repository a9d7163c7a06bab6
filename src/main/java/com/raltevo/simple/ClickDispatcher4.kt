package com.raltevo.simple

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.alvolor.android.menu.module.document.DocumentTranslationHistoryActivity
import com.alvolor.android.menu.module.setting.ComplaintsReportActivity
import com.alvolor.android.menu.module.setting.SettingFragment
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
            4 -> {
                // The confirm callback runs before the dialog is dismissed.
                val dialog = this.target as ComplaintDialog
                dialog.listener?.onAgree()
                dialog.dismiss()
            }
            5 -> {
                (this.target as DocumentTranslationHistoryActivity).finish()
            }
            6 -> {
                (this.target as ComplaintsReportActivity).removeImage(2)
            }
            7 -> {
                val fragment = this.target as SettingFragment
                UserRepository.fetchUserInfo(LoginCheckLambda(fragment))
            }
            else -> {
                (this.target as SimultaneousTranslationFragment).toggleSpeaking()
            }
        }
    }
}

/*
 * Routes one click by an integer type, casting the stored target to the class that type expects,
 * so a mismatched target and type fails with a ClassCastException only when the view is clicked.
 * Types 0 to 3 pass the click to a handler on the target's class, 5 closes a dialog, and 6 leaves
 * multi-select mode. Any other value, 4 included, opens the voice screen's language dialog.
 */
package com.raltevo.simple

import android.app.Dialog
import android.view.View
import com.base.subscribe.dialog.VipBindWarnDialog
import com.base.subscribe.module.notice.MemberNoticeActivity
import com.base.subscribe.module.product.SubFeatureFragment
import com.base.subscribe.module.product.dialog.MemberNoticeDialog
import com.alvolor.android.menu.module.simultaneous.SimultaneousTranslationFragment
import com.alvolor.android.menu.module.voice.VoiceTranslationFragment

class DialogClickListener2(
    val target: View.OnCreateContextMenuListener,
    val type: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                VipBindWarnDialog.onViewClick(target as VipBindWarnDialog, view)
            }

            1 -> {
                MemberNoticeActivity.onBackClick(
                    target as MemberNoticeActivity,
                    view
                )
            }

            2 -> {
                SubFeatureFragment.onBackClick(target as SubFeatureFragment, view)
            }

            3 -> {
                MemberNoticeDialog.onViewClick(target as MemberNoticeDialog, view)
            }

            5 -> {
                val dialog: Dialog = target as WarnDialog
                dialog.dismiss()
            }

            6 -> {
                val fragment = target as SimultaneousTranslationFragment
                // Clears the selection from both the list and every entity, then sets state 1 and
                // refreshes the view. State 1 is where MultiClickListener turns the next tap into
                // a switch to selection state 3.
                fragment.selectedList.clear()
                for (entity in fragment.adapter.items) {
                    entity.isSelect = false
                }

                fragment._state = 1
                fragment.updateViewState()
                TranslateReporter.reportSpeechProcess("all", "clear")
            }

            else -> {
                val fragment = target as VoiceTranslationFragment
                // A null sourceLanguage makes the !! throw; the catch swallows that and any other
                // exception, so the click then does nothing.
                try {
                    fragment.showLanguageDialog(
                        fragment.sourceLanguage!!.language, true
                    )
                } catch (e: Exception) {
                }
            }
        }
    }
}

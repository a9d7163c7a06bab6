/*
 * A single click listener serves several screens. kind picks the action and fixes the runtime type
 * that target must have; a mismatch throws ClassCastException. The actions cover dialog buttons,
 * closing a screen, confirming or clearing histories, and checking a complaint form. They also
 * cover fetching user info and swapping a source and target language.
 */
package com.raltevo.simple

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.alvolor.android.menu.R
import com.base.subscribe.module.product.dialog.MemberNoticeDialog
import com.alvolor.android.menu.module.collect.HomeCollectFragment
import com.alvolor.android.menu.module.document.DocumentTranslationHistoryActivity
import com.alvolor.android.menu.module.history.TextTranslationHistoryActivity
import com.alvolor.android.menu.module.setting.ComplaintsReportActivity
import com.alvolor.android.menu.module.setting.SettingFragment
import com.alvolor.android.menu.module.simultaneous.SimultaneousTranslationFragment
import com.alvolor.android.menu.module.voice.VoiceTranslationFragment
import java.util.regex.Pattern

class ClickHandler(val target: View.OnCreateContextMenuListener, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            // The click is passed to MemberNoticeDialog.handleClick with the dialog and the
            // clicked view.
            0 -> {
                MemberNoticeDialog.handleClick((target as MemberNoticeDialog), view)
                return
            }
            1 -> {
                val complaintDialog = (target as ComplaintDialog)
                val dialogInterface = complaintDialog.listener
                // The listener, if any, is told before the dialog is dismissed; with no listener
                // the dialog just closes.
                dialogInterface?.onDisagree()
                complaintDialog.dismiss()
                return
            }
            2 -> {
                val homeCollectFragment = target as HomeCollectFragment
                val activity = homeCollectFragment.activity
                // The host activity is finished only if the fragment is still attached.
                activity?.finish()
                return
            }
            3 -> {
                val documentTranslationHistoryActivity =
                    (target as DocumentTranslationHistoryActivity)
                val simpleTitleDialog: SimpleTitleDialog = SimpleTitleDialog()
                simpleTitleDialog.setTitle(documentTranslationHistoryActivity.getString(R.string.clear_document_history))
                // The confirm button is routed through MultiPageClickRouter with this activity and
                // kind 6.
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
                // lifecycleScope ties the clearing task to the activity, so it is cancelled if the
                // activity is destroyed.
                CoroutineLauncher.launch(
                    textTranslationHistoryActivity.lifecycleScope,
                    null,
                    0,
                    ClearHistoryTask(textTranslationHistoryActivity, null),
                    3
                )
            }
            5 -> {
                val complaintsReportActivity =
                    (target as ComplaintsReportActivity)
                // Both fields are trimmed. A missing binding or view yields null, which the checks
                // below treat as empty.
                val content: String? =
                    complaintsReportActivity.binding?.inputField?.text?.toString()?.trim()
                val text: String? =
                    complaintsReportActivity.binding?.searchField?.text?.toString()?.trim()
                // The checks run in order and only the first failure is shown. For example, 12
                // characters of content with no image shows complaint_no_image even if the phone
                // field is empty.
                if (content.isNullOrEmpty()) {
                    ToastUtil.show(R.string.complaint_empty_content)
                } else if (content.length < 10) {
                    ToastUtil.show(complaintsReportActivity.resources.getString(R.string.complaint_content_too_short, 10))
                } else if (content.length > 500) {
                    ToastUtil.show(complaintsReportActivity.resources.getString(R.string.complaint_content_too_long, 500))
                } else if (complaintsReportActivity.selectedImages.isEmpty()) {
                    ToastUtil.show(R.string.complaint_no_image)
                } else if (text.isNullOrEmpty()) {
                    ToastUtil.show(R.string.complaint_empty_phone)
                } else if (!Pattern.matches("^1[3-9]\\d{9}$", text)) {
                    ToastUtil.show(R.string.complaint_bad_phone)
                } else if (!NetworkChecker.isConnected(complaintsReportActivity)) {
                    ToastUtil.show(R.string.complaint_no_network)
                } else {
                    // Success only shows a toast and closes the screen; nothing else is sent in
                    // this branch.
                    ToastUtil.show(R.string.complaint_submitted)
                    complaintsReportActivity.finish()
                }
                return
            }
            6 -> {
                // User info is fetched and the result goes to LoginCheckLambda built with the
                // settings fragment.
                UserRepository.fetchUserInfo(LoginCheckLambda((target as SettingFragment)))
            }
            7 -> {
                val simultaneousTranslationFragment =
                    target as SimultaneousTranslationFragment
                // The swap runs only when a source language is set. For example, source en with
                // target zh becomes source zh and target en. The view is then refreshed with the
                // new source (true) and the new target (false).
                val oldSource = simultaneousTranslationFragment.srcLanguage
                if (oldSource != null) {
                    val oldTarget = simultaneousTranslationFragment.targetLanguage
                    simultaneousTranslationFragment.srcLanguage = oldTarget!!
                    simultaneousTranslationFragment.targetLanguage = oldSource
                    simultaneousTranslationFragment.update_view_lang(oldTarget, true)
                    simultaneousTranslationFragment.update_view_lang(simultaneousTranslationFragment.targetLanguage!!, false)
                }
            }
            else -> {
                val voiceTranslationFragment =
                    target as VoiceTranslationFragment
                // This is the same swap for the voice screen, refreshing through setLanguage
                // instead.
                val oldSource = voiceTranslationFragment.sourceLanguage
                if (oldSource != null) {
                    val oldTarget = voiceTranslationFragment.targetLanguage
                    voiceTranslationFragment.sourceLanguage = oldTarget
                    voiceTranslationFragment.targetLanguage = oldSource
                    voiceTranslationFragment.setLanguage(oldTarget!!, true)
                    voiceTranslationFragment.setLanguage(
                        voiceTranslationFragment.targetLanguage!!, false)
                }
            }
        }
    }
}

/*
 * Reacts to the end of the translation-finished animation. It clears the fragment's result flag,
 * counts a free use for non-VIP users and toasts what remains, then opens the result screen and
 * saves a history entry. Start, cancel and repeat do nothing.
 */
package com.raltevo.simple

import android.animation.Animator
import androidx.lifecycle.lifecycleScope
import com.alvolor.android.menu.database.bean.DocumentTransHistoryBean
import com.alvolor.android.menu.module.document.DocTransResultActivity
import com.alvolor.android.menu.module.document.DocumentTransFragment

class DocumentTransAnimatorListener(
    private val fragment: DocumentTransFragment
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator?) {
    }

    override fun onAnimationEnd(animation: Animator?) {
        fragment.hasResult = false
        // Each finished translation uses up one free use for a non-VIP user. The count is
        // incremented before the remainder is read, so the toast shows what is left after this
        // one.
        if (!UserRepository.isVip()) {
            LanguageRepository.LanguageRepositoryHolder.getInstance().incrementFreeUsedCount()
            val countFromUseTime = LanguageRepository.LanguageRepositoryHolder.getInstance().getRemainingFreeCount()
            // For example, with 1 left after incrementing, the toast shows the quantity text for
            // 1; at 0 it shows the retry notice instead.
            if (countFromUseTime > 0) {
                NonEmptyToastUtil.showText(AppContext.getQuantityString(countFromUseTime))
            } else {
                NonEmptyToastUtil.showText(AppContext.getString(R.string.text_retry_notice_document))
            }
        }

        // Shown to every user, after any free-count toast.
        NonEmptyToastUtil.show(R.string.doc_trans_finish)

        // Without a query result nothing is launched or saved. The !! calls throw if any of the
        // four fields is null, before the history row is built.
        fragment.queryResult?.let { queryResult ->
            DocTransResultActivity.Launcher.start(
                fragment.context,
                queryResult.originalPreUrl!!,
                queryResult.translatedPreUrl!!,
                queryResult.translatedFile!!,
                queryResult.filename!!,
                true
            )

            val sourceLanguage = fragment.sourceLanguage.language
            val targetLanguage = fragment.targetLanguage.language
            val originalPreUrl = queryResult.originalPreUrl
            val translatedPreUrl = queryResult.translatedPreUrl
            val translatedFile = queryResult.translatedFile
            // Prefers the selected file's name and falls back to the server filename, which is
            // also kept separately as originalName.
            val name = fragment.viewModel.selectedFile.value?.name ?: queryResult.filename
            val originalName = queryResult.filename
            val docTrans = DocumentTransHistoryBean(
                sourceLanguage,
                targetLanguage,
                originalPreUrl,
                translatedPreUrl,
                translatedFile,
                name,
                originalName
            )
            // The row shows at once; the insert runs in the fragment's lifecycle scope, so it is
            // cancelled if the fragment is destroyed first.
            HistoryInsertCoroutine(fragment, docTrans, fragment.lifecycleScope).run()
        }
    }

    override fun onAnimationCancel(animation: Animator?) {

    }

    override fun onAnimationRepeat(animation: Animator?) {

    }
}

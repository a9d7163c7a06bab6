/*
 * Click handler that takes the target text and code of the history or collection entry currently
 * held in HistoryHolder and requests text-to-speech audio for it. A logged-out user is sent to
 * one-key login instead.
 */
package com.raltevo.simple

import android.text.TextUtils
import android.view.View
import com.alvolor.android.menu.module.collect.result.CollectAndHistoryResultActivity

class CopyResultClickListener(private val activity: CollectAndHistoryResultActivity) :
    Function1<View, Unit> {
    override fun invoke(p1: View) {
        val targetContent: String?
        val targetCode: String?

        // 区分是历史还是收藏
        if (HistoryHolder.type == -1) {
            targetContent = HistoryHolder.historyBean?.dstContent
            targetCode = HistoryHolder.historyBean?.dstCode
        } else {
            targetContent = HistoryHolder.collectBean?.dstContent
            targetCode = HistoryHolder.collectBean?.dstCode
        }

        // A missing bean or missing field ends the click silently, and empty strings are rejected
        // the same way below.
        if (targetContent == null || targetCode == null) return

        if (TextUtils.isEmpty(targetCode) || TextUtils.isEmpty(targetContent)) {
            return
        }

        val activity = this.activity
        if (!UserRepository.isLoggedIn()) {
            // The TTS request is not retried after login, so the user must click again.
            UserRepository.loginWithOneKey(activity)
            return
        }
        TtsAudioLoader
            .requestTts(
                activity, targetCode,
                targetContent, TtsRequestCallback(activity)
            )
    }
}

/*
 * Sets the progress dialog to 100, waits 100 ms before dismissing it, then shows a toast for the
 * successful document download.
 */
package com.raltevo.simple

import com.alvolor.android.menu.R
import com.alvolor.android.menu.module.document.DocTransResultActivity
import kotlinx.coroutines.delay

internal suspend fun DocTransSuccessToastCoroutine(activity: DocTransResultActivity) {
    activity.progressDialog?.updateProgress(100)
    delay(100L)
    activity.progressDialog?.dismiss()
    NonEmptyToastUtil.showText(activity.resources.getString(R.string.document_download_success, "TranslatorSimple"))
}

/*
 * Runs a document upload. It starts the loading animation, sends the upload parameters on
 * Dispatchers.IO and then either begins polling the translation status or shows the failure state.
 * A null wrapper, an unsuccessful wrapper or a null or blank flow number all end in
 * showTranslateFailed.
 */
package com.raltevo.simple

import com.alvolor.android.menu.bean.DocTransBean
import com.alvolor.android.menu.bean.DocUploadFileInfo
import com.alvolor.android.menu.module.document.DocumentTransFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// 上传文档整体流程：通知服务器后轮询翻译状态
class UploadDocumentCoroutine(
    private val fileInfo: DocUploadFileInfo,
    private val fragment: DocumentTransFragment
) {
    suspend fun run() {
        val bindingLoading = fragment.binding?.loadingAnimation
        bindingLoading?.playAnimation()

        val wrapper = withContext(Dispatchers.IO) { UploadParamsCoroutine(fileInfo, fragment).run() }

        if (wrapper == null) {
            fragment.showTranslateFailed()
            return
        }
        if (wrapper.isSuccessful()) {
            val flowNumber = (wrapper.result as DocTransBean).flowNumber
            if (flowNumber.isNullOrBlank()) {
                fragment.showTranslateFailed()
            } else {
                // Progress is set to 80 before polling takes over with the flow number.
                fragment.binding?.progressBar?.setProgress(80)
                fragment.pollTranslationStatus(flowNumber)
            }
        } else {
            fragment.showTranslateFailed()
        }
    }
}

/*
 * Runs a document upload on the IO dispatcher, then dismisses the loading dialog and updates the
 * fragment from the result. A null or failed result shows the upload-failure toast, and more than
 * 30 pages shows the too-long toast. Otherwise the file info is stored, the UI moves to state 1,
 * and the name and icon are set.
 */
package com.raltevo.simple

import com.alvolor.android.menu.bean.DocUploadFileInfo
import com.alvolor.android.menu.module.document.DocumentTransFragment
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DocUploadHandler(private val fragment: DocumentTransFragment) {

    suspend fun run() {
        // Only the request runs on IO; withContext returns to the caller's context for the UI work
        // below.
        val wrapper = withContext(Dispatchers.IO) {
            DocUploadRequest(fragment).execute()
        }

        // Hide loading dialog if showing
        val dialog = fragment.loadingDialog.value
        if (dialog != null && dialog.isShowing) {
            dialog.dismiss()
        }

        if (wrapper != null) {
            if (wrapper.isSuccessful) {
                val docUploadFileInfo = wrapper.result as DocUploadFileInfo
                val pageCount = docUploadFileInfo.pageCount
                // Exactly 30 pages is still accepted.
                if (pageCount > 30) {
                    NonEmptyToastUtil.show(R.string.toast_too_long_doc)
                    return
                } else {
                    val fileInfo = wrapper.result as DocUploadFileInfo?
                    fragment.uploadFileInfo = fileInfo

                    val type = fileInfo?.filename?.let { it.substringAfterLast(".") }
                    fragment.updateUiState(1)
                    val sourceText = fragment.binding?.sourceText
                    if (sourceText != null) {
                        // The locally selected file's name wins; the server's filename is the
                        // fallback.
                        var name = fragment.viewModel.selectedFile.value?.name
                        if (name == null) {
                            name = fragment.uploadFileInfo?.filename
                        }
                        sourceText.text = name
                    }
                    val copyButton = fragment.binding?.copyButton
                    if (copyButton != null) {
                        // The type is the text after the last dot, compared case-insensitively:
                        // "Report.DOCX" gets the Word icon, anything else the PDF icon.
                        val normalizedType = when (type?.lowercase(Locale.ROOT) ?: "") {
                            "doc", "docx" -> true
                            else -> false
                        }
                        val drawableRes = if (normalizedType) R.drawable.ic_word else R.drawable.ic_pdf
                        copyButton.setImageResource(drawableRes)
                    }
                    NonEmptyToastUtil.show(R.string.toast_reupload)
                    return
                }
            } else {
                NonEmptyToastUtil.show(R.string.toast_upload_fail)
                return
            }
        }
        // Reached when the request returned null, such as no selected file or a caught exception.
        NonEmptyToastUtil.show(R.string.toast_upload_fail)
    }
}

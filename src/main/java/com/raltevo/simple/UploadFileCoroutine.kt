/*
 * Queries the content URI on the IO dispatcher, then, back on the caller's context, checks the
 * file name's extension. It either sets the selected file or shows a toast about the supported
 * formats.
 */
package com.raltevo.simple

import android.net.Uri
import com.alvolor.android.menu.bean.SAFFileInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * Reads the picked document's name and size; a PDF, DOC or DOCX becomes the selected file, which
 * starts its upload.
 */
class UploadFileCoroutine(
    private val uri: Uri,
    private val viewModel: DocumentTransViewModel,
    completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val info = withContext(Dispatchers.IO) {
            AppContext.getContext().contentResolver
                .query(uri, DocumentTransViewModel.queryColumns, null, null, null)?.use {
                    // Columns 0 and 1 are read in the order of queryColumns; an empty cursor, or a
                    // null one from query, leaves info null.
                    if (it.moveToFirst()) SAFFileInfo(it.getString(0), it.getString(1), uri) else null
                }
        }
        // The extension is taken after the last dot and lowercased, so report.PDF gives pdf; a
        // name with no dot is compared as a whole.
        if (info != null && info.name.substringAfterLast(".").lowercase() in DocumentTransViewModel.supportedExtensions) {
            viewModel.selectedFile.value = info
        } else {
            NonEmptyToastUtil.show(R.string.str_only_support_format)
        }
    }
}

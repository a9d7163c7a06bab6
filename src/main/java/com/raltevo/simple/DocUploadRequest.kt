/*
 * Builds a multipart upload of the fragment's selected file, streamed from its content URI, and
 * sends it through the shared document API service. A missing file, a missing context or any
 * thrown exception yields null instead of an error.
 */
package com.raltevo.simple

import com.alvolor.android.menu.bean.DocUploadFileInfo
import com.alvolor.android.menu.bean.TranslatorVipWrapper
import com.alvolor.android.menu.module.document.DocumentTransFragment
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody

class DocUploadRequest(private val fragment: DocumentTransFragment) {

    suspend fun execute(): TranslatorVipWrapper<DocUploadFileInfo>? {
        try {
            val fileInfo = fragment.viewModel.selectedFile.value ?: return null
            val contentResolver = fragment.context?.contentResolver ?: return null
            // A file without a URI throws here, and the catch turns that into null.
            val fileUri = fileInfo.fileUri!!
            val body = UriRequestBody(
                fileInfo.size.toLong(),
                contentResolver,
                fileUri,
                "multipart/form-data".toMediaType()
            )
            val part = MultipartBody.Part.createFormData("file", fileInfo.name, body)
            return DocumentTransApiHolder.serviceLazy.value.uploadFile(part)
        } catch (e: Exception) {
            return null
        }
    }
}

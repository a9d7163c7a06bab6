/*
 * Builds the request map from the file info, the user's openId and the fragment's language pair,
 * then calls translateDocument on the lazily created service. Any Exception is caught and turned
 * into a null return, including a null digest or filename failing at !!.
 */
package com.raltevo.simple

import com.base.subscribe.bean.UserInfo
import com.alvolor.android.menu.bean.DocTransBean
import com.alvolor.android.menu.bean.DocUploadFileInfo
import com.alvolor.android.menu.bean.TranslatorVipWrapper
import com.alvolor.android.menu.module.document.DocumentTransFragment

/**
 * 上传文档参数,并通知服务器
 */
class UploadParamsCoroutine(
    private val info: DocUploadFileInfo,
    private val document: DocumentTransFragment
) {
    suspend fun run(): TranslatorVipWrapper<DocTransBean>? {

        try {
            val user: UserInfo? = UserRepository.queryUser()
            val input = mutableMapOf(
                "digest" to info.digest!!,
                "filename" to info.filename!!,
                "openId" to (user?.openId ?: DeviceIdProvider.getOpenId())
            )
            input["langFrom"] = document.sourceLanguage.language
            input["langTo"] = document.targetLanguage.language
            return DocumentTransApiHolder.serviceLazy.value.translateDocument(input)

        }catch (exception:Exception){
            return null
        }

    }
}

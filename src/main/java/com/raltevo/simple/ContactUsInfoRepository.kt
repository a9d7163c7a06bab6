package com.raltevo.simple

import com.alvolor.android.menu.bean.ContactUsInfoBean
import com.alvolor.android.menu.bean.TranslatorWrapper

class ContactUsInfoRepository public constructor() {
    
    // API服务
    private var apiService: TranslatorApi? = null

    /**
     * 获取联系我们信息
     */
    suspend fun fetchContactUsInfo(): ContactUsInfoBean? {
        // The API service is created on first use and reused after that.
        if (apiService == null) {
            apiService = ApiClient.instance.getRetrofit().create(TranslatorApi::class.java)
        }
        // An unsuccessful body, an exception, an HTTP error and a missing service all become null,
        // so callers cannot tell them apart.
        return when (val response = apiService?.getContactUsInfo()) {
            is NetworkResult.Success<TranslatorWrapper<ContactUsInfoBean>> -> {
                if (response.body.isSuccessful) {
                    response.body.result
                } else {
                    response.body.message
                    null
                }
            }
            
            is NetworkResult.Failure.ExceptionError<TranslatorWrapper<ContactUsInfoBean>> -> {
                response.message
                null
            }

            is NetworkResult.Failure.HttpError<TranslatorWrapper<ContactUsInfoBean>> -> {
                response.errorBody
                null
            }
            
            else -> null
        }
    }
}

/*
 * Loads contact-us information through a TranslationApi, which is created from the shared Retrofit
 * client on the first call and then kept. Every NetworkResult is reduced to either the result bean
 * or null.
 */
package com.raltevo.simple

import com.alvolor.android.menu.bean.ContactUsInfoBean

class ContactUsInfoRepository public constructor() {
    
    // API服务
    private var apiService: TranslationApi? = null

    /**
     * 获取联系我们信息
     */
    suspend fun fetchContactUsInfo(): ContactUsInfoBean? {
        if (apiService == null) {
            apiService = ApiClient.instance.getRetrofit().create(TranslationApi::class.java)
        }
        // Only a Success whose body reports isSuccessful returns body.result. Business errors,
        // exceptions, HTTP errors, and any other or null response all return null.
        return when (val response = apiService?.getContactUsInfo()) {
            is NetworkResult.Success -> {
                if (response.body.isSuccessful) {
                    response.body.result
                } else {
                    response.body.ret
                    null
                }
            }
            
            is NetworkResult.Failure.ExceptionError -> {
                response.message
                null
            }

            is NetworkResult.Failure.HttpError -> {
                response.errorBody
                null
            }
            
            else -> null
        }
    }
}

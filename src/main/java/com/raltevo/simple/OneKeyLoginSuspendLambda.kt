/*
 * Performs the one-key login call, passing fields a and d of PhoneLoginHelper.params as token and
 * encryptToken, the fixed os "android" and appId 7, plus the request bean, and returns the
 * repository's result.
 */
package com.raltevo.simple

import com.jywell.phonelogin.PhoneLoginHelper
import com.jywell.phonelogin.data.OneKeyLoginRequestBean
import com.jywell.phonelogin.data.OneKeyLoginResultBean

class OneKeyLoginSuspendLambda(
    private val repository: OneKeyLoginApi,
    private val bean: OneKeyLoginRequestBean
) {
    suspend fun invoke(): OneKeyLoginResultBean? =
        repository.loginWithOneKey(
            token = PhoneLoginHelper.params.a,
            encryptToken = PhoneLoginHelper.params.d,
            os = "android",
            appId = 7,
            requestBean = bean
        )
}

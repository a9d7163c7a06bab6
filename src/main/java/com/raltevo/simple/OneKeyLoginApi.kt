/*
 * Declares two suspending endpoints, one-key login and sending a login SMS. Both take the same
 * pkg, tk, os and type values plus a request bean, and both return the same result bean.
 */
package com.raltevo.simple

import com.jywell.phonelogin.data.OneKeyLoginRequestBean
import com.jywell.phonelogin.data.OneKeyLoginResultBean

interface OneKeyLoginApi {
    @mk0("/api/v1/user/login")
    suspend fun loginWithOneKey(
        @vn0("pkg") pkg: String,
        @vn0("tk") token: String,
        @vn0("os") os: String,
        @vn0("type") type: Int,
        @fb body: OneKeyLoginRequestBean
    ): OneKeyLoginResultBean

    /**
     * This shares its request and result types with the login call, so callers build both calls
     * the same way.
     */
    @mk0("/api/v1/user/send/login/sms")
    suspend fun sendLoginSms(
        @vn0("pkg") pkg: String,
        @vn0("tk") token: String,
        @vn0("os") os: String,
        @vn0("type") type: Int,
        @fb body: OneKeyLoginRequestBean
    ): OneKeyLoginResultBean

}

package com.raltevo.simple

/**
 * The WeChat login page's answer to a failed authorisation (errCode: WeChat's, or 7 when WeChat
 * is not installed).
 */
interface WxAuthCallback {
    fun onAuthFailed(errCode: Int)
}

package com.raltevo.simple

import com.tencent.mm.opensdk.openapi.IWXAPI

/**
 * The pay SDK's WeChat payment in progress: the WeChat API it was sent through and the callback
 * that RealWXEntryActivity hands the result to (0 paid, -2 cancelled, -1 failed).
 */
object PayWxHolder {
    var api: IWXAPI? = null
    var payCallback: PayCallback? = null

    fun interface PayCallback {
        fun deliver(code: Int)
    }
}

package com.raltevo.simple

import com.tencent.mm.opensdk.openapi.IWXAPI

/**
 * The pay SDK's WeChat API and the payment waiting for WeChat's answer (0 paid, -2 cancelled,
 * -1 failed), which RealWXEntryActivity delivers.
 */
object PayWxHolder {
    var api: IWXAPI? = null
    var payCallback: PayCallback? = null

    fun interface PayCallback {
        fun deliver(code: Int)
    }
}

package com.tools.pay.utils

import android.os.Build

object PayUtils {
    /**
     * Huawei IAP is the pay channel of Huawei devices; other devices pay by WeChat Pay or Alipay.
     */
    @JvmStatic
    fun isSupportHuaweiPay(): Boolean = Build.MANUFACTURER.equals("HUAWEI", ignoreCase = true)
}

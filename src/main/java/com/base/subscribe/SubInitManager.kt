package com.base.subscribe

import android.content.Context
import com.tools.pay.PaySdk

/**
 * The subscribe library's settings: its context is the pay SDK's.
 */
object SubInitManager {
    val appContext: Context
        get() = PaySdk.context
}

package com.base.subscribe

import android.content.Context
import com.tools.pay.PaySdk

/**
 * The subscribe library's settings: its context is the pay SDK's.
 */
object SubInitManager {
    val appContext: Context
        get() = PaySdk.context

    /** The pages' settings: the theme that names the agreements' addresses. */
    class SubConfig(val themeRes: Int)

    val subConfig = SubConfig(R.style.SubscribeTheme)

    /** Payment needs a signed-in user: the app signs in first, as on its detainment page. */
    val isForceLoginPay = true
}

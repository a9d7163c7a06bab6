/*
 * Sets up its views once, in initViews. The container gets a window-insets listener, the button
 * routes clicks through ClickRouter with code 9, and the back icon and logout text pass debounced
 * clicks to LogoutFinishListener and LogoutConfirmListener.
 */
package com.alvolor.android.menu.module.setting

import androidx.core.view.ViewCompat
import com.raltevo.simple.BaseBindingActivity
import com.raltevo.simple.ClickRouter
import com.raltevo.simple.TopInsetHeightListener
import com.raltevo.simple.LogoutConfirmListener
import com.raltevo.simple.LogoutFinishListener
import com.raltevo.simple.R
import com.raltevo.simple.ActivityLogoutLayoutBinding
import com.raltevo.simple.ViewClickHelper

class LogoutActivity : BaseBindingActivity<ActivityLogoutLayoutBinding>(R.layout.activity_logout_layout) {

    companion object {
        const val DEFAULT_VALUE = 0x0
    }

    val logTag = "LogoutActivity"

    override fun initViews() {
        // Every line here uses binding?, so if the binding is null each listener is skipped
        // without error.
        binding?.container?.let { ViewCompat.setOnApplyWindowInsetsListener(it, TopInsetHeightListener(1, it)) }
        binding?.button?.setOnClickListener(ClickRouter(this@LogoutActivity, 9))
        binding?.backIcon?.let { ViewClickHelper.setDebouncedClick(500, it, LogoutFinishListener(this@LogoutActivity)) }
        // Both debounced clicks use the same interval of 500, so a second tap within that interval
        // is dropped.
        binding?.logoutText?.let { ViewClickHelper.setDebouncedClick(500, it, LogoutConfirmListener(this@LogoutActivity)) }
    }


}

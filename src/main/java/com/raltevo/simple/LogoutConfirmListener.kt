package com.raltevo.simple

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.alvolor.android.menu.module.setting.LogoutActivity

/**
 * Confirm on the account-cancellation screen: cancels the account on the pay server, then logs
 * out and clears the local user and pay data, and closes the screen. A failure keeps the screen
 * and shows LogoutErrorHandler's toast.
 */
class LogoutConfirmListener(private val activity: LogoutActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.lifecycleScope.launch(LogoutErrorHandler(activity)) {
            LogoutCoroutine()()
            UserRepository.logoutUser()
            activity.finish()
        }
    }
}

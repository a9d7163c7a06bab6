package com.raltevo.simple

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.alvolor.android.menu.module.setting.LogoutActivity
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

/**
 * Confirm on the account-cancellation screen: cancels the account on the pay server, then logs
 * out and clears the local user and pay data, and closes the screen. A failure keeps the screen
 * and goes to LogoutErrorHandler.
 */
class LogoutConfirmListener(private val activity: LogoutActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        val onError = LogoutErrorHandler(activity)
        activity.lifecycleScope.launch(CoroutineExceptionHandler { _, e -> onError(e) }) {
            LogoutCoroutine()()
            UserRepository.logoutUser()
            activity.finish()
        }
    }
}

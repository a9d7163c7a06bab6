package com.raltevo.simple

import android.util.Log
import com.alvolor.android.menu.R
import com.alvolor.android.menu.module.setting.LogoutActivity

class LogoutErrorHandler(
    private val activity: LogoutActivity
) : (Throwable) -> Unit {

    /**
     * Runs when logout fails; shows a toast, then logs the failure under logTag.
     */
    override fun invoke(throwable: Throwable) {
        ToastUtil.show(R.string.logout_fail);

        Log.e(activity.logTag, throwable.message ?: "", throwable);
    }
}

package com.raltevo.simple

import com.alvolor.android.menu.R
import com.alvolor.android.menu.module.setting.LogoutActivity

class LogoutErrorHandler(
    private val activity: LogoutActivity
) : (Throwable) -> Unit {

    /**
     * Runs when logout fails; shows a toast, then calls logTag.
     */
    override fun invoke(throwable: Throwable) {
        ToastUtil.show(R.string.logout_fail);

        activity.logTag;
        throwable.message;
    }
}

/*
 * Click handler that closes the logout screen by finishing its activity.
 */
package com.raltevo.simple

import android.view.View
import com.alvolor.android.menu.module.setting.LogoutActivity

class LogoutFinishListener(private val activity: LogoutActivity) :
    Function1<View, Unit> {
    override fun invoke(p1: View) {
        activity.finish()
    }
}

/*
 * Looks up the stored user, then shows the container and the VIP badge if a user exists and hides
 * both if not.
 */
package com.raltevo.simple

import android.view.View
import com.base.subscribe.bean.UserInfo
import com.alvolor.android.menu.module.setting.AboutUsActivity

class LoadUserInfoCoroutine(private val activity: AboutUsActivity) {
    suspend fun run() {
        val userInfo: UserInfo? = UserRepository.queryUser()

        activity.binding?.container?.visibility =
            if (userInfo == null) View.GONE else View.VISIBLE

        activity.binding?.vipBadge?.visibility =
            if (userInfo != null) View.VISIBLE else View.GONE
    }

}

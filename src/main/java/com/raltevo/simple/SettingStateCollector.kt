package com.raltevo.simple

import com.alvolor.android.menu.module.setting.SettingFragment
import com.tools.pay.PayPush
import kotlinx.coroutines.CoroutineScope

/**
 * While the settings page is resumed: the user's profile and VIP state, fetched again, and the
 * unread notice count on the notice row (a failed request leaves the badge as it is).
 */
fun SettingStateCollector(fragment: SettingFragment): suspend CoroutineScope.() -> Unit = {
    UserRepository.fetchUserInfo(VipStatusCallback(fragment))
    NoticeCountUpdater(fragment).invoke(runCatching { PayPush.getUnreadCount() }.getOrNull())
}

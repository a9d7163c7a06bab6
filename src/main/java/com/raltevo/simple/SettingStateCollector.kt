package com.raltevo.simple

import com.alvolor.android.menu.module.setting.SettingFragment
import kotlinx.coroutines.CoroutineScope

/**
 * While the settings page is resumed: the user's profile and VIP state, fetched again.
 */
fun SettingStateCollector(fragment: SettingFragment): suspend CoroutineScope.() -> Unit = {
    UserRepository.fetchUserInfo(VipStatusCallback(fragment))
}

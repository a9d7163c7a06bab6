package com.raltevo.simple

import com.alvolor.android.menu.module.setting.SettingFragment
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the online service's contact details for the settings page when it opens.
 */
fun SettingLaunchBlock(fragment: SettingFragment): suspend CoroutineScope.() -> Unit = {
    ContactInfoCallback(fragment).invoke(fragment.contactUsRepository.fetchContactUsInfo())
}

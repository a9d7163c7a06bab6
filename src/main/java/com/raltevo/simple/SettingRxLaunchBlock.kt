/*
 * Sets up a request that fetches setting data and reports success or failure back to the settings
 * fragment.
 */
package com.raltevo.simple

import com.alvolor.android.menu.module.setting.SettingFragment

class SettingRxLaunchBlock(private val fragment: SettingFragment) : (CoroutineRequest) -> Unit {
    override fun invoke(request: CoroutineRequest) {
        request.block = { fetchSettingData() }
        request.onSuccess = { fragment.onSettingDataLoaded() }
        request.onError = { fragment.onSettingDataError() }
    }
}

/*
 * When invoked, launches VipCheckCoroutine with a null argument in the activity's lifecycle scope,
 * which cancels it when the activity is destroyed.
 */
package com.raltevo.simple

import androidx.lifecycle.lifecycleScope
import com.alvolor.android.menu.module.setting.AboutUsActivity
import kotlinx.coroutines.launch

internal class TestVipClearCallback(
    private val activity: AboutUsActivity
) : (() -> Unit) {

    override fun invoke() {

        activity.lifecycleScope.launch(block = VipCheckCoroutine(null))
    }

}

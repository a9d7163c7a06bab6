/*
 * On invoke, checks connectivity first. Without a network it only shows a long toast asking the
 * user to check the network. Otherwise it starts a VipStatusLoader in the fragment's
 * lifecycleScope.
 */
package com.raltevo.simple

import android.content.Context
import androidx.lifecycle.lifecycleScope
import com.alvolor.android.menu.module.setting.SettingFragment

class NetworkCheckLoadAction(
    private val context: Context,
    private val fragment: SettingFragment
) : Function0<Unit> {

    override fun invoke() {
        val isNetworkAvailable = NetworkChecker.isAvailable(context)
        if (!isNetworkAvailable) {
            NonEmptyToastUtil.showLong(R.string.to_check_network)
        } else {
            // Work launched in lifecycleScope is cancelled when the fragment's lifecycle is
            // destroyed.
            val scope = fragment.lifecycleScope
            val loader = VipStatusLoader(fragment, null)
            CoroutineLauncher.launch(scope, null, 0, loader, 3)
        }
    }
}

package com.raltevo.simple

import androidx.activity.OnBackPressedCallback
import com.alvolor.android.menu.module.multiple.VipStatusActivity

/** Back on the VIP status screen closes it. */
class VipStatusBackCallback(private val activity: VipStatusActivity) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        activity.finish()
    }
}

/*
 * Click handler, shared through a lazily created instance, that opens the VIP status screen for
 * VIP users and the multiple-product screen for everyone else.
 */
package com.raltevo.simple

import android.view.View
import com.alvolor.android.menu.module.multiple.MultipleProductActivity
import com.alvolor.android.menu.module.multiple.VipStatusActivity

class HomeCrownClickHandler : (View) -> Unit {
    override fun invoke(view: View) {
        if (UserRepository.isVip()) {
            VipStatusActivity.start(view.context, "home_crown")
        } else {
            MultipleProductActivity.start(view.context)
        }
    }

    companion object {
        val instance by lazy { HomeCrownClickHandler() }
    }
}

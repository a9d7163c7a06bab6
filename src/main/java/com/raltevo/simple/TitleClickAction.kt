package com.raltevo.simple

import android.view.View
import com.alvolor.android.menu.module.multiple.MultipleProductActivity
import com.alvolor.android.menu.module.multiple.VipStatusActivity

/**
 * The VIP status screen's renew text: opens the product page.
 */
class TitleClickAction(private val activity: VipStatusActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        MultipleProductActivity.start(activity)
    }
}

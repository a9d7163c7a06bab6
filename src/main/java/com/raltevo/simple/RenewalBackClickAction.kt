package com.raltevo.simple

import android.view.View
import com.alvolor.android.menu.module.multiple.ManageAutoRenewalActivity

/**
 * The auto-renewal page's back arrow: closes the page.
 */
class RenewalBackClickAction(private val activity: ManageAutoRenewalActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.finish()
    }
}

package com.raltevo.simple

import android.view.View
import com.alvolor.android.menu.module.multiple.ManageAutoRenewalActivity
import com.base.subscribe.template.SubDefaultRenewalManagerActivity

/**
 * The auto-renewal page's manage button: opens the renewal manager, where the renewal is cancelled.
 */
class RenewalManageClickAction(private val activity: ManageAutoRenewalActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        SubDefaultRenewalManagerActivity.launch(activity)
    }
}

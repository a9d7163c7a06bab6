package com.raltevo.simple

import android.view.View
import com.base.subscribe.module.product.SubFeatureFragment
import com.base.subscribe.template.SubDefaultRenewalManagerActivity

/**
 * Kind 0: the VIP page's manage button opens the auto-renewal management page.
 */
class SubFeatureClickListener(private val fragment: SubFeatureFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> fragment.context?.let { SubDefaultRenewalManagerActivity.launch(it) }
        }
    }
}

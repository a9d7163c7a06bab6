/*
 * Handles an auto-renewal subscription result for the fragment: null results are ignored,
 * otherwise the content is made opaque, the dialog hidden and the data parsed.
 */
package com.raltevo.simple

import com.base.subscribe.module.renewal.frag.AutoRenewalFrag
import com.tools.pay.entity.SubscribeInfo

class AutoRenewalResultHandler(
    private val frag: AutoRenewalFrag
) : (SubscribeInfo?, Int) -> Unit {

    override fun invoke(data: SubscribeInfo?, other: Int) {
        if (data == null) return
        val binding = frag.mBinding
        binding?.contentView?.alpha = 1.0f
        frag.mBinding?.contentView?.alpha = 1.0f
        frag.hideDialog()
        frag.parseData(data)
    }
}

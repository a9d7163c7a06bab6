package com.raltevo.simple

import android.view.View
import com.alvolor.android.menu.R
import com.alvolor.android.menu.module.multiple.ManageAutoRenewalActivity
import com.tools.pay.entity.SubscribeRecord

/**
 * The auto-renewal page's records: the page shows when one of them still renews; without one it
 * empties with a toast. A null list is a failed query and goes the failure way.
 */
class RenewalSuccessCallback(private val activity: ManageAutoRenewalActivity) : (List<SubscribeRecord>?) -> Unit {
    override fun invoke(records: List<SubscribeRecord>?) {
        if (records == null) {
            RenewalFailureCallback(activity).invoke(IllegalStateException("no subscribe records"))
            return
        }
        activity.loadingDialog.dismiss()
        val renewing = records.any { it.autoRenew }
        if (!renewing) {
            ToastUtil.show(R.string.sub_text_no_renewal)
        }
        val visibility = if (renewing) View.VISIBLE else View.GONE
        activity.binding?.contentView?.visibility = visibility
        activity.binding?.bottomView?.visibility = visibility
    }
}

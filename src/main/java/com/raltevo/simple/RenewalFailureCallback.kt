package com.raltevo.simple

import android.view.View
import com.alvolor.android.menu.R
import com.alvolor.android.menu.module.multiple.ManageAutoRenewalActivity

/**
 * A failed renewal query: the loading dialog closes, a toast tells of the network, and the page
 * empties.
 */
class RenewalFailureCallback(private val activity: ManageAutoRenewalActivity) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        activity.loadingDialog.dismiss()
        ToastUtil.show(R.string.toast_check_network_error)
        activity.binding?.contentView?.visibility = View.GONE
        activity.binding?.bottomView?.visibility = View.GONE
    }
}

/*
 * Each onResume reloads through fetchData, which shows the loading dialog while the records are
 * queried and then renders the first auto-renewing record into subscribe. The cancel button reads
 * subscribe at tap time, and a confirmed cancel calls the pay SDK and reloads. Subclasses supply
 * both dialogs and react to fetchDataSuccess or fetchDataFailed.
 */
package com.base.subscribe.base

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.base.subscribe.R
import com.tools.pay.PaySdk
import com.tools.pay.entity.SubscribeRecord
import kotlinx.coroutines.launch

/**
 * The auto-renew tab: the signed-in user's subscription that still renews (sub_renewal_content)
 * or, without one, sub_renewal_empty; sub_renewal_cancel stops its renewal once the cancel dialog
 * is confirmed.
 */
abstract class SubBaseRenewalFragment : androidx.fragment.app.Fragment() {

    /**
     * Set by showSubscribe; while it is null the cancel button does nothing.
     */
    var subscribe: SubscribeRecord? = null
    private var loadingDialog: Dialog? = null

    abstract fun fetchDataSuccess()

    abstract fun fetchDataFailed()

    abstract fun createCancelRenewalDialog(): SubBaseCancelRenewalDialog

    abstract fun createLoadingDialog(): Dialog?

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadingDialog = createLoadingDialog()
        view.findViewById<View>(R.id.sub_renewal_cancel)?.setOnClickListener {
            // The record is taken at tap time, so a reload while the dialog is open does not
            // change what gets cancelled.
            val record = subscribe ?: return@setOnClickListener
            val dialog = createCancelRenewalDialog()
            dialog.onConfirm = { cancelRenewal(record) }
            dialog.show()
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume refreshes the tab when the user comes back to it.
        fetchData()
    }

    fun fetchData() {
        loadingDialog?.show()
        viewLifecycleOwner.lifecycleScope.launch {
            val records = try {
                PaySdk.querySubscribeRecords()
            } finally {
                loadingDialog?.dismiss()
            }
            // null is a failed query; an empty list is a success with nothing renewing, which
            // shows sub_renewal_empty.
            if (records == null) {
                fetchDataFailed()
            } else {
                showSubscribe(records.firstOrNull { it.autoRenew })
                fetchDataSuccess()
            }
        }
    }

    private fun showSubscribe(record: SubscribeRecord?) {
        subscribe = record
        val view = view ?: return
        view.findViewById<View>(R.id.sub_renewal_content)?.visibility = if (record != null) View.VISIBLE else View.GONE
        view.findViewById<View>(R.id.sub_renewal_empty)?.visibility = if (record != null) View.GONE else View.VISIBLE
        if (record == null) return
        view.findViewById<TextView>(R.id.sub_renewal_name)?.text = record.appName
        view.findViewById<TextView>(R.id.sub_renewal_channel)?.text = record.channelStr
        view.findViewById<TextView>(R.id.sub_renewal_time)?.text = record.payTimeStr
    }

    private fun cancelRenewal(record: SubscribeRecord) {
        viewLifecycleOwner.lifecycleScope.launch {
            // The list is reloaded whatever cancelSubscribe returns, so the tab shows the server's
            // current state.
            PaySdk.cancelSubscribe(record.transactionId)
            fetchData()
        }
    }
}

/*
 * onViewCreated makes the dialog non-cancelable, wires pay and close, then picks one product: the
 * cached list for onBindProductPage() if there is one, else a fresh querySkus result, which is
 * then cached. mergeSkuList under PAGE_EXIT_DIALOG yields the candidates, and exitProduct holds
 * the chosen one for getPayChannel and payment. Payment runs through the same SubBaseHelper flow
 * as the product page, with success handed to the parent SubBaseMultiFragment when there is one.
 */
package com.base.subscribe.base.dialog

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.base.subscribe.PaySdkManager
import com.base.subscribe.R
import com.base.subscribe.UserManager
import com.base.subscribe.base.SubBaseMultiFragment
import com.base.subscribe.base.SubBaseProtocolDialog
import com.base.subscribe.bean.PayChanelConfig
import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.helper.SubBaseHelper
import com.base.subscribe.manager.SkuDataHolder
import com.raltevo.simple.PayConfigs
import com.tools.pay.PaySdk
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/**
 * The offer shown when a product page is left unpaid: the pay server's product for
 * onBindProductPage(), paid with sub_pay_btn; sub_close leaves the page. A paid offer shows the
 * page's success dialog.
 */
abstract class SubBaseRetainDialog : DialogFragment() {

    /**
     * Null until the load finishes; a pay tap before then does nothing.
     */
    private var exitProduct: ProductEntity? = null

    val isShowing: Boolean get() = dialog?.isShowing == true

    val helper = object : SubBaseHelper() {
        override val rootView: View? get() = view
        override val activity: FragmentActivity? get() = this@SubBaseRetainDialog.activity
        override fun getPayChannel() = this@SubBaseRetainDialog.getPayChannel()
        override fun createRenewalProtocolDialog() = this@SubBaseRetainDialog.createRenewalProtocolDialog()
        override fun fragmentManager(): FragmentManager = childFragmentManager
        override fun onPaySuccess(product: ProductEntity) {
            dismissAllowingStateLoss()
            // The page shows this dialog with its childFragmentManager, which makes the page the
            // parentFragment; then the page's success dialog shows, otherwise the activity just
            // closes.
            val page = parentFragment as? SubBaseMultiFragment
            if (page != null) page.onPaySuccess(product) else this@SubBaseRetainDialog.activity?.finish()
        }

        override fun onPayFailed(errorCode: Int, msg: String) = showPayFailed(errorCode)
    }

    abstract fun onBindProductPage(): String

    abstract fun createRenewalProtocolDialog(): SubBaseProtocolDialog

    open fun payChanelConfig(): PayChanelConfig = PayConfigs.defaultPayConfig

    open fun getPayChannel(): Int = exitProduct?.sku?.payChannel ?: 0

    open fun onProductInfoBound() {}

    open fun onLogin() {}

    fun getExitProduct(): ProductEntity? = exitProduct

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back and outside taps cannot dismiss it; only sub_close, payment or an empty load close
        // it.
        isCancelable = false
        view.findViewById<View>(R.id.sub_pay_btn)?.setOnClickListener {
            if (!UserManager.isLogin()) onLogin() else continuePayAfterLogin()
        }
        view.findViewById<View>(R.id.sub_close)?.setOnClickListener {
            dismissAllowingStateLoss()
            activity?.finish()
        }
        val page = onBindProductPage()
        viewLifecycleOwner.lifecycleScope.launch {
            // The cache wins over the network here, unlike the page, which shows the cache and
            // then refreshes it.
            val skus = SkuDataHolder.getMultiProductList(page) ?: runCatching { PaySdk.querySkus(page) }.onFailure {
                // Cancellation is rethrown so that leaving the dialog stops the coroutine; any
                // other failure gives null skus.
                if (it is CancellationException) throw it
            }.getOrNull()?.also {
                SkuDataHolder.saveLocalDataList(page, it)
            }
            val products = SkuDataHolder.mergeSkuList(PaySdkManager.PAGE_EXIT_DIALOG, false, skus, payChanelConfig(), false)
            // The flagged default wins, otherwise the first merged product.
            exitProduct = products.firstOrNull { it.isDefaultSelected } ?: products.firstOrNull()
            if (exitProduct != null) {
                onProductInfoBound()
            } else {
                // With nothing to offer, the dialog and the page both close, as on sub_close.
                dismissAllowingStateLoss()
                activity?.finish()
            }
        }
    }

    fun continuePayAfterLogin() {
        // Position 0, since the offer is a single product.
        exitProduct?.let { helper.clickPay(it, 0) }
    }
}

/*
 * Setup happens in onViewCreated: the subclass's adapter is wired to the list, the pay and close
 * buttons, and the back dispatcher, and then products load, first from the cache when
 * isUseLocalData allows, then from PaySdk.querySkus. Both sources pass through showProducts, which
 * merges skus into ProductEntity items and picks the selection. Payment goes clickPay, then the
 * login check, then helper.clickPay, and the helper's callbacks route back to onPaySuccess and
 * onPayFailed. Besides the adapter, retainShown is the page's only state, so the retain dialog
 * appears at most once per fragment instance.
 */
package com.base.subscribe.base

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.subscribe.PaySdkManager
import com.base.subscribe.R
import com.base.subscribe.UserManager
import com.base.subscribe.base.adapter.SubBaseProductAdapter
import com.base.subscribe.base.dialog.SubBaseRetainDialog
import com.base.subscribe.bean.PayChanelConfig
import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.helper.SubBaseHelper
import com.base.subscribe.manager.SkuDataHolder
import com.raltevo.simple.PayConfigs
import com.tools.pay.PaySdk
import com.tools.pay.entity.Sku
import kotlinx.coroutines.launch

/**
 * A page of several products (the list sub_product_list): it lists the pay server's products for
 * onBindPage(), pays the selected one (sub_pay_btn) on getPayChannel(), and on leaving unpaid
 * (sub_close or back) shows the retain dialog once; a VIP leaves at once.
 */
abstract class SubBaseMultiFragment : Fragment() {

    /** Seconds before the close button shows. */
    var closeDownTime = 3L
    /**
     * Null until onViewCreated; before then getCurSelectedProduct returns null and
     * continuePayAfterLogin does nothing.
     */
    private var subAdapter: SubBaseProductAdapter? = null
    /**
     * Set when the retain dialog is shown, so the next close finishes the activity instead.
     */
    private var retainShown = false

    /**
     * The helper reads view and activity on each access rather than holding them, and its
     * callbacks land on this fragment's open methods, so subclass overrides apply.
     */
    val helper = object : SubBaseHelper() {
        override val rootView: View? get() = view
        override val activity: FragmentActivity? get() = this@SubBaseMultiFragment.activity
        override fun getPayChannel() = this@SubBaseMultiFragment.getPayChannel()
        override fun createRenewalProtocolDialog() = this@SubBaseMultiFragment.createRenewalProtocolDialog()
        override fun fragmentManager(): FragmentManager = childFragmentManager
        override fun onPaySuccess(product: ProductEntity) = this@SubBaseMultiFragment.onPaySuccess(product)
        override fun onPayFailed(errorCode: Int, msg: String) = this@SubBaseMultiFragment.onPayFailed(errorCode, msg)
    }

    abstract fun onBindPage(): String

    abstract fun createSubAdapter(): SubBaseProductAdapter

    abstract fun createSubSuccessDialog(): SubBasePaySuccessDialog

    abstract fun createRenewalProtocolDialog(): SubBaseProtocolDialog

    open fun createExitRetainDialog(): SubBaseRetainDialog? = null

    open fun payChanelConfig(): PayChanelConfig = PayConfigs.defaultPayConfig

    /**
     * Defaults to the selected product's own sku channel, or 0 when nothing is selected.
     */
    open fun getPayChannel(): Int = getCurSelectedProduct()?.sku?.payChannel ?: 0

    /** Whether the page first shows the products cached for it. */
    open fun isUseLocalData(): Boolean = false

    open fun onFetchDataSuccess() {}

    open fun onFetchDataFailed() {}

    open fun onProductSelectChanged(product: ProductEntity, position: Int) {}

    open fun setDeleteLineText(sourceString: String): CharSequence = sourceString

    open fun onLogin() {}

    /**
     * selectedPosition starts at -1, and getOrNull turns that, or any out-of-range index, into
     * null.
     */
    fun getCurSelectedProduct(): ProductEntity? =
        subAdapter?.let { it.products.getOrNull(it.selectedPosition) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = createSubAdapter()
        adapter.onProductSelected = { product, position -> onProductSelectChanged(product, position) }
        subAdapter = adapter
        view.findViewById<RecyclerView>(R.id.sub_product_list)?.let {
            // Only a layout that declares no layout manager gets the horizontal one.
            if (it.layoutManager == null) it.layoutManager = LinearLayoutManager(it.context, RecyclerView.HORIZONTAL, false)
            it.adapter = adapter
        }
        view.findViewById<View>(R.id.sub_pay_btn)?.setOnClickListener { clickPay() }
        view.findViewById<View>(R.id.sub_close)?.let { closeView ->
            closeView.setOnClickListener { close() }
            // With the default 3 the button stays invisible for 3000 ms; INVISIBLE keeps its
            // space, so the layout does not shift when it appears, and 0 or less shows it at once.
            if (closeDownTime > 0) {
                closeView.visibility = View.INVISIBLE
                closeView.postDelayed({ closeView.visibility = View.VISIBLE }, closeDownTime * 1000)
            }
        }
        // Tied to viewLifecycleOwner, so back goes through close() only while the view exists; the
        // callback is enabled, so the default back action does not run.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = close()
        })
        val page = onBindPage()
        // The cached list shows at once, and the network result below replaces it.
        if (isUseLocalData()) SkuDataHolder.getMultiProductList(page)?.let { showProducts(it) }
        viewLifecycleOwner.lifecycleScope.launch {
            // An unreachable server counts as no products.
            val skus = runCatching { PaySdk.querySkus(page) }.getOrNull()
            if (skus.isNullOrEmpty()) {
                // Failure is reported only when nothing is showing, so a cached list survives a
                // failed or empty fetch.
                if (subAdapter?.products.isNullOrEmpty()) onFetchDataFailed()
            } else {
                // Fresh skus are cached before display, for the next open that uses local data.
                SkuDataHolder.saveLocalDataList(page, skus)
                showProducts(skus)
            }
        }
    }

    private fun showProducts(skus: List<Sku>) {
        // The merge always uses PAGE_MULTIPLE, whatever onBindPage returns; an empty merge counts
        // as a failed load.
        val products = SkuDataHolder.mergeSkuList(PaySdkManager.PAGE_MULTIPLE, false, skus, payChanelConfig())
        if (products.isEmpty()) {
            onFetchDataFailed()
            return
        }
        // With the default flag on index 2, selected is 2; with no flagged product indexOfFirst
        // gives -1, which is raised to 0, the first product.
        val selected = products.indexOfFirst { it.isDefaultSelected }.coerceAtLeast(0)
        subAdapter?.setProducts(products, selected)
        // Called here as well because setProducts does not invoke onProductSelected.
        onProductSelectChanged(products[selected], selected)
        onFetchDataSuccess()
    }

    /** Orders and VIP belong to the signed-in user: a signed-out user signs in first (onLogin). */
    fun clickPay() {
        if (!UserManager.isLogin()) {
            onLogin()
        } else {
            continuePayAfterLogin()
        }
    }

    fun continuePayAfterLogin() {
        val adapter = subAdapter ?: return
        val product = getCurSelectedProduct() ?: return
        // The adapter's index travels with the product into the helper.
        helper.clickPay(product, adapter.selectedPosition)
    }

    open fun onPaySuccess(product: ProductEntity) {
        // A new success dialog on each call; its base dismissal finishes the activity.
        createSubSuccessDialog().show(childFragmentManager, "sub_pay_success")
    }

    open fun onPayFailed(errorCode: Int, msg: String) {
        // msg is not shown; the toast depends only on whether the code is -2.
        helper.showPayFailed(errorCode)
    }

    /** Leaving unpaid shows the retain dialog once, where the page has one. */
    fun close() {
        val act = activity ?: return
        // A VIP, a second close, or a page with no retain dialog all fall through to finish.
        if (!retainShown && !UserManager.isVip()) {
            val dialog = createExitRetainDialog()
            if (dialog != null) {
                retainShown = true
                dialog.show(childFragmentManager, "sub_retain")
                return
            }
        }
        act.finish()
    }
}
